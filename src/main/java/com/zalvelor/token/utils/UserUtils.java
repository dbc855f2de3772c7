/*
 * Keeps the logged-in session in two places: fields on the application object for fast access, and
 * the ACache store under USERINFO_KEY (login data) and MEMBERINFO_KEY (member profile) so it
 * survives restarts. getUser is the read path for login data. While the in-memory login data is
 * null it reloads both objects from the cache, and after that it returns the in-memory copy.
 * Token, member id and login checks go through it. The server refresh methods write the fetched
 * profile back through saveUserinfo.
 */
package com.zalvelor.token.utils;

import android.support.v7.app.AppCompatActivity;

import com.zalvelor.token.activity.LoginActivity;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.ModLogin;
import com.zalvelor.token.model.ModUser;

import okhttp3.Request;

/**
 * 登陆的信息工具
 */

public class UserUtils {
    public final static String USERINFO_KEY = "userinfo";//缓存登陆数据的键
    public final static String MEMBERINFO_KEY = "MEMBERINFO_KEY";//缓存用户信息的键


    /**
     * 获取imei
     */
    public static String getImei() {
        return ApplicationUtils.getApp().getImei();
    }

    /**
     * 获取用户token
     */
    public static String getUserToken() {
        // The result is empty when nobody is logged in.
        String token = "";
        ModLogin.DataBean userInfo = getUser();
        if (userInfo != null) {
            token = userInfo.getToken();
        }
        return token;
    }

    /**
     * 获取用户id
     */
    public static String getMemberId() {
        String memberId = "";
        ModLogin.DataBean userInfo = getUser();
        if (userInfo != null) {
            // The id is converted to text, so 42 becomes "42"; it stays empty when logged out.
            memberId = String.valueOf(userInfo.getId());
        }
        return memberId;
    }


    public static boolean isLogin(AppCompatActivity context, boolean isJump) {
        boolean isLogin = true;
        ModLogin.DataBean user = UserUtils.getUser();
        // When isJump is set, a missing login opens LoginActivity and finishes the calling
        // activity; otherwise the method only reports false.
        if (user == null) {
            isLogin = false;
            if (isJump) {
                LoginActivity.startActivity(context, LoginActivity.class);
                context.finish();
            }
        }
        return isLogin;
    }

    /**
     * 缓存登陆用户数据
     *
     * @param responseObject
     */
    public static void saveLoginData(ModLogin.DataBean responseObject) {
        ApplicationUtils.getApp().setLoginData(responseObject);
        // The login data is stored as an object, not as JSON, and getUser reads it back with
        // getAsObject.
        ACache.get(ApplicationUtils.getApp()).put(USERINFO_KEY, responseObject);
        //登陆后修改app的基本属性
        ModUser.DataBean mDataUserInfo = ApplicationUtils.getApp().getUserInfo();//用户信息
        // A profile already in memory is kept. Only when none exists is a minimal one built from
        // the login fields, and that one is not written under MEMBERINFO_KEY, so after a restart
        // it is gone until saveUserinfo runs.
        if (mDataUserInfo == null) {
            mDataUserInfo = new ModUser.DataBean();
            mDataUserInfo.setId(responseObject.getId());
            // A null openId turns into the text "null" here.
            mDataUserInfo.setOpenId(responseObject.getOpenId() + "");
            mDataUserInfo.setPhone(responseObject.getPhone());
            ApplicationUtils.getApp().setUserInfo(mDataUserInfo);
        }
    }

    /**
     * 获取用户登陆相关数据
     */
    public static ModLogin.DataBean getUser() {
        ModLogin.DataBean user = null;
        try {
            // A null in-memory login acts as "not loaded". Each such call reads both cache entries
            // again and overwrites the in-memory profile with the cached one, even when the cached
            // profile is null.
            if (ApplicationUtils.getApp().getLoginData() == null) {
                user = (ModLogin.DataBean) ACache.get(ApplicationUtils.getApp()).getAsObject(UserUtils.USERINFO_KEY);
                ApplicationUtils.getApp().setLoginData(user);

                ModUser.DataBean userinfo = (ModUser.DataBean) ACache.get(ApplicationUtils.getApp()).getAsObject(UserUtils.MEMBERINFO_KEY);
                ApplicationUtils.getApp().setUserInfo(userinfo);
            } else {
                user = ApplicationUtils.getApp().getLoginData();
            }

        } catch (Exception e) {
            // Any failure while reading, such as a cached object of another class failing the
            // cast, is reported as logged out.
            user = null;
        }
        return user;
    }

    /**
     * 缓存用户信息
     */
    public static void saveUserinfo(ModUser.DataBean userinfo) {
        if (userinfo != null) {
            // The cache is written before memory, so both copies agree after a refresh.
            ACache.get(ApplicationUtils.getApp()).put(MEMBERINFO_KEY, userinfo);
            ApplicationUtils.getApp().setUserInfo(userinfo);
        }
    }

    /**
     * 更新用户的最新信息
     */
    public static void updateMemberInfoWithServer() {
        // getUser() must return a login here, because calling this while logged out throws
        // NullPointerException before any request is made.
        HttpKit.ApiService.getUserinfo(getUser().getId(), new HttpKit.ResponseCallback<ModUser>() {
            @Override
            public void onSuccess(ModUser responseObject) {
                // A response without data leaves the stored profile untouched, and request errors
                // are ignored.
                if (responseObject.getData() != null) {
                    UserUtils.saveUserinfo(responseObject.getData());//缓存获取服务器的用户信息
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        }, false);
    }

    /**
     * 更新用户的最新信息
     */
    public static void updateMemberInfoWithServerCallback(final UpdateMemberInfoCallback callback) {
        HttpKit.ApiService.getUserinfo(getUser().getId(), new HttpKit.ResponseCallback<ModUser>() {
            @Override
            public void onSuccess(ModUser responseObject) {
                if (responseObject.getData() != null) {
                    UserUtils.saveUserinfo(responseObject.getData());//缓存获取服务器的用户信息
                    // The callback runs only after the new profile is saved. It never runs on an
                    // error or an empty response, so a caller must not wait on it.
                    if (callback != null) {
                        callback.onFinish(responseObject);
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        }, false);
    }

    /**
     * Lets a caller act once the refreshed profile has been saved.
     */
    public interface UpdateMemberInfoCallback {
        void onFinish(ModUser responseObject);
    }
}
