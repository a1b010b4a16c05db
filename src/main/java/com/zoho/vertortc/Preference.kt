/*
 * Holds three mutable boolean flags, compared and copied by value.
 */
package com.zoho.vertortc

data class Preference(var attendeeCanSS: Boolean, var attendeeCanUnmute: Boolean, var isREMBEnabled: Boolean) {

}
