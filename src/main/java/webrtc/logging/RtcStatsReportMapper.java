/*
 * A Function1 that casts its argument to RTCStatsReport and returns
 * StatsHandler.publishVideoStats's result. Other argument types throw ClassCastException.
 */
package webrtc.logging;

import kotlin.jvm.functions.Function1;

import org.webrtc.RTCStatsReport;

public final class RtcStatsReportMapper implements Function1 {
   public RtcStatsReportMapper() {
   }

   @Override
   public final Object invoke(Object report) {
      return StatsHandler.publishVideoStats((RTCStatsReport)report);
   }

   public RtcStatsReportMapper(int i) {
   }
}
