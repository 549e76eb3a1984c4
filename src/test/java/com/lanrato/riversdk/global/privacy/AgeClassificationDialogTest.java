/*
 * Tests the age classification dialog: each test picks one radio button, confirms, then checks the
 * callback results in order and the events logged under the RiverDataMonitor tag. Adults are
 * agreed at once and under-age users are refused after a notice. For the middle band, a follow-up
 * dialog decides, and a finishing Activity shows nothing.
 */
package com.lanrato.riversdk.global.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.global.antgame.R;
import com.lanrato.riversdk.agecheck.AgeClassificationCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgeClassificationDialogTest {

    private Activity activity;
    private final List<String> results = new ArrayList<>();
    private final AgeClassificationCallback callback = new AgeClassificationCallback() {
        @Override
        public void onAgree() {
            results.add("agree");
        }

        @Override
        public void onRefuse() {
            results.add("refuse");
        }
    };

    @Before
    public void setUp() {
        // Clearing the log keeps events from earlier tests out of tracked().
        ShadowLog.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void choose(int radioId) {
        new AgeClassificationDialog(activity, callback).show();
        // The dialog is fetched as the latest alert dialog, so a later call picks up any follow-up
        // dialog shown after the choice.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(radioId).performClick();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the handlers posted by the click before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String tracked() {
        // Messages are joined one per line so tests can search them with contains.
        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RiverDataMonitor")) {
            events.append(item.msg).append('\n');
        }
        return events.toString();
    }

    @Test
    public void anAdultAgreesAtOnce() {
        choose(R.id.rb_above_age);
        assertEquals(List.of("agree"), results);
        assertTrue(tracked().contains("UI show: AgeClassificationDialog"));
        assertTrue(tracked().contains("Event: custom_age_classification label=adult_age"));
    }

    @Test
    public void underAgeIsRefusedAfterTheNotice() {
        choose(R.id.rb_under_age);
        // Choosing under-age gives no answer yet; the refusal only comes when the notice that
        // follows is confirmed.
        assertTrue(results.isEmpty());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("refuse"), results);
        assertTrue(tracked().contains("label=under_required_age"));
    }

    @Test
    public void betweenAgesTheParentDecides() {
        choose(R.id.rb_between_age);
        // The positive button of the follow-up dialog agrees and its negative button refuses, each
        // tracked with its own label.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        choose(R.id.rb_between_age);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);

        assertEquals(List.of("agree", "refuse"), results);
        String tracked = tracked();
        assertTrue(tracked.contains("label=need_parent_agreement_age"));
        assertTrue(tracked.contains("label=with_parent_agreement"));
        assertTrue(tracked.contains("label=without_parent_agreement"));
    }

    @Test
    public void nothingShowsOnAFinishingActivity() {
        activity.finish();
        new AgeClassificationDialog(activity, callback).show();
        // Nothing was shown, so no dialog exists and no event is tracked.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(tracked().isEmpty());
    }
}
