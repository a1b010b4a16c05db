/*
 * Wraps the recording player screen's inputs and state holders in an object that Compose can call
 * as a content lambda with a q_2 receiver. Construction captures every argument once. Each invoke
 * call passes those same captured objects to recordingPlayerV1Screen, along with the receiver,
 * Composer and Int from the caller. Because the MutableState, Animatable and Ref fields are
 * holders, each call sees whatever values they contain at that moment. Replacing a holder itself
 * needs a new instance, since every field is a private val.
 */
package com.zoho.rtcp_player.recording.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.recording.domain.entities.RecordingData
import com.zoho.rtcp_player.recording.domain.entities.WSSRecordingData
import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel
import media.player.ui.o_2
import g4.m2_2
import g4.n2_2
import androidx.compose.animation.core.Animatable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content lambda for a column scope that forwards every captured state to
 * recordingPlayerV1Screen unchanged.
 */
class RecordingPlayerV1ScreenContent(private val wssRecordingData: WSSRecordingData, private val recordingData: RecordingData, private val recordingPlayerViewModel: RecordingPlayerViewModel, private val playerController: o_2, private val recordingUri: Uri, private val activityHolder: State<Activity>, private val screenshotSource: GraphicsLayer, private val isLoadingState: MutableState<Boolean>, private val isPlayingState: MutableState<Boolean>, private val playerProperties: RTCPPlayer.PlayerProperties, private val contextHolder: State<Context>, private val playerWidth: Int, private val timeState: n2_2, private val mediaState: m2_2, private val volumeState: MutableState<Boolean>, private val speedState: MutableState<Boolean>, private val controlsVisibleState: MutableState<Boolean>, private val scrollState: Animatable, private val fullscreenState: MutableState<Boolean>, private val offsetState: n2_2, private val sizeState: n2_2, private val pointerState: Ref.ObjectRef<*>, private val dragState: Animatable, private val errorState: MutableState<Boolean>, private val retryState: MutableState<Boolean>, private val bufferingState: MutableState<Boolean>, private val pipState: MutableState<Boolean>, private val subtitleState: MutableState<Boolean>, private val qualityState: MutableState<Boolean>, private val chapterState: MutableState<Boolean>, private val castState: MutableState<Boolean>, private val shareState: MutableState<Boolean>, private val bottomSheetState: Ref.ObjectRef<*>, private val coroutineScope: CoroutineScope) :
    q_2.(Composer, Int) -> Unit {
    // p1 becomes columnScope, p2 composer and p3 i; this class neither reads nor alters the
    // Composer or the Int, it only hands them on.
    override fun invoke(p1: q_2, p2: Composer, p3: Int) {
        // Named arguments pin each field to the parameter of the same name. Reordering
        // recordingPlayerV1Screen's parameters therefore cannot silently swap, say, pipState and
        // castState, which share the MutableState<Boolean> type. A renamed parameter fails
        // compilation here instead.
        recordingPlayerV1Screen(wssRecordingData = wssRecordingData,recordingData=recordingData,recordingPlayerViewModel=recordingPlayerViewModel,playerController=playerController,recordingUri=recordingUri,activityHolder=activityHolder,screenshotSource=screenshotSource,isLoadingState=isLoadingState,isPlayingState=isPlayingState,playerProperties=playerProperties,contextHolder=contextHolder,playerWidth=playerWidth,timeState=timeState,mediaState=mediaState,volumeState=volumeState,speedState=speedState,controlsVisibleState=controlsVisibleState,scrollState=scrollState,fullscreenState=fullscreenState,offsetState=offsetState,sizeState=sizeState,pointerState=pointerState,dragState=dragState,errorState=errorState,retryState=retryState, bufferingState = bufferingState,pipState=pipState,subtitleState=subtitleState,qualityState=qualityState,chapterState=chapterState,castState=castState,shareState=shareState,bottomSheetState=bottomSheetState, coroutineScope = coroutineScope,columnScope = p1, composer = p2, i = p3)
    }
}
