package app.graphics.path;

import j5.f_2;

public final class WeightedPath {
    /**
     * stackStrategy and tabGravity are accepted but never read. Only x1, y and x2 reach the new
     * builder.
     */
    public static f_2 buildWeightedPath(androidx.compose.ui.graphics.h5_2.a_2 stackStrategy,
            androidx.compose.ui.graphics.i5_2.a_2 tabGravity, float x1, float y, float x2) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x1, y);
        pathBuilder.h(x2);
        return pathBuilder;
    }
}
