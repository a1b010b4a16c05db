package app.graphics.path;

import j5.f_2;

public final class SlopePath {
    /**
     * stackStrategy and tabGravity are never read. The result holds only k(x, y).
     */
    public static f_2 buildSlope(androidx.compose.ui.graphics.h5_2.a_2 stackStrategy,
            androidx.compose.ui.graphics.i5_2.a_2 tabGravity, float x, float y) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x, y);
        return pathBuilder;
    }
}
