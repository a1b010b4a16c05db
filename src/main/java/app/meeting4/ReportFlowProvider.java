package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ReportFlowProvider {
    public ReportFlowProvider() {}

    /**
     * Returns the serializer object used for AccessControlInfo.
     */
    public final KSerializer<AccessControlInfo> getReportFlow() {
        return UpdateClientTokenResponseSerializer.INSTANCE;
    }

    public ReportFlowProvider(int i) {}
}
