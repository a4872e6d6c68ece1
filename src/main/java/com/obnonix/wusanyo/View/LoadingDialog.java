/*
 * A modal loading dialog. When it is first shown, it inflates its layout, ignores touches outside
 * itself and spins a white circular progress drawable behind its image view.
 */
package com.obnonix.wusanyo.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.utils.CircularProgressDrawable;

public class LoadingDialog extends Dialog{
    Context context;
    CircularProgressDrawable progressDrawable;
    ImageView progressImage;

    /**
     * The theme id goes straight to Dialog, and the context is kept for the colour lookup in
     * onCreate.
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.native_activity_base_dialog);
        setCanceledOnTouchOutside(false);
        progressImage = (ImageView) findViewById(R.id.progress_dialog);
        progressDrawable = new CircularProgressDrawable(context.getResources().getColor(R.color.white), 5);
        progressImage.setBackground(progressDrawable);
        progressDrawable.start();
    }
}
