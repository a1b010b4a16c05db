/*
 * The content lambda that StreamingActivity passes to i_2.a. It captures the intent extras read in
 * onCreate, along with the activity. Each time it runs, it forwards them to
 * LiveEventsPlayerScreenKt.liveStreamingScreen together with the activity's pipState and the
 * participant id from the RTCPPlayer singleton.
 */
package com.zoho.rtcp_player.liveevents.ui;

import at.f_2;

import bt.k_2;

import com.zoho.rtcp_player.RTCPPlayer;

import ms.c0_2;

import t2.m_2;
import t2.q1_2;
import t2.q_2;

final class StreamingActivity$onCreate$2 extends k_2 implements f_2 {

    public final String streamSid;

    public final String title;

    /**
     * This is -1 when the live_streaming_start_time extra is absent, because that is the default
     * onCreate uses.
     */
    public final long startTime;

    public final String stateLessAuth;

    public final StreamingActivity activity;

    public StreamingActivity$onCreate$2(String str, String str2, long j, String str3, StreamingActivity streamingActivity) {
        super(2);
        this.streamSid = str;
        this.title = str2;
        this.startTime = j;
        this.stateLessAuth = str3;
        this.activity = streamingActivity;
    }

    @Override
    public final Object p(Object object, Object object2) {
        m_2 composer = (m_2) object;
        if ((((Number) object2).intValue() & 11) == 2) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.E()) {
                composerImpl.V();
                return c0_2.a;
            }
        }
        String streamSidLocal = this.streamSid;
        // When the live_streaming_stream_sid extra is missing, streamSid is null and the lambda
        // returns without emitting the screen. Title and stateLessAuth get no such null check and
        // are passed as they are.
        if (streamSidLocal != null) {
            String title = this.title;
            long startTime = this.startTime;
            String stateLessAuth = this.stateLessAuth;
            q1_2 pipState = this.activity.pipState;

            // The q1_2 object itself is passed, not a snapshot of its value. It is the same object
            // that onPictureInPictureModeChanged writes to. The participant id is fetched again on
            // every run of the lambda.
            LiveEventsPlayerScreenKt.liveStreamingScreen(title, startTime, streamSidLocal, stateLessAuth, pipState, RTCPPlayer.Companion.getInstance().getParticipantId(), composer, 0);

            return c0_2.a;
        }

        return c0_2.a;
    }

}
