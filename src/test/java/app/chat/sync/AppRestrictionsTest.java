/*
 * Writes a module config JSON into user 1's meeting preferences, or removes it, and asks
 * AppRestrictions whether copy_data is restricted for that user.
 */
package app.chat.sync;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.account.CliqUser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRestrictionsTest {
    private static boolean copyRestricted(String config) {
        // commit is synchronous, so isRestrictionEnabled reads the config just written.
        SharedPreferences.Editor editor = UserSessionStore.getMeetingPrefsCurrent("1").edit();
        (config == null ? editor.remove("moduleconfig") : editor.putString("moduleconfig", config)).commit();
        return AppRestrictions.isRestrictionEnabled(new CliqUser("1", "1"), "copy_data");
    }

    /** With no managed value, the organisation's module config decides: "disabled" restricts. */
    @Test
    public void moduleConfigDecidesWithoutManagedValue() {
        String config = "{\"mobile_data_protection\":{\"status\":\"%s\",\"actions\":{\"copy_data\":\"%s\"}}}";
        assertTrue(copyRestricted(String.format(config, "enabled", "disabled")));
        assertFalse(copyRestricted(String.format(config, "enabled", "enabled")));
        // Traced: status enabled with action disabled restricts; an enabled action, a disabled
        // status or no config does not, so a restriction needs both the status enabled and the
        // action disabled.
        assertFalse(copyRestricted(String.format(config, "disabled", "disabled")));
        assertFalse(copyRestricted(null));
    }
}
