/*
 * Drives the tasks tab of the main screen: its task grid, where each tapped task opens its own
 * route, and its second tab with three pages. tasksTab logs in, starts the main screen and taps
 * tab 1. row scrolls a position into view before reading its row, since off-screen positions have
 * no view holder.
 */
package com.zalvelor.token;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvelor.token.activity.Html5Activity;
import com.zalvelor.token.activity.MyInvitationActivity;
import com.zalvelor.token.activity.SelectDeviceBindActivity;
import com.zalvelor.token.fragment.HeartFragment;
import com.zalvelor.token.fragment.JianZouFragment;
import com.zalvelor.token.fragment.RunFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tasks tab, its task grid with each task's click route, and its second tab. */
public class TasksTabTest extends AppHarness {

    private static MainActivity tasksTab() {
        login();
        MainActivity main = start(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(1));
        return main;
    }

    @Test
    public void taskGridOpensEachTaskRoute() {
        MainActivity main = tasksTab();
        final RecyclerView list = main.findViewById(R.id.taskList);
        // the server's five tasks, between the list's header and footer rows
        waitFor("the task list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        assertEquals("邀请好友", ((TextView) row(list, 1).findViewById(R.id.taskTitle)).getText().toString());
        assertEquals("+20", ((TextView) row(list, 1).findViewById(R.id.taskPrice)).getText().toString());

        // outline share: the share board, then WeChat gets the task's link
        click(row(list, 4));
        // The share board is an alert dialog whose first item is WeChat. Picking it leads to a
        // system chooser that wraps a send intent.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("微信", board.getListView().getAdapter().getItem(0));
        shadowOf(board).clickOnItem(0);
        idle();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the task's link on the test server.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.getHost() + "/share/app"));

        // OUTLINE open mode: the web page of the task
        click(row(list, 5));
        assertEquals(server.getHost() + "/help/power", nextStarted(Html5Activity.class).getStringExtra("stringParams"));
        // Rows 1 and 2 open the invitation and device binding screens directly.
        click(row(list, 1));
        nextStarted(MyInvitationActivity.class);
        click(row(list, 2));
        nextStarted(SelectDeviceBindActivity.class);
    }

    @Test
    public void secondTabShowsWalkRunAndHeartPages() {
        MainActivity main = tasksTab();
        click(main.findViewById(R.id.task2));
        // Tapping the second tab moves the outer pager to page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.wabaoViewPager)).getCurrentItem());
        ViewPager pager = main.findViewById(R.id.taskPager);
        assertNotNull("the second tab's page is not shown", pager);
        assertEquals(3, pager.getAdapter().getCount());
        ViewGroup tabs = main.findViewById(R.id.tabTextLayout);
        Class<?>[] pages = {JianZouFragment.class, RunFragment.class, HeartFragment.class};
        // The pages are visited from the last down. Each tap must move the pager, and each page
        // must be the right fragment class, resumed and marked visible.
        for (int i = 2; i >= 0; i--) {
            click(tabs.getChildAt(i));
            assertEquals(i, pager.getCurrentItem());
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(pages[i], page.getClass());
            assertTrue(page.isResumed() && page.getUserVisibleHint());
        }
    }

    /** The row at the list position, scrolled into view. */
    private static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
