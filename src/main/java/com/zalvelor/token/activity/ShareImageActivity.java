/*
 * Shows an invitation screen that displays the cached invitation code both as text and as a QR
 * image. The QR image is built on a background thread. The share button captures the shareImage
 * layout as a bitmap and hands it to ShareUtils. Views are bound in onCreate before initView runs,
 * because initView writes to them. The loading indicator is dismissed only once the QR bitmap
 * reaches the UI thread.
 */
package com.zalvelor.token.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvelor.token.R;
import com.zalvelor.token.model.ModInvitation;
import com.zalvelor.token.utils.ACache;
import com.zalvelor.token.utils.ImageUtils;
import com.zalvelor.token.utils.QRCodeUtils;
import com.zalvelor.token.utils.ShareUtils;
import com.google.zxing.WriterException;
import com.umeng.socialize.media.UMImage;

public class ShareImageActivity extends BaseActivity {
    @BindView(R.id.qrCodeImage)
    ImageView qrCodeImage;
    @BindView(R.id.incode)
    TextView incode;
    @BindView(R.id.shareImage)
    LinearLayout shareImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftItemTitle(getString(R.string.yqhy));
        showLoadingHud();
        // Reads the ModInvitation cached under its simple class name. If nothing is cached, the
        // cast yields null and the next line throws NullPointerException.
        ModInvitation responseObject = (ModInvitation) ACache.get(this).getAsObject(ModInvitation.class.getSimpleName());
        String code = responseObject.getData().getCode();
        incode.setText(code);

        // QR encoding runs off the main thread, and the bitmap is posted back through
        // runOnUiThread because views may only be touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = QRCodeUtils.createQRBitmap(code);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            qrCodeImage.setImageBitmap(bitmap);
                            dismissHud();
                        }
                    });

                } catch (WriterException e) {
                    // On WriterException only the stack trace is printed, and the loading
                    // indicator stays up.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @OnClick(R.id.shareButton)
    public void onShareButtonClick() {
        // Captures what shareImage currently draws, including the QR image and code text, as the
        // image to share.
        ShareUtils.shareImage(new UMImage(this, ImageUtils.loadBitmapFromViewBySystem(shareImage)));
    }
}
