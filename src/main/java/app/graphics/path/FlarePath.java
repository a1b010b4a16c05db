package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class FlarePath {
    public static void appendFlare(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        // close is called first, and then moveTo and lineTo follow on the caller's builder.
        pathBuilder.close();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.lineTo(x2, y2);
    }
}
