/*
 * Sets a payment password together with the user's name and ID card number. The eye button toggles
 * whether the password field shows its text. The right button validates the three inputs and sends
 * them, with the current user's id, through HttpKit.ApiService.setPayPassword. On a successful
 * reply the cached user info is marked as having a pay password and real-name authentication. The
 * title comes from the launching intent, and a known real name is filled in.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvelor.token.R;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.BaseModel;
import com.zalvelor.token.utils.AccountValidatorUtil;
import com.zalvelor.token.utils.ApplicationUtils;
import com.zalvelor.token.utils.ToastUtils;

import okhttp3.Request;

public class SetPayPassword extends BaseActivity {

    @BindView(R.id.payPasswordEt)
    EditText payPasswordEt;

    @BindView(R.id.payIdcardEt)
    EditText payIdcardEt;

    @BindView(R.id.payNameEt)
    EditText payNameEt;

    @BindView(R.id.eyeImage)
    ImageView eyeImage;

    @BindView(R.id.eyeButton)
    RelativeLayout eyeButton;

    /**
     * False at start, so the first tap on the eye button switches the field to visible text.
     */
    private boolean isPassShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.eyeButton)
    public void onEyeClick() {
        isPassShow = !isPassShow;
        // visible password text vs. masked password text
        payPasswordEt.setInputType(isPassShow ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        eyeImage.setImageDrawable(isPassShow ? ResourcesCompat.getDrawable(getResources(), R.drawable.ic_eye_open, null) :
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_eye_close, null));

        // Changing the input type can move the caret, so it is put back after the last character.
        Editable editable = payPasswordEt.getText();
        Selection.setSelection(editable, editable.length());
    }

    @OnClick(R.id.rightButton)
    public void onFinishClick() {
        // Checks run in order: a password shorter than 6 characters, then an empty name, then
        // AccountValidatorUtil.isIDCard on the card text. Only the first failing check shows a
        // toast and nothing is sent.
        String payPassword = payPasswordEt.getText().toString();
        String paycard = payIdcardEt.getText().toString();
        String payname = payNameEt.getText().toString();
        if (payPassword.length() < 6) {
            ToastUtils.showToast(getString(R.string.pass_len));
        } else if (payname.length() == 0 ) {
            ToastUtils.showToast(getString(R.string.i_name_error));
        } else if (!AccountValidatorUtil.isIDCard(paycard)) {
            ToastUtils.showToast(R.string.card_n_er);
        } else {
            HttpKit.ApiService.setPayPassword("" + ApplicationUtils.getApp().getUserInfo().getId(), paycard, payPassword, payname, new HttpKit.ResponseCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel responseObject) {
                    if (responseObject.isSuccess()) {
                        ToastUtils.showToast(getString(R.string.set_pass_su));
                        ApplicationUtils.getApp().getUserInfo().setPayPwd(true);
                        ApplicationUtils.getApp().getUserInfo().setRealNameAuth(true);
                    }
                    // finish runs for any reply that reaches onSuccess, even when isSuccess is
                    // false. On success it runs only after the toast and flag updates.
                    finish();
                }

                @Override
                public void onError(Request request, Exception e) {

                }
            }, true);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The title is whatever the caller put under "stringParams"; a missing extra passes null
        // to setLeftItemTitle.
        String title = getIntent().getStringExtra("stringParams");
        setLeftItemTitle(title);
        // Only users already marked as real-name authenticated get their name filled in; the
        // others type it.
        if (ApplicationUtils.getApp().getUserInfo().isRealNameAuth()) {
            payNameEt.setText(ApplicationUtils.getApp().getUserInfo().getRealName());
        }
    }
}
