package com.obnonix.wusanyo;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Lets the main looper run while requests finish on okhttp's threads.
 */
public class Waits {

    /** Waits 20 ms of real time, then runs the main looper 100 ms forward. */
    public static void step() throws InterruptedException {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Steps until the condition holds; fails after ten seconds of real time. */
    public static void until(Callable<Boolean> condition) throws Exception {
        // The deadline is measured in real time because each step moves looper time 100 ms ahead
        // and would otherwise cut the wait short.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before the first step, so a condition that already holds
        // returns without sleeping.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            step();
        }
    }
}
