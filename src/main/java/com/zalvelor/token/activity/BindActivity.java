/*
 * Shows the activity_bind layout and nothing more; initView is never called, so no toolbar wiring
 * is done.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;

import com.zalvelor.token.R;

public class BindActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
    }
}
