/*
 * Shows the user center layout, with no view binding or setup beyond BaseActivity's onCreate.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;

import com.zalvelor.token.R;

public class UsercenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercenter);
    }
}
