/*
 * Merges two locale lists into one ordered list without repeats, for API 24 and up. Both entry
 * points return the empty list when the first list is null or empty, whatever the second list
 * holds. Otherwise they defer to mergeLocales, which reads the first list and then the second into
 * an insertion-ordered set.
 */
package app.compat;

import android.os.LocaleList;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import androidx.annotation.RequiresApi;

import androidx.core.os.LocaleListCompat;

@RequiresApi(24)
public final class LocaleMerger {

    public static LocaleListCompat fromPlatformLocales(LocaleList platformResolvedLocale,
            LocaleList platformLocaleAdjustedByAppCompat) {
        if (platformResolvedLocale == null || platformResolvedLocale.isEmpty()) {
            return LocaleListCompat.getEmptyLocaleList();
        } else {
            // Wrapping lets the platform lists go through the same merge as the compat overload.
            LocaleListCompat framework1 = LocaleListCompat.wrap(platformResolvedLocale);
            LocaleListCompat framework2 = LocaleListCompat.wrap(platformLocaleAdjustedByAppCompat);
            return mergeLocales(framework1, framework2);
        }
    }

    // Joins both lists in order, dropping nulls and duplicates.
    public static LocaleListCompat mergeLocales(LocaleListCompat resolvedLocale,
            LocaleListCompat platformLocaleAdjustedByAppCompat) {
        // Total count across both lists; each index below the first list's size reads from that
        // list, and higher indexes read from the second.
        final int nullLocales = resolvedLocale.size()
                + platformLocaleAdjustedByAppCompat.size();

        Set<Locale> localeSet = new LinkedHashSet<>();
        int index = 0;
        while (index < nullLocales) {
            Locale locale;
            if (index < resolvedLocale.size()) {
                locale = resolvedLocale.get(index);
            } else {
                locale = platformLocaleAdjustedByAppCompat.get(index - resolvedLocale.size());
            }
            if (locale != null) {
                // The LinkedHashSet keeps only the first position of a repeated locale, so [en-US,
                // fr] and [fr, de] give [en-US, fr, de].
                localeSet.add(locale);
            }
            index++;
        }

        Locale[] arrLocale = new Locale[localeSet.size()];
        return LocaleListCompat.create(localeSet.toArray(arrLocale));
    }

    public static LocaleListCompat mergeIfNotEmpty(LocaleListCompat resolvedLocale,
            LocaleListCompat platformLocaleAdjustedByAppCompat) {
        if (resolvedLocale == null || resolvedLocale.isEmpty()) {
            return LocaleListCompat.getEmptyLocaleList();
        } else {
            return mergeLocales(resolvedLocale, platformLocaleAdjustedByAppCompat);
        }
    }

}
