/*
 * Groups battery percentage, temperature and charging state, where the charging state is a String
 * rather than a Boolean.
 */
package com.zoho.vertortc

data class BatteryInfo(var batteryPecentage : Int,var batterytemp : Float,var batteryIsCharging : String)
