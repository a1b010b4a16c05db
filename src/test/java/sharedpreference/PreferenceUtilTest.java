/*
 * Exercises the PreferenceUtil singleton on the Robolectric application, initialized with a
 * package name and the encryption flag on. The test writes to and reads from the default store
 * through the helpers, checks that a null value removes the key, and checks that a write under the
 * store's keyset alias is not kept.
 */
package sharedpreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {
    @Test
    public void encryptedStoreFallsBackToPlainAndGuardsKeysets() {
        Context context = RuntimeEnvironment.getApplication();
        // No Android keystore here, so opening the encrypted stores fails and plain files are used.
        PreferenceUtil.INSTANCE.initialize(context, "pkg", true);
        SharedPreferences prefs = PreferenceUtil.INSTANCE.getDefaultPrefs();

        PreferenceUtil.INSTANCE.putValue(prefs, "name", "value", true);
        assertEquals("value", PreferenceUtil.INSTANCE.getString(prefs, "name", ""));
        PreferenceUtil.INSTANCE.putValue(prefs, "name", null, true);
        assertFalse(prefs.contains("name"));

        String keyset = PreferenceUtil.INSTANCE.getKeysetAlias(prefs);
        PreferenceUtil.INSTANCE.putValue(prefs, keyset, "overwrite", true);
        // The write goes through the same putValue call that stored "name" above, yet nothing is
        // kept under the alias.
        assertFalse(prefs.contains(keyset));
    }
}
