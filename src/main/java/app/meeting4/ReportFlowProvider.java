/*
 * Returns AccessControlInfo's companion serializer as its KSerializer; the int constructor ignores
 * its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ReportFlowProvider {
    public ReportFlowProvider() {}

    public final KSerializer<AccessControlInfo> getReportFlow() {
        return AccessControlInfo.Companion.serializer();
    }

    public ReportFlowProvider(int i) {}
}
