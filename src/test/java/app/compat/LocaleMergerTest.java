/*
 * LocaleMerger.mergeLocales joins two locale lists in order, dropping repeats. "en,fr" and "fr,de"
 * give "en,fr,de": fr stays at its first place, and de follows.
 */
package app.compat;

import static org.junit.Assert.assertEquals;

import androidx.core.os.LocaleListCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleMergerTest {
    @Test
    public void mergeKeepsFirstSeenOrderWithoutDuplicates() {
        LocaleListCompat merged = LocaleMerger.mergeLocales(
                LocaleListCompat.forLanguageTags("en,fr"), LocaleListCompat.forLanguageTags("fr,de"));
        assertEquals("en,fr,de", merged.toLanguageTags());
    }
}
