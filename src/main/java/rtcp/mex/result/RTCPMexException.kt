/*
 * Defines an exception with an optional message and underlying cause.
 */
package rtcp.mex.result

class RTCPMexException(message: String?, cause: Throwable? = null) : Exception(message, cause)
