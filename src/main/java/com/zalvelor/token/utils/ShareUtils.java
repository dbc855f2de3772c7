/*
 * Opens the Umeng share panel with only WeChat chat and WeChat Moments as targets, for either an
 * image or a web link, from the application's current activity. Both share methods attach a new
 * UMShareListenerClass, which reacts only to success, with a toast. Start, error and cancel are
 * left empty. ShareData holds share fields and has no behaviour in this class.
 */
package com.zalvelor.token.utils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    public static class UMShareListenerClass implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // This is the only feedback the user gets, so a failed or cancelled share shows
            // nothing.
            ToastUtils.showToast("分享成功!");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }

    /**
     * Share图片
     *
     * @param image
     */
    public static void shareImage(UMImage image) {
        // A null image opens no panel and gives no feedback.
        if (image != null) {
            // The panel attaches to whatever activity the application reports as current.
            new ShareAction(ApplicationUtils.getApp().getCurrentActivity())
                    .withMedia(image)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(new UMShareListenerClass())
                    .open();
        }
    }

    /**
     * Share链接
     *
     * @param web
     */
    public static void shareLink(UMWeb web) {
        // A null link opens no panel and gives no feedback.
        if (web != null) {
            new ShareAction(ApplicationUtils.getApp().getCurrentActivity())
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(new UMShareListenerClass())
                    .open();
        }
    }

    public static class ShareData {
        public int shareType;
        public String imageUrl;
        public String platName;
        public String title;
        public String text;
        public String url;
    }

}
