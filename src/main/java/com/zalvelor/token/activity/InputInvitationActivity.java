/*
 * Plain screen that only shows the activity_inputinvitation layout and has no logic of its own.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;

import com.zalvelor.token.R;

public class InputInvitationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputinvitation);
    }
}
