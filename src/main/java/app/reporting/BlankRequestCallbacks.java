/*
 * Implements RequestCallbacks with all fourteen methods left empty. Any report passed here is
 * dropped with no side effects, no exceptions and no state change. An instance can go wherever a
 * RequestCallbacks is required and reporting should have no effect.
 */
package app.reporting;

import java.util.ArrayList;
import java.util.Hashtable;

import requests.RequestData;

public class BlankRequestCallbacks implements RequestCallbacks {
   public BlankRequestCallbacks() {
   }

   @Override
   public void reportError(String first, String second) {
   }

   @Override
   public void reportEvent(String first, String second, String third, String fourth, Hashtable fifth) {
   }

   @Override
   public void reportTransaction(String first, String second, String third, RequestData fourth) {
   }

   @Override
   public void reportCustom(String first, String second, Hashtable third) {
   }

   @Override
   public void reportBatch(String first, String second, String third, ArrayList fourth, String fifth, String sixth, String seventh, Hashtable eighth) {
   }

   @Override
   public void reportPurchase(String first, String second, String third, String fourth, String fifth, String sixth, Object seventh, String eighth, String ninth, Object tenth, String eleventh, String twelfth, Object thirteenth) {
   }

   @Override
   public void reportItems(String first, String second, String third, ArrayList fourth, String fifth, String sixth, Hashtable seventh) {
   }

   /**
    * Unlike the interface method, this override declares no JSONException. Code holding a
    * BlankRequestCallbacks directly need not catch it, but calls made through the RequestCallbacks
    * type still must.
    */
   @Override
   public void reportJson(String first, String second, String third, String fourth, Object fifth, String sixth, String seventh, String eighth, Boolean ninth, String tenth, Object eleventh, String twelfth, Hashtable thirteenth) {
   }

   @Override
   public void reportList(String first, String second, String third, ArrayList fourth, String fifth, String sixth, Hashtable seventh) {
   }

   @Override
   public void reportTag(String first, String second, String third) {
   }

   @Override
   public void reportCallback(String first, String second, String third, RequestData fourth) {
   }

   @Override
   public void reportStatus(String first, String second) {
   }

   /**
    * All fourteen arguments, including the primitive boolean, are ignored. None is dereferenced,
    * so null object arguments cause no error.
    */
   @Override
   public void reportFlag(String first, String second, String third, Object fourth, String fifth, String sixth, String seventh, String eighth, boolean ninth, String tenth, String eleventh, Object twelfth, String thirteenth, Hashtable fourteenth) {
   }

   @Override
   public void reportSimple(String first, String second, String third) {
   }

   /**
    * The int argument is ignored, so this builds the same stateless instance as the no-argument
    * constructor.
    */
   public BlankRequestCallbacks(int i) {
   }
}
