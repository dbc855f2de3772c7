/*
 * Gates the app on login, then builds a four-page tab pager and fetches the user's invitation in
 * the background. onCreate checks the login first. The view fields are usable only after
 * setContentView and ButterKnife.bind, so initView and the tab listeners must come after both.
 * Each TextView child of tabLayout selects the pager page at the same index, and setCurrentTabItem
 * keeps the page and the tab colours in step. The app-wide main-running flag is raised in onCreate
 * and lowered in onDestroy.
 */
package com.zalvelor.token;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvelor.token.activity.BaseActivity;
import com.zalvelor.token.activity.HuodongFragment;
import com.zalvelor.token.adapter.TabFragmentPagerAdapter;
import com.zalvelor.token.customview.MainViewPager;
import com.zalvelor.token.fragment.BaseFragment;
import com.zalvelor.token.fragment.IndexFragment;
import com.zalvelor.token.fragment.MyselfFragment;
import com.zalvelor.token.fragment.WabaoFragment;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.ModInvitation;
import com.zalvelor.token.utils.ACache;
import com.zalvelor.token.utils.ApplicationUtils;
import com.zalvelor.token.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Launcher. A logged-out user is sent to the login screen; otherwise the four tab pages are shown
 * in the order home, tasks, shop, me.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.mainViewPager)
    MainViewPager mainViewPager;
    /**
     * Holds one TextView per page, in page order.
     */
    @BindView(R.id.tabLayout)
    LinearLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isLogin is passed true. When it reports no login, onCreate returns before any layout is
        // set, so no view field is bound and nothing else here may touch them.
        if (!UserUtils.isLogin(this, true)) {
            return;
        }
        // Raised only on a logged-in start.
        ApplicationUtils.getApp().setMainRunning(true);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout and throws if a required one is missing.
        ButterKnife.bind(this);
        initView();
        getInvitation();
    }

    @Override
    protected void initView() {
        super.initView();
        // A fragment's position in this list is the page index that the tab at the same child
        // position selects.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(IndexFragment.newInstance());
        fragments.add(WabaoFragment.newInstance());
        fragments.add(HuodongFragment.newInstance());
        fragments.add(MyselfFragment.newInstance());
        mainViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // every page stays alive: the pages register with EventBus when their view is made
        mainViewPager.setOffscreenPageLimit(3);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // Copied to a final local so each anonymous listener captures its own position.
            // Tapping the third tab calls setCurrentTabItem(2).
            final int index = i;
            tabLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTabItem(index);
                }
            });
        }
        // Starts on page 0 with the first tab coloured as selected and the rest as unselected.
        setCurrentTabItem(0);
    }

    /**
     * Shows the page and marks its tab.
     */
    public void setCurrentTabItem(int index) {
        mainViewPager.setCurrentItem(index);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // The cast assumes every child of tabLayout is a TextView; any other view type throws
            // ClassCastException.
            TextView tab = (TextView) tabLayout.getChildAt(i);
            // The tab whose position equals index gets the first colour and all the others get the
            // second. For example, index 1 recolours tab 1 and resets tabs 0, 2 and 3.
            tab.setTextColor(Color.parseColor(i == index ? "#F3993F" : "#3D3D3D"));
        }
    }

    /**
     * Caches the user's invitation under ModInvitation's simple name; MyInvitationActivity and
     * ShareImageActivity read it from there.
     */
    private void getInvitation() {
        // The request uses the cached user's id; getUser is reached only after the login check in
        // onCreate has passed.
        HttpKit.ApiService.apiTaskInvitation(UserUtils.getUser().getId(), new HttpKit.ResponseCallback<ModInvitation>() {
            @Override
            public void onSuccess(ModInvitation responseObject) {
                // A reply with null data leaves any invitation cached earlier in place instead of
                // overwriting it.
                if (responseObject.getData() != null) {
                    ACache.get(MainActivity.this).put(ModInvitation.class.getSimpleName(), responseObject);
                }
            }

            // Failures are dropped: nothing is cached and nothing is shown.
            @Override
            public void onError(Request request, Exception e) {

            }
        }, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared even when onCreate returned early for a logged-out user.
        ApplicationUtils.getApp().setMainRunning(false);
    }
}
