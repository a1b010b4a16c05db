package com.zoho.meeting;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fails when the Android side of the build breaks: the manifest, aapt's R and the resource apk. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void appResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Meeting", context.getString(R.string.app_name));
        assertEquals("com.zoho.meeting", context.getPackageName());
    }
}
