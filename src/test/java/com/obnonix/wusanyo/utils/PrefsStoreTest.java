/*
 * Checks that a removed PrefsStore key reads back as the caller's default.
 */
package com.obnonix.wusanyo.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The stored-value rule the session and config rest on. */
@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void putGetRemove() {
        PrefsStore store = PrefsStore.getInstance();
        store.put(PrefsStore.Key.FBNUM, "3");
        assertEquals("3", store.get(PrefsStore.Key.FBNUM, "d"));
        store.remove(PrefsStore.Key.FBNUM);
        // After remove, get returns the default "d", not the stored "3".
        assertEquals("d", store.get(PrefsStore.Key.FBNUM, "d"));
    }
}
