/*
 * Returns a thumbnail download template under {baseUrl} with fs=thumb fixed. Its ID query takes
 * the {zuid} value.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class ThumbnailUrl implements Function0 {
    public ThumbnailUrl() {
    }

    @Override
    public final Object invoke() {
        return "{baseUrl}/file/download?API=true&t=user&fs=thumb&exp=6000&ID={zuid}";
    }

    public ThumbnailUrl(int i) {
    }
}
