/*
 * Settings screen whose logout handler wipes the session from the app object and from ACache, then
 * replaces itself with the login screen.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.zalvelor.token.R;
import com.zalvelor.token.utils.ACache;
import com.zalvelor.token.utils.ApplicationUtils;
import com.zalvelor.token.utils.UserUtils;

/**
 * Settings: the logout button.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Clears the logged-in user from memory and from the cache, then opens the login screen.
     */
    public void logout(View view) {
        ApplicationUtils.getApp().setLoginData(null);
        ApplicationUtils.getApp().setUserInfo(null);
        ACache.get(this).remove(UserUtils.USERINFO_KEY);
        ACache.get(this).remove(UserUtils.MEMBERINFO_KEY);
        // finish removes this screen, so going back from the login screen does not return to
        // settings.
        LoginActivity.startActivity(this, LoginActivity.class);
        finish();
    }
}
