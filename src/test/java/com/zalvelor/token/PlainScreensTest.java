/*
 * Starts each listed screen and checks that its content shows the same TextView texts, in the same
 * order, as a fresh inflation of its layout. The texts helper walks both view trees in the same
 * way. Any screen that changes, drops or adds a text on start fails, and the failure is named by
 * the screen's class.
 */
package com.zalvelor.token;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvelor.token.activity.BindActivity;
import com.zalvelor.token.activity.HeartrateDetailsActivity;
import com.zalvelor.token.activity.InputInvitationActivity;
import com.zalvelor.token.activity.MeasurePromptActivity;
import com.zalvelor.token.activity.RunningActivity;
import com.zalvelor.token.activity.SetInvoCodeActivity;
import com.zalvelor.token.activity.UsercenterActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The plain screens each show their layout. */
public class PlainScreensTest extends AppHarness {

    @Test
    public void eachPlainScreenShowsItsLayout() {
        // Pairs of a screen class and the layout it should show.
        Object[][] screens = {
                {HeartrateDetailsActivity.class, R.layout.activity_xinlv},
                {InputInvitationActivity.class, R.layout.activity_inputinvitation},
                {MeasurePromptActivity.class, R.layout.activity_measureprompt},
                {RunningActivity.class, R.layout.activity_running},
                {UsercenterActivity.class, R.layout.activity_usercenter},
                {BindActivity.class, R.layout.activity_bind},
                {SetInvoCodeActivity.class, R.layout.activity_set_invo_code}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = start((Class<? extends Activity>) screen[0]);
            List<String> expected = texts(LayoutInflater.from(activity).inflate((Integer) screen[1], null), new ArrayList<>());
            List<String> shown = texts(activity.findViewById(android.R.id.content), new ArrayList<>());
            // Two empty lists would match, so a layout with no text counts as a failure.
            assertFalse(expected.isEmpty());
            assertEquals(((Class<?>) screen[0]).getSimpleName(), expected, shown);
        }
    }

    /** The texts of the TextViews under the view, in layout order. */
    private static List<String> texts(View view, List<String> into) {
        // Buttons and EditTexts are TextViews too, so their texts count. The parent is added
        // before its children, which are visited in index order.
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
