/*
 * Shows the user's invitation code and invite count and offers to share them as a link or an
 * image. initView reads a ModInvitation cached under its class's simple name, so that entry must
 * exist before this screen opens. The code it holds is kept in a field for the share-link button.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvelor.token.R;
import com.zalvelor.token.model.ModInvitation;
import com.zalvelor.token.utils.ACache;
import com.zalvelor.token.utils.ShareUtils;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class MyInvitationActivity extends BaseActivity {

    /**
     * The invitation code from the cache, which is appended to the shared link.
     */
    private String code;
    @BindView(R.id.incode)
    TextView incode;
    @BindView(R.id.yaoqingCount)
    TextView yaoqingCount;
    @BindView(R.id.shareLink)
    Button shareLink;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinvitation);
        ButterKnife.bind(this);
        initView();
        setLeftItemTitle(R.string.yaoqingma);
    }

    @Override
    protected void initView() {
        super.initView();
        ModInvitation mod = (ModInvitation) ACache.get(this).getAsObject(ModInvitation.class.getSimpleName());
        this.code = mod.getData().getCode();
        incode.setText(code);
        yaoqingCount.setText("邀请人数:"+mod.getData().getInviteCount());

        shareLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a web share card whose address ends with the code, with a fixed title and
                // description and the app logo as thumbnail, and hands it to ShareUtils.
                UMWeb web = new UMWeb("http://api.app.example/share/invitation/" + code);
                web.setTitle("蜗牛健康App  数据财富保护者");
                web.setDescription("我再蜗牛健康-运动挖宝app等你，百万福利等你来拿，快来注册领取吧！");
                web.setThumb(new UMImage(MyInvitationActivity.this, R.drawable.logo));
                ShareUtils.shareLink(web);
            }
        });
    }

    /**
     * Image sharing is handed to ShareImageActivity.
     */
    @OnClick(R.id.shareImage)
    public void onShareImageClick() {
        ShareImageActivity.startActivity(this, ShareImageActivity.class);
    }
}
