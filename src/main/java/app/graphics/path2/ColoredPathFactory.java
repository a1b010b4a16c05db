package app.graphics.path2;

import j5.f_2;

import java.util.Objects;

public final class ColoredPathFactory {
    /**
     * Both colour arguments are only null-checked and never used to build the path.
     */
    public static f_2 createColoredPath(androidx.compose.ui.graphics.h5_2.a_2 color,
            androidx.compose.ui.graphics.i5_2.a_2 secondaryColor, float corner, float height, float depth) {
        // Throws NullPointerException on null before any path is created.
        Objects.requireNonNull(color);
        Objects.requireNonNull(secondaryColor);
        // The geometry comes from corner, height and depth alone.
        f_2 path = new f_2();
        path.k((float) corner, (float) height);
        path.g((float) depth);
        return path;
    }
}
