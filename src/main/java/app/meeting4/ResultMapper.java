/*
 * Function object that casts its argument to TimeoutConfig and returns
 * MeetingApi.configureTimeouts applied to it.
 */
package app.meeting4;

import http.TimeoutConfig;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function1 {
   public ResultMapper() {}

   @Override
   public final Object invoke(Object config) {
      return MeetingApi.configureTimeouts((TimeoutConfig)config);
   }

   public ResultMapper(int i) {}
}
