/*
 * Declares an empty use-case class with no fields or methods.
 */
package com.zoho.rtcp_player.liveevents.domain.usecases;

public final class GetStreamingActiveStateUseCase {
}
