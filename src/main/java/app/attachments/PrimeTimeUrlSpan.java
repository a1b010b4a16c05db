/*
 * A URL span that intercepts PrimeTime links and opens every other URL in a Custom Tab. At click
 * time the URL comes from the wrapped URLSpan's getURL. A trailing /primetimes/ id is checked
 * against the feature flag and then the network, and is sent as a PrimeTimeRequest that
 * PrimeTimeUrlCallback answers using this span's context and cliqUser. Any exception during the
 * click shows a link-failed toast.
 */
package app.attachments;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.account.CliqUser;
import app.account.ChatApplication;
import app.chat.ThemeColors;
import app.chat.api.PrimeTimeRequest;
import app.chat.helper.UrlClickableSpan;
import app.support.EmojiProcessor;
import app.chat.sync.ChatUtils;

import com.zoho.chat.AppResources.StringIds;

public class PrimeTimeUrlSpan extends UrlClickableSpan {

    /**
     * The URL tested and launched on click is read from here.
     */
    private final URLSpan urlSpan;
    /**
     * Package-private so PrimeTimeUrlCallback can read them.
     */
    final CliqUser cliqUser;
    final Context context;
    private final int textColor;

    public PrimeTimeUrlSpan(String url, URLSpan urlSpan, CliqUser cliqUser, Context context, int textColor) {
        super(url);
        this.urlSpan = urlSpan;
        this.cliqUser = cliqUser;
        this.context = context;
        this.textColor = textColor;
    }

    @Override
    public void onClick(View widget) {
        try {
            final String url = urlSpan.getURL();
            // Matches "/primetimes/" plus three digit runs joined by underscores at the very end
            // of the URL, such as "/a/primetimes/12_34_56". Empty runs are allowed, and a trailing
            // slash or query string prevents a match.
            Pattern pattern = Pattern.compile("/primetimes/[\\d]*_[\\d]*_[\\d]*$");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                // The flag is checked before the network. Either failing shows a toast and sends
                // no request.
                if (!ChatUtils.isPrimeTimeEnabled()) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Toast toast = Toast.makeText(context, StringIds.primetime_disabled,Toast.LENGTH_LONG);
                        ChatUtils.adjustToast(toast);
                        toast.show();
                    });
                    return;
                }
                if (!app.util3.NetworkUtils2.isNetworkAvailable()) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Toast toast = Toast.makeText(context, StringIds.no_network,Toast.LENGTH_LONG);
                        ChatUtils.adjustToast(toast);
                        toast.show();
                    });
                    return;
                }
                // group(0) is the whole match, so stripping the prefix leaves the id, such as
                // "12_34_56".
                final String primeTimeId = matcher.group(0).replace("/primetimes/", "");
                new PrimeTimeRequest(cliqUser, primeTimeId).enqueue(new PrimeTimeUrlCallback(this));
                return;
            }
            // This local shadows the field only within the try block. The catch below still uses
            // the span's own context.
            Context context = ChatApplication.getAppContext();
            ChatUtils.getCustomTabsBuilder(cliqUser, true).build().launchUrl(context, Uri.parse(url));
        } catch (Exception e) {
            // Reached for any failure in matching, enqueuing or launching the tab. The text passes
            // through the emoji processor before display.
            String msg = context.getString(StringIds.link_open_failed);
            Spannable spannableMessage = EmojiProcessor.getInstance().process(msg);
            Toast toast = Toast.makeText(context, spannableMessage, Toast.LENGTH_LONG);
            ChatUtils.adjustToast(toast);
            toast.show();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        // A textColor of 0 selects this account's theme primary color instead.
        ds.setColor(textColor != 0 ? textColor : Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
    }
}
