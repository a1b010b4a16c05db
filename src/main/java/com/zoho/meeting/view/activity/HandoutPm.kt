/*
 * Enables handout PM by passing true to the activity's dispatchPm.
 */
package com.zoho.meeting.view.activity

fun WebinarJoinActivity.enableHandoutPm() = dispatchPm(true)
