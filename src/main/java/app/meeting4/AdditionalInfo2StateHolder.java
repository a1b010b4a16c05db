/*
 * getAdditionalInfo2Provider returns AdditionalInfo2Serializer2.INSTANCE. Both constructors do
 * nothing, and the int argument is ignored.
 */
package app.meeting4;

public final class AdditionalInfo2StateHolder {
	public AdditionalInfo2StateHolder() {
	}

	public final kotlinx.serialization.KSerializer getAdditionalInfo2Provider() {
		return AdditionalInfo2Serializer2.INSTANCE;
	}

	public AdditionalInfo2StateHolder(int marker) {
	}
}
