/*
 * getRtcpLoggerEnumProvider returns RtcpLoggerEnumSerializer.INSTANCE. Both constructors do
 * nothing, and the int argument is unused.
 */
package app.meeting4;

public final class RtcpLoggerEnumStateHolder {
	public RtcpLoggerEnumStateHolder() {
	}

	public final kotlinx.serialization.KSerializer getRtcpLoggerEnumProvider() {
		return RtcpLoggerEnumSerializer.INSTANCE;
	}

	public RtcpLoggerEnumStateHolder(int marker) {
	}
}
