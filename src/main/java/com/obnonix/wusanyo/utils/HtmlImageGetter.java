/*
 * Supplies drawables for images inside HTML shown in a TextView. It returns an empty placeholder
 * at once and fills it after Glide loads the bitmap in the background. When the bitmap arrives, it
 * is shrunk to the TextView's width if it is wider, then set as the placeholder's overlay with
 * matching bounds. The text is then set again so the layout picks up the new size, and the
 * placeholder draws its overlay horizontally centred.
 */
package com.obnonix.wusanyo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class HtmlImageGetter implements Html.ImageGetter {
    Context context;
    TextView textView;

    public HtmlImageGetter(TextView textView,Context context) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {

        // The caller gets this drawable before loading finishes; it has no overlay or size until
        // onResourceReady sets them.
        final CenteredBitmapDrawable drawable = new CenteredBitmapDrawable();

        Glide.with(context).load(source).asBitmap().into(new  SimpleTarget<Bitmap>(){

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                float width = textView.getWidth();
                if (resource.getWidth() > width) {//原始图片比TextView还要宽
                    // Example: a TextView 600 wide and an image 1200x800 give a ratio of 0.5 and
                    // bounds of 600x400, so the aspect ratio is kept.
                    float scaleRatio = width / resource.getWidth();
                    int scaledWidth = (int) (resource.getWidth() * scaleRatio);
                    int scaledHeight = (int) (resource.getHeight() * scaleRatio);

                    //重新设置Drawable的显示范围
                    drawable.setBounds(0, 0, scaledWidth, scaledHeight);

                    //缩小图片大小显示
                    drawable.setOverlay(scaleBitmap(resource, scaledWidth, scaledHeight));

                } else {
                    drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                    drawable.setOverlay(resource);
                }


                //刷新TextView
                textView.invalidate();
                // Setting the same text again makes the TextView lay out its image spans afresh so
                // the new bounds take effect; invalidate alone only redraws.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }






    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own; for example, 1200x800 to 600x400 gives 0.5 on both axes.
        // The filter flag smooths the scaled result.
        float scaleWidth = (float)newWidth / (float)w;
        float scaleHeight = (float)newHeight / (float)h;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    private class CenteredBitmapDrawable extends BitmapDrawable {
        private Bitmap overlay;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);

            if (overlay != null) {
                // Half the spare canvas width, found by integer division, puts the overlay in the
                // horizontal middle. For example, a canvas 700 wide with an overlay 600 wide draws
                // at x 50.
                int left = (canvas.getWidth() - overlay.getWidth());
                canvas.drawBitmap(overlay, left / 2, 0, getPaint());
            }
        }

        void setOverlay(Bitmap overlay) {
            this.overlay = overlay;
        }
    }

}
