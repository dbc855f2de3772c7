/*
 * Turns an HTML string into a Spanned for display, and the nested ImageGetter downloads each http
 * image synchronously while the text is being parsed.
 */
package com.zalvelor.token.utils;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.io.InputStream;
import java.net.URL;

public class HtmlUtils {

    /**
     * 将HTML转换为可显示的文本，并加载其中的网络图片
     *
     * @param html
     */
    public static Spanned getHtmlStr(String html) {
        Spanned spanned = null;
        // The mode-taking overload exists only from Android N, so older versions use the legacy
        // overload with the same image getter.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, new ImageGetterText(), null);
        } else {
            spanned = Html.fromHtml(html, new ImageGetterText(), null);
        }
        return spanned;
    }

    public static class ImageGetterText implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            // A source that does not start with "http" (https does) gets no downloaded drawable.
            if (source.startsWith("http")) {
                URL url;
                try {
                    url = new URL(source);
                    // The stream is read on the calling thread, so getHtmlStr must run off the
                    // main thread. On the main thread Android throws NetworkOnMainThreadException,
                    // which the catch below turns into a null image.
                    try (InputStream in = url.openStream()) {
                        drawable = Drawable.createFromStream(in, "");  //获取网路图片
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return drawable;
                }
                //按图片原始尺寸设置边界，数据不是图片时返回null
                if (drawable != null) {
                    // Without bounds the drawable would draw at zero size, and the intrinsic size
                    // keeps the picture at its own pixel dimensions.
                    drawable.setBounds(0, 0,
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight()
                    );
                }
            }
            return drawable;

        }
    }
}
