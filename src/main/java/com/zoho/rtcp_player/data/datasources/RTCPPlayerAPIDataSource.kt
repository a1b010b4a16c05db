/*
 * Entry point for the three player API calls. Each method builds a fresh call object bound to this
 * source, whose retrofitBuilder provides the service, and suspends until that call returns an
 * RTCPPlayerResponse.
 */
package com.zoho.rtcp_player.data.datasources

import com.zoho.rtcp_player.data.remote.RetrofitBuilder

class RTCPPlayerAPIDataSource(val retrofitBuilder: RetrofitBuilder) {

    internal suspend fun getSID(wiqSessionID: String, zsoid: String, accessToken: String, dcc: String) = GetSIDApiCall(this@RTCPPlayerAPIDataSource, wiqSessionID,zsoid,accessToken,dcc).invoke()

    internal suspend fun verifyUser(wmsId: String, accessToken: String, rtcpSid:String, dcc: String) = VerifyUserApiCall(this@RTCPPlayerAPIDataSource, wmsId,accessToken,rtcpSid,dcc).invoke()

    internal suspend fun getClientToken(wmsId: String, accessToken: String, rtcpSid:String) = GetClientTokenApiCall(this@RTCPPlayerAPIDataSource, wmsId,accessToken,rtcpSid).invoke()
}
