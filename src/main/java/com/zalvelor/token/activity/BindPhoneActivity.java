/*
 * Binds a phone number to the logged-in account. The send button checks the number, asks the
 * server for an SMS code and, on success, runs a 30-second countdown that keeps the button
 * disabled. The login button checks the number and sends the code, the number and the logged-in
 * user's id to the bind endpoint. A successful bind opens InputInvcodeActivity or MainActivity,
 * depending on the boolParams extra, and closes this screen; onDestroy stops any running
 * countdown.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalvelor.token.MainActivity;
import com.zalvelor.token.R;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.ModBindPhone;
import com.zalvelor.token.model.ModSmsCode;
import com.zalvelor.token.utils.AccountValidatorUtil;
import com.zalvelor.token.utils.ApplicationUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class BindPhoneActivity extends BaseActivity {
  @BindView(R.id.editPhone)
  public EditText editPhone;
  @BindView(R.id.buttonSendcode)
  public Button buttonSendcode;
  @BindView(R.id.editCheckcode)
  public EditText editCheckcode;
  /**
   * Overwritten from the input on each send or bind click.
   */
  private String phone;
  /**
   * The running SMS countdown, cancelled when the screen is destroyed.
   */
  private Subscription codeSubscription;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bind_phone);
    ButterKnife.bind(this);
    initView();

  }

  @Override
  protected void initView() {
    super.initView();
    setLeftItemTitle(getString(R.string.bind_phone));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unsubscribing stops the timer, so it no longer updates the button after the screen is gone.
    if (codeSubscription != null) {
      codeSubscription.unsubscribe();
    }
  }


  @OnClick({R.id.buttonSendcode, R.id.buttonLogin})
  public void onClick(View view) {

    switch (view.getId()) {
        case R.id.buttonSendcode:
            sendSmscode();
            break;

        case R.id.buttonLogin:
            bindPhone();
            break;

    }
  }

    private void bindPhone() {

        // Only the phone is checked here; the code is sent as typed, empty or not.
        String code = editCheckcode.getText().toString();
        phone = editPhone.getText().toString();
        if (!AccountValidatorUtil.isMobile(phone)) {
            ToastUtils.showShort(R.string.phone_error);
            return;
        }
        HttpKit.ApiService.apiBindPhone(code, phone, String.valueOf(ApplicationUtils.getApp().getLoginData().getId()), new HttpKit.ResponseCallback<ModBindPhone>() {
            @Override
            public void onSuccess(ModBindPhone responseObject) {
                // A response with null data leaves the screen open with no message, and onError
                // below also does nothing.
                if(responseObject.getData()!=null){
                   // Reads the extra named boolParams; when it is absent this is false and the
                   // flow goes to MainActivity.
                   boolean isRegister= getIntent().getBooleanExtra("boolParams",false);
                   if(isRegister){
                       InputInvcodeActivity.startActivity(BindPhoneActivity.this,InputInvcodeActivity.class);
                   }else{
                       MainActivity.startActivity(BindPhoneActivity.this,MainActivity.class);
                   }
                   BindPhoneActivity.this.finish();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        }, true);

    }


    private void sendSmscode() {
        phone = editPhone.getText().toString();
        if (!AccountValidatorUtil.isMobile(phone)) {
            ToastUtils.showShort(R.string.phone_error);
            return;
        }
        HttpKit.ApiService.sendSmsCode(phone, new HttpKit.ResponseCallback<ModSmsCode>() {
            @Override
            public void onSuccess(ModSmsCode responseObject) {

                // When isSuccess is false there is no toast and no countdown, so the button stays
                // enabled.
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

    private void codeTimer() {
        // interval emits 0, 1, 2 and so on, starting at once; take(31) keeps 0 to 30, which map to
        // 30 down to 0, so the label counts from (30) to (0) over 30 seconds before onCompleted
        // restores the button. Values are moved to the main thread before they touch the button,
        // and the disabled button prevents a second countdown from starting meanwhile.
        codeSubscription = Observable.interval(0, 1, TimeUnit.SECONDS).take(31)
            .map(new Func1<Long, Long>() {
                @Override
                public Long call(Long aLong) {
                    return 30 - aLong;
                }
            })
            .doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    buttonSendcode.setEnabled(false);
                    buttonSendcode.setTextColor(getResColor(R.color.colorunsel));
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {
                @Override
                public void onCompleted() {
                    // Restores the original label, colour and enabled state once all 31 values
                    // have been shown.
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

}
