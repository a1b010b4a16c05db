/*
 * Resolves colours, theme resources and the dark-mode decision for a user, and tints parts of
 * images. The colour getters check, in order, an SDK-wide colour from ChatSdk.INSTANCE, the dark
 * theme, a custom theme, then a stored theme number from 2 to 6, and they format colours as
 * "#RRGGBB". Dark-mode decisions read per-user preferences ("isdark", "nmtype", "themenum" and
 * schedule keys) through UserSessionStore. They can follow the system night setting or a daily
 * time window. The tint helpers build a TintBuilder over an ImageView, set colours on tagged
 * parts, and then invalidate the view so it redraws.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.widget.ImageView;

import java.util.logging.Level;

import java.util.Calendar;
import java.util.Hashtable;

import app.account.ChatApplication;
import app.account.CliqUser;
import chat.ChatUtils;
import app.chat.sync.UserSessionStore;
import app.chatsdk.AppLogger;
import app.chatsdk.ChatSdk;
import com.zoho.chat.AppResources;
import tint.TintBuilder;

public class ThemeColors {

    /**
     * Both defaults are read from resources once, when the class is first initialized. They are
     * the fallback for the hex getters whenever no theme number from 2 to 6 applies.
     */
    public static int primaryColor = ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.defaultPrimary);
    public static int secondaryColor = ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.defaultSecondary);

    /**
     * Tints only the parts tagged tag+"1" through tag+"4"; the bare tag itself is left alone. A
     * failure is logged, and the view is still invalidated.
     */
    public static void tintTaggedViews(Context context, ImageView imageView, int resourceId, String tag, int newColor) {
        try{
            TintBuilder builder = new TintBuilder(context, resourceId, imageView);
            for (int i = 1; i <5; i++) {
                  String newTag = tag+i;
                  builder.forTag(newTag).setTint(newColor);
                }
        } catch (Exception e) {
            AppLogger.logger.log(Level.WARNING, e.getMessage(), e);
        }
        imageView.invalidate();       
    }


    /**
     * Unlike the looping helpers, this method does not catch exceptions from TintBuilder, so they
     * reach the caller.
     */
    public static void tintView(Context context, ImageView imageView, int resourceId, String tag, int newColor) {
      TintBuilder builder = new TintBuilder(context, resourceId, imageView);
      builder.forTag(tag).setTint(newColor);
      imageView.invalidate();
    }

    /**
     * Works like tintView, but the colour comes from getPrimaryColorHex. Color.parseColor throws
     * IllegalArgumentException if that string is not a colour it can parse.
     */
    public static void tintViewWithUserColor(CliqUser cliqUser, Context context, ImageView imageView, int resourceId, String tag) {
        TintBuilder builder = new TintBuilder(context, resourceId, imageView);
        builder.forTag(tag).setTint(Color.parseColor(getPrimaryColorHex(cliqUser)));
        imageView.invalidate();
    }

    /**
     * Sets the background tint on the bare tag and on tag+"1" through tag+"79", 80 tags in all. A
     * failure partway stops the loop, is logged, and the view is still invalidated.
     */
    public static void tintBackgroundTags(Context context, ImageView imageView, int resourceId, String tag, int newColor) {
        try{
            TintBuilder builder = new TintBuilder(context, resourceId, imageView);
            builder.forTag(tag).setBackgroundTint(newColor);
            for (int i = 1; i <80; i++) {
                  String newTag = tag+i;
                  builder.forTag(newTag).setBackgroundTint(newColor);
                }

        } catch (Exception e) {
            AppLogger.logger.log(Level.WARNING, e.getMessage(), e);
        }
        imageView.invalidate();       
    }


    /**
     * Maps a theme number to its primary colour. Numbers 2 to 6 pick their own resource, and any
     * other number, including 1, keeps the default primaryColor.
     */
    public static String getPrimaryHexForTheme(int themeNo) {
        // Masking with 0xFFFFFF drops the alpha byte before formatting, so 0xFF1E88E5 becomes
        // "#1E88E5".
        String hexColor = String.format("#%06X", (0xFFFFFF & primaryColor));

        if(themeNo == 2) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.primaryTheme2)));
        } else if (themeNo == 3) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.primaryTheme3)));
        } else if (themeNo == 4) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.primaryTheme4)));
        } else if (themeNo == 5) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.primaryTheme5)));
        } else if (themeNo == 6) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.primaryTheme6)));
        }

        return hexColor;
    }


    /**
     * Without an SDK colour, the dark theme is checked first, so a dark user gets the dark primary
     * even when a custom theme or theme number is set. Next comes the custom colour from
     * ChatUtils, then themes 2 to 6, then the default. Example: light mode, no custom theme and
     * themenum 3 give primaryTheme3 as hex.
     */
    public static String getPrimaryColorHex(CliqUser cliqUser) {
        ChatSdk chatSdk = ChatSdk.INSTANCE;
        // A non-empty SDK primary color short-circuits and is returned as is.
        if (!chatSdk.getPrimaryColor().isEmpty()) {
            return chatSdk.getPrimaryColor();
        }
        String hexColor = String.format("#%06X", (0xFFFFFF & ThemeColors.primaryColor));
        if(ThemeColors.isDarkThemeActive(cliqUser)) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.darkPrimary)));
        } else if (ChatUtils.isCustomThemeEnabled(cliqUser)) {
            hexColor = ChatUtils.getCustomColor(cliqUser);
        } else if (ThemeColors.getThemeNum(cliqUser) == 2) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.primaryTheme2)));
        } else if (ThemeColors.getThemeNum(cliqUser) == 3) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.primaryTheme3)));
        } else if (ThemeColors.getThemeNum(cliqUser) == 4) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.primaryTheme4)));
        } else if (ThemeColors.getThemeNum(cliqUser) == 5) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.primaryTheme5)));
        } else if (ThemeColors.getThemeNum(cliqUser) == 6) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.primaryTheme6)));
        }
        return hexColor;
    }

    /**
     * Checks the SDK bubble colour first, then the dark accent resource, then the custom colour.
     * Otherwise it returns whatever getPrimaryColorHex gives, so in light mode without a custom
     * theme the accent matches the primary colour.
     */
    public static String getAccentColorHex(CliqUser cliqUser) {
        ChatSdk chatSdk = ChatSdk.INSTANCE;
        if (!chatSdk.getBubbleRightColor().isEmpty()) {
            return chatSdk.getBubbleRightColor();
        }
        if(ThemeColors.isDarkThemeActive(cliqUser)) {
            return String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.darkAccent)));
        } else if (ChatUtils.isCustomThemeEnabled(cliqUser)) {
            return ChatUtils.getCustomColor(cliqUser);
        }
        return getPrimaryColorHex(cliqUser);
    }


    /**
     * The outgoing bubble's colour: the SDK's bubble colour when one is set, else the accent colour.
     */
    public static String getBubbleColor(CliqUser cliqUser) {
        String bubbleColor = ChatSdk.INSTANCE.getBubbleRightColor();
        return bubbleColor.isEmpty() ? getAccentColorHex(cliqUser) : bubbleColor;
    }

    /**
     * Whether outgoing bubbles and cards take a colour of their own (the SDK's bubble colour or a
     * custom theme's) instead of the theme's card background.
     */
    public static boolean isCustomBubble(CliqUser cliqUser) {
        return !ChatSdk.INSTANCE.getBubbleRightColor().isEmpty() || ChatUtils.isCustomThemeEnabled(cliqUser);
    }

    /**
     * Uses the same mapping as getPrimaryHexForTheme, but with the secondary resources; numbers
     * outside 2 to 6 give the default secondaryColor.
     */
    public static String getSecondaryHexForTheme(int themeNo) {
        String hexColor = String.format("#%06X", (0xFFFFFF & secondaryColor));

        if(themeNo == 2) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.secondaryTheme2)));
        } else if (themeNo == 3) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.secondaryTheme3)));
        } else if (themeNo == 4) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.secondaryTheme4)));
        } else if (themeNo == 5) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.secondaryTheme5)));
        } else if (themeNo == 6) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.secondaryTheme6)));
        }

        return hexColor;
    }




    /**
     * An SDK dark colour, when set, takes priority over everything else. After that the order
     * matches getPrimaryColorHex, except that custom themes use ChatUtils.getCustomSecondaryColor.
     */
    public static String getSecondaryColorHex(CliqUser cliqUser) {
        ChatSdk chatSdk = ChatSdk.INSTANCE;
        if (!chatSdk.getDarkColor().isEmpty()) {
            return chatSdk.getDarkColor();
        }
        String hexColor = String.format("#%06X", (0xFFFFFF & ThemeColors.secondaryColor));
        if(ThemeColors.isDarkThemeActive(cliqUser)) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.darkSecondary)));
        } else if (ChatUtils.isCustomThemeEnabled(cliqUser)) {
            hexColor = ChatUtils.getCustomSecondaryColor(cliqUser);
        } else if (ThemeColors.getThemeNum(cliqUser) == 2) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.secondaryTheme2)));
        } else if (ThemeColors.getThemeNum(cliqUser) == 3) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.secondaryTheme3)));
        } else if (ThemeColors.getThemeNum(cliqUser) == 4) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.secondaryTheme4)));
        } else if (ThemeColors.getThemeNum(cliqUser) == 5) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.secondaryTheme5)));
        } else if (ThemeColors.getThemeNum(cliqUser) == 6) {
            hexColor = String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.secondaryTheme6)));
        }
        return hexColor;
    }


    /**
     * Returns 4 whenever the "isdark" preference is off, whatever is stored. Otherwise it returns
     * the stored "nmtype", which defaults to 3.
     */
    public static int getNightModeType(CliqUser cliqUser) {
        SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
        int nightModeType = prefs.getInt("nmtype",3);
        if (!ThemeColors.isDarkMode(cliqUser)) {
            return 4;
        }
        return nightModeType;
    }



    /**
     * alpha should be 0 to 255, because higher bits are shifted out of the int. Example: alpha
     * 0x80 with primary "#1E88E5" gives 0x801E88E5.
     */
    public static int getColorWithAlpha(CliqUser cliqUser, int alpha) {
        // Shift alpha into bits 24-31 and keep only the RGB bits of the color
        int color = Color.parseColor(getPrimaryColorHex(cliqUser));
        return (alpha << 24) | (color & 0x00FFFFFF);
    }


    /**
     * Uses the same packing as getColorWithAlpha but for any colour; the colour's own alpha byte
     * is discarded.
     */
    public static int withAlpha(int color, int alpha) {
        // Shift alpha into bits 24-31 and keep only the RGB bits of the color
        return (alpha << 24) | (color & 0x00FFFFFF);
    }



    /**
     * Only dark versus light matters here; the theme number does not change the resource.
     */
    public static int getThemeNameRes(CliqUser cliqUser) {
        int themeNameRes = AppResources.ThemeResources.defaultTheme;

        // Check if dark mode is active
        if (ThemeColors.isDarkThemeActive(cliqUser)) {
            themeNameRes = AppResources.ThemeResources.defaultDarkTheme;
        }

        return themeNameRes;
    }


    /**
     * Theme numbers outside 1 to 6 match no case, so the result stays lightTheme1 even when the
     * dark theme is active.
     */
    public static int getThemeIconRes(CliqUser cliqUser) {
        int themeIconRes = AppResources.ThemeResources.lightTheme1;

        // Check if dark mode is active
        if (ThemeColors.isDarkThemeActive(cliqUser)) {
            // Dark variant of the selected theme
            switch (ThemeColors.getThemeNum(cliqUser)) {
                case 1:
                    themeIconRes = AppResources.ThemeResources.darkTheme1;
                    break;
                case 2:
                    themeIconRes = AppResources.ThemeResources.darkTheme2;
                    break;
                case 3:
                    themeIconRes = AppResources.ThemeResources.darkTheme3;
                    break;
                case 4:
                    themeIconRes = AppResources.ThemeResources.darkTheme4;
                    break;
                case 5:
                    themeIconRes = AppResources.ThemeResources.darkTheme5;
                    break;
                case 6:
                    themeIconRes = AppResources.ThemeResources.darkTheme6;
                    break;
            }
        } else {
            // Light variant of the selected theme
            switch (ThemeColors.getThemeNum(cliqUser)) {
                case 1:
                    themeIconRes = AppResources.ThemeResources.lightTheme1;
                    break;
                case 2:
                    themeIconRes = AppResources.ThemeResources.lightTheme2;
                    break;
                case 3:
                    themeIconRes = AppResources.ThemeResources.lightTheme3;
                    break;
                case 4:
                    themeIconRes = AppResources.ThemeResources.lightTheme4;
                    break;
                case 5:
                    themeIconRes = AppResources.ThemeResources.lightTheme5;
                    break;
                case 6:
                    themeIconRes = AppResources.ThemeResources.lightTheme6;
                    break;
            }
        }

        return themeIconRes;
    }



    /**
     * Returns 1 when the user has no preferences or no stored "themenum".
     */
    public static int getThemeNum(CliqUser cliqUser) {
        int themeNum = 1;
        SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
        if (prefs == null) {
            return themeNum;
        }
        themeNum = prefs.getInt("themenum", 1);
        return themeNum;
    }

    /**
     * Returns {"from": "HH:mm", "to": "HH:mm"} in 24-hour form, but only when getNightModeType is
     * 2, which requires "isdark" to be on. Any other type, or an exception, gives null.
     */
    public static Hashtable getNightModeHours(CliqUser cliqUser) {
        SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
        try {
            if (ThemeColors.getNightModeType(cliqUser) == 2) {
                Calendar to = Calendar.getInstance();
                Calendar from = Calendar.getInstance();
                to.set(Calendar.HOUR, 6);
                to.set(Calendar.MINUTE, 0);
                to.set(Calendar.AM_PM, Calendar.AM);
                // The defaults are 06:00 and 20:00 today. Stored "to" and "from" values replace
                // them.
                long toTime = prefs.getLong("to", to.getTimeInMillis());
                from.set(Calendar.HOUR, 8);
                from.set(Calendar.MINUTE, 0);
                from.set(Calendar.AM_PM, Calendar.PM);
                long fromTime = prefs.getLong("from", from.getTimeInMillis());
                // When "isdarklocation" is true, the stored "sunrise" and "sunset" override the
                // hours above, and each falls back to 0 if it is missing.
                if (prefs.contains("isdarklocation") && prefs.getBoolean("isdarklocation", false)) {
                    toTime = prefs.getLong("sunrise", 0L);
                    fromTime = prefs.getLong("sunset", 0L);
                }
                to.setTimeInMillis(toTime);
                from.setTimeInMillis(fromTime);
                Hashtable hdata = new Hashtable();
                int startHour = from.get(Calendar.HOUR);
                int endHour = to.get(Calendar.HOUR);
                // Calendar.HOUR runs from 0 to 11, so PM adds 12: 8 PM gives 8+12 = 20, and 12:30
                // PM gives 0+12 = 12.
                if (from.get(Calendar.AM_PM) == Calendar.PM) {
                    startHour += 12;
                }
                String fromHour = "" + startHour;
                String toHour = "" + ((to.get(Calendar.AM_PM) == Calendar.PM) ? endHour + 12 : endHour);
                // Pads single digits, so hour 6 and minute 0 become "06" and "00", giving "06:00".
                fromHour = fromHour.length() == 1 ? "0" + fromHour : fromHour;
                toHour = toHour.length() == 1 ? "0" + toHour : toHour;
                String fromMinute = "" + from.get(Calendar.MINUTE);
                String toMinute = "" + to.get(Calendar.MINUTE);
                toMinute = toMinute.length() == 1 ? "0" + toMinute : toMinute;
                fromMinute = fromMinute.length() == 1 ? "0" + fromMinute : fromMinute;
                hdata.put("from", fromHour + ":" + fromMinute);
                hdata.put("to", toHour + ":" + toMinute);
                return hdata;
            }
        } catch (Exception e) {
            AppLogger.logger.log(Level.WARNING, e.getMessage(), e);
        }
        return null;
    }

    /**
     * Checks the SDK dark colour first, then the dark toolbar resource, then the custom colour,
     * then getPrimaryColorHex. Theme numbers affect the toolbar only through that last call.
     */
    public static String getToolbarColorHex(CliqUser cliqUser) {
        ChatSdk chatSdk = ChatSdk.INSTANCE;
        if (!chatSdk.getDarkColor().isEmpty()) {
            return chatSdk.getDarkColor();
        }
        if (ThemeColors.isDarkThemeActive(cliqUser)) {
            return String.format("#%06X", (0xFFFFFF & ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.darkToolbar)));
        } else if (ChatUtils.isCustomThemeEnabled(cliqUser)) {
            return ChatUtils.getCustomColor(cliqUser);
        }
        return getPrimaryColorHex(cliqUser);
    }


    /**
     * Reads only the stored "isdark" flag, which defaults to false; it ignores the night mode type
     * and the system setting.
     */
    public static boolean isDarkMode(CliqUser cliqUser) {
        SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
        if (prefs.getBoolean("isdark", false)) {
            return true;
        }
        return false;
    }

    /**
     * Follows the user's dark mode preference and night mode schedule.
     */
    public static boolean isDarkThemeActive(CliqUser cliqUser) {
        return shouldUseDarkMode(cliqUser, false);
    }


    /**
     * Null preferences mean light. With "isdark" off, the theme is dark only when nmtype is 3 and
     * the system is in night mode. With "isdark" on, nmtype 0 is always dark, 1 is never dark, 2
     * follows the time window, 3 follows the system night mode, and any other value is light.
     */
    public static boolean shouldUseDarkMode(CliqUser cliqUser, boolean ischeckrefresh) {
        SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
        if (prefs == null) {
            return false;
        }
        int nightModeUnit = prefs.getInt("nmtype", 3);
        if (!ThemeColors.isDarkMode(cliqUser)) {
            // Masking uiMode with UI_MODE_NIGHT_MASK isolates the system night setting from the
            // other mode bits.
            if (nightModeUnit == 3 && (ChatApplication.getAppContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                return true;
            }
            return false;
        } else if (nightModeUnit == 0) {
        } else {
            if (nightModeUnit == 1) {
                return false;
            } else if (nightModeUnit == 2) {
                // The window bounds use the same defaults and sunrise/sunset override as
                // getNightModeHours. The present time, "to" and "from" are each converted to
                // 24-hour hours plus minutes before comparing.
                Calendar today = Calendar.getInstance();
                Calendar to = Calendar.getInstance();
                Calendar from = Calendar.getInstance();
                to.set(Calendar.HOUR, 6);
                to.set(Calendar.MINUTE, 0);
                to.set(Calendar.AM_PM, Calendar.AM);
                long toTime = prefs.getLong("to", to.getTimeInMillis());
                from.set(Calendar.HOUR, 8);
                from.set(Calendar.MINUTE, 0);
                from.set(Calendar.AM_PM, Calendar.PM);
                long fromTime = prefs.getLong("from", from.getTimeInMillis());
                if (prefs.contains("isdarklocation") && prefs.getBoolean("isdarklocation", false)) {
                    toTime = prefs.getLong("sunrise", 0L);
                    fromTime = prefs.getLong("sunset", 0L);
                }
                int presentHours = today.get(Calendar.HOUR);
                int presentMinutes = today.get(Calendar.MINUTE);
                if (today.get(Calendar.AM_PM) == Calendar.PM) {
                    presentHours += 12;
                }
                to.setTimeInMillis(toTime);
                from.setTimeInMillis(fromTime);
                int toHours = to.get(Calendar.HOUR);
                int toMinutes = to.get(Calendar.MINUTE);
                if (to.get(Calendar.AM_PM) == Calendar.PM) {
                    toHours += 12;
                }
                int fromHours = from.get(Calendar.HOUR);
                int fromMinutes = from.get(Calendar.MINUTE);
                if (from.get(Calendar.AM_PM) == Calendar.PM) {
                    fromHours += 12;
                }
                // Outside the night window (between "to" and "from")
                if (presentHours <= fromHours && (presentHours != fromHours || presentMinutes < fromMinutes || presentHours == toHours) && presentHours >= toHours && (presentHours != toHours || presentMinutes >= toMinutes)) {
                    return false;
                }
            } else if (nightModeUnit != 3 || (ChatApplication.getAppContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                return false;
            }

        }
        // Reached for nmtype 0, for type 2 inside the night window, and for type 3 when the system
        // is in night mode.
        return true;
    }
}
