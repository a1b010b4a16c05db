/*
 * A span in the theme's primary color, with no underline, that records an analytics event when
 * tapped and then opens ProfileActivity. The intent carries the sender as "userid", the viewing
 * account's id as "currentuser", and actionUser as "username".
 */
package app.attachments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zoho.chat.ui.ProfileActivity;

import app.account.CliqUser;
import app.analytics.Analytics;
import app.chat.ThemeColors;

public class ProfileLinkSpan extends ClickableSpan {

    private final CliqUser cliqUser;
    private final Context context;
    private final String sender;
    private final String actionUser;

    public ProfileLinkSpan(CliqUser cliqUser, Context context, String sender, String actionUser) {
        super();
        this.cliqUser = cliqUser;
        this.context = context;
        this.sender = sender;
        this.actionUser = actionUser;
    }
    @Override
    public void onClick(View tv) {
        Analytics.trackEvent(cliqUser, "Chat window", "Chat details", "User information");
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("userid", sender);
        intent.putExtra("currentuser", cliqUser.getId());
        intent.putExtra("username",this.actionUser);
        context.startActivity(intent);
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        // super.updateDrawState is not called, so the paint's link color is never applied and the
        // theme primary color is always used.
        ds.setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
        ds.setUnderlineText(false);
    }
}
