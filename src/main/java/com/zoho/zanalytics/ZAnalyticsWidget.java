/*
 * Inflates a settings panel with stats and crash-report switches and an email checkbox. Their
 * starting state comes from ShareConfigStore's config when one exists, and from SettingsUtils
 * otherwise. Listeners are attached only after the starting values are set, so filling in the
 * controls does not fire them. The controls are public fields, and each listener receives this
 * widget, along with the config for the two switch listeners. The styling methods look up the
 * child TextViews by id on every call.
 */
package com.zoho.zanalytics;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import core.lib.analytics.CrashSwitchListener;
import core.lib.analytics.EmailCheckListener;
import core.lib.analytics.IdRes;
import core.lib.analytics.LayoutRes;
import core.lib.analytics.ShareConfig;
import core.lib.analytics.ShareConfigStore;
import core.lib.analytics.StatsSwitchListener;
import core.lib.analytics.ThemeContexts;
import core.lib.common.settings.SettingsUtils;

public class ZAnalyticsWidget  extends RelativeLayout {
    public Switch crashSwitch;
    public Switch statsSwitch;
    public CheckBox emailCheckBox;
    public View emailLayout;
    public ZAnalyticsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this widget passed as root, inflate adds the layout's views to it and returns it,
        // so the lookups below search this widget's own children.
        View layout = RelativeLayout.inflate(ThemeContexts.getThemedContext(getContext()), LayoutRes.zanalytics_widget,this);
        statsSwitch = (Switch) layout.findViewById(IdRes.share_stats_switch);
        crashSwitch = (Switch) layout.findViewById(IdRes.share_crash_switch);
        emailCheckBox = (CheckBox) layout.findViewById(IdRes.share_email_switch);
        TextView emailTitle = (TextView) layout.findViewById(IdRes.share_email_title);
        TextView emailDesc = (TextView) layout.findViewById(IdRes.share_email_desc);
        ShareConfig shareConfig = ShareConfigStore.getConfig();
        emailLayout = layout.findViewById(IdRes.include_email);
        // Without a config, the email row is hidden and only the two switches are filled in, from
        // stored settings.
        if(shareConfig == null) {
            emailLayout.setVisibility(View.GONE);
            boolean statsIsChecked = SettingsUtils.getBooleanSetting("is_enabled");
            statsSwitch.setChecked(statsIsChecked);
            boolean isDataCollectionEnabled = SettingsUtils.isCrashReportingEnabled();
            crashSwitch.setChecked(isDataCollectionEnabled);
        }else{
            // The config flags are strings, and only an exact "true" counts as true. statsDisabled
            // is inverted relative to the switch, so a "true" value shows the stats switch off.
            String crashStatus=shareConfig.crashEnabled;
            String statsStatus=shareConfig.statsDisabled;
            // The email option is hidden only when both crash reports and stats are turned off
            if(crashStatus.equals("true") || !statsStatus.equals("true") ) {
                emailLayout.setVisibility(View.VISIBLE);
                // For example, crashEnabled "false" with statsDisabled "false" shows the row, and
                // the box is then checked unless emailDisabled is exactly "true".
                emailCheckBox.setChecked(!shareConfig.emailDisabled.equals("true"));
            }else{
                emailLayout.setVisibility(View.GONE);
            }

            statsSwitch.setChecked(!statsStatus.equals("true"));
            crashSwitch.setChecked(crashStatus.equals("true"));
        }
        // shareConfig may be null here, and it is passed on as is.
        crashSwitch.setOnCheckedChangeListener(new CrashSwitchListener(this, shareConfig));
        statsSwitch.setOnCheckedChangeListener(new StatsSwitchListener(this, shareConfig));
        emailCheckBox.setOnCheckedChangeListener(new EmailCheckListener(this));
    }

    /**
     * Colors only the three description texts. The titles are handled by setTitleTextColor.
     */
    public void setHintTextColor(int color) {
        ((TextView) findViewById(IdRes.share_crash_desc)).setTextColor(color);
        ((TextView) findViewById(IdRes.share_stats_desc)).setTextColor(color);
        ((TextView) findViewById(IdRes.share_email_desc)).setTextColor(color);
    }
    public void setTitleTextColor(int color) {
        ((TextView) findViewById(IdRes.share_crash_title)).setTextColor(color);
        ((TextView) findViewById(IdRes.share_stats_title)).setTextColor(color);
        ((TextView) findViewById(IdRes.share_email_title)).setTextColor(color);

    }
    /**
     * Covers all six title and description texts, unlike the color setters, which each cover
     * three.
     */
    public void setTypeFace(Typeface typeface) {
        ((TextView) findViewById(IdRes.share_crash_desc)).setTypeface(typeface);
        ((TextView) findViewById(IdRes.share_stats_desc)).setTypeface(typeface);
        ((TextView) findViewById(IdRes.share_email_desc)).setTypeface(typeface);
        ((TextView) findViewById(IdRes.share_crash_title)).setTypeface(typeface);
        ((TextView) findViewById(IdRes.share_email_title)).setTypeface(typeface);
        ((TextView) findViewById(IdRes.share_stats_title)).setTypeface(typeface);
    }

}
