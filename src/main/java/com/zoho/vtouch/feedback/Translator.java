/*
 * Looks up display text for a key; implementations choose the source.
 */
package com.zoho.vtouch.feedback;

public interface Translator {


    public String translate(String key);


}
