/*
 * Declares a recording-player repository interface with no methods yet.
 */
package com.zoho.rtcp_player.data.repository;

public interface BaseRTCPRecordingPlayerRepository {
}
