/*
 * Binds a list of ModAddress.DataBean items to rows of the given layout, showing each item's area
 * name.
 */
package com.zalvelor.token.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.zalvelor.token.R;
import com.zalvelor.token.model.ModAddress;

import java.util.List;

public class AddressAdapter extends CommonRecyclerAdapter<ModAddress.DataBean> {

    private Context context;

    public AddressAdapter(@NonNull Context context, @LayoutRes int layoutResId, List<ModAddress.DataBean> datas) {
        super(context, layoutResId, datas);
        this.context = context;
    }

    @Override
    public void onUpdate(BaseAdapterHelper baseAdapterHelper, ModAddress.DataBean dataBean, int position) {
        // The row layout passed to the constructor must contain addressText, because getView looks
        // the view up by that id.
        TextView addressText = baseAdapterHelper.getView(R.id.addressText);
        addressText.setText(dataBean.getAreaName());
    }
}
