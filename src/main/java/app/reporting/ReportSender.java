/*
 * Exposes logging methods for seven-string records and for hashtables of data, tags and metrics.
 * Each body is empty, so nothing is written, stored or sent, and the class holds no state.
 */
package app.reporting;

import java.util.Hashtable;

public class ReportSender {
   public ReportSender() {
   }

   public void logStart(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
   }

   public void logEnd(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
   }

   public void logError(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
   }

   public void logWarning(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
   }

   /**
    * Neither argument is read, so a null table or null data string raises no error.
    */
   public void logData(Hashtable table, String data) {
   }

   public void logInfo(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
   }

   public void logTags(Hashtable tags) {
   }

   public void logMetrics(Hashtable metrics) {
   }

   /**
    * Ignores its int argument and yields an instance equal in behaviour to the no-argument one.
    */
   public ReportSender(int i) {
   }
}
