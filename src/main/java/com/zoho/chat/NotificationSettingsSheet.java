/*
 * Shows a bottom sheet that tells the user about notification settings and offers to open the
 * system notification settings for the app. onCreateView inflates the layout and stores its views
 * in the public fields. onActivityCreated then styles those views and wires the clicks, so it
 * depends on onCreateView having run first. The cancel row only dismisses the sheet. The settings
 * row launches the system screen and then dismisses the sheet either way.
 */
package com.zoho.chat;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.account.ChatApplication;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.UserSessionStore;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.TitleTextView;

import androidx.annotation.Nullable;

public class NotificationSettingsSheet extends BottomSheetDialogFragment {

    public RelativeLayout cancelLayout,settingsLayout;
    public FontTextView messageView;
    public TitleTextView titleView;
    public ViewGroup rootView;
    public ImageView iconView;
    public FontTextView detailView;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // SRC_IN keeps the icon's alpha shape and replaces its colours with the session's primary
        // colour; Color.parseColor throws IllegalArgumentException if the hex string is malformed.
        iconView.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(UserSessionStore.getCurrentSession())), PorterDuff.Mode.SRC_IN);
        messageView.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(UserSessionStore.getCurrentSession())));
        // The title uses Roboto-Medium, while the detail and message text use the default font.
        ChatUtils.applyFont(UserSessionStore.getCurrentSession(),titleView, FontProvider.getFont("Roboto-Medium"));
        ChatUtils.applyFont(UserSessionStore.getCurrentSession(),detailView,FontProvider.defaultFont);
        ChatUtils.applyFont(UserSessionStore.getCurrentSession(),messageView,FontProvider.defaultFont);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any failure to start the settings screen, such as no activity handling the
                // action, is swallowed so the sheet still dismisses below.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    // Both the older app_package/app_uid pair and the
                    // android.provider.extra.APP_PACKAGE key carry the package, so the settings
                    // screen finds it under whichever key it reads.
                    intent.putExtra("app_package", ChatApplication.getAppContext().getPackageName());
                    intent.putExtra("app_uid", ChatApplication.getAppContext().getApplicationInfo().uid);
                    intent.putExtra("android.provider.extra.APP_PACKAGE", ChatApplication.getAppContext().getPackageName());
                    startActivity(intent);
                } catch (Exception e) {
                }
                // Runs whether or not the launch succeeded.
                dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the framework attaches
        // it to the container.
        rootView = (ViewGroup) inflater.inflate(AppResources.AppLayouts.notification_settings_sheet, container, false);
        iconView = rootView.findViewById(AppResources.AppIds.notification_icon);
        cancelLayout = rootView.findViewById(AppResources.AppIds.cancel_layout);
        settingsLayout = rootView.findViewById(AppResources.AppIds.settings_layout);
        messageView = rootView.findViewById(AppResources.AppIds.settings_message);
        detailView = rootView.findViewById(AppResources.AppIds.detail_text);
        titleView = rootView.findViewById(AppResources.AppIds.title_text);
        return rootView;
    }

    
}
