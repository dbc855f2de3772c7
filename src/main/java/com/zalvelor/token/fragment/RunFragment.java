/*
 * Inflates the run-task layout, binds it with ButterKnife and runs the base initView. It adds no
 * views or handlers of its own, and onDestroy releases the binding made in onCreateView.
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

public class RunFragment extends BaseFragment {
    public static RunFragment newInstance() {
        return new RunFragment();
    }

    private Unbinder unbinder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the returned view is attached by the fragment machinery rather
        // than here.
        View view = inflater.inflate(R.layout.fragment_runtask, null);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;

    }
}
