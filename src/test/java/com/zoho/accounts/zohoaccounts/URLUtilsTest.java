/*
 * Gives a user an accounts URL that differs from the configured one and checks the region auth URL
 * that URLUtils builds for that user. The check runs first with only an accounts URL configured,
 * then with a China region config.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's sign-in region: "local" for a localzoho domain, but "china" whenever the China data centre is configured. */
@RunWith(RobolectricTestRunner.class)
public class URLUtilsTest {
    @Test
    public void regionAuthUrlOfUser() {
        Context context = RuntimeEnvironment.getApplication();
        // The expected URLs are entries of this string array, each followed by the encoded params.
        String[] urls = context.getResources().getStringArray(R.array.k);
        Map<String, String> params = Collections.singletonMap("a", "b");
        UserData user = new UserData("7", "a@b.c", "A", false, null, "s", "https://accounts.localzoho.com", false, null, null, null, null, null, null, null, null, false, false, null);
        IAMConfig.Builder.getInstance().setAccountsUrl("https://accounts.example.com");
        assertEquals(urls[2] + "?a=b", URLUtils.getUserRegionAuthUrl(context, user, params));
        IAMConfig.Builder.getInstance().setRegionConfig(new ZIAMRegionConfig(ZIAMDC.getChinaDc(), null));
        assertEquals(urls[1] + "?a=b", URLUtils.getUserRegionAuthUrl(context, user, params));
        // IAMConfig.Builder is a shared singleton, so both settings are cleared for later tests.
        IAMConfig.Builder.getInstance().setRegionConfig(null).setAccountsUrl(null);
    }
}
