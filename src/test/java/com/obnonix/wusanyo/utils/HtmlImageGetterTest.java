/*
 * Checks that HtmlImageGetter.scaleBitmap returns a bitmap of exactly the requested size.
 */
package com.obnonix.wusanyo.utils;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A wide article image is shrunk to the text width. */
@RunWith(RobolectricTestRunner.class)
public class HtmlImageGetterTest {

    @Test
    public void scaleBitmapGivesRequestedSize() {
        // 1080 x 720 scaled to 540 x 360 halves both sides.
        Bitmap scaled = HtmlImageGetter.scaleBitmap(Bitmap.createBitmap(1080, 720, Bitmap.Config.ARGB_8888), 540, 360);
        assertEquals(540, scaled.getWidth());
        assertEquals(360, scaled.getHeight());
    }
}
