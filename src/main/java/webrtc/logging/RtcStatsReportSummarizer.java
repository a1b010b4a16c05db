/*
 * A Function1 that casts its argument to RTCStatsReport and returns
 * StatsHandler.publishAudioStats's result. Other argument types throw ClassCastException.
 */
package webrtc.logging;

import kotlin.jvm.functions.Function1;

import org.webrtc.RTCStatsReport;

public final class RtcStatsReportSummarizer implements Function1 {
   public RtcStatsReportSummarizer() {
   }

   @Override
   public final Object invoke(Object report) {
      return StatsHandler.publishAudioStats((RTCStatsReport)report);
   }

   public RtcStatsReportSummarizer(int i) {
   }
}
