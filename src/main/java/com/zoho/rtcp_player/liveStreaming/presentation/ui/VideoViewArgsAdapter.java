/*
 * Function3 that casts its first two arguments to String and the third to Boolean. It then returns
 * the value ExtensionsKt.buildWsMasterUri builds from them.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import com.zoho.rtcp_player.utils.ExtensionsKt;

import kotlin.jvm.functions.Function3;

public final class VideoViewArgsAdapter implements Function3 {
    public VideoViewArgsAdapter() {
    }

    @Override
    public final Object invoke(Object rtcp, Object wmsEndPoint, Object wmsSessionUserID) {
        return ExtensionsKt.buildWsMasterUri((String) rtcp, (String) wmsEndPoint, (Boolean) wmsSessionUserID);
    }

    public VideoViewArgsAdapter(int i) {
    }
}
