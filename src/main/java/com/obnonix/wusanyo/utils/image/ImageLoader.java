/*
 * Loads a URL into an ImageView with Glide. The image is centre-cropped, a placeholder shows
 * meanwhile, and the original download is cached on disk. A given bitmap transformation, such as
 * rounded corners, can optionally be applied.
 */
package com.obnonix.wusanyo.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageLoader {
    public static void loadImage(Context context, BitmapTransformation glideRounded, String url, ImageView imageView, int placeholderId){
        // A null url becomes an empty string before it reaches Glide.
        if (url == null)
            url = "";
        if(context!=null){
            // Only the branch without a transformation sets a zero-length cross fade.
            if(glideRounded==null)
                Glide.with(context)
                        .load(url)
                        .centerCrop()
                        .placeholder(placeholderId)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .crossFade(0)
                        .into(imageView);
            else
                Glide.with(context)
                        .load(url)
                        .centerCrop()
                        .placeholder(placeholderId)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .transform(glideRounded)
                        .into(imageView);
        }else{
            // Without a context nothing is loaded; any pending Glide request on the view is
            // cleared instead.
            Glide.clear(imageView);
        }

    }
}
