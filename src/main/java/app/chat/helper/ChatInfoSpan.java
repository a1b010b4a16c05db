/*
 * Renders a span of message text in a given or theme color with no underline. On tap it hides the
 * keyboard, records an analytics event and shows a bottom sheet with a styled title and a tinted
 * icon. onClick uses the stored context as an Activity, and updateDrawState picks the color each
 * time the text is drawn.
 */
package app.chat.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;

import java.util.HashMap;

import androidx.annotation.NonNull;

import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;

import app.account.CliqUser;

import app.chat.ThemeColors;

import app.analytics.Analytics;

import androidx.core.content.ContextCompat;

public class ChatInfoSpan extends ClickableSpan {
    public Context context;
    public long timeInMillis;
    /**
     * Zero means no color was given, so updateDrawState falls back to the user's theme primary
     * color.
     */
    public int textColor;
    public HashMap messageMap;
    public CliqUser user;
    public ChatInfoSpan(CliqUser cliqUser, int txcolor, Context context, long timeInMillis , HashMap map) {
        this.user = cliqUser;
        this.context = context;
        this.timeInMillis = timeInMillis;
        this.textColor = txcolor;
        messageMap = map;
    }

    public long getTimeInMillis(){
        return this.timeInMillis;
    }

    @Override
    public void onClick(@NonNull View widget) {
        try {
            // The cast requires an Activity context; any other context throws here, and the catch
            // below only logs it.
            ChatUtils.hideKeyboard((Activity) context);
            Analytics.trackEvent(user, "Chat window", "NER-Android");
            BottomSheetDialog bottomSheetDialogFragment = new BottomSheetDialog(context);
            bottomSheetDialogFragment.setContentView(AppResources.AppLayouts.info_bottom_sheet);
            bottomSheetDialogFragment.setCancelable(true);
            FontTextView header = bottomSheetDialogFragment.findViewById(AppResources.AppIds.info_sheet_title);
            ChatUtils.applyFont(user,header, FontProvider.getTypeface("Roboto-Medium"));
            ImageView optionImgView = bottomSheetDialogFragment.findViewById(AppResources.AppIds.info_sheet_icon);
            // mutate gives this drawable its own state, so the color filter does not tint other
            // uses of the same resource.
            Drawable wrappedDrawable = ContextCompat.getDrawable(context,AppResources.DrawableIds.sheet_icon).mutate();
            // SRC_IN keeps the icon's shape and fills it with the theme's icon tint color.
            wrappedDrawable.setColorFilter(new PorterDuffColorFilter(chat.ChatUtils.getAttributeColor(context,AppResources.ColorResources.icon_tint), PorterDuff.Mode.SRC_IN));
            optionImgView.setImageDrawable(wrappedDrawable);
            LinearLayout parentlayout = (LinearLayout) bottomSheetDialogFragment.findViewById(AppResources.AppIds.info_sheet_container);
            bottomSheetDialogFragment.show();
        }catch (Exception e){
            // Any failure before show, such as a missing view in the layout, is logged and no
            // sheet appears.
            Log.e("ChatInfoSpan", Log.getStackTraceString(e));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Removes the underline that ClickableSpan draws by default, so only the color marks the
        // span.
        ds.setUnderlineText(false);
        if (textColor == 0) {
            ds.setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
        }
        else {
            ds.setColor(textColor);
        }
    }
}
