/*
 * Shows a bottom-sheet payment dialog with the price and balance, both suffixed with the token
 * unit, plus a pay-password field. Pressing pay checks the password length locally, then asks the
 * server to verify it for the current user. Only a successful response with a non-null listener
 * calls onPayFinish and closes the sheet. A link opens the pay-password reset screen, and the
 * close view or a touch outside dismisses without reporting anything.
 */
package com.zalvelor.token.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalvelor.token.ContentValue;
import com.zalvelor.token.R;
import com.zalvelor.token.activity.SetPayPassword;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.BaseModel;
import com.zalvelor.token.model.ModOrder;
import com.zalvelor.token.utils.ApplicationUtils;
import com.zalvelor.token.utils.DensityUtil;

import okhttp3.Request;

public class TokenPayDialog {

    public static void showTokenPayDialog(String price
            , String yue, ModOrder.DataBean data
            , final Context context, final OnPayListener onPayListener) {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.token_pay_dialog, null);
        final EditText passwordEdit = (EditText) contentView.findViewById(R.id.payPassword);
        TextView payPrice = (TextView) contentView.findViewById(R.id.payPrice);
        TextView payYue = (TextView) contentView.findViewById(R.id.payYue);
        final Button payButtonClick = (Button) contentView.findViewById(R.id.payButtonClick);
        TextView payResetPassword = (TextView) contentView.findViewById(R.id.payResetPassword);
        payYue.setText(yue + " " + ContentValue.AITH);
        payPrice.setText(price + " " + ContentValue.AITH);

        View closeView = contentView.findViewById(R.id.payCloseButton);
        // Opens the password reset screen without closing this dialog.
        payResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetPayPassword.startActivity(context, SetPayPassword.class, context.getString(R.string.forg_pass)
                , false, Integer.valueOf(0));
            }
        });
        payButtonClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled while a check is pending, so repeated taps cannot send
                // several requests. Every path below re-enables it.
                payButtonClick.setEnabled(false);
                String password = passwordEdit.getText().toString();
                // Rejects anything under six characters. For example, a five-character entry shows
                // the error toast and sends no request.
                if(password.length() == 0 || password.length() < 6){
                    ToastUtils.showShort(R.string.password_error);
                    payButtonClick.setEnabled(true);
                }else {

                    //验证密码
                    HttpKit.ApiService.verifyPayPassword(ApplicationUtils.getApp().getUserInfo().getId() + ""
                    , password,new HttpKit.ResponseCallback<BaseModel>(){

                        @Override
                        public void onSuccess(BaseModel responseObject) {
                            payButtonClick.setEnabled(true);
                            // A response that is not successful leaves the dialog open with the
                            // button enabled so the user can retry. No message is shown here.
                            if(responseObject.isSuccess()){
                                if(onPayListener != null){
                                    onPayListener.onPayFinish();
                                    bottomDialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // Failures only re-enable the button and leave the dialog open.
                            payButtonClick.setEnabled(true);
                        }
                    }, true);
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // Read after setContentView, which gives the inflated view its params. The sheet spans the
        // screen width minus 1dp and is 400dp high.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(context, 1f);
        params.height = DensityUtil.dp2px(context, 400);
        contentView.setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    public interface OnPayListener{
        void onPayFinish();
    }
}
