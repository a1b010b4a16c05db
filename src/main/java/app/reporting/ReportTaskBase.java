/*
 * Gives ReportTask a base in which only getHeaders, getDomain and getPath stay abstract. The other
 * methods do nothing, isReady reports true, and send performs no I/O despite declaring
 * IOException.
 */
package app.reporting;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;

public abstract class ReportTaskBase implements ReportTask {
   public ReportTaskBase() {
   }

   @Override
   public void onStart() {
   }

   @Override
   public abstract HashMap<String, String> getHeaders();

   @Override
   public abstract String getDomain();

   @Override
   public abstract String getPath();

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public void finish() {
   }

   @Override
   public void recordTime(String name, long time) {
   }

   @Override
   public void send(String backoff, String tags, String extras, String request, String body, Hashtable events) throws IOException {
   }

   @Override
   public void setAttributes(Hashtable attributes) {

   }

   @Override
   public void setEndpoint(String endpoint) {
   }

   @Override
   public void setExtras(Hashtable request) {
   }

   @Override
   public void setRetry(boolean shouldRetry) {
   }
   /**
    * Always returns false. setRetry stores nothing, so no call to it changes this result.
    */
   public boolean shouldRetry() {
      return false;
   }

   /**
    * The int argument is ignored; subclasses get the same base state as with the no-argument
    * constructor.
    */
   public ReportTaskBase(int i) {
   }
}
