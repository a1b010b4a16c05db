/*
 * Declares the contract for a report task: request metadata getters, configuration setters, a
 * readiness check, timing capture and a send step.
 */
package app.reporting;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;

public interface ReportTask {
   void onStart();

   HashMap<String, String> getHeaders();

   void setEndpoint(String endpoint);

    void setAttributes(Hashtable tags);

    void setExtras(Hashtable request);

   String getDomain();

   /**
    * Declared to throw IOException, so each caller must handle or declare it.
    */
   void send(String backoff, String tags, String extras, String request, String body, Hashtable events) throws IOException;

   String getPath();

   boolean isReady();

   void finish();

   void setRetry(boolean shouldRetry);
   void recordTime(String name, long time);
}
