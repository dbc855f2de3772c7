/*
 * Banner holder. initView finds the image view once per page, and updateUI loads each ad's media
 * url into it through ImageUtils with Glide.
 */
package com.zalvelor.token.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zalvelor.token.R;
import com.zalvelor.token.model.ModIndex;
import com.zalvelor.token.utils.ImageUtils;

/**
 * Banner page of the home tab: shows a header ad's image (layout banner_image_item).
 */
public class NetWorkImageHolderView extends Holder<ModIndex.DataBean.IndexHeaderAdBean> {
    private ImageView imageView;

    public NetWorkImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // updateUI relies on this having run first, as imageView is null until then.
        imageView = itemView.findViewById(R.id.bannerImage);
    }

    @Override
    public void updateUI(ModIndex.DataBean.IndexHeaderAdBean data) {
        ImageUtils.displayWithGlide(imageView.getContext(), data.getMediaUrl(), imageView);
    }
}
