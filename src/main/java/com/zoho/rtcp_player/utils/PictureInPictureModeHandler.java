package com.zoho.rtcp_player.utils;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;

import g4.a6_2;
import g4.o_2;

import ge0.t2_2;

import kotlin.jvm.functions.Function2;

import pi0.l_2;
import pi0.m_2;

/**
 * Lets an activity host Compose content and report picture-in-picture state.
 */
public interface PictureInPictureModeHandler {
    @o_2
    void pictureInPictureContent(@l_2 AppCompatActivity appCompatActivity, @l_2 Function2<? super Composer, ? super Integer, t2_2> content, @m_2 Composer composer, int changed);

    /**
     * Returns the activity's picture-in-picture flag wrapped as a6_2<Boolean>.
     */
    @l_2
    a6_2<Boolean> isInPictureInPictureMode(@l_2 AppCompatActivity appCompatActivity);

    /**
     * Receives the new picture-in-picture flag along with the configuration.
     */
    void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @l_2 Configuration configuration);
}
