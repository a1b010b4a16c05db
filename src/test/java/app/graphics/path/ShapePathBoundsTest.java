package app.graphics.path;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathParserKt;
import geometry.pathbuilders.ArcPathBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Draws two preset shapes on one builder and checks the bounds of the path they make. */
@RunWith(RobolectricTestRunner.class)
public class ShapePathBoundsTest {
    @Test
    public void relativeStepsCountFromTheCurrentPoint() {
        // Star: (10,10), 20 to the right, then to (15,40). Arc: a new run at (2,50), 5 right, 10 down.
        PathBuilder builder = StarPath.buildStar(10f, 10f, 20f, 15f, 40f);
        ArcPathBuilder.buildArcPath(builder, 2f, 50f, 5f, 10f);
        Rect bounds = PathParserKt.toPath(builder.getNodes(), AndroidPath_androidKt.Path()).getBounds();
        assertEquals(new Rect(2f, 10f, 30f, 60f), bounds);
    }
}
