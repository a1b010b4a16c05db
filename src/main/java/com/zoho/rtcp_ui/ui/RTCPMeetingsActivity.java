/*
 * Hosts meeting content built by MeetingContent. onCreate stores the instance in a static slot and
 * prepares the window to show over the lock screen, with matching status and navigation bar colors
 * drawn edge to edge. It then takes a view type from the launching intent or, failing that, from
 * the running MeetingService, and sets it as Compose content. onDestroy clears the slot.
 */
package com.zoho.rtcp_ui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.s_2;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import barcontrol.Api30InsetsController;
import barcontrol.LegacyInsetsController;

import base.BaseActivity;

import calls.CallCoordinator;

import com.zoho.meeting.R;
import com.zoho.rtcp_player.streaming.ui.StreamingWindowUtils;
import com.zoho.rtcp_ui.ui.services.MeetingService;

import common.ActivityCompanion;

import compat.ResourceCache;

import composition.ComposableBlock;
import composition.ComposableRegistry;

import content.ContentSetter;

import edge.BarStyle;
import edge.EdgeToEdge;

import meeting.MeetingRepository;

import resources.ColorLookup;

import screens.MeetingContent;

import support.ValueHolder;

import systembars.WindowDecor;

import viewhandles.DecorViewHandle;

public final class RTCPMeetingsActivity extends BaseActivity {
    /**
     * Static handle to a live meeting activity: set in onCreate when the companion's kind is 11,
     * by this class or by RTCPMeetingsPIPActivity, and cleared in this class's onDestroy.
     */
    public static Activity activeInstance;
    public static final ActivityCompanion config = new ActivityCompanion(11, 0);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The companion's kind decides which activity slot this instance fills.
        int kind = config.kind;
        // Any kind other than 11 stores this instance in RTCPMeetingsPIPActivity's slot instead.
        switch (kind) {
            case 11:
                activeInstance = this;
                break;
            default:
                RTCPMeetingsPIPActivity.activeInstance = this;
                break;
        }
        int i = Build.VERSION.SDK_INT;
        // The lock-screen helper runs only on API 27 and above; the window flags added below are
        // set on every version.
        if (i >= 27) {
            StreamingWindowUtils.showOnLockScreen(this);
        }
        Window window = getWindow();
        Object resourceCache = ResourceCache.SHARED;
        window.setStatusBarColor(ColorLookup.getColor(this, R.color.zohocalls_window_background));
        WindowDecor.setFitsSystemWindows(getWindow(), false);
        Window window1 = getWindow();
        View decorView = getWindow().getDecorView();
        // API 30 and above get Api30InsetsController, older versions LegacyInsetsController; both
        // are built on the same window and decor handle and applied at once.
        DecorViewHandle decorViewHandle = new DecorViewHandle(decorView);
        (Build.VERSION.SDK_INT >= 30 ? new Api30InsetsController(window1, decorViewHandle) : new LegacyInsetsController(window1, decorViewHandle)).apply();
        // Keep the screen on, show over the lock screen, dismiss the keyguard and turn the screen on.
        getWindow().addFlags(6815872);
        // On API 28 and above the attributes are passed to s_2.q and then written back with
        // setAttributes, since edits to the returned LayoutParams take effect only once they are
        // set on the window.
        if (i >= 28) {
            Window window2 = getWindow();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            s_2.q(attributes);
            window2.setAttributes(attributes);
        }
        getWindow().getDecorView().setBackgroundResource(R.color.zohocalls_window_background);
        int statusBarColor = ColorLookup.getColor(this, R.color.zohocalls_window_background);
        BarStyle statusBarStyle = new BarStyle(statusBarColor, statusBarColor);
        int navigationBarColor = ColorLookup.getColor(this, R.color.zohocalls_window_background);
        EdgeToEdge.enable(this, statusBarStyle, new BarStyle(navigationBarColor, navigationBarColor));
        ValueHolder viewType = new ValueHolder();
        Intent intent = getIntent();
        String fallbackViewType = null;
        String stringExtra;
        if (intent != null) {
            stringExtra = intent.getStringExtra("viewType");
        } else {
            stringExtra = null;
        }
        viewType.value = stringExtra;
        // Without a viewType extra, the value falls back to the repository state of the running
        // MeetingService; if there is no service or no repository, it stays null.
        if (stringExtra == null) {
            MeetingService meetingService = MeetingService.currentInstance;
            if (meetingService != null) {
                MeetingRepository meetingRepository = meetingService.meetingRepository;
                if (meetingRepository != null) {
                    fallbackViewType = meetingRepository.state.viewType;
                }
            }
            viewType.value = fallbackViewType;
        }
        CallCoordinator coordinator = CallCoordinator.INSTANCE;
        MeetingContent meetingContent = new MeetingContent(viewType, this, 1);
        Object registry = ComposableRegistry.EMPTY;
        ContentSetter.setContent(this, new ComposableBlock(meetingContent, true, -1707654983));
    }

    @Override
    public final void onDestroy() {
        // Clears only this class's slot, even when onCreate stored this instance in
        // RTCPMeetingsPIPActivity's slot.
        super.onDestroy();
        activeInstance = null;
    }
}
