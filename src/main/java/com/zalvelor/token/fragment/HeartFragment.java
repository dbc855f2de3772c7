/*
 * Inflates a static layout and binds it with ButterKnife, adding no data or listeners beyond what
 * BaseFragment's initView does; ZalvelorTaskFragment places it as the third pager page.
 */
package com.zalvelor.token.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelor.token.R;

public class HeartFragment extends BaseFragment {


    public static HeartFragment newInstance() {
        return new HeartFragment();
    }

    /**
     * Set in onCreateView and released in onDestroy, so onDestroy relies on onCreateView having
     * run first.
     */
    private Unbinder unbinder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_heart, null);
        unbinder = ButterKnife.bind(this, inflate);
        initView(inflate);


        return inflate;
    }
}
