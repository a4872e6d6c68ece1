/*
 * Exercises the submit button of FeedBackActivity, where delayed work runs only when the test
 * advances the main looper. Blank input is expected to give a toast at once. Real input is
 * expected to show a loading dialog that, after two seconds, gives the success toast, empties the
 * field and closes.
 */
package com.obnonix.wusanyo.activity;

import android.content.Intent;
import android.widget.EditText;

import com.obnonix.wusanyo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/** Feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void submitShowsSuccessAndClears() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class, new Intent().putExtra("type", "1")).setup().get();
        EditText edit = activity.findViewById(R.id.feedback_edit);
        // A single space is expected to count as blank, so the input is trimmed before the empty
        // check.
        edit.setText(" ");
        activity.findViewById(R.id.feedback_btn).performClick();
        assertEquals("请输入您要反馈的内容", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        edit.setText("建议");
        activity.findViewById(R.id.feedback_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The text is still there right after the click, so clearing happens in the delayed step.
        assertEquals("建议", edit.getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("", edit.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void publishModeEndsLoadingToo() {
        // There is no type extra here, yet the dialog is still expected to close after two
        // seconds.
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_edit)).setText("内容");
        activity.findViewById(R.id.feedback_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
