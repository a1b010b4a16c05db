/*
 * Signs in a user, writes a 300 by 200 PNG to the cache folder, and opens ProfileCropActivity on
 * its file URI. It waits for the view's bitmap to load, presses save, and checks the activity
 * result and the square that ImageConfig recorded. The user is logged out again at the end.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import app.config.ImageConfig;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The cropper shows the photo under a square frame and saves the square it covers. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCropTest {
    @Test
    public void savesSquareOfPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The cast is needed for saveUserAndToken, which the test calls on the implementation
        // type.
        IAMOAuth2SDKImpl sdk = (IAMOAuth2SDKImpl) IAMOAuth2SDK.Companion.getInstance(app);
        sdk.saveUserAndToken(
                new UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
                "rt", new IAMToken("at", System.currentTimeMillis() + 3_600_000L));
        File png = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity takes the photo's location as a URI string in the imageUrl extra.
        Intent intent = new Intent(app, ProfileCropActivity.class).putExtra("imageUrl", Uri.fromFile(png).toString());
        ActivityController<ProfileCropActivity> crop = Robolectric.buildActivity(ProfileCropActivity.class, intent).setup().visible();
        PhotoCropView view = crop.get().findViewById(R.id.crop_view);
        // Waits up to 300 times 10 ms, idling the main looper each time, until the view has
        // received the decoded bitmap.
        for (int i = 0; i < 300 && view.getBitmap() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        crop.get().findViewById(R.id.crop_save).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).getResultCode());
        Map<String, Integer> square = ImageConfig.Companion.getInstance().getSizes();
        // The square's side is the photo's shorter side, 200, and x is 50, which is (300 - 200) /
        // 2, the offset that centres it in the 300-pixel width.
        assertEquals(Integer.valueOf(50), square.get("x"));
        assertEquals(Integer.valueOf(200), square.get("w"));
        assertEquals(Integer.valueOf(200), square.get("h"));
        // The saved bitmap is the 200-pixel square and not the whole photo.
        assertEquals(200, ImageConfig.Companion.getInstance().getBitmap().getWidth());
        // Removes the user saved at the start; the listener does nothing with the result.
        sdk.logoutAndRemove(sdk.getCurrentUser(), new IAMOAuth2SDK.OnLogoutListener() {
            @Override public void onLogoutSuccess() { }
            @Override public void onLogoutFailed() { }
        });
    }
}
