/*
 * Shows a step-target screen. onCreateView inflates the layout, binds its views and runs initView,
 * which fills in the default unit and hint text. A tap on the target row opens a SetTargetDialog,
 * whose callback writes the chosen value, unit and hint into the three text views. The bindings
 * live until onDestroy, which needs onCreateView to have run first so that unbinder is set.
 */
package com.zalvelor.token.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelor.token.R;
import com.zalvelor.token.customview.SetTargetDialog;
import com.jackandphantom.circularprogressbar.CircleProgressbar;

public class JianZouFragment extends BaseFragment {
    public static JianZouFragment newInstance() {
        return new JianZouFragment();
    }

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;

    @BindView(R.id.powerNumber)
    TextView powerNumber;
    @BindView(R.id.powerHitStr)
    TextView powerHitStr;
    @BindView(R.id.powerUnit)
    TextView powerUnit;
    @BindView(R.id.setTargetLayout)
    LinearLayout setTargetLayout;
    @BindView(R.id.sportProgress)
    CircleProgressbar sportProgress;
    @BindView(R.id.startButton)
    Button startButton;

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the view is not attached here; the fragment machinery attaches
        // the returned view.
        View view = inflater.inflate(R.layout.fragment_jianzou, null);
        unbinder = ButterKnife.bind(this, view);
        // Runs after bind because initView writes to the bound text views.
        initView(view);
        return view;

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // These defaults stay on screen until a target is chosen in the dialog.
        powerUnit.setText(R.string.unit_bu);
        powerHitStr.setText(R.string.target_bushu);
    }

    @OnClick(R.id.setTargetLayout)
    public void onSetTargetClick(View view) {
        // A fresh dialog is built on each tap and shown against the host activity.
        SetTargetDialog setTargetDialog = new SetTargetDialog();
        setTargetDialog.showTargetDialog(getActivity(), new SetTargetDialog.OnSetTargetFinishListener() {
            @Override
            public void onFinish(int targetValue, boolean isBushu, boolean noneSet, String unit, String hitStr) {
                // isBushu and noneSet are not used. Only the value, unit and hint text reach the
                // views.
                powerNumber.setText(String.valueOf(targetValue));
                powerUnit.setText(unit);
                powerHitStr.setText(hitStr);
            }
        });
    }

}
