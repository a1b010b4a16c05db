/*
 * Declares fourteen report callbacks that differ only in argument shape: strings, Hashtable maps,
 * ArrayList lists, RequestData requests, and loose Object or Boolean values.
 */
package app.reporting;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONException;

import requests.RequestData;

public interface RequestCallbacks {
   void reportError(String first, String second);

   void reportEvent(String first, String second, String third, String fourth, Hashtable fifth);

   void reportTransaction(String first, String second, String third, RequestData fourth);

   void reportCustom(String first, String second, Hashtable third);

   void reportBatch(String first, String second, String third, ArrayList fourth, String fifth, String sixth, String seventh, Hashtable eighth);

   /**
    * Three of the thirteen parameters are typed Object, so any value, null included, compiles at
    * call sites.
    */
   void reportPurchase(String first, String second, String third, String fourth, String fifth, String sixth, Object seventh, String eighth, String ninth, Object tenth, String eleventh, String twelfth, Object thirteenth);

   void reportItems(String first, String second, String third, ArrayList fourth, String fifth, String sixth, Hashtable seventh);

   /**
    * The only method here that declares a checked exception. Implementers may drop the clause, but
    * callers using this interface must catch or declare JSONException.
    */
   void reportJson(String first, String second, String third, String fourth, Object fifth, String sixth, String seventh, String eighth, Boolean ninth, String tenth, Object eleventh, String twelfth, Hashtable thirteenth) throws JSONException;

   void reportList(String first, String second, String third, ArrayList fourth, String fifth, String sixth, Hashtable seventh);

   void reportTag(String first, String second, String third);

   void reportCallback(String first, String second, String third, RequestData fourth);

   void reportStatus(String first, String second);

   /**
    * The ninth parameter is a primitive boolean and cannot be null, unlike the boxed Boolean in
    * reportJson.
    */
   void reportFlag(String first, String second, String third, Object fourth, String fifth, String sixth, String seventh, String eighth, boolean ninth, String tenth, String eleventh, Object twelfth, String thirteenth, Hashtable fourteenth);

   void reportSimple(String first, String second, String third);
}
