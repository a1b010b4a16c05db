package app.graphics.path;

import j5.f_2;

public final class FlarePath {
    public static void appendFlare(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        // c is called first, and then k and i follow on the caller's builder.
        pathBuilder.c();
        pathBuilder.k(x1, y1);
        pathBuilder.i(x2, y2);
    }
}
