/*
 * Shows four platform-wide figures. initView sets the title and makes one request. When the
 * response carries data, each integer is turned into text and put into its TextView. On an error,
 * or when the data is null, the views keep whatever the layout gives them.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvelor.token.R;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.ModPlatform;

import okhttp3.Request;

public class PingtaishujuActivity extends BaseActivity {

    /**
     * These fields are public and are written directly by PingtaishujuActivity_ViewBinding.
     */
    @BindView(R.id.czHistoryCount)
    public TextView czHistoryCount;
    @BindView(R.id.czHistoryJiazhi)
    public TextView czHistoryJiazhi;
    @BindView(R.id.czTotalToken)
    public TextView czTotalToken;
    @BindView(R.id.czYeTotalToken)
    public TextView czYeTotalToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingtaishuju);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftItemTitle(getString(R.string.pingtaishuju));
        HttpKit.ApiService.apiGetPlatformData(new HttpKit.ResponseCallback<ModPlatform>() {
            @Override
            public void onSuccess(ModPlatform responseObject) {
                if(responseObject.getData()!=null){
                    int grantTotalToken = responseObject.getData().getGrantTotalToken();
                    int historyContribution = responseObject.getData().getHistoryContribution();
                    int yesterdayToken = responseObject.getData().getYesterdayToken();
                    int historyContributionToken = responseObject.getData().getHistoryContributionToken();

                    // The pairing is set by these four calls rather than by the order of the
                    // reads. historyContribution goes to czHistoryCount, grantTotalToken to
                    // czTotalToken, yesterdayToken to czYeTotalToken and historyContributionToken
                    // to czHistoryJiazhi.
                    czHistoryCount.setText(String.valueOf(historyContribution));
                    czTotalToken.setText(String.valueOf(grantTotalToken));
                    czYeTotalToken.setText(String.valueOf(yesterdayToken));
                    czHistoryJiazhi.setText(String.valueOf(historyContributionToken));
                }
            }

            // Errors are ignored, with no message and no retry.
            @Override
            public void onError(Request request, Exception e) {

            }
        },true);
    }
}
