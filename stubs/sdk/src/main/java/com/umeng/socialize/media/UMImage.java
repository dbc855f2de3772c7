// Stands in for Umeng share's (com.umeng.socialize) image: a drawable resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {
    private Context context;
    private int drawableRes;
    private Bitmap bitmap;

    public UMImage(Context context, int drawableRes) {
        this.context = context;
        this.drawableRes = drawableRes;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public Bitmap toBitmap() {
        return bitmap != null ? bitmap : BitmapFactory.decodeResource(context.getResources(), drawableRes);
    }
}
