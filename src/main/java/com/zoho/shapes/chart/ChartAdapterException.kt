/*
 * Exception whose message is also kept in the exceptionMsg property.
 */
package com.zoho.shapes.chart

class ChartAdapterException(val exceptionMsg: String): Exception(exceptionMsg) {
}
