/*
 * Hosts PipMeetingContent and ties picture-in-picture events to the running MeetingService.
 * onCreate follows the same steps as RTCPMeetingsActivity: it fills a static slot chosen by the
 * companion's kind, sets up the window and bars, resolves the view type from the intent or the
 * service's repository, and shows the content. onUserLeaveHint may call d_2.P0 with the state's
 * pipWidth and pipHeight. onPictureInPictureModeChanged makes the same call on entry, and on exit
 * tracks the screen and sends MeetingAction.EXIT; onDestroy clears the slot.
 */
package com.zoho.rtcp_ui.ui;

import actions.MeetingAction;

import analytics.ScreenTracker;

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

import com.bumptech.glide.d_2;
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

import layout.LayoutMode;

import meeting.MeetingAttribute;
import meeting.MeetingRepository;
import meeting.PipSupport;

import resources.ColorLookup;

import screens.PipMeetingContent;

import session.MeetingState;

import support.ValueHolder;
import support.Wrappers;

import systembars.WindowDecor;

import viewhandles.DecorViewHandle;

public final class RTCPMeetingsPIPActivity extends BaseActivity {
    /**
     * Set in onCreate for any companion kind other than 11, by this class or by
     * RTCPMeetingsActivity, and cleared in this class's onDestroy.
     */
    public static Activity activeInstance;
    public static final ActivityCompanion config = new ActivityCompanion(12, 0);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The companion's kind decides which activity slot this instance fills.
        int kind = config.kind;
        // Kind 11 stores this instance in RTCPMeetingsActivity's slot instead of this class's.
        switch (kind) {
            case 11:
                RTCPMeetingsActivity.activeInstance = this;
                break;
            default:
                activeInstance = this;
                break;
        }
        int i = Build.VERSION.SDK_INT;
        // Uses the PiP variant of the lock-screen helper, and only on API 27 and above.
        if (i >= 27) {
            StreamingWindowUtils.showPipOnLockScreen(this);
        }
        Window window = getWindow();
        Object resourceCache = ResourceCache.SHARED;
        window.setStatusBarColor(ColorLookup.getColor(this, R.color.zohocalls_window_background));
        WindowDecor.setFitsSystemWindows(getWindow(), false);
        Window window1 = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewHandle decorViewHandle = new DecorViewHandle(decorView);
        (Build.VERSION.SDK_INT >= 30 ? new Api30InsetsController(window1, decorViewHandle) : new LegacyInsetsController(window1, decorViewHandle)).apply();
        // Keep the screen on, show over the lock screen, dismiss the keyguard and turn the screen on.
        getWindow().addFlags(6815872);
        // On API 28 and above the attributes go through s_2.q and are written back, because
        // changes to the returned LayoutParams apply only after setAttributes.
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
        // With no viewType extra, the value comes from the running MeetingService's repository
        // state and stays null when either is missing.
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
        PipMeetingContent pipMeetingContent = new PipMeetingContent(viewType, this, 1);
        Object registry = ComposableRegistry.EMPTY;
        ContentSetter.setContent(this, new ComposableBlock(pipMeetingContent, true, -973298289));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears only this class's slot, even if onCreate put this instance in
        // RTCPMeetingsActivity's slot.
        activeInstance = null;
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        MeetingService meetingService = MeetingService.currentInstance;
        // With no running service or no repository, the mode change is ignored, so neither
        // tracking nor the EXIT action happens.
        if (meetingService != null) {
            MeetingRepository meetingRepository = meetingService.meetingRepository;
            if (meetingRepository != null) {
                MeetingState state = meetingRepository.state;
                if (isInPictureInPictureMode) {
                    // On entering picture-in-picture, the stored pipWidth and pipHeight are passed
                    // to d_2.P0 with true, the same call onUserLeaveHint makes.
                    d_2.P0(this, state.pipWidth, state.pipHeight, true);
                } else {
                    ScreenTracker tracker = state.tracker;
                    if (tracker != null) {
                        // The tracked screen name follows the layout: GRID gives "gridScreen" and
                        // any other mode gives "connectedScreens"; tracking is skipped when the
                        // state has no tracker.
                        ScreenTracker.trackScreen(tracker, state.layoutMode == LayoutMode.GRID ? "gridScreen" : "connectedScreens", Wrappers.wrap(MeetingAttribute.PICTURE_IN_PICTURE), 4);
                    }
                    CallCoordinator coordinator = CallCoordinator.INSTANCE;
                    // Once the service and repository exist, leaving picture-in-picture sends
                    // MeetingAction.EXIT to the current companion's onAction whether or not a
                    // tracker was present.
                    ActivityCompanion.current().onAction.invoke(MeetingAction.EXIT);
                }
            }
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        MeetingService meetingService = MeetingService.currentInstance;
        if (meetingService != null) {
            MeetingRepository meetingRepository = meetingService.meetingRepository;
            if (meetingRepository != null) {
                MeetingState state = meetingRepository.state;
                // d_2.k1 decides from the stored pipPreference and a support flag. The flag is
                // true only when the device has the picture_in_picture feature and
                // PipSupport.isAllowed agrees, and isAllowed is not called when the feature is
                // missing.
                if (d_2.k1(state.pipPreference,
                        getPackageManager().hasSystemFeature("android.software.picture_in_picture") && PipSupport.isAllowed(this))) {
                    d_2.P0(this, state.pipWidth, state.pipHeight, true);
                }
            }
        }
    }
}
