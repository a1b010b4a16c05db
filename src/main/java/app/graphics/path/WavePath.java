package app.graphics.path;

import j5.f_2;

public final class WavePath {
    /**
     * c comes first, then k(x1, y1), h(x2) and s(y2).
     */
    public static void appendWave(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.c();
        pathBuilder.k(x1, y1);
        pathBuilder.h(x2);
        pathBuilder.s(y2);
    }
}
