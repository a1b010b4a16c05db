/*
 * Returns, from invoke, an absolute https URL template whose host is built on the {baseDomain}
 * placeholder.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class MonitoringDataUrl implements Function0 {
    public MonitoringDataUrl() {}

    @Override
    public final Object invoke() {
        return "https://meeting-monitor.{baseDomain}/sendDataToMonitoring";
    }

    public MonitoringDataUrl(int i) {}
}
