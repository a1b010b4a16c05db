/*
 * A clickable text span that either starts a PrimeTime join or opens an ordinary link. onClick
 * tests the URL for a trailing /primetimes/ id. On a match it checks the feature flag and then the
 * network, and enqueues a PrimeTimeRequest whose reply PrimeTimeJoinCallback handles. Any other
 * URL goes to ChatUtils.openLink. Any exception during the click shows a link-failed toast.
 */
package app.attachments;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.api.PrimeTimeRequest;
import app.support.EmojiProcessor;
import app.chat.sync.ChatUtils;

import com.zoho.chat.AppResources.StringIds;

public class PrimeTimeLinkSpan extends ClickableSpan {

    private final String url;
    /**
     * Package-private so PrimeTimeJoinCallback can read them.
     */
    final CliqUser cliqUser;
    final Context context;
    private final int textColor;

    public PrimeTimeLinkSpan(String url, CliqUser cliqUser, Context context, int textColor) {
        super();
        this.url = url;
        this.cliqUser = cliqUser;
        this.context = context;
        this.textColor = textColor;
    }

    @Override
    public void onClick(View widget) {
        try {
            // Matches "/primetimes/" followed by three digit runs joined by underscores, such as
            // "/a/primetimes/12_34_56". Each run may be empty, so "/primetimes/__" also matches.
            // The $ makes the id end the URL, so a trailing slash or a query string prevents a
            // match.
            Pattern pattern = Pattern.compile("/primetimes/[\\d]*_[\\d]*_[\\d]*$");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                // The feature flag is checked before the network. Either failing shows a toast,
                // and no request is sent.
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
                // group(0) is the whole match, so removing the prefix leaves just the id, such as
                // "12_34_56".
                final String primeTimeId = matcher.group(0).replace("/primetimes/", "");
                new PrimeTimeRequest(cliqUser, primeTimeId).enqueue(new PrimeTimeJoinCallback(this));
                return;
            }
            ChatUtils.openLink(context, url);
        } catch (Exception e) {
            // Covers failures in matching, in setting up the request, or in openLink. The message
            // passes through the emoji processor before it is shown.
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
        // A textColor of 0 means use this account's theme primary color. Because 0 is also fully
        // transparent black, that exact color cannot be chosen here.
        ds.setColor(textColor != 0 ? textColor : Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
    }
}
