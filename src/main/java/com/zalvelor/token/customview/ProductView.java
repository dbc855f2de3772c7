/*
 * Row view that displays one product. setModeProduct stores the model, fills the title, slogan,
 * price, sale count and thumbnail child views, and makes the whole view open the product's detail
 * screen when tapped. The children are found by id on every bind, so the view must already contain
 * them, normally from an inflated layout.
 */
package com.zalvelor.token.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvelor.token.ContentValue;
import com.zalvelor.token.R;
import com.zalvelor.token.activity.ProductInfoActivity;
import com.zalvelor.token.model.ModeProduct;
import com.zalvelor.token.utils.ImageUtils;

public class ProductView extends LinearLayout{
   private ModeProduct modeProduct;

    public ProductView(Context context) {
        super(context);
    }

    public ProductView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setModeProduct(ModeProduct modeProduct){
        this.modeProduct = modeProduct;
        initView();
    }

    public ModeProduct getModProduct(){
        return modeProduct;
    }


    /**
     * Rebinding replaces the previous click listener, so a tap always opens the most recently set
     * product.
     */
    private void initView(){
        TextView productTitle = findViewById(R.id.productTitle);
        TextView productDes = findViewById(R.id.productDes);
        TextView productPrice = findViewById(R.id.productPrice);
        TextView productHit = findViewById(R.id.productHit);
        ImageView productImage = findViewById(R.id.productImage);

        productTitle.setText(modeProduct.getName());
        productDes.setText(modeProduct.getSlogan());
        // Price text depends on the money type. A token product shows its token amount with the
        // token unit, and an RMB product shows its price with the currency label. Any other type
        // leaves the price text untouched.
        if(ContentValue.TOKEN_STR.equals(modeProduct.getMoneyTypeEnum())){
            productPrice.setText(modeProduct.getToken() + " " + ContentValue.AITH);
        }else if(ContentValue.RMB_STR.equals(modeProduct.getMoneyTypeEnum())){
            productPrice.setText(modeProduct.getPrice() + " " + ContentValue.RMB_CNY);
        }

        productHit.setText(String.valueOf(modeProduct.getSaleCount()));

        ImageUtils.displayWithGlide(productImage.getContext(), modeProduct.getThumbnail(), productImage);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductInfoActivity.startActivityWithProductMod(getContext(), modeProduct);
            }
        });
    }
}
