/*
 * Builds AboutActivity twice, once with an int "type" extra of 1 and once with no extras, and
 * checks the title, version text and sections each one shows. The about section is expected to be
 * visible only in the first, and the contact section, with company-name and email lines, only in
 * the second.
 */
package com.obnonix.wusanyo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnonix.wusanyo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** About (int type 1) and contact us (no type). */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Reads the text of a TextView found by id; the cast throws ClassCastException if the id names
     * another kind of view.
     */
    private static String text(AboutActivity about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutAndContact() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class).putExtra("type", 1);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("关于", text(about, R.id.title_name));
        assertEquals("Version: 1.0", text(about, R.id.version));
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_ll1).getVisibility());

        // No intent extras here, which is the contact-us case.
        AboutActivity contact = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("联系我们", text(contact, R.id.title_name));
        assertEquals(View.GONE, contact.findViewById(R.id.about_ll1).getVisibility());
        assertEquals(View.VISIBLE, contact.findViewById(R.id.lxwm).getVisibility());
        assertTrue(text(contact, R.id.tx_content).startsWith("企业名称："));
        assertTrue(text(contact, R.id.sy_content).startsWith("电子邮箱："));
    }
}
