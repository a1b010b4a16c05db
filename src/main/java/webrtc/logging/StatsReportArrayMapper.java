/*
 * A Function1 that casts its argument to a StatsReport array and returns
 * StatsHandler.publishLocalTrackStats's result. Other argument types throw ClassCastException.
 */
package webrtc.logging;

import kotlin.jvm.functions.Function1;

import org.webrtc.StatsReport;

public final class StatsReportArrayMapper implements Function1 {
   public StatsReportArrayMapper() {
   }

   @Override
   public final Object invoke(Object reports) {
      return StatsHandler.publishLocalTrackStats((StatsReport[])reports);
   }

   public StatsReportArrayMapper(int i) {
   }
}
