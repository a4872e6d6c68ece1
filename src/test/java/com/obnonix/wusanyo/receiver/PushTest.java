/*
 * Sends JPush broadcasts to the app and checks what they start. An opened notification must start
 * startActivity, passing on the extra payload and notification id with exactly the new-task and
 * clear-top flags. A received message and a received notification must start nothing.
 */
package com.obnonix.wusanyo.receiver;

import android.app.Application;
import android.content.Intent;

import com.obnonix.wusanyo.activity.startActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Push broadcasts reach MyReceiver through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling the main looper delivers the broadcast to the receiver before the caller asserts
     * anything.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void openedNotificationStartsAppWithExtras() {
        send(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"id\":\"7\"}").putExtra("cn.jpush.android.NOTIFICATION_ID", 3));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(startActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"id\":\"7\"}", started.getStringExtra("cn.jpush.android.EXTRA"));
        assertEquals(3, started.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));
        // Compares the whole flag set, so any extra flag added to the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }

    @Test
    public void otherActionsStartNothing() {
        send(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "m"));
        send(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED"));
        // Null means neither of the two broadcasts above queued an activity start.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
