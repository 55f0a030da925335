/*
 * Tests the static get and put of SharedPreferencesHelper: each key falls back to the given
 * default until something is stored, then reads back the stored value.
 */
package com.prirara.zhibo01.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesHelperTest {

    @Test
    public void getReturnsTheStoredTypeOrTheDefault() {
        // The instance is discarded. The constructor runs only for its effect, setting up the
        // "data" store that the static get and put calls below use, so it must come first.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "data");
        assertEquals("", SharedPreferencesHelper.get("user_id", ""));
        assertEquals(false, SharedPreferencesHelper.get("isLogin", false));
        // Each default also picks the type of the result while the key is still missing.
        assertEquals(-1, SharedPreferencesHelper.get("renzheng", -1));
        assertNull(SharedPreferencesHelper.get("image", null));

        SharedPreferencesHelper.put("isLogin", true);
        SharedPreferencesHelper.put("renzheng", 1);
        SharedPreferencesHelper.put("user_id", "7");
        assertEquals(true, SharedPreferencesHelper.get("isLogin", false));
        assertEquals(1, SharedPreferencesHelper.get("renzheng", 0));
        assertEquals("7", SharedPreferencesHelper.get("user_id", null));

        // a key stored as a String is read back as stored, whatever the default's type
        SharedPreferencesHelper.put("category_id", "");
        assertEquals("", SharedPreferencesHelper.get("category_id", 0));

        // Once null is stored, the read gives 0, the default passed here.
        SharedPreferencesHelper.put("renzheng", null);
        assertEquals(0, SharedPreferencesHelper.get("renzheng", 0));
    }
}
