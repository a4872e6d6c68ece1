package com.obnonix.wusanyo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnonix.wusanyo.activity.startActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not part of the test run: does the host's part. It starts the
 * replacement server, points the JVM's proxy and trust store settings at it, launches the
 * launcher activity, lets the countdown and the config request run, then prints the screen reached
 * and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        // Set before any TLS context is made, as the default trust manager is made once.
        System.setProperty("javax.net.ssl.trustStore", ReplacementServer.keyStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", ReplacementServer.KEY_STORE_PASSWORD);
        ReplacementServer server = new ReplacementServer(new File("stubs/server/data.json"));
        // Port 0 lets the system pick a free port. The returned port is the one the HTTP proxy
        // setting uses.
        int port = server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        // HTTPS goes to a separate TLS port of the same server, reached through the https proxy
        // setting.
        System.setProperty("https.proxyPort", String.valueOf(server.tlsProxyPort()));
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity splash = Robolectric.buildActivity(startActivity.class, launch).setup().get();
            print(splash);
            Intent next = null;
            // Up to 300 steps let the countdown and the config request finish. The loop stops as
            // soon as the splash screen starts another screen.
            for (int i = 0; i < 300 && next == null; i++) {
                Waits.step();
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) {
                System.out.println("The splash screen opened nothing.");
                return;
            }
            // The next screen is built from the class named in the started intent, with that
            // intent, as the system would build it.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            for (int i = 0; i < 30; i++) {
                Waits.step();
            }
            print(activity);
        } finally {
            // Stops the server even when a step above throws.
            server.stop();
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden subtrees are skipped, so only text that is on screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
