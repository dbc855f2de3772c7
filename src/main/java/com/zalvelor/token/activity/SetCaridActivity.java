/*
 * Collects a name and an 18-character card number and sends them with the logged-in user's id
 * through HttpKit.ApiService.auth. On a successful reply it opens SetInvoCodeActivity and closes
 * itself. A text watcher on the card field enables or greys out the auth button as the card text
 * changes, while onAuthClick runs its own checks before sending.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalvelor.token.R;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.ModLogin;
import com.zalvelor.token.utils.UserUtils;

import okhttp3.Request;

public class SetCaridActivity extends BaseActivity {

    @BindView(R.id.editCardid)
    public EditText editCardid;

    @BindView(R.id.editName)
    public EditText editName;

    @BindView(R.id.buttonAuth)
    public Button buttonAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setcardinfo);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Checks run in order: empty name first, then a card length other than exactly 18, so 17 or 19
     * characters both fail. A reply with isSuccess false leaves the user on this screen with no
     * message.
     */
    @OnClick(R.id.buttonAuth)
    public void onAuthClick(View v){
        String name = editName.getText().toString();
        String card = editCardid.getText().toString();
        if (name.length() < 1){
            ToastUtils.showShort(R.string.i_name_error);
        }else if (card.length() != 18 ){
            ToastUtils.showShort(R.string.card_n_er);
        }else {
            // Uses the stored login user's id, so UserUtils.getUser must return a user by the time
            // the button is tapped.
            ModLogin.DataBean user = UserUtils.getUser();
            HttpKit.ApiService.auth(user.getId(), name, card, new HttpKit.ResponseCallback<ModLogin>() {
                @Override
                public void onSuccess(ModLogin responseObject) {
                    if (responseObject.isSuccess()) {
                        SetInvoCodeActivity.startActivity(SetCaridActivity.this, SetInvoCodeActivity.class);
                        finish();
                    }
                }

                @Override
                public void onError(Request request, Exception e) {

                }
            }, true);
        }
    }

    /**
     * Keeps the enabled state and the background in step: shape_corner_gray when disabled,
     * shape_corner_or when enabled.
     */
    private void disableButton(boolean disable){
        buttonAuth.setEnabled(!disable);
        buttonAuth.setBackgroundResource(disable? R.drawable.shape_corner_gray : R.drawable.shape_corner_or);
    }
    @Override
    protected void initView() {
        super.initView();
        setLeftItemTitle(getString(R.string.shimingrenzheng));
        editCardid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits to the card field re-run this test. Example: an 18-character card
                // with the name "Li" enables the button; the same card with a one-letter name
                // disables it, and so does a 17-character card.
                disableButton(s.length() < 18 || editName.getText().toString().length() <= 1);
            }
        });
    }
}
