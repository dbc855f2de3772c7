/*
 * Two image helpers: Glide loading into an ImageView with a thumbnail pass, and a bitmap snapshot
 * taken from a view's drawing cache.
 */
package com.zalvelor.token.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {


    public static void displayWithGlide(Context context, String url, ImageView mImageView) {
        //附带缩略图
        Glide.with(context)
                .load(url)
                .thumbnail(0.2f)
                .into(mImageView);
    }

    public static Bitmap loadBitmapFromViewBySystem(View v) {
        if (v == null) {
            return null;
        }
        // Caching stays enabled after the call, and the bitmap belongs to the view's cache. A view
        // that has no size yet gives null.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

}
