/*
 * Shows the activity_set_invo_code layout on top of BaseActivity, with no bound views and no
 * further behaviour.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;

import com.zalvelor.token.R;

public class SetInvoCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_invo_code);
    }
}
