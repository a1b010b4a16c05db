package app.graphics.path;

import j5.f_2;

public final class BeaconPath {
    /**
     * stackStrategy and tabGravity are never read. The builder gets k(x, y1) followed by t(y2).
     */
    public static f_2 buildBeacon(androidx.compose.ui.graphics.h5_2.a_2 stackStrategy,
            androidx.compose.ui.graphics.i5_2.a_2 tabGravity, float x, float y1, float y2) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x, y1);
        pathBuilder.t(y2);
        return pathBuilder;
    }
}
