/*
 * Turns chat message markup into styled Android text, or into plain text. The styled path runs two
 * passes over one SpannableStringBuilder: rich formatting (links, "!" quote lines, headings, code
 * blocks, inline code), then inline styles (bold, underline, italic, strike, bullets). Each apply
 * method finds a marker with a regex, replaces the marked run in place with its inner text, sets a
 * span over that text, and resets its matcher so the next search starts over on the changed text.
 * The quote, bold, code-block, italic, underline and strike passes also re-run applyInlineStyles
 * on the whole message after each replacement, so nested markers are handled. The strip methods
 * repeat the same matching on a StringBuilder without spans, recursing through stripAllMarkup.
 */
package app.chat.sync;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.account.CliqUser;
import app.account.ChatApplication;

import app.chat.ThemeColors;
import app.chat.api.PrimeTimeRequest;
import app.chat.helper.UrlClickableSpan;
import app.chat.ui.FontStyleSpan;
import app.chat.ui.QuoteSpan;
import app.analytics.Analytics;
import app.route.JsonParser2;
import com.zoho.chat.AppResources;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

/**
 * All methods are static and the only fields are pattern constants, so each call works only on the
 * text it is given.
 */
public class MessageFormatter {

    public static final String LINK_REGEX = "(^|\\s|<br>)\\[((?:(?!\\]\\(.+?\\)).)+?)\\]\\(((https?:\\/\\/(?:www\\.)?|www\\.)[a-z0-9][^@ ]*?)\\)(?=$|\\s|\\.|\\,|\\n|<br>|<span)";
    /**
     * Matches a line that starts with '!'. Group 1 is the whole "!text" token without its line
     * break, and group 2 is the text after the '!'.
     */
    public static final String IMAGE_REGEX = "(?:^|\\n)(!(.+?))(?:\\n|$)";
    /**
     * Group 1 is the heading from the first '#' to the end of the line, group 2 the run of one to
     * six '#', and group 3 the text after the single space.
     */
    public static final String HEADING_REGEX = "(?:^|\\n)((#{1,6}) (.*?\\S *))(?:\\n|$)";
    /**
     * Group 2 is everything between a pair of triple backticks. The opening fence must follow the
     * start or whitespace, and the closing fence must be followed by the end or whitespace.
     */
    public static final String CODE_BLOCK_REGEX = "(^|\\s)`{3}((?:(?:.*?$)\\n)?(?:[\\s\\S]*?))`{3}(?=$|\\s)";
    /**
     * The inline patterns share one shape. Group 1 is the start, whitespace, '{' or '[' before the
     * opening marker, and group 2 is the optional content. The closing marker must be followed by
     * the end, by whitespace, or by one of . , ? : ; - } ] that itself comes before the end or
     * whitespace.
     */
    public static final String INLINE_CODE_REGEX = "(^|\\s|[{\\[])\\`(.*?\\S *)?\\`(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))";
    /**
     * Unlike the other inline patterns, the content here must begin and end with a non-space
     * character, so it needs at least two characters: "*a*" does not match, while "*ab*" does.
     */
    public static final String BOLD_STAR_REGEX = "(^|\\s|[{\\[])\\*(\\S.*?\\S *)?\\*(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))";
    public static final  String BOLD_UNDERSCORE_REGEX = "(^|\\s|[{\\[])\\_{2}(.*?\\S *)?\\_{2}(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))";
    public static final String ITALIC_UNDERSCORE_REGEX = "(^|\\s|[{\\[])\\_(.*?\\S *)?\\_(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))";
    public static final String STRIKE_REGEX = "(^|\\s|[{\\[])\\~(.*?\\S *)?\\~(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))";
    /**
     * Group 2 is the whole "* text" item and group 4 the text after the asterisk and its space.
     */
    public static final String BULLET_REGEX = "(^\\s|\\n|^)((\\*) ((.*?\\S *)*))";
    /**
     * Group 2 is a run of three or more '*' or '-'. It must sit on a line of its own, starting at
     * the beginning of the input or after a newline.
     */
    public static final String RULE_REGEX = "(^|[\\n])(\\*{3,}|\\-{3,})(?=$|[\\n])(.*)";

    /**
     * Swaps each rule line for a newline and a row of box-drawing characters. For example,
     * "a\n---\nb" becomes "a\n" plus the row, then "\nb". A "---" that opens the message gains a
     * leading newline. Null input is returned as null.
     */
    public static String replaceHorizontalRule(String msg) {
        try {
            if (msg != null) {
                // The pattern also matches rows of three or more asterisks, but this check runs
                // the whole replacement only when the message contains "---" somewhere.
                if (msg.contains("---")) {
                    msg = msg.replaceAll("(^|[\\n])(\\*{3,}|\\-{3,})(?=$|[\\n])(.*)", "\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
                }
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        return msg;
    }

    /**
     * The order of the two passes matters. Rich formatting first removes link, quote, heading and
     * code syntax, so the inline pass sees only the remaining text. The colours and ignore_size
     * are passed straight through to the individual passes.
     */
    public static SpannableStringBuilder format(final CliqUser cliqUser, Context context, SpannableStringBuilder msg, int link_color, int quote_color, int
            bullet_color, boolean ignore_size) {
        msg = applyRichFormatting(cliqUser, context, msg, link_color, quote_color, bullet_color, ignore_size);
        msg = applyInlineStyles(context, msg, bullet_color);
        return msg;
    }

    public static SpannableStringBuilder applyRichFormatting(final CliqUser cliqUser, Context context, SpannableStringBuilder msg, int
            link_color, int quote_color, int bullet_color, boolean ignore_size) {
        msg = applyLinks(cliqUser, context, link_color, msg);
        msg = applyQuotes(context, quote_color, msg, bullet_color);
        msg = applyHeadings(msg, ignore_size);
        msg = applyCodeBlocks(context, msg, bullet_color);
        msg = applyBacktickQuotes(context, msg);
        return msg;
    }

    public static SpannableStringBuilder applyInlineStyles(Context context, SpannableStringBuilder msg, int bullet_color) {
        msg = applyBoldStars(context, msg, bullet_color);
        // applyUnderline must run before applyItalics. Otherwise the single-underscore pattern
        // would take "__x__" as italic with "_x_" as its content.
        msg = applyUnderline(context, msg, bullet_color);
        msg = applyItalics(context, msg, bullet_color);
        msg = applyStrikethrough(context, msg, bullet_color);
        msg = applyBullets(bullet_color, msg);
        return msg;
    }

    /**
     * Returns true only when HTML parsing is off and the message is made of '-' characters alone,
     * at least three in a row. For example, "-----" gives true and "--- a" gives false. A null
     * message, or any exception, yields false.
     */
    public static boolean isHorizontalRuleOnly(String msg, boolean isparsehtml) {
        try {
            if (!isparsehtml && msg != null && msg.contains("---")) {
                String stripped = msg.replaceAll("-", "");
                return stripped.length() <= 0;
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        return false;
    }

    /**
     * Despite its pattern name, this turns each line starting with '!' into a quoted line. When
     * quote_color is 0 the '!' is still removed, but no QuoteSpan is set.
     */
    public static SpannableStringBuilder applyQuotes(Context context, int quote_color, SpannableStringBuilder msg, int bullet_color) {
        Matcher m = Pattern.compile(IMAGE_REGEX, Pattern.MULTILINE).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        do {
            // Only group 1 ("!text") is replaced, and the line break that ended the match stays in
            // place. So "!hi\nthere" becomes "hi\n\nthere", and the span covers "hi\n".
            StringBuilder quoteStr = new StringBuilder(m.group(2));
            quoteStr.append("\n");
            msg.replace(m.start(1), m.end(1), quoteStr);
            int startIndex = m.start(1);
            int endIndex = m.start(1) + quoteStr.length();

            if (quote_color != 0)
                msg.setSpan(new QuoteSpan(quote_color, ChatUtils.dpToPx(3), ChatUtils.dpToPx(8)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The inline pass runs over the whole message, not only the quote. Resetting
            // afterwards lets the next search see the shortened text. Each round removes one
            // leading '!', so a line starting "!!" is quoted twice.
            msg = applyInlineStyles(context, msg, bullet_color);
            m.reset(msg);

        } while (m.find());

        return msg;
    }

    /**
     * Replaces "*text*" with "text" in a medium-weight FontStyleSpan, then re-runs every inline
     * style on the whole message.
     */
    public static SpannableStringBuilder applyBoldStars(Context context, SpannableStringBuilder msg, int bullet_color) {
        Matcher m = Pattern.compile(BOLD_STAR_REGEX).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        do {
            // The pattern's closing '*' keeps trailing spaces out of the match, so the trimmed
            // difference counts only the leading whitespace captured in group 1. For "say *hi*
            // now", the match " *hi*" starts at 3 and whitePrefix is 1. The text at 4..8 is
            // replaced with "hi", giving "say hi now" with the span at 4..6.
            int whitePrefix = 0;
            if (m.group().length() != m.group().trim().length()) {
                whitePrefix = (m.group().length() - m.group().trim().length());
            }
            int startIndex = m.start() + whitePrefix;

            String rawMd = m.group(2);

            // When group 2 is absent the text is left as it is, and find continues from after this
            // match without a reset.
            if (rawMd != null) {
                msg.replace(startIndex, m.end(), rawMd);

                int endIndex = startIndex + rawMd.length();
                Typeface weight = FontProvider.getTypeface("Roboto-Medium");
                // Only the first FontStyleSpan overlapping the new range is inspected. If its
                // typeface is MEDIUM or BOLD_ITALIC, the new span uses BOLD_ITALIC instead.
                FontStyleSpan[] fontStyleSpans = msg.getSpans(startIndex, endIndex, FontStyleSpan.class);
                if (fontStyleSpans.length > 0) {
                    FontStyleSpan fontStyleSpan = fontStyleSpans[0];
                    if (fontStyleSpan.getTypeface().equals(FontProvider.MEDIUM) || fontStyleSpan.getTypeface().equals(FontProvider.BOLD_ITALIC)) {
                        weight = FontProvider.BOLD_ITALIC;
                    }
                }
                msg.setSpan(new FontStyleSpan(weight), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                msg = applyInlineStyles(context, msg, bullet_color);
                m.reset(msg);
            }
        } while (m.find());

        return msg;
    }

    /**
     * Replaces each "* item" line with its text and a BulletSpan2 of the given colour. This pass
     * does not recurse into other styles.
     */
    public static SpannableStringBuilder applyBullets(int text_color, SpannableStringBuilder msg) {
        String sanitizedStr = msg.toString().replaceAll("\\s", "");     //Remove all whitespace from the string

        // Nothing but asterisks left: there is no bullet to format
        if (sanitizedStr.replaceAll("\\*", "").length() == 0)
            return msg;

        Matcher m = Pattern.compile(BULLET_REGEX, Pattern.MULTILINE).matcher(msg);
        if (m.find()) {
            do {

                int startIndex = m.start(2);
                // For "a\n* milk", group 2 spans 2..8 and group 4 is "milk". The result is
                // "a\nmilk" with the bullet span at 2..6. Each round removes one "* " prefix,
                // which is why the reset and new search are enough to stop.
                msg.replace(startIndex, m.end(2), m.group(4));
                msg.setSpan(
                        new BulletSpan2(ChatUtils.dpToPx(10), ChatUtils.dpToPx(5), text_color), startIndex, startIndex + m.group(4).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                m.reset(msg);
            } while (m.find());
        }

        return msg;
    }

    /**
     * Removes the triple-backtick fences, leaving the content in a Roboto-Regular FontStyleSpan.
     */
    public static SpannableStringBuilder applyCodeBlocks(Context context, SpannableStringBuilder msg, int bullet_color) {
        Matcher m = Pattern.compile(CODE_BLOCK_REGEX).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        do {
            int whitePrefix = 0;
            if (m.group().length() != m.group().trim().length()) {
                whitePrefix = (m.group().length() - m.group().trim().length());
            }
            int startIndex = m.start() + whitePrefix;
            msg.replace(startIndex, m.end(), m.group(2));
            int endIndex = startIndex + m.group(2).length();
            msg.setSpan(new FontStyleSpan(FontProvider.getTypeface("Roboto-Regular")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Inline markers inside the block are still converted here, because the inline pass
            // runs over the whole message.
            msg = applyInlineStyles(context, msg, bullet_color);
            m.reset(msg);
        } while (m.find());

        return msg;
    }

    /**
     * Turns "# " to "###### " lines into medium-weight text, sized by level unless ignore_size is
     * set.
     */
    public static SpannableStringBuilder applyHeadings(SpannableStringBuilder msg, boolean ignore_size) {
        Matcher m = Pattern.compile(HEADING_REGEX, Pattern.MULTILINE).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        // Indexed by the number of '#' minus one, in dp. For "x\n## Hi\ny", group 2 is "##",
        // giving 26. The line becomes "x\nHi\ny" with the spans at 2..4.
        int[] sizes = {28, 26, 24, 22, 20, 18};

        do {
            String newLineIndex = m.group(1).replaceFirst("\\s++$", "");

            // Group 1 always begins with '#', so this prefix is 0, and the trailing-space trim has
            // no effect on it.
            int whitePrefix = (newLineIndex.length() - newLineIndex.trim().length());

            int startIndex = m.start(1) + whitePrefix;
            // The heading text is taken from the builder rather than as a string, because
            // subSequence keeps the spans already on it, such as link spans set by applyLinks.
            CharSequence rawHeader = msg.subSequence(m.start(3), m.end(3));
            msg.replace(startIndex, m.end(1), rawHeader);

            int endIndex = startIndex + m.group(3).length();
            msg.setSpan(new FontStyleSpan(FontProvider.getTypeface("Roboto-Medium")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Heading sizes are left out when ignore_size is set
            if (!ignore_size)
                msg.setSpan(new AbsoluteSizeSpan(sizes[m.group(2).length() - 1], true), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            m.reset(msg);
        } while (m.find());

        return msg;
    }

    /**
     * Replaces "_text_" with "text" in an italic FontStyleSpan, then re-runs the inline styles on
     * the whole message.
     */
    public static SpannableStringBuilder applyItalics(Context context, SpannableStringBuilder msg, int bullet_color) {
        Matcher m = Pattern.compile(ITALIC_UNDERSCORE_REGEX).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        do {
            int whitePrefix = 0;
            if (m.group().length() != m.group().trim().length()) {
                whitePrefix = (m.group().length() - m.group().trim().length());
            }
            int startIndex = m.start() + whitePrefix;
            // Inside do-while, continue jumps to the m.find() condition, so an empty "__" pair is
            // skipped without a reset.
            if (m.group(2) == null) continue;
            msg.replace(startIndex, m.end(), m.group(2));
            int endIndex = startIndex + m.group(2).length();
            Typeface weight = FontProvider.getTypeface("Roboto-Italic");
            // If the first overlapping FontStyleSpan is ITALIC or BOLD_ITALIC, the new span uses
            // BOLD_ITALIC.
            FontStyleSpan[] fontStyleSpans = msg.getSpans(startIndex, endIndex, FontStyleSpan.class);
            if (fontStyleSpans.length > 0) {
                FontStyleSpan fontStyleSpan = fontStyleSpans[0];
                if (fontStyleSpan.getTypeface().equals(FontProvider.ITALIC) || fontStyleSpan.getTypeface().equals(FontProvider.BOLD_ITALIC)) {
                    weight = FontProvider.BOLD_ITALIC;
                }
            }
            msg.setSpan(new FontStyleSpan(weight), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            msg = applyInlineStyles(context, msg, bullet_color);
            m.reset(msg);
        } while (m.find());

        return msg;
    }

    /**
     * Replaces each "[label](url)" with the label and a clickable, underlined span. The click
     * routes huddle and primetime URLs to messages or a network request, and opens any other URL.
     */
    public static SpannableStringBuilder applyLinks(final CliqUser cliqUser, final Context context, final int link_color, SpannableStringBuilder msg) {
        Matcher m = Pattern.compile(LINK_REGEX).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        do {
            String linkUrl = m.group(4).equals("www.") ? "http://" + m.group(3) : m.group(3);

            int whitePrefix = 0;
            if (m.group().length() != m.group().trim().length()) {
                whitePrefix = (m.group().length() - m.group().trim().length());
            }
            int startIndex = m.start() + whitePrefix;

            msg.replace(startIndex, m.end(), m.group(2));
            int endIndex = startIndex + m.group(2).length();
            // The anonymous span captures linkUrl, context and cliqUser, so each link keeps its
            // own target after this loop moves on.
            msg.setSpan(new UrlClickableSpan(linkUrl) {
                @Override
                public void onClick(View widget) {
                    // A URL ending in "/huddle/" followed by three underscore-joined digit runs is
                    // not opened. A toast is shown instead.
                    Matcher matcher = Pattern.compile("/huddle/[\\d]*_[\\d]*_[\\d]*$").matcher(linkUrl);
                    if (matcher.find()) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Toast toast = Toast.makeText(context, AppResources.StringIds.huddle_link_not_supported, Toast.LENGTH_LONG);
                            ChatUtils.adjustToast(toast);
                            toast.show();
                        });
                        return;
                    }
                    // Primetime links are checked against the user's permission first, then
                    // against the feature switch, and only then requested from the server.
                    matcher = Pattern.compile("/primetimes/[\\d]*_[\\d]*_[\\d]*$").matcher(linkUrl);
                    if (matcher.find()) {
                        if (!ChatUtils.isPrimeTimeAllowed(cliqUser)) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                Toast toast = Toast.makeText(context, AppResources.StringIds.primetime_not_allowed, Toast.LENGTH_LONG);
                                ChatUtils.adjustToast(toast);
                                toast.show();
                            });
                            return;
                        }
                        if (!ChatUtils.isPrimeTimeEnabled()) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                Toast toast = Toast.makeText(context, AppResources.StringIds.primetime_disabled, Toast.LENGTH_LONG);
                                ChatUtils.adjustToast(toast);
                                toast.show();
                            });
                            return;
                        }
                        // Keeps the part after "/primetimes/". For ".../primetimes/12_34_56" the
                        // identifier is "12_34_56".
                        String identiFier = ((matcher.group(0)).replace("/primetimes/", ""));
                        PrimeTimeRequest primeTimeRequest = new PrimeTimeRequest(cliqUser, identiFier);
                        NetworkTask.Callback2 callback = new NetworkTask.Callback2() {

                            @Override
                            public void onSuccess(CliqUser cliqUser, Response2 response) {
                                // The reply is parsed on a NetworkTask worker. Each toast is
                                // therefore posted to the main looper, since a Toast has to be
                                // shown from the main thread.
                                NetworkTask.submit(() -> {

                                    try {
                                        Hashtable dataOfHuddle = (Hashtable) JsonParser2.parseJsonValue(((String) response.getData()));

                                        // The checks run in order: inactive session, user is the
                                        // host, then mode. Each failure shows its own toast and
                                        // stops.
                                        if (!ChatHelper.toBoolean(dataOfHuddle.get("is_active"))) {
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                Toast toast = Toast.makeText(context, AppResources.StringIds.primetime_inactive, Toast.LENGTH_LONG);
                                                ChatUtils.adjustToast(toast);
                                                toast.show();
                                            });
                                            return;
                                        }

                                        String title = "";
                                        String start_time = "";
                                        ArrayList<String> scop = new ArrayList<String>();
                                        String mode = dataOfHuddle.get("mode").toString();
                                        Hashtable host = (Hashtable) dataOfHuddle.get("host");
                                        String hostId = (String) host.get("id");
                                        String hostName = (String) host.get("name");
                                        title = (String) dataOfHuddle.get("title");
                                        start_time = (String) dataOfHuddle.get("start_time");
                                        Hashtable<String, Object> scope = (Hashtable) dataOfHuddle.get("scope");
                                        ArrayList<String> zuids = (ArrayList) scope.get("ids");

                                        // if the user is the host of the meeting
                                        if (ChatHelper.getWmsId(cliqUser).equalsIgnoreCase(hostId)) {
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                Toast toast = Toast.makeText(context, AppResources.StringIds.primetime_host_join, Toast.LENGTH_LONG);
                                                ChatUtils.adjustToast(toast);
                                                toast.show();
                                            });
                                            return;
                                        }


                                        // Only the "assembly" mode goes on. Any other mode shows a
                                        // toast and records an analytics event.
                                        if (!mode.equals("assembly")) {
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                Toast toast = Toast.makeText(context, AppResources.StringIds.primetime_mode_not_supported, Toast.LENGTH_LONG);
                                                ChatUtils.adjustToast(toast);
                                                toast.show();
                                            });
                                            // Track the PrimeTime join attempt
                                            Analytics.trackEvent(cliqUser, "Chat window", "Android PrimeTime Join Triggered", "PrimeTime Handshake");
                                            return;
                                        } else {
                                            // The server URLs default to empty strings when
                                            // wss_details is missing, or when a key is missing.
                                            Hashtable<String, String> wss = (Hashtable) dataOfHuddle.get("wss_details");
                                            String mainServer = "";
                                            String backupServer = "";
                                            if (wss != null) {
                                                if (wss.containsKey("main_server_url"))
                                                    mainServer = wss.get("main_server_url");

                                                if (wss.containsKey("backup_server_url"))
                                                    backupServer = wss.get("backup_server_url");
                                            }
                                        }
                                    } catch (Exception ex) {
                                        // Any parse or cast failure in the reply lands here and
                                        // ends the handling without a toast.
                                        Log.getStackTraceString(ex);
                                    }
                                });

                            }

                            @Override
                            public void onFailure(CliqUser cliqUser, Response2 response) {
                                // The server's "message" field is shown when present. Otherwise,
                                // or when the body cannot be parsed, a generic failure string is
                                // used.
                                String errormessage = "";
                                try {
                                    Hashtable data = (Hashtable) JsonParser2.parseJsonValue(response.getData().toString());
                                    if (data.containsKey("message")) {
                                        errormessage = data.get("message").toString();
                                    } else {
                                        errormessage = ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.primetime_request_failed);
                                    }
                                } catch (Exception e) {
                                    errormessage = ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.primetime_request_failed);
                                }
                                // The lambda needs an effectively final variable, and errormessage
                                // is reassigned above.
                                String message = errormessage;
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                                    ChatUtils.adjustToast(toast);
                                    toast.show();
                                });

                            }
                        };

                        primeTimeRequest.enqueue(callback);

                        return;
                    }

                    // Any other URL is handed to ChatUtils.openLink.
                    ChatUtils.openLink(context, linkUrl);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    // A link_color of 0 means the theme's primary colour is used.
                    ds.setColor(link_color != 0 ? link_color : Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            m.reset(msg);
        } while (m.find());

        return msg;
    }


    /**
     * Replaces "`code`" with the code wrapped in curly quotes and coloured with inline_code_color.
     * There is no recursive inline pass, so markers inside the code are left for the later inline
     * styles.
     */
    public static SpannableStringBuilder applyBacktickQuotes(Context context, SpannableStringBuilder msg) {
        Matcher m = Pattern.compile(INLINE_CODE_REGEX, Pattern.MULTILINE).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        do {
            int whitePrefix = 0;
            if (m.group().length() != m.group().trim().length()) {
                whitePrefix = (m.group().length() - m.group().trim().length());
            }
            int startIndex = m.start() + whitePrefix;
            // For "run `ls` now", the match " `ls`" starts at 3 and the text at 4..8 becomes
            // "“ls”". The colour span covers 4..8, including the added quote marks.
            String rawCode = "\u201c" + m.group(2) + "\u201d";
            msg.replace(startIndex, m.end(), rawCode);
            int endIndex = startIndex + rawCode.length();
            msg.setSpan(new ForegroundColorSpan(context.getResources().getColor(AppResources.ColorIds.inline_code_color)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            m.reset(msg);
        } while (m.find());

        return msg;
    }

    /**
     * Replaces "~text~" with "text" in a StrikethroughSpan, then re-runs the inline styles on the
     * whole message.
     */
    public static SpannableStringBuilder applyStrikethrough(Context context, SpannableStringBuilder msg, int bullet_color) {
        Matcher m = Pattern.compile(STRIKE_REGEX).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        do {
            int whitePrefix = 0;
            if (m.group().length() != m.group().trim().length()) {
                whitePrefix = (m.group().length() - m.group().trim().length());
            }
            int startIndex = m.start() + whitePrefix;
            if (m.group(2) == null) continue;
            msg.replace(startIndex, m.end(), m.group(2));
            int endIndex = startIndex + m.group(2).length();
            msg.setSpan(new StrikethroughSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            msg = applyInlineStyles(context, msg, bullet_color);
            m.reset(msg);
        } while (m.find());

        return msg;
    }

    /**
     * Replaces a double-underscore pair with its content in an UnderlineSpan, then re-runs the
     * inline styles.
     */
    public static SpannableStringBuilder applyUnderline(Context context, SpannableStringBuilder msg, int bullet_color) {
        Matcher m = Pattern.compile(BOLD_UNDERSCORE_REGEX).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        do {
            int whitePrefix = 0;
            if (m.group().length() != m.group().trim().length()) {
                whitePrefix = (m.group().length() - m.group().trim().length());
            }
            int startIndex = m.start() + whitePrefix;
            if (m.group(2) == null) continue;
            msg.replace(startIndex, m.end(), m.group(2));
            int endIndex = startIndex + m.group(2).length();
            msg.setSpan(new UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            msg = applyInlineStyles(context, msg, bullet_color);
            m.reset(msg);
        } while (m.find());

        return msg;
    }

    /**
     * Plain-text form of a message. When isparsehtml is true the text is returned unchanged. Only
     * star, double- and single-underscore and tilde pairs, bullets and rules are handled; link,
     * heading, code and '!' markup stays.
     */
    public static String stripMarkup(String msg, boolean isparsehtml) {
        if (isparsehtml)
            return msg;

        StringBuilder snippetBuilder = new StringBuilder(msg);
        snippetBuilder = stripAllMarkup(snippetBuilder);
        return snippetBuilder.toString();
    }

    /**
     * Same matching as applyBoldStars, but the asterisks are simply dropped. After each removal
     * the full strip pipeline runs again, so nested markers go too.
     */
    public static StringBuilder stripBoldStars(StringBuilder msg) {
        Matcher m = Pattern.compile(BOLD_STAR_REGEX).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        do {
            int whitePrefix = 0;
            if (m.group().length() != m.group().trim().length()) {
                whitePrefix = (m.group().length() - m.group().trim().length());
            }
            int startIndex = m.start() + whitePrefix;

            String rawMd  = m.group(2);

            if (rawMd != null) {
                msg.replace(startIndex, m.end(), m.group(2));

                msg = stripAllMarkup(msg);
                m.reset(msg);
            }
        } while (m.find());

        return msg;
    }

    /**
     * Same matching as applyBullets, removing each "* " prefix without adding a span. A message of
     * asterisks and whitespace alone is left unchanged.
     */
    public static StringBuilder stripBullets(StringBuilder msg) {
        String sanitizedStr = msg.toString().replaceAll("\\s", "");     //Remove all whitespace from the string

        // Nothing but asterisks left: there is no bullet to strip
        if (sanitizedStr.replaceAll("\\*", "").length() == 0)
            return msg;

        Matcher m = Pattern.compile(BULLET_REGEX, Pattern.MULTILINE).matcher(msg);
        if (m.find()) {
            do {

                int startIndex = m.start(2);
                msg.replace(startIndex, m.end(2), m.group(4));

                m.reset(msg);
            } while (m.find());
        }

        return msg;
    }

    /**
     * Same matching as applyItalics, dropping the single underscores and re-running the full strip
     * pipeline after each removal.
     */
    public static StringBuilder stripItalics(StringBuilder msg) {
        Matcher m = Pattern.compile(ITALIC_UNDERSCORE_REGEX).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        do {
            int whitePrefix = 0;
            if (m.group().length() != m.group().trim().length()) {
                whitePrefix = (m.group().length() - m.group().trim().length());
            }
            int startIndex = m.start() + whitePrefix;

            String rawMd  = m.group(2);

            if (rawMd != null) {
                msg.replace(startIndex, m.end(), m.group(2));

                msg = stripAllMarkup(msg);
                m.reset(msg);
            }
        } while (m.find());

        return msg;
    }

    /**
     * Rewrites only the first rule line, whatever its length or character, as "---". For example,
     * "a\n*****" becomes "a\n---". Later rule lines are left as they are.
     */
    public static StringBuilder normalizeRules(StringBuilder msg) {
        Matcher m = Pattern.compile(RULE_REGEX).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        msg.replace(m.start(2), m.end(2), "---");

        return msg;
    }

    /**
     * Same order as applyInlineStyles, so a double-underscore pair is removed before the
     * single-underscore pass can take it as italic. Rules are normalized last.
     */
    public static StringBuilder stripAllMarkup(StringBuilder msg) {
        msg = stripBoldStars(msg);
        msg = stripUnderline(msg);
        msg = stripItalics(msg);
        msg = stripStrikethrough(msg);
        msg = stripBullets(msg);
        msg = normalizeRules(msg);

        return msg;
    }

    /**
     * Same matching as applyStrikethrough, dropping the tildes and re-running the full strip
     * pipeline after each removal.
     */
    public static StringBuilder stripStrikethrough(StringBuilder msg) {
        Matcher m = Pattern.compile(STRIKE_REGEX).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        do {
            int whitePrefix = 0;
            if (m.group().length() != m.group().trim().length()) {
                whitePrefix = (m.group().length() - m.group().trim().length());
            }
            int startIndex = m.start() + whitePrefix;

            if (m.group(2) == null) continue;
            msg.replace(startIndex, m.end(), m.group(2));

            msg = stripAllMarkup(msg);
            m.reset(msg);
        } while (m.find());

        return msg;
    }

    /**
     * Same matching as applyUnderline, dropping the double underscores and re-running the full
     * strip pipeline after each removal.
     */
    public static StringBuilder stripUnderline(StringBuilder msg) {
        Matcher m = Pattern.compile(BOLD_UNDERSCORE_REGEX).matcher(msg);
        if (!m.find()) {
            return msg;
        }

        do {
            int whitePrefix = 0;
            if (m.group().length() != m.group().trim().length()) {
                whitePrefix = (m.group().length() - m.group().trim().length());
            }
            int startIndex = m.start() + whitePrefix;

            if (m.group(2) == null) continue;
            msg.replace(startIndex, m.end(), m.group(2));

            msg = stripAllMarkup(msg);
            m.reset(msg);
        } while (m.find());

        return msg;
    }

    /**
     * The HTML form in which the chat stores a message's text: newlines and the break between two
     * quote blocks become line breaks, and each <hr> a line break followed by a row of horizontal
     * line characters (the same conversion MessageRenderer gives an unedited message). A null text
     * stays null.
     */
    public static String format(String msg) {
        if (msg == null) {
            return null;
        }
        // Newlines are converted first. So "</blockquote>\n<blockquote>" becomes "</blockquote><br
        // /><blockquote>", and only directly adjacent blocks are joined by the second replacement.
        return msg.replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
    }
}
