/*
 * Shows a shop feed that mixes banner rows and product rows in one list. getLayoutResId picks each
 * item's layout from its type, with 100 meaning banner, and onUpdate binds the matching views, so
 * both methods must use the same type test. Product rows show an image, name, slogan, a price in
 * token or RMB form, and a sales count.
 */
package com.zalvelor.token.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.zalvelor.token.ContentValue;
import com.zalvelor.token.R;
import com.zalvelor.token.model.ModeProduct;
import com.zalvelor.token.utils.ImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopListAdapter extends CommonRecyclerAdapter<ModeProduct> {

    private Context context;

    public ShopListAdapter(@NonNull Context context, @LayoutRes int layoutResId, List<ModeProduct> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public void onUpdate(BaseAdapterHelper baseAdapterHelper, ModeProduct item, int position) {
        // This is the same type test as getLayoutResId. A banner row holds only shopBannerImage,
        // so the product view lookups would find nothing there.
        if (item.getType() == 100) {
            RoundedImageView bannerImage = baseAdapterHelper.getView(R.id.shopBannerImage);
            ImageUtils.displayWithGlide(bannerImage.getContext(), item.getThumbnail(), bannerImage);
        } else {
            TextView productTitle = baseAdapterHelper.getView(R.id.productTitle);
            TextView productDes = baseAdapterHelper.getView(R.id.productDes);
            TextView productPrice = baseAdapterHelper.getView(R.id.productPrice);
            TextView productHit = baseAdapterHelper.getView(R.id.productHit);
            ImageView productImage = baseAdapterHelper.getView(R.id.productImage);

            // thumbnail(0.2f) first shows a copy loaded at 20% of full size while the full image
            // loads.
            Glide.with(productImage.getContext()).load(item.getThumbnail()).thumbnail(0.2f).into(productImage);

            productTitle.setText(item.getName());
            productDes.setText(item.getSlogan());
            // Token items show the token amount with AITH, and RMB items show the price with
            // RMB_CNY. Any other money type leaves the price text as the row's previous bind set
            // it.
            if (ContentValue.TOKEN_STR.equals(item.getMoneyTypeEnum())) {
                productPrice.setText(item.getToken() + " " + ContentValue.AITH);
            } else if (ContentValue.RMB_STR.equals(item.getMoneyTypeEnum())) {
                productPrice.setText(item.getPrice() + " " + ContentValue.RMB_CNY);
            }
            // The sale count is followed directly by the renfukuan string, with no separator.
            productHit.setText(item.getSaleCount() + context.getString(R.string.renfukuan));
        }
    }

    @Override
    public int getLayoutResId(ModeProduct item, int position) {
        return item.getType() == 100 ? R.layout.shop_banner_image : R.layout.product_item;
    }
}
