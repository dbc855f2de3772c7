/*
 * Checks the walking-target dialog in two ways. Through MainActivity, a simulated drag on the
 * ruler changes the value the dialog shows, and OK copies the value, unit and caption onto the
 * main screen. Used directly, SetTargetDialog reports to its listener on each OK whether steps or
 * calories are chosen. drag turns a count of marks into touch events spaced one mark gap apart,
 * and text reads a TextView's text from either a dialog or the activity.
 */
package com.zalvelor.token;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvelor.token.customview.SetTargetDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The walking target, chosen on SetTargetDialog's ruler. */
public class WalkTargetTest extends AppHarness {

    @Test
    public void rulerSetsStepAndCalorieTargets() {
        // MainActivity without a login goes to LoginActivity, as SettingTest shows, so the session
        // is made before the activity starts.
        login();
        MainActivity main = start(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(1));
        click(main.findViewById(R.id.task2));

        // steps: the ruler opens at 5000 and moves 100 a mark; dragged left by 10 marks
        Dialog dialog = openDialog(main);
        // Ten marks to the left raise the steps by 10 × 100, so 5000 becomes 6000.
        drag(dialog.findViewById(R.id.simple_ruler), 10);
        assertEquals("6000", text(dialog, R.id.currentBushu));
        click(dialog.findViewById(R.id.okButton));
        assertEquals("6000", text(main, R.id.powerNumber));
        assertEquals("步", text(main, R.id.powerUnit));
        assertEquals("目标步数", text(main, R.id.powerHitStr));

        // calories: from 100 one a mark; dragged right by 5 marks
        dialog = openDialog(main);
        // Calories are chosen before the drag, so the ruler's moves are counted from the calorie
        // start of 100 and not from the steps.
        click(dialog.findViewById(R.id.targetReliang));
        assertEquals("设置每日目标热量", text(dialog, R.id.targetHit));
        // A negative count drags to the right, so the value falls: 100 − 5 × 1 = 95.
        drag(dialog.findViewById(R.id.simple_ruler), -5);
        click(dialog.findViewById(R.id.okButton));
        assertEquals("95", text(main, R.id.powerNumber));
        assertEquals("千卡", text(main, R.id.powerUnit));
        assertEquals("目标热量", text(main, R.id.powerHitStr));
    }

    /**
     * One SetTargetDialog is shown three times on a bare Activity, so a mode picked on one opening
     * could carry into the next. The expected list shows that calories chosen on the second
     * opening do not carry over, and the third opening is back to steps.
     */
    @Test
    public void dialogReportsStepModeOnEachOpeningUntilCaloriesAreChosen() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SetTargetDialog dialog = new SetTargetDialog();
        List<String> reports = new ArrayList<>();
        // Only isBushu and unit go into each report, so a steps OK is recorded as "true 步".
        SetTargetDialog.OnSetTargetFinishListener listener = (value, isBushu, noneSet, unit, hitStr) -> reports.add(isBushu + " " + unit);
        dialog.showTargetDialog(activity, listener);
        // getLatestDialog returns the dialog shown most recently, so each lookup finds the dialog
        // from the showTargetDialog call just before it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okButton));
        dialog.showTargetDialog(activity, listener);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.targetReliang));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okButton));
        dialog.showTargetDialog(activity, listener);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okButton));
        assertEquals("[true 步, false 千卡, true 步]", reports.toString());
    }

    /**
     * The latest dialog is read right after the click, so it is the one that click opened.
     */
    private static Dialog openDialog(MainActivity main) {
        click(main.findViewById(R.id.setTargetLayout));
        return ShadowDialog.getLatestDialog();
    }

    /** A finger drag across the ruler by the given number of marks, leftwards when positive. */
    private static void drag(View ruler, int marks) {
        // One mark is taken as 8 dp, turned into pixels by the screen density. At density 1.5 a
        // mark is 12 px, and 10 marks move x from 200 to 80.
        float gap = 8 * ruler.getResources().getDisplayMetrics().density;
        float x = 200;
        long t = SystemClock.uptimeMillis();
        // Every event shares downTime t and y stays at 40, so only x changes across the gesture.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 40, 0));
        for (int i = 1; i <= Math.abs(marks); i++) {
            // signum is +1 for a positive count, so x shrinks and the finger moves left; a
            // negative count moves it right by the same step.
            x -= Math.signum(marks) * gap;
            ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, 40, 0));
        }
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 40, 0));
        idle();
    }

    private static String text(Object in, int id) {
        // Any object that is not a Dialog is cast to MainActivity, so another type throws
        // ClassCastException; a view that is not a TextView fails the same way.
        View view = in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((MainActivity) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
