/*
 * getAdditionalInfoProvider returns AdditionalInfoSerializer4.INSTANCE. Both constructors are
 * empty, and the int argument is ignored.
 */
package app.meeting4;

public final class AdditionalInfoStateHolder {
	public AdditionalInfoStateHolder() {
	}

	public final kotlinx.serialization.KSerializer getAdditionalInfoProvider() {
		return AdditionalInfoSerializer4.INSTANCE;
	}

	public AdditionalInfoStateHolder(int marker) {
	}
}
