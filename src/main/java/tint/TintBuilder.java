/*
 * Parses a vector picture resource into its own Drawable, where each path element keeps its
 * android:name, its fill and stroke colours and alphas, and the combined transform of the groups
 * around it. The builder shows that Drawable in the ImageView at once. forTag collects the
 * TintPath objects themselves, not copies, so a Target's colour change is what the next draw()
 * paints. Each setter then invalidates both the Drawable and the view so the new colours appear.
 */
package tint;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Tints named paths of a vector picture. The vector resource is read into paths that keep their
 * android:name, shown in the given ImageView, and forTag(name) recolours the paths of that name.
 */
public class TintBuilder {

    /**
     * Namespace under which every attribute is looked up, so only android: attributes are read.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final ImageView imageView;
    private final VectorPicture picture;

    public TintBuilder(Context context, int resourceId, ImageView imageView) {
        this.imageView = imageView;
        // Parsing runs here, on the calling thread; a resource that fails to parse throws
        // IllegalArgumentException before any image is set.
        this.picture = VectorPicture.read(context, resourceId);
        imageView.setImageDrawable(picture);
    }

    /** The paths named tag; none when the picture has no path of that name. */
    public Target forTag(String tag) {
        List<TintPath> found = new ArrayList<>();
        for (TintPath path : picture.paths) {
            // Unnamed paths have a null name, which never matches; a null tag throws
            // NullPointerException here.
            if (tag.equals(path.name)) {
                found.add(path);
            }
        }
        return new Target(found);
    }

    /**
     * Inner, not static, so setters reach the builder's picture and imageView.
     */
    public class Target {
        private final List<TintPath> paths;

        Target(List<TintPath> paths) {
            this.paths = paths;
        }

        /** Recolours what the paths draw: their fill and, where they have one, their stroke. */
        public Target setTint(int color) {
            for (TintPath path : paths) {
                // A path with no fill stays without one. Passing Color.TRANSPARENT switches the
                // fill off, and later setTint calls then leave it off.
                if (path.fillColor != Color.TRANSPARENT) {
                    path.fillColor = color;
                }
                if (path.strokeColor != Color.TRANSPARENT) {
                    path.strokeColor = color;
                }
            }
            // invalidateSelf redraws the Drawable through its callback; invalidating the view as
            // well makes the ImageView redraw.
            picture.invalidateSelf();
            imageView.invalidate();
            return this;
        }

        /** Recolours the area the paths fill, leaving strokes as they are. */
        public Target setBackgroundTint(int color) {
            for (TintPath path : paths) {
                // Unlike setTint, this also gives stroke-only paths a fill.
                path.fillColor = color;
            }
            picture.invalidateSelf();
            imageView.invalidate();
            return this;
        }
    }

    /**
     * Color.TRANSPARENT in either colour means that part is not drawn; matrix maps the path into
     * viewport units.
     */
    static class TintPath {
        String name;
        Path path;
        Matrix matrix;
        int fillColor = Color.TRANSPARENT;
        int strokeColor = Color.TRANSPARENT;
        float fillAlpha = 1f;
        float strokeAlpha = 1f;
        float strokeWidth;
        boolean evenOdd;
    }

    static class VectorPicture extends Drawable {
        final List<TintPath> paths = new ArrayList<>();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * One Path reused for each drawn path, so draw() allocates none.
         */
        final Path drawn = new Path();
        int width;
        int height;
        float viewportWidth;
        float viewportHeight;
        int alpha = 255;

        static VectorPicture read(Context context, int resourceId) {
            VectorPicture picture = new VectorPicture();
            float density = context.getResources().getDisplayMetrics().density;
            ArrayDeque<Matrix> groups = new ArrayDeque<>();
            // Identity matrix at the bottom, so paths outside any group are untransformed; the top
            // is the current group's transform.
            groups.push(new Matrix());
            try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
                int event = parser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        String tag = parser.getName();
                        if ("vector".equals(tag)) {
                            // Width and height are in dp and become pixels: 24 at density 2.0
                            // gives 48.
                            picture.width = Math.round(number(parser, "width", 0) * density);
                            picture.height = Math.round(number(parser, "height", 0) * density);
                            picture.viewportWidth = number(parser, "viewportWidth", 0);
                            picture.viewportHeight = number(parser, "viewportHeight", 0);
                        } else if ("group".equals(tag)) {
                            float pivotX = number(parser, "pivotX", 0);
                            float pivotY = number(parser, "pivotY", 0);
                            Matrix matrix = new Matrix();
                            // The order is shift the pivot to the origin, scale, rotate, then
                            // shift back plus translate. With pivot (12,12) and rotation 90, point
                            // (12,0) goes to (0,-12), then (12,0), then (24,12).
                            matrix.postTranslate(-pivotX, -pivotY);
                            matrix.postScale(number(parser, "scaleX", 1), number(parser, "scaleY", 1));
                            matrix.postRotate(number(parser, "rotation", 0), 0, 0);
                            matrix.postTranslate(number(parser, "translateX", 0) + pivotX,
                                    number(parser, "translateY", 0) + pivotY);
                            // The parent's transform applies after this group's own, so nested
                            // groups compose outward.
                            matrix.postConcat(groups.peek());
                            groups.push(matrix);
                        } else if ("path".equals(tag)) {
                            TintPath path = new TintPath();
                            path.name = parser.getAttributeValue(ANDROID, "name");
                            String data = parser.getAttributeValue(ANDROID, "pathData");
                            path.path = data != null ? PathParser.createPathFromPathData(data) : new Path();
                            // Shares the group's matrix; matrices are not changed once pushed.
                            path.matrix = groups.peek();
                            path.fillColor = color(context, parser, "fillColor");
                            path.strokeColor = color(context, parser, "strokeColor");
                            path.fillAlpha = number(parser, "fillAlpha", 1);
                            path.strokeAlpha = number(parser, "strokeAlpha", 1);
                            path.strokeWidth = number(parser, "strokeWidth", 0);
                            String fillType = parser.getAttributeValue(ANDROID, "fillType");
                            // Even-odd filling is taken from either the value 1 or the name
                            // evenOdd.
                            path.evenOdd = "1".equals(fillType) || "evenOdd".equals(fillType);
                            picture.paths.add(path);
                        }
                    } else if (event == XmlPullParser.END_TAG && "group".equals(parser.getName())) {
                        // Popping on the group's end tag restores the enclosing group's transform
                        // for later siblings.
                        groups.pop();
                    }
                    event = parser.next();
                }
            } catch (Exception e) {
                // Any failure, such as bad path data or an attribute with no leading digits
                // (parseFloat of an empty string), is reported as this one exception.
                throw new IllegalArgumentException("not a vector picture: " + resourceId, e);
            }
            return picture;
        }

        /** A float attribute; compiled dimensions read as "24.0dip", so the unit is cut off. */
        static float number(XmlResourceParser parser, String name, float fallback) {
            String value = parser.getAttributeValue(ANDROID, name);
            if (value == null) {
                return fallback;
            }
            int end = 0;
            // Keeps the leading number: "24.0dip" stops at 'd' and gives 24.0.
            while (end < value.length() && "-+.0123456789eE".indexOf(value.charAt(end)) >= 0) {
                end++;
            }
            return Float.parseFloat(value.substring(0, end));
        }

        static int color(Context context, XmlResourceParser parser, String name) {
            // A colour resource reference wins; otherwise only a literal starting with "#" is
            // parsed, and anything else means not drawn.
            int id = parser.getAttributeResourceValue(ANDROID, name, 0);
            if (id != 0) {
                return ContextCompat.getColor(context, id);
            }
            String value = parser.getAttributeValue(ANDROID, name);
            return value != null && value.startsWith("#") ? Color.parseColor(value) : Color.TRANSPARENT;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Skips drawing when the viewport was never set or the bounds are empty, which also
            // avoids dividing by zero below.
            if (viewportWidth <= 0 || viewportHeight <= 0 || bounds.isEmpty()) {
                return;
            }
            canvas.save();
            canvas.translate(bounds.left, bounds.top);
            // Maps viewport units to pixels: a 24-unit viewport in 48-pixel bounds scales by 2,
            // stroke widths included.
            canvas.scale(bounds.width() / viewportWidth, bounds.height() / viewportHeight);
            for (TintPath path : paths) {
                drawn.reset();
                // Copies the path through its group matrix into drawn, leaving the parsed path
                // unchanged.
                drawn.addPath(path.path, path.matrix);
                drawn.setFillType(path.evenOdd ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                if (path.fillColor != Color.TRANSPARENT) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(path.fillColor);
                    // setAlpha after setColor replaces the colour's alpha with the product: 255 ×
                    // 0.5 fillAlpha × 255/255 gives 127.5, rounded to 128.
                    paint.setAlpha(Math.round(Color.alpha(path.fillColor) * path.fillAlpha * alpha / 255f));
                    canvas.drawPath(drawn, paint);
                }
                // A stroke colour with zero width draws nothing.
                if (path.strokeColor != Color.TRANSPARENT && path.strokeWidth > 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(path.strokeWidth);
                    paint.setColor(path.strokeColor);
                    paint.setAlpha(Math.round(Color.alpha(path.strokeColor) * path.strokeAlpha * alpha / 255f));
                    canvas.drawPath(drawn, paint);
                }
            }
            // Undoes the translate and scale so the canvas is left as it was given.
            canvas.restore();
        }

        @Override
        public int getIntrinsicWidth() {
            // Zero when the vector tag had no width.
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            // Stored and applied in draw() to every fill and stroke alpha.
            this.alpha = alpha;
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            // The single Paint draws each path, so the filter covers the whole picture.
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
