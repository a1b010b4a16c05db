package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Sign-in opens the accounts page in the browser; the server refuses the redirect's code. */
@RunWith(RobolectricTestRunner.class)
public class SignInRefusedTest {
    private final IAMErrorCodes[] failed = {null};

    private ActivityController<ChromeTabActivity> openLoginPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IAMOAuth2SDK sdk = IAMOAuth2SDK.getInstance(host);
        sdk.init("cid", null, "https://accounts.test", "com.zoho.meeting://", "scope", true);
        sdk.presentLoginScreen(host, new IAMTokenCallback() {
            @Override public void onTokenFetchComplete(IAMToken t) { }
            @Override public void onTokenFetchFailed(IAMErrorCodes code) { failed[0] = code; }
        });
        ActivityController<ChromeTabActivity> tab =
                Robolectric.buildActivity(ChromeTabActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        Uri page = shadowOf(tab.get()).getNextStartedActivity().getData();
        assertEquals("/oauth/v2/mobile/auth", page.getPath());
        assertEquals("cid", page.getQueryParameter("client_id"));
        return tab;
    }

    @Test
    public void codeRefusedByServer() throws Exception {
        ActivityController<ChromeTabActivity> tab = openLoginPage();
        tab.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.zoho.meeting://?code=1000.x")));
        for (int i = 0; i < 200 && failed[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(IAMErrorCodes.user_not_signed_in, failed[0]);
        assertTrue(tab.get().isFinishing());
        assertFalse(IAMOAuth2SDK.getInstance(tab.get()).isUserSignedIn());
    }

    @Test
    public void closedPageCancels() {
        ActivityController<ChromeTabActivity> tab = openLoginPage();
        tab.pause().resume();
        assertEquals(IAMErrorCodes.user_cancelled, failed[0]);
    }
}
