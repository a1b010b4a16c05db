/*
 * A full-screen activity that hosts the live streaming screen. onCreate records itself in the
 * static instance, paints the system bars black, and sets window insets and flags. It then reads
 * four intent extras and installs a StreamingActivity$onCreate$2 lambda as its content. pipState
 * carries the picture-in-picture mode into that content. onUserLeaveHint runs the replaceable
 * static onUserLeaveAction, and onDestroy disconnects the WebSocket handler while it reports
 * connected.
 */
package com.zoho.rtcp_player.liveevents.ui;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.s_2;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.o_2;

import b3.f_2;
import b3.g_2;

import com.bumptech.glide.c_2;
import com.zoho.rtcp_player.liveevents.wmsconnection.WebSocketConnectionHandler;

import e.q0_2;
import e.u_2;

import f.i_2;

import k.l_2;

import t2.q1_2;

import x5.k2;
import x5.l2;

public final class StreamingActivity extends l_2 {

    public static final Companion Companion = new Companion(0);
    /**
     * This is static and mutable, so assigning it affects every instance of the activity. It
     * starts as the no-op lambda.
     */
    public static at.a_2 onUserLeaveAction = StreamingActivity$Companion$onUserLeave$1.INSTANCE;

    public final q1_2 pipState;

    /**
     * Points at the activity whose onCreate ran most recently.
     */
    public static StreamingActivity instance;

    public StreamingActivity() {
        // The field starts as false and is created in the constructor, so it already exists when
        // onCreate hands the activity to the content lambda.
        this.pipState = c_2.o1(Boolean.FALSE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StreamingActivity.instance = this;
        Window window = getWindow();
        // -16777216 is 0xFF000000 as a signed int, which is opaque black in ARGB. The same value
        // is used again for both q0_2 arguments below.
        window.setStatusBarColor(-16777216);
        ak.b_2.L0(getWindow(), false);
        Window window3 = getWindow();
        View window5 = getWindow().getDecorView();
        jl.b_2 windowInsetsCompat = new jl.b_2(window5);
        (Build.VERSION.SDK_INT >= 30 ? new l2(window3, windowInsetsCompat) : new k2(window3, windowInsetsCompat)).v();

        // dismiss keyguard, turn screen on, keep screen on
        getWindow().addFlags(0x400000 | 0x200000 | 0x80);
        // On API 28 and up, the attributes are read, passed to s_2.q, and set back on the window.
        // Only setAttributes applies changes made to the LayoutParams object.
        if (Build.VERSION.SDK_INT >= 28) {
            Window window6 = getWindow();
            WindowManager.LayoutParams windowManager = getWindow().getAttributes();
            s_2.q(windowManager);
            window6.setAttributes(windowManager);
        }
        u_2.a(this, new q0_2(-16777216, -16777216), new q0_2(-16777216, -16777216));

        String stringExtra = getIntent().getStringExtra("live_streaming_title");
        // A value of -1 marks a missing start time. It reaches
        // StreamingActivity$onCreate$2.startTime unchanged.
        long longExtra = getIntent().getLongExtra("live_streaming_start_time", -1L);
        String stringExtra2 = getIntent().getStringExtra("live_streaming_stream_sid");
        String stringExtra3 = getIntent().getStringExtra("live_streaming_state_less_auth");
        // The constructor order differs from the order the extras are read in: stream sid comes
        // first, then title, start time, auth and this activity.
        StreamingActivity$onCreate$2 content = new StreamingActivity$onCreate$2(stringExtra2, stringExtra, longExtra, stringExtra3, this);
        Object obj = g_2.a;
        // The content lambda is wrapped with true and a fixed key, then given to i_2.a along with
        // this activity.
        i_2.a(this, new f_2(content, true, -1219173153));
    }

    @Override
    public final void onDestroy() {
        // disconnect is called only when connectedFlow's current value is true. It runs before the
        // superclass teardown.
        if ((Boolean) WebSocketConnectionHandler.connectedFlow.getValue()) {
            WebSocketConnectionHandler.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean z, Configuration configuration) {
        // pipState is updated first, so the new mode is written even when the task is closed just
        // after.
        this.pipState.setValue(z);
        // When s.d equals o_2.CREATED, the task is finished and removed before the superclass
        // handler runs.
        if (s.d == o_2.CREATED) {
            finishAndRemoveTask();
        }
        super.onPictureInPictureModeChanged(z, configuration);
    }

    @Override
    public final void onUserLeaveHint() {
        // Calls whatever action is stored in onUserLeaveAction at that moment, before the
        // superclass hint handling.
        StreamingActivity.onUserLeaveAction.b();
        super.onUserLeaveHint();
    }

    /**
     * The public constructor forwards to the private no-argument one and ignores its int. The
     * class declares no other members.
     */
    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {}
    }

}
