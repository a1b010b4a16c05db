/*
 * Contract for picture-in-picture handling in an AppCompatActivity: one method renders Compose
 * content, one exposes the mode as an a6_2<Boolean>, and one receives mode changes.
 */
package com.zoho.rtcp_player.utils;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;

import g4.a6_2;
import g4.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public interface PictureInPictureModeHandler {
    /**
     * The composer and changed parameters follow Compose's convention for composable functions, so
     * callers pass the current Composer.
     */
    @o_2
    void pictureInPictureContent(@NotNull AppCompatActivity appCompatActivity, @NotNull Function2<? super Composer, ? super Integer, Unit> content, @Nullable Composer composer, int changed);

    @NotNull
    a6_2<Boolean> isInPictureInPictureMode(@NotNull AppCompatActivity appCompatActivity);

    /**
     * Takes the same arguments as Android's activity callback of this name.
     */
    void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NotNull Configuration configuration);
}
