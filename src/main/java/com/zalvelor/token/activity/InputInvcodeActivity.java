/*
 * Invitation-code screen shown once a new account has a phone number. The user submits a code or
 * skips, and either way the screen ends by opening the main screen. Submitting sends the code with
 * the logged-in user's id and moves on only when the server reports success. Skipping and the back
 * key both go through startMain.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvelor.token.MainActivity;
import com.zalvelor.token.R;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.BaseModel;
import com.zalvelor.token.utils.ApplicationUtils;

import okhttp3.Request;

public class InputInvcodeActivity extends BaseActivity {

    @BindView(R.id.editCardid)
    public EditText editCardid;
    @BindView(R.id.editName)
    public EditText editName;
    @BindView(R.id.buttonAuth)
    public Button buttonAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_invcode);
        ButterKnife.bind(this);
        initView();
        setLeftItemTitle( getString(R.string.yaoqingma));
    }

    /**
     * The code is read from the editName field. A failed or unsuccessful response does nothing, so
     * the user stays here and can retry or skip.
     */
    @OnClick(R.id.buttonAuth)
    public void onAuthClick(View view){
        final String incode=editName.getText().toString();
        HttpKit.ApiService.apiConfimIN(ApplicationUtils.getApp().getUserInfo().getId(),incode,"", new HttpKit.ResponseCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel responseObject) {
                if (responseObject.isSuccess()){
                    MainActivity.startActivity(InputInvcodeActivity.this,MainActivity.class);
                    InputInvcodeActivity.this.finish();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        },true);
    }

    /**
     * Finishing after the start takes this screen off the back stack.
     */
    private void startMain(){
        MainActivity.startActivity(this, MainActivity.class);
        finish();
    }

    @OnClick(R.id.skipbutton)
    public void onSkipClick(View view){
        startMain();
    }

    /**
     * Only the first back event is consumed and turned into a jump to the main screen; repeats of
     * a held key and all other keys go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(( keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)){
            startMain();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * true greys the button out and disables it; false enables it with the orange background.
     */
    private void disableButton(boolean disable){
        buttonAuth.setEnabled(!disable);
        buttonAuth.setBackgroundResource(disable?R.drawable.shape_corner_gray:R.drawable.shape_corner_or);
    }




    @Override
    protected void initView() {
        super.initView();
        disableButton(false);
        // Each edit of the card-id field calls disableButton(false), which keeps the button
        // enabled.
        editCardid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                disableButton(false);
            }
        });
    }
}
