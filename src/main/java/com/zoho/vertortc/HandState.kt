/*
 * Tracks whether hand raising is allowed and whether the hand is raised; both start false.
 */
package com.zoho.vertortc

data class HandState(var handRaiseAllowed:Boolean = false, var handRaised:Boolean = false)
