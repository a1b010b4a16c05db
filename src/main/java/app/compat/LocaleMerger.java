package app.compat;

import android.os.LocaleList;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import androidx.annotation.RequiresApi;

import locale.LocaleListCompatWrapper;

@RequiresApi(24)
public final class LocaleMerger {

    public static LocaleListCompatWrapper fromPlatformLocales(LocaleList platformResolvedLocale,
            LocaleList platformLocaleAdjustedByAppCompat) {
        // An empty or null first list gives an empty result, even when the second list has
        // entries.
        if (platformResolvedLocale == null || platformResolvedLocale.isEmpty()) {
            return LocaleListCompatWrapper.getEmptyLocaleList();
        } else {
            LocaleListCompatWrapper framework1 = LocaleListCompatWrapper.wrapPlatform(platformResolvedLocale);
            LocaleListCompatWrapper framework2 = LocaleListCompatWrapper.wrapPlatform(platformLocaleAdjustedByAppCompat);
            return mergeLocales(framework1, framework2);
        }
    }

    // Joins both lists in order, dropping nulls and duplicates.
    public static LocaleListCompatWrapper mergeLocales(LocaleListCompatWrapper resolvedLocale,
            LocaleListCompatWrapper platformLocaleAdjustedByAppCompat) {
        // nullLocales is the combined length of both lists. One index walks the first list, then
        // the second.
        final int nullLocales = resolvedLocale.mList.size()
                + platformLocaleAdjustedByAppCompat.mList.size();

        // LinkedHashSet keeps first-seen order, so entries from the first list come first. For
        // example, [en, fr] merged with [fr, de] gives [en, fr, de].
        Set<Locale> localeSet = new LinkedHashSet<>();
        int index = 0;
        while (index < nullLocales) {
            Locale locale;
            if (index < resolvedLocale.mList.size()) {
                locale = resolvedLocale.mList.get(index);
            } else {
                locale = platformLocaleAdjustedByAppCompat.mList.get(index - resolvedLocale.mList.size());
            }
            if (locale != null) {
                localeSet.add(locale);
            }
            index++;
        }

        Locale[] arrLocale = new Locale[localeSet.size()];
        return LocaleListCompatWrapper.forLocales(localeSet.toArray(arrLocale));
    }

    public static LocaleListCompatWrapper mergeIfNotEmpty(LocaleListCompatWrapper resolvedLocale,
            LocaleListCompatWrapper platformLocaleAdjustedByAppCompat) {
        // Only the first list is checked here. The second must be non-null, because mergeLocales
        // reads its mList.
        if (resolvedLocale == null || resolvedLocale.mList.isEmpty()) {
            return LocaleListCompatWrapper.getEmptyLocaleList();
        } else {
            return mergeLocales(resolvedLocale, platformLocaleAdjustedByAppCompat);
        }
    }

}
