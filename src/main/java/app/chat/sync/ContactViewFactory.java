/*
 * Builds contact chips: a round avatar with the first word of the name under it and, when
 * requested, a small delete badge drawn over the right side. One builder takes a zuid and either a
 * ready bitmap or a server avatar loaded through ProfileImageLoader, with a name-based placeholder
 * shown meanwhile. The other takes a device contact id and loads the contact's photo with Glide
 * over a letter bitmap. Both return a FrameLayout tagged with the identifier, so callers can match
 * a chip to its contact.
 */
package app.chat.sync;

import o00.AttachmentStorage;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.account.CliqUser;

import app.chat.ThemeColors;

import app.chat.ui.RoundedBitmapDrawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.TitleTextView;

/**
 * Factory class for creating contact views
 */
public class ContactViewFactory {

    /**
     * Passes no bitmap, so the avatar is always loaded from the server URL for the zuid.
     */
    public static FrameLayout createContactView(CliqUser cliqUser, Activity act, String zuid, String name, boolean isdelete) {
        return createContactViewWithBitmap(cliqUser, act, zuid, name, isdelete, null);
    }

    /**
     * The outer FrameLayout holds a RelativeLayout, 44 wide after dpToPx, with the avatar and the
     * name stacked in it. The optional badge goes on top, because a FrameLayout draws later
     * children over earlier ones.
     */
    public static FrameLayout createContactViewWithBitmap(CliqUser cliqUser, Activity act, String zuid, String name, boolean isdelete, Bitmap userimg) {
        FrameLayout cv = new FrameLayout(act);

        RelativeLayout avatar_wrapper = new RelativeLayout(act);
        FrameLayout.LayoutParams avatar_wrapper_params = new FrameLayout.LayoutParams(ChatUtils.dpToPx(44), FrameLayout.LayoutParams.WRAP_CONTENT);
        avatar_wrapper_params.setMargins(ChatUtils.dpToPx(20), ChatUtils.dpToPx(10), 0, ChatUtils.dpToPx(10));
        avatar_wrapper.setLayoutParams(avatar_wrapper_params);

        ImageView profile_img = new ImageView(act);
        // The fixed id lets the name be placed BELOW the avatar through a RelativeLayout rule. The
        // zuid tag marks which contact the image belongs to.
        profile_img.setId(AppResources.AppIds.contact_avatar);
        profile_img.setTag(zuid);
        RelativeLayout.LayoutParams profile_img_params = new RelativeLayout.LayoutParams(ChatUtils.dpToPx(44), ChatUtils.dpToPx(44));
        profile_img.setLayoutParams(profile_img_params);
        avatar_wrapper.addView(profile_img);

        // Set up profile image
        if (userimg != null) {
            // A supplied bitmap is shown directly, wrapped to the 44 by 44 avatar size, and
            // nothing is fetched.
            profile_img.setImageDrawable(new RoundedBitmapDrawable(userimg, ChatUtils.dpToPx(44), ChatUtils.dpToPx(44)));
        } else {
            // Otherwise the server URL for this zuid is loaded. Until it arrives, a drawable built
            // from the name in the user's primary theme colour is shown.
            String imagepath = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, zuid);
            Drawable defaultDrawable = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(name, 42, ThemeColors.getPrimaryColorHex(cliqUser));
            ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(act, cliqUser, profile_img, imagepath, defaultDrawable, zuid, true);
        }

        // Set up name text
        TitleTextView name_text = new TitleTextView(act);
        // A null or blank name gets no label, so the chip is the avatar alone. Only the text
        // before the first space is shown: Red Fox gives Red, and a name with a leading space
        // gives an empty label.
        if (name != null && name.trim().length() > 0) {
            name_text.setText(name.split(" ")[0]);
            // The label allows up to two lines at 12 sp and ends in an ellipsis when the text is
            // longer.
            name_text.setMaxLines(2);
            name_text.setMinHeight(ChatUtils.dpToPx(35));
            name_text.setGravity(Gravity.CENTER);
            name_text.setTextSize(12);
            ChatUtils.applyFont(cliqUser, name_text, FontProvider.defaultFont);
            name_text.setIncludeFontPadding(false);
            name_text.setEllipsize(TextUtils.TruncateAt.END);
            RelativeLayout.LayoutParams nametext_params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            nametext_params.setMargins(0, ChatUtils.dpToPx(5), 0, 0);
            nametext_params.addRule(RelativeLayout.BELOW, profile_img.getId());
            nametext_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            name_text.setLayoutParams(nametext_params);
            avatar_wrapper.addView(name_text);
        }

        cv.addView(avatar_wrapper);

        // The badge is a 16-size box whose corner radius equals its size, so it is round. It is
        // pinned to the frame's top-right and pushed down by 38; with the avatar spanning 10 to 54
        // from the top, the badge's bottom edge lines up with the avatar's at 54.
        if (isdelete) {
            RelativeLayout cancel_wrapper = new RelativeLayout(act);
            FrameLayout.LayoutParams closebtn_wrapper_params = new FrameLayout.LayoutParams(
                    ChatUtils.dpToPx(16),
                    ChatUtils.dpToPx(16), Gravity.TOP | Gravity.RIGHT);
            closebtn_wrapper_params.topMargin = ChatUtils.dpToPx(38);
            cancel_wrapper.setLayoutParams(closebtn_wrapper_params);
            GradientDrawable cancel_wrapper_bg = new GradientDrawable();
            cancel_wrapper_bg.setCornerRadius(ChatUtils.dpToPx(16));
            cancel_wrapper_bg.setColor(act.getResources().getColor(AppResources.ColorIds.delete_badge_fill));
            // The stroke width of 3 is in raw pixels, unlike the sizes passed through dpToPx.
            cancel_wrapper_bg.setStroke(3, act.getResources().getColor(AppResources.ColorIds.delete_badge_stroke));
            cancel_wrapper.setBackground(cancel_wrapper_bg);

            ImageView close_btn = new ImageView(act);
            close_btn.setImageResource(AppResources.DrawableIds.ic_delete_badge);
            RelativeLayout.LayoutParams closebtn_params = new RelativeLayout.LayoutParams(
                    ChatUtils.dpToPx(7),
                    ChatUtils.dpToPx(7));
            // The 7-size icon sits centred inside the 16-size badge.
            closebtn_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            close_btn.setLayoutParams(closebtn_params);

            cancel_wrapper.addView(close_btn);
            cv.addView(cancel_wrapper);
        }

        // Tagging the whole chip with the zuid lets callers find or remove it by contact.
        cv.setTag(zuid);
        return cv;
    }

    /**
     * Device-contact variant: a 40-wide vertical LinearLayout with the avatar above the name. The
     * photo comes from the contact id, and the email becomes the chip's tag.
     */
    public static FrameLayout createContactViewById(CliqUser cliqUser, final Activity act, String email, String name, boolean isdelete, long contactid) {
        FrameLayout cv = new FrameLayout(act);

        LinearLayout cv_wrapper = new LinearLayout(act);
        ViewGroup.MarginLayoutParams cv_wrapper_params;
        cv_wrapper_params = new LinearLayout.LayoutParams(ChatUtils.dpToPx(40), LinearLayout.LayoutParams.WRAP_CONTENT);
        cv_wrapper_params.setMargins(ChatUtils.dpToPx(10), ChatUtils.dpToPx(10), 0, ChatUtils.dpToPx(10));
        cv_wrapper.setLayoutParams(cv_wrapper_params);
        cv_wrapper.setOrientation(LinearLayout.VERTICAL);
        cv_wrapper.setGravity(Gravity.CENTER_VERTICAL);

        final ImageView avatar = new ImageView(act);
        LinearLayout.LayoutParams avatar_params = new LinearLayout.LayoutParams(
                ChatUtils.dpToPx(40),
                ChatUtils.dpToPx(40));
        avatar_params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        avatar.setLayoutParams(avatar_params);
        cv_wrapper.addView(avatar);

        Uri imageuri = ChatHelper.getContactPhotoUri(contactid);

        // When a photo URI exists, Glide loads it over a letter bitmap; otherwise the letter
        // bitmap alone is shown.
        if (imageuri != null) {
            // NA is the fallback label for a null name; otherwise the first character is used, so
            // Red Fox gives R.
            String first_latter = "NA";
            if (name != null) {
                first_latter = name.substring(0, 1);
            }
            Bitmap avt = AttachmentStorage.INSTANCE.getDefaultBitmap(cliqUser, first_latter, ChatUtils.dpToPx(40), ChatUtils.dpToPx(40));
            Drawable defaultdrawable = new BitmapDrawable(act.getResources(), avt);
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .placeholder(defaultdrawable);
            // Glide is bound to the application context, so the request is not tied to the
            // activity's lifecycle. The placeholder shows until the bitmap arrives, and
            // dontAnimate suppresses any transition.
            Glide.with(act.getApplicationContext())
                    .asBitmap()
                    .load(imageuri)
                    .apply(options)
                    .into(new BitmapImageViewTarget(avatar) {
                        // Replaces the default bitmap setter so the loaded bitmap is wrapped in a
                        // circular drawable, giving the round avatar.
                        @Override
                        protected void setResource(Bitmap resource) {
                            Resources res = act.getResources();
                            androidx.core.graphics.drawable.RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(res, resource);
                            circularBitmapDrawable.setCircular(true);
                            avatar.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            String first_latter = "NA";
            if (name != null) {
                first_latter = name.substring(0, 1);
            }
            avatar.setImageBitmap(AttachmentStorage.INSTANCE.getDefaultBitmap(cliqUser, first_latter, ChatUtils.dpToPx(40), ChatUtils.dpToPx(40)));
        }

        TextView name_text = new TextView(act);
        // Shows only the text before the first space, on one ellipsized line in black.
        name_text.setText(name.split(" ")[0]);
        name_text.setMaxLines(1);
        name_text.setTextColor(Color.BLACK);
        name_text.setTextSize(ChatUtils.dpToPx(3));
        name_text.setIncludeFontPadding(false);
        name_text.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams nametext_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        nametext_params.setMargins(0, ChatUtils.dpToPx(5), 0, 0);
        // Bottom gravity keeps the name at the foot of the vertical wrapper, under the avatar.
        nametext_params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        name_text.setLayoutParams(nametext_params);
        name_text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        cv_wrapper.addView(name_text);

        cv.addView(cv_wrapper);

        // Same badge as the zuid variant, but pushed down by 36 to suit the 40-size avatar, which
        // spans 10 to 50 from the top.
        if (isdelete) {
            RelativeLayout cl_wrapper = new RelativeLayout(act);
            FrameLayout.LayoutParams cl_wrapper_params = new FrameLayout.LayoutParams(ChatUtils.dpToPx(16), ChatUtils.dpToPx(16), Gravity.TOP | Gravity.RIGHT);
            cl_wrapper_params.topMargin = ChatUtils.dpToPx(36);
            cl_wrapper.setLayoutParams(cl_wrapper_params);
            GradientDrawable cl_wrapper_bg = new GradientDrawable();
            cl_wrapper_bg.setCornerRadius(ChatUtils.dpToPx(16));
            cl_wrapper_bg.setColor(act.getResources().getColor(AppResources.ColorIds.delete_badge_fill));
            cl_wrapper_bg.setStroke(3, act.getResources().getColor(AppResources.ColorIds.delete_badge_stroke));
            cl_wrapper.setBackground(cl_wrapper_bg);

            ImageView cl_img = new ImageView(act);
            cl_img.setImageResource(AppResources.DrawableIds.ic_delete_badge);
            RelativeLayout.LayoutParams cl_img_params = new RelativeLayout.LayoutParams(ChatUtils.dpToPx(7), ChatUtils.dpToPx(7));
            cl_img_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            cl_img.setLayoutParams(cl_img_params);

            cl_wrapper.addView(cl_img);
            cv.addView(cl_wrapper);
        }

        // This chip is tagged with the email rather than the contact id, so callers look it up by
        // email.
        cv.setTag(email);
        return cv;
    }

}
