/*
 * Login screen that signs the user in by phone number and SMS code or by WeChat, then sends them
 * on according to account state. Phone login runs sendSmscode, which starts a 30-second countdown
 * on the send button once the code is sent, and then login. WeChat login starts the SDK and
 * receives its result through EventBus in onMessageEvent. Both paths end in onLoginSuccess, which
 * saves the login data and picks the next screen. The otherLogin flag, set by whichever path
 * started last, decides whether member info is refreshed from the server.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalvelor.token.MainActivity;
import com.zalvelor.token.MessageEvent;
import com.zalvelor.token.R;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.ModLogin;
import com.zalvelor.token.model.ModSmsCode;
import com.zalvelor.token.utils.AccountValidatorUtil;
import com.zalvelor.token.utils.UserUtils;
import com.zalvelor.token.utils.WXSdk;

import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class LoginActivity extends BaseActivity {

    /**
     * The last phone number read from the input by login or sendSmscode.
     */
    private String phone;
    @BindView(R.id.editPhone)
    public EditText editPhone;  //手机号码
    @BindView(R.id.buttonSendcode)
    public Button buttonSendcode; //发送短信按钮
    @BindView(R.id.editCheckcode)
    public EditText editCheckcode; //显示短信验证码
    @BindView(R.id.buttonLogin)
    public Button buttonLogin; //登陆按钮
    @BindView(R.id.buttonWeixin)
    public ImageView buttonWeixin; //微信登录按钮
    @BindView(R.id.buttonqq)
    public ImageView buttonqq;
    @BindView(R.id.buttonWeibo)
    public ImageView buttonWeibo;


    /**
     * true after a WeChat login starts and false after a phone login starts; onLoginSuccess reads
     * it.
     */
    private boolean otherLogin = false;

    /**
     * The running SMS countdown, cancelled when the screen is destroyed.
     */
    private Subscription codeSubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registering here lets onMessageEvent receive the WeChat result.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Stopping the countdown keeps it from updating the send button after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeSubscription != null) {
            codeSubscription.unsubscribe();
        }
    }


    /**
     * One handler serves all seven buttons and tells them apart by view id.
     */
    @OnClick({R.id.buttonWeibo, R.id.buttonWeixin, R.id.buttonqq, R.id.buttonSendcode, R.id.buttonLogin, R.id.button_xieyi, R.id.button_tiaokuan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonSendcode://发送短信按钮
                sendSmscode();
                break;
            case R.id.buttonLogin://登陆按钮
                login();
                break;
            case R.id.button_xieyi:
                Html5Activity.startActivityWithUrl("http://api.app.example/help/userProtocol", this);
                break;
            case R.id.button_tiaokuan:
                Html5Activity.startActivityWithUrl("http://api.app.example/help/privacyAgreement", this);
                break;
            case R.id.buttonqq:
                qqLogin();
                break;
            case R.id.buttonWeixin:
                weixinLogin();
                break;
            case R.id.buttonWeibo:
                weiboLogin();
                break;
        }
    }

    /**
     * Routes by the returned data. Any account without a phone number goes to phone binding first.
     * A new account with a phone number goes to the invitation-code screen, and an existing one
     * goes straight to the main screen. This screen finishes whenever data is present; a response
     * without data leaves it open.
     */
    private void onLoginSuccess(ModLogin responseObject) {
        if (responseObject.getData() != null) {
            UserUtils.saveLoginData(responseObject.getData());
            if (!otherLogin) {
                // Member info is refreshed from the server only for phone logins.
                UserUtils.updateMemberInfoWithServer();
            }
            if (responseObject.getData().isRegister()) {
                if (TextUtils.isEmpty(responseObject.getData().getPhone())) {
                    BindPhoneActivity.startActivity(this, BindPhoneActivity.class, null, responseObject.getData().isRegister(), null);
                } else {
                    InputInvcodeActivity.startActivity(this, InputInvcodeActivity.class);
                }

            } else {
                if (TextUtils.isEmpty(responseObject.getData().getPhone())) {
                    BindPhoneActivity.startActivity(this, BindPhoneActivity.class, null, responseObject.getData().isRegister(), null);
                } else {
                    MainActivity.startActivity(this, MainActivity.class);
                }
            }
            finish();
        }
    }


    private void login() {
        this.otherLogin = false;
        // The SMS code is sent as typed; only the phone number is checked before the request.
        String code = editCheckcode.getText().toString();

        phone = editPhone.getText().toString();
        if (!AccountValidatorUtil.isMobile(phone)) {
            ToastUtils.showShort(R.string.phone_error);
            return;
        }
        HttpKit.ApiService.login(phone, code, new HttpKit.ResponseCallback<ModLogin>() {
            @Override
            public void onSuccess(ModLogin responseObject) {
                onLoginSuccess(responseObject);

            }

            @Override
            public void onError(Request request, Exception e) {

            }
        }, true);
    }

    private void codeTimer() {
        // interval emits 0, 1, 2 and so on once a second, starting at once, on RxJava's
        // computation scheduler, so the updates are moved to the main thread. take(31) keeps 0 to
        // 30, and the map turns those into 30 down to 0. The button therefore shows 30 first and 0
        // last before onCompleted restores it.
        codeSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(31)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 30 - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when the subscription starts, before the first tick, so the button
                        // stays disabled for the whole countdown.
                        buttonSendcode.setEnabled(false);
                        buttonSendcode.setTextColor(getResColor(R.color.colorunsel));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Runs after the 0 tick: it restores the label, enables the button and gives
                    // it back its primary color.
                    @Override
                    public void onCompleted() {
                        buttonSendcode.setText(R.string.getccode);
                        buttonSendcode.setEnabled(true);
                        buttonSendcode.setTextColor(getResColor(R.color.colorPrimary));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        buttonSendcode.setText("重新获取(" + aLong + ")");
                    }
                });
    }


    /**
     * Only a number that passes isMobile is sent. The countdown starts only if the server reports
     * success, so a failed send leaves the button usable.
     */
    private void sendSmscode() {
        phone = editPhone.getText().toString();
        if (!AccountValidatorUtil.isMobile(phone)) {
            ToastUtils.showShort(R.string.phone_error);
            return;
        }
        HttpKit.ApiService.sendSmsCode(phone, new HttpKit.ResponseCallback<ModSmsCode>() {
            @Override
            public void onSuccess(ModSmsCode responseObject) {
                if (responseObject.isSuccess()) {
                    ToastUtils.showShort(R.string.code_send_suc);
                    codeTimer();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        }, true);
    }


    private void qqLogin() {
    }


    private void weiboLogin() {
    }


    private void weixinLogin() {
        // The flag is set after the SDK is started; the login result arrives later through
        // onMessageEvent.
        new WXSdk(this).login();
        this.otherLogin = true;
    }

    /**
     * Delivered on the main thread. Only EVENT_WXLOGIN_OK is handled: its user info is turned into
     * a string and sent to the server as the WeChat code, and the answer goes through the same
     * onLoginSuccess as a phone login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        if (event.getId() == MessageEvent.EVENT_WXLOGIN_OK) {
            String code = event.getUserinfo().toString();

            HttpKit.ApiService.apiWxLogin(code, new HttpKit.ResponseCallback<ModLogin>() {
                @Override
                public void onSuccess(ModLogin responseObject) {
                    onLoginSuccess(responseObject);
                }

                @Override
                public void onError(Request request, Exception e) {

                }
            }, true);
        }
    }
}
