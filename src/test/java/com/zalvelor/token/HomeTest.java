/*
 * Checks the home tab's figures, links and late-answer handling, plus NumberUtils.div rounding.
 * The first test uploads a daily walk through SportUtils, waits for the server to record it, then
 * starts MainActivity and waits for the token total, steps, notice, banner picture loaded by
 * Glide, products and bottom ad to appear. The second clicks each link and checks the shop page or
 * the started activity and its extras, including the banner's auto-turn after three seconds. The
 * third holds two server answers until MainActivity is destroyed and lets settle() deliver them.
 */
package com.zalvelor.token;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.zalvelor.token.activity.Html5Activity;
import com.zalvelor.token.activity.PingtaishujuActivity;
import com.zalvelor.token.activity.ProductInfoActivity;
import com.zalvelor.token.activity.RankActivity;
import com.zalvelor.token.activity.SelectDeviceBindActivity;
import com.zalvelor.token.fragment.IndexFragment;
import com.zalvelor.token.model.ModeProduct;
import com.zalvelor.token.model.RquModDailyWalk;
import com.zalvelor.token.server.ApiServer;
import com.zalvelor.token.utils.NumberUtils;
import com.zalvelor.token.utils.SportUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.function.UnaryOperator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, its figures and its links; the distance rounding it shows device readings with. */
public class HomeTest extends AppHarness {

    /**
     * Fails the test with an AssertionError when MainActivity holds no IndexFragment.
     */
    static IndexFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) return (IndexFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void homeShowsTokensNoticeBannerProductsAdAndUploadedSport() {
        ApiServer.Member m = login();
        RquModDailyWalk walk = new RquModDailyWalk();
        RquModDailyWalk.DataBean reading = new RquModDailyWalk.DataBean();
        reading.setMemberId(m.id);
        reading.setStep(4321);
        reading.setDistance(2345);
        walk.setData(Collections.singletonList(reading));
        // The upload goes through the app's own request; waiting for the member's uploads before
        // starting the screen makes the server's figures include it.
        SportUtils.postRquModDailyWalk(walk);
        waitFor("the upload", () -> m.uploads.size() == 1);

        IndexFragment home = home(start(MainActivity.class));
        // 200 for registering and 2 for the upload
        waitFor("the token figures", () -> home.totalToken.getText().toString().equals("202 HAI"));
        waitFor("the sport figures", () -> home.tvBushu.getText().toString().equals("4321"));
        assertEquals("运动挖宝上线啦，每天运动领取HAI", home.noticeView.getText().toString());
        // The banner's ViewPager is the first child of bannerPager; the server supplies two ads.
        ViewPager banner = (ViewPager) home.bannerPager.getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // its first picture arrives from the server (after a cross-fade, the last layer)
        ImageView picture = banner.getChildAt(0).findViewById(R.id.bannerImage);
        waitFor("the banner's picture", () -> {
            Drawable d = picture.getDrawable();
            if (d instanceof LayerDrawable) d = ((LayerDrawable) d).getDrawable(((LayerDrawable) d).getNumberOfLayers() - 1);
            return d instanceof GlideBitmapDrawable && ((GlideBitmapDrawable) d).getBitmap() != null;
        });
        // Three product views are expected in the product layout.
        assertEquals(3, home.productLayout.getChildCount());
        assertEquals(View.VISIBLE, home.bottomAd.getVisibility());
    }

    @Test
    public void homeLinksOpenShopTabRankingsPlatformBasePageDeviceBindingAndBannerProduct() {
        login();
        MainActivity main = start(MainActivity.class);
        IndexFragment home = home(main);
        // This link only switches the main pager to page 2, so the pager's current item is checked
        // instead of a started activity.
        click(home.huodongMoreText);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());
        click(home.paihangLayout);
        nextStarted(RankActivity.class);
        click(home.pingtaiLayout);
        nextStarted(PingtaishujuActivity.class);
        click(home.jidiLayout);
        // The base page's URL is handed to Html5Activity in the "stringParams" extra.
        assertEquals("http://api.sports.example/help/base", nextStarted(Html5Activity.class).getStringExtra("stringParams"));
        click(home.deviceLayout);
        nextStarted(SelectDeviceBindActivity.class);
        // the banner turns to its second ad, an in-app link to product 1
        ViewPager banner = (ViewPager) home.bannerPager.getChildAt(0);
        // Advancing the main looper's clock by three seconds runs the banner's timer once, moving
        // it from item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getCurrentItem());
        click(banner.getChildAt(1));
        // The product reaches ProductInfoActivity as a serializable ModeProduct under
        // "ProductsBean", and its id must be 1.
        assertEquals(1, ((ModeProduct) nextStarted(ProductInfoActivity.class).getSerializableExtra("ProductsBean")).getId());
    }

    @Test
    public void homeAndMeTabsDropAnswersArrivingAfterTheirScreenCloses() throws Exception {
        login();
        // the server stand-in holds the sport figures and the member's info until the screen is closed
        CountDownLatch closed = new CountDownLatch(1);
        // Each held answer blocks the server's thread until the latch opens, then returns the
        // server's own answer unchanged.
        UnaryOperator<JSONObject> held = answer -> {
            await(closed);
            return answer;
        };
        // Both paths are held; restoreServer, called from settle(), puts the server's own routes
        // back.
        serverAnswers("/index/data", held);
        serverAnswers("/member/myinfo", held);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Destroying before counting down means both answers can only arrive after the screen is
        // gone.
        main.pause().stop().destroy();
        closed.countDown();
        // the held answers reach the closed pages
        settle();
    }

    @Test
    public void distanceDivisionRoundsHalfUpToTheScale() {
        // 2345 / 1000 = 2.345 gives 2.3 at scale 1, and 2250 / 1000 = 2.25 also gives 2.3, which
        // shows half-up rounding; 1 / 3 gives 0.33 at scale 2.
        assertEquals(2.3, NumberUtils.div(2345, 1000.0, 1), 0);
        assertEquals(2.3, NumberUtils.div(2250, 1000.0, 1), 0);
        assertEquals(0.33, NumberUtils.div(1, 3, 2), 0);
    }
}
