/*
 * Shows the Gongxian and Zichan rankings fetched from the server, plus one member's portrait,
 * nickname and rank. initView sends both requests. Each success callback passes its response to
 * onDataSuccess with a flag saying which ranking it carries. That flag picks which rank TextView
 * gets the member's rank and which container receives the inflated rows. Both responses write the
 * same portrait and nickname views, so whichever response is handled last decides them.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvelor.token.R;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.ModRank;
import com.zalvelor.token.utils.ImageUtils;

import java.util.List;

import okhttp3.Request;

public class RankActivity extends BaseActivity{

    @BindView(R.id.rankGongxianLayout)
    LinearLayout rankGongxianLayout;

    @BindView(R.id.rankTotalLayout)
    LinearLayout rankTotalLayout;

    @BindView(R.id.rankZichan)
    TextView rankZichan;

    @BindView(R.id.rankGongxian)
    TextView rankGongxian;

    @BindView(R.id.rankHeaderImage)
    ImageView rankHeaderImage;

    @BindView(R.id.rankNickName)
    TextView rankNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paihang);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * isZichan is true for the apiGetRankZichan response and false for the Gongxian one. Only the
     * first entry of the member ranking is used: its portrait and nickname fill the header, and
     * its rank goes into rankZichan or rankGongxian. If getData() is null, nothing on screen
     * changes.
     */
    private void onDataSuccess(boolean isZichan, ModRank modRank){
        if (modRank.getData() != null){
            List<ModRank.DataBean.MemberRankingBean> memberRank = modRank.getData().getMemberRanking();

            // An empty or null member list leaves the header untouched, but the total rows below
            // are still built.
            if (memberRank != null && memberRank.size() > 0) {
                ImageUtils.displayWithGlide(this, memberRank.get(0).getPortrait(), rankHeaderImage);
                rankNickName.setText(memberRank.get(0).getNickName());
                if (isZichan){
                    rankZichan.setText(String.valueOf(memberRank.get(0).getRank()));
                }else {
                    rankGongxian.setText(String.valueOf(memberRank.get(0).getRank()));
                }
            }

            List<ModRank.DataBean.TotalRankingBean> totalRank = modRank.getData().getTotalRanking();
            // A null total list adds no rows.
            for (int i=0;totalRank!=null&&i<totalRank.size();i++){
                ModRank.DataBean.TotalRankingBean totalRankBean = totalRank.get(i);
                // Each entry gets its own freshly inflated rank_item row with no parent. Rows are
                // only appended, never cleared, so the container grows by totalRank.size() rows
                // per handled response.
                View view = View.inflate(this, R.layout.rank_item, null);
                ImageView headerImage = view.findViewById(R.id.rankImage);
                TextView rankName = view.findViewById(R.id.rankName);
                TextView rankNumber = view.findViewById(R.id.rankNumber);
                TextView rankValue = view.findViewById(R.id.rankValue);

                ImageUtils.displayWithGlide(this, totalRankBean.getPortrait(), headerImage);
                rankName.setText(totalRankBean.getNickName());
                rankNumber.setText(String.valueOf(totalRankBean.getRank()));
                // The value column always shows getTokenUsable, whichever ranking the row belongs
                // to.
                rankValue.setText(String.valueOf(totalRankBean.getTokenUsable()));

                // The same flag that chose the rank TextView also chooses the container: Zichan
                // rows go to rankTotalLayout, Gongxian rows to rankGongxianLayout.
                if (isZichan){
                    rankTotalLayout.addView(view);
                }else {
                    rankGongxianLayout.addView(view);
                }
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftItemTitle(getString(R.string.paihangshuju));
        // The Gongxian request is sent first, but the two calls are independent and their
        // callbacks may arrive in either order.
        HttpKit.ApiService.apiGetRankGongxian(new HttpKit.ResponseCallback<ModRank>() {
            @Override
            public void onSuccess(ModRank responseObject) {
                onDataSuccess(false, responseObject);
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        },true);

        HttpKit.ApiService.apiGetRankZichan(new HttpKit.ResponseCallback<ModRank>() {
            @Override
            public void onSuccess(ModRank responseObject) {

                onDataSuccess(true, responseObject);
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        },false);

    }
}
