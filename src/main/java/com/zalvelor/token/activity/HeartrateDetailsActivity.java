/*
 * Shows the activity_xinlv layout only; because initView is not called, BaseActivity's toolbar
 * wiring is not applied.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;

import com.zalvelor.token.R;

public class HeartrateDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinlv);
    }

}
