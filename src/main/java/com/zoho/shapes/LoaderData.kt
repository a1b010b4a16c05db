/*
 * Mutable holder pairing a float value with an increasing flag.
 */
package com.zoho.shapes

data class LoaderData(
    var value: Float,
    var isIncreasing: Boolean
)
