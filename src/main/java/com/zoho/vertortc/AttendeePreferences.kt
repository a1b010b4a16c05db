/*
 * A serializable preferences holder with a single switchPresenter flag that defaults to false.
 */
package com.zoho.vertortc

data class AttendeePreferences(var switchPresenter:Boolean=false) : java.io.Serializable
