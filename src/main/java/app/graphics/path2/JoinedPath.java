package app.graphics.path2;

import j5.f_2;

public final class JoinedPath {
    /**
     * Appends j on depth and radius, then g and s, and leaves the path open.
     */
    public static void appendJoinedPath(f_2 path, float depth, float radius, float offset, float scale) {
        path.j((float) depth, (float) radius);
        path.g((float) offset);
        path.s((float) scale);
    }
}
