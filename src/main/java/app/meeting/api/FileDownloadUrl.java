/*
 * Returns a file URL template keyed by {uniqueID} under {baseUrl}, with the fs, nps, exp and t
 * query values fixed in the string.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class FileDownloadUrl implements Function0 {
    public FileDownloadUrl() {
    }

    @Override
    public final Object invoke() {
        return "{baseUrl}/file?ID={uniqueID}&fs=original&nps=200&exp=6000&t=user";
    }

    public FileDownloadUrl(int i) {
    }
}
