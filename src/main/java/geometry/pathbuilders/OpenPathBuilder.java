package geometry.pathbuilders;

import paths.PathInfoBuilder;

public final class OpenPathBuilder {
    public static void buildOpenPath(PathInfoBuilder builder, float endX, float endY, float controlPoint) {
        builder.close();
        builder.moveTo(endX, endY);
        // controlPoint is a horizontal offset from endX, and the path is left open.
        builder.horizontalLineToRelative(controlPoint);
    }
}
