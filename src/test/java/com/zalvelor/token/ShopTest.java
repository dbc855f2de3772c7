/*
 * Drives the shop tab's product list: the first page, load more, an empty last page, pull to
 * refresh, a failed load more, and opening a product. shopList logs in, switches to the third tab,
 * finds the shop fragment and waits for page 1. The tests then scroll past the list's end to ask
 * for more and read titles by adapter position.
 */
package com.zalvelor.token;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalvelor.token.activity.HuodongFragment;
import com.zalvelor.token.activity.ProductInfoActivity;
import com.zalvelor.token.model.ModeProduct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The shop tab's pages, load more, refresh and opening a product. */
public class ShopTest extends AppHarness {

    private static String title(XRecyclerView list, int position) {
        // The row must be laid out, or findViewHolderForAdapterPosition gives null and the read
        // fails.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return ((TextView) row.itemView.findViewById(R.id.productTitle)).getText().toString();
    }

    /** Opens the shop tab and waits for its first page. */
    private static XRecyclerView shopList() {
        login();
        MainActivity main = start(MainActivity.class);
        // Tab index 2 is the shop.
        click(((LinearLayout) main.findViewById(R.id.tabLayout)).getChildAt(2));
        HuodongFragment shop = null;
        // Finds the shop fragment among those the main screen's fragment manager holds.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HuodongFragment) shop = (HuodongFragment) f;
        }
        XRecyclerView list = shop.productList;
        // header row, the ad row, 10 products, footer row
        waitFor("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 13);
        return list;
    }

    @Test
    public void shopPagesLoadMoreRefreshAndOpenTheTappedProduct() {
        XRecyclerView list = shopList();
        assertNotNull(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.shopBannerImage));
        assertEquals("运动手环", title(list, 2));

        list.scrollBy(0, 100000);
        // Page 2 adds two products: positions 2 to 11 hold page 1, 12 and 13 hold page 2, and 14
        // is the footer.
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 15);
        list.scrollBy(0, 100000);
        assertEquals("弹力带", title(list, 13));
        // the end of the list asked for page 3, which is empty; its answer comes before the refresh
        waitFor("the empty page 3", () -> ShadowToast.getLatestToast() != null && "没有更多数据了".equals(lastToast()));

        // a pull to refresh starts at the top of the list
        list.scrollToPosition(0);
        idle();
        list.refresh();
        // The refresh drops page 2, bringing the count back to 13. Position 3 is page 1's second
        // product, product 2.
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 13);
        idle();
        assertEquals("跳绳", title(list, 3));
        click(list.findViewHolderForAdapterPosition(3).itemView);
        ModeProduct opened = (ModeProduct) nextStarted(ProductInfoActivity.class).getSerializableExtra("ProductsBean");
        assertEquals(2, opened.getId());
    }

    @Test
    public void failedLoadMoreEndsItsSpinnerAndTheNextAsksForTheSamePage() throws Exception {
        XRecyclerView list = shopList();
        serverAnswers("/shop/index", null);
        list.scrollBy(0, 100000);
        // Position 12 is the footer after page 1, and its first child is the load-more spinner.
        View spinner = ((ViewGroup) list.findViewHolderForAdapterPosition(12).itemView).getChildAt(0);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor("the spinner to stop", () -> spinner.getVisibility() == View.GONE);
        restoreServer();
        // A small scroll back up lets the next scroll to the end ask again.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        // Page 2 arriving, with 弹力带 at position 13, shows the failed page was asked for again, not
        // skipped.
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 15);
        list.scrollBy(0, 100000);
        assertEquals("弹力带", title(list, 13));
    }
}
