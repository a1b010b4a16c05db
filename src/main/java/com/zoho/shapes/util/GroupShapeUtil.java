/*
 * Carries a group shape's transform and fill down onto its child shapes. updateGroupTransform
 * works on one child in a fixed order: scale its size, move it from the group's child space into
 * scaled group-local space, mirror it for group flips, add the group rotation where the fill
 * allows, then copy the group fill into it when the child's fill is GRP.
 * updateInnerGroupShapeTransform follows an index path through nested groups, applies that to
 * every child on the way, gives the targeted shape a new transform, and rebuilds each group's
 * bounds from its children. The fill helpers re-express the group's fractional insets against each
 * child's box.
 */
package com.zoho.shapes.util;

import Show.Fields.FillField;
import Show.Fields.FillField.FillType;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Pair;

import com.zoho.common.DimensionProtos;
import com.zoho.common.PositionProtos;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.GradientFillProtos;
import com.zoho.shapes.OffsetProtos;
import com.zoho.shapes.PictureFillProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.TransformProtos;
import com.zoho.shapes.view.chart.pojo.Frame;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every method is static and works only on the protobuf builders and rectangles
 * passed to it.
 */
public class GroupShapeUtil {
    /**
     * Works out the two end points of a linear gradient line inside rectangle for gradientAngle in
     * degrees. Wide rectangles and tall-or-square ones follow separate piecewise rules, each split
     * at 45, 135, 225 and 315. The points are first built relative to the rectangle's left-top,
     * then shifted into its coordinates, then turned about the center by the branch's rotAngle and
     * finally by rectAngle. An angle below 0 or above 360 takes the last branch, which leaves both
     * points at the rectangle's left-top before the turns.
     */
    private static Pair<PointF, PointF> getLinearGradientPoints(RectF rectangle, int gradientAngle, int rectAngle) {
        float shapeWidth = rectangle.width();
        float shapeHeight = rectangle.height();
        float centerX = rectangle.left + shapeWidth * 0.5F;
        float centerY = rectangle.top + shapeHeight * 0.5F;
        // angle the points are rotated by; some ranges measure it from the nearest axis instead
        float rotAngle = gradientAngle;
        float point1X = 0.0F;
        float point1Y = 0.0F;
        float point2X = shapeWidth;
        float point2Y = 0.0F;
        // Example: a 200 by 100 rectangle at the origin with angle 180 lands in the third branch.
        // centerX is 100, so point1Y is 100 / 45 * 0 = 0, giving (0, 0) and (200, 0) before both
        // are turned by 180 about (100, 50).
        if (shapeWidth > shapeHeight) {
            if (gradientAngle >= 0.0F && gradientAngle <= 45.0F || gradientAngle > 315.0F && gradientAngle <= 360.0F) {
                point1Y = Math.abs(centerY / 45.0F * (gradientAngle - 360.0F));
                point2Y = point1Y;
            } else if (gradientAngle > 45.0F && gradientAngle <= 135.0F) {
                rotAngle = gradientAngle - 90.0F;
                point1Y = Math.abs((centerX - centerY) / 45.0F * rotAngle);
                point2Y = shapeHeight + point1Y;
                point1Y = -point1Y;
                point2X = 0.0F;
            } else if (gradientAngle > 135.0F && gradientAngle <= 225.0F) {
                point1Y = (float) Math.abs(centerX / 45.0 * (gradientAngle - 180.0F));
                point2Y = point1Y;
            } else if (gradientAngle > 225.0F && gradientAngle <= 315.0F) {
                rotAngle = gradientAngle - 270.0F;
                point2Y = (float) Math.abs((centerX - centerY) / 45.0 * rotAngle);
                point1Y = shapeHeight + point2Y;
                point2Y = -point2Y;
                point2X = 0.0F;
            } else {
                point2X = 0.0F;
            }
        } else {
            // Every branch here except the last builds a horizontal line that is widened by the
            // same amount on both sides. The 45 to 135 branch puts point1 on the right instead of
            // the left.
            if (gradientAngle >= 0.0F && gradientAngle <= 45.0F) {
                point1X = (float) Math.abs((centerX - centerY) / 45.0 * (gradientAngle));
                point1Y = 0.0F;
                point2Y = point1Y;
                point2X = shapeWidth + point1X;
                point1X = -point1X;
            } else if (gradientAngle > 315.0F && gradientAngle <= 360.0F) {
                point1X = (float) Math.abs((centerX - centerY) / 45.0 * (gradientAngle - 360.0F));
                point1Y = 0.0F;
                point2Y = point1Y;
                point2X = shapeWidth + point1X;
                point1X = -point1X;
            } else if (gradientAngle > 45.0F && gradientAngle <= 135.0F) {
                point2X = (float) Math.abs(centerX / 45.0 * (gradientAngle - 90.0F));
                rotAngle = gradientAngle - 180.0F;
                point1X = shapeWidth + point2X;
                point2X = -point2X;
            } else if (gradientAngle > 135.0F && gradientAngle <= 225.0F) {
                point1X = (float) Math.abs(centerX / 45.0 * (gradientAngle - 180.0F));
                point2X = shapeWidth + point1X;
                point1X = -point1X;
                rotAngle = gradientAngle - 360.0F;
            } else if (gradientAngle > 225.0F && gradientAngle <= 315.0F) {
                point1X = (float) Math.abs((centerX - centerY) * (gradientAngle - 270.0F) / 45.0);
                point1Y = 0.0F;
                point2Y = point1Y;
                point2X = shapeWidth + point1X;
                point1X = -point1X;
            } else {
                point2X = 0.0F;
            }
        }
        // Shifts the locally built points into the rectangle's own coordinates, so the turns below
        // happen about the true center.
        point1X = rectangle.left + point1X;
        point1Y = rectangle.top + point1Y;
        point2X = rectangle.left + point2X;
        point2Y = rectangle.top + point2Y;
        PointF point1 = new PointF(point1X, point1Y);
        PointF point2 = new PointF(point2X, point2Y);
        // rotAngle is truncated to whole degrees here. The shape's own rectAngle turn is applied
        // after this gradient-angle turn, about the same center.
        int rotationAngle = (int) rotAngle;
        point1 = MathUtil.getRotatedValue(rotationAngle, point1.x, point1.y, centerX, centerY);
        point2 = MathUtil.getRotatedValue(rotationAngle, point2.x, point2.y, centerX, centerY);

        point1 = MathUtil.getRotatedValue(Math.round(rectAngle), point1.x, point1.y, centerX, centerY);
        point2 = MathUtil.getRotatedValue(Math.round(rectAngle), point2.x, point2.y, centerX, centerY);
        return new Pair<>(point1, point2);
    }

    /**
     * Returns the frame of a transform after turning its box about its own center. The first two
     * points from getRotatedPoints are taken as the left-top and right-bottom corners. rotAngle
     * wins over rotate when present and is truncated to whole degrees.
     */
    private static RectF getShapeFrame(TransformProtos.Transform transform) {
        PositionProtos.Position pos = transform.getPos();
        DimensionProtos.Dimension dim = transform.getDim();
        int angle = transform.hasRotAngle() ? (int) transform.getRotAngle() : transform.getRotate();
        float posX = pos.getLeft();
        float posY = pos.getTop();
        float width = dim.getWidth();
        float height = dim.getHeight();
        float rotX = posX + width / 2;
        float rotY = posY + height / 2;
        PointF[] points = MathUtil.getRotatedPoints(angle, posX, posY, width, height, rotX, rotY);
        return new RectF(points[0].x, points[0].y, points[1].x, points[1].y);
    }

    /**
     * Converts a linear gradient's fractional start and end into points. The start's left and top
     * and the end's right and bottom are scaled by the rotated frame's width and height, then
     * moved so that scaledShapeFrame's left-top becomes the origin. Example: a 200 by 100 frame
     * with start (0.1, 0.2) and scaledShapeFrame at (20, 0) gives point1 (0, 20).
     */
    private static Pair<PointF, PointF> getUpdatedLinearPoints(GradientFillProtos.GradientFill.LinearGradientProperties linear, RectF scaledShapeFrame, RectF afterRotationInfo) {
        OffsetProtos.Offset start = linear.getStart();
        OffsetProtos.Offset end = linear.getEnd();
        float leftStartX = afterRotationInfo.width() * (float) start.getLeft();
        float topStartY = afterRotationInfo.height() * (float) start.getTop();
        float rightEndX = afterRotationInfo.width() * (float) end.getRight();
        float bottomEndY = afterRotationInfo.height() * (float) end.getBottom();
        PointF point1 = new PointF(leftStartX - scaledShapeFrame.left, topStartY - scaledShapeFrame.top);
        PointF point2 = new PointF(rightEndX - scaledShapeFrame.left, bottomEndY - scaledShapeFrame.top);
        return new Pair<>(point1, point2);
    }

    /**
     * Copies the group's gradient into a child as an angular gradient. Rotate and stops are
     * copied. The group's linear start and end insets, given as fractions of the group size, are
     * re-expressed as fractions of the child's box at the group-local position that
     * updateGroupTransform already wrote. It also overwrites the edges of scaledFrame with the
     * group insets in units, which changes the rectangle the caller passed in.
     */
    private static void updateAngular(PropertiesProtos.Properties.Builder destPropsBuilder, PropertiesProtos.Properties srcProps, RectF scaledFrame, int rectAngle) {
        GradientFillProtos.GradientFill gradientFill = srcProps.getFill().getGradient();
        FillProtos.Fill.Builder fillBuilder = destPropsBuilder.getFillBuilder();
        fillBuilder.setType(FillType.GRADIENT);
        GradientFillProtos.GradientFill.Builder gradientBuilder = fillBuilder.getGradientBuilder();
        gradientBuilder.setType(FillField.GradientFillType.ANGULAR);

        TransformProtos.Transform transform = destPropsBuilder.getTransform();
        RectF afterRotationFrame = getShapeFrame(transform);

        int gradAngle = transform.hasRotAngle() ? (int) transform.getRotAngle() : transform.getRotate();
        // The gradient's own rotate defaults to 0 when the group gradient has none, and is
        // otherwise copied unchanged.
        int rotate = gradientFill.hasRotate() ? gradientFill.getRotate() : 0;

        float width = PropertiesWidthUtil.getWidth2(srcProps);
        float height = PropertiesHeightUtil.getHeight2(srcProps);

        if (gradientFill.getLinear().hasStart()) {
            OffsetProtos.Offset offset = gradientFill.getLinear().getStart();
            scaledFrame.left = (float) offset.getLeft() * width;
            scaledFrame.top = (float) offset.getTop() * height;
        }
        if (gradientFill.getLinear().hasEnd()) {
            OffsetProtos.Offset offset = gradientFill.getLinear().getEnd();
            scaledFrame.right = (float) offset.getRight() * width;
            scaledFrame.bottom = (float) offset.getBottom() * height;
        }
        gradientBuilder.setRotate(rotate);
        OffsetProtos.Offset.Builder offsetStartBuilder = OffsetProtos.Offset.newBuilder();
        OffsetProtos.Offset.Builder offsetEndBuilder = OffsetProtos.Offset.newBuilder();
        // Stops are cleared before copying, so a child that already holds a gradient does not get
        // the group stops appended to its own.
        gradientBuilder.clearStops();

        gradientBuilder.addAllStops(gradientFill.getStopsList());

        PositionProtos.Position pos = destPropsBuilder.getTransform().getPos();
        DimensionProtos.Dimension dim = destPropsBuilder.getTransform().getDim();

        // Start-left inset: with group width W, group inset fraction s and child left x, this
        // gives (s * W - x) / childWidth. Example: W 200, s 0.1 and a child at x 50 with width 100
        // give (20 - 50) / 100 = -0.3, so the start sits 0.3 child widths left of the child. When
        // the position difference and s are both zero, the field stays at its default.
        if (pos.getLeft() - srcProps.getTransform().getPos().getLeft() != 0 || gradientFill.getLinear().getStart().getLeft() != 0) {
            float newValueLeft = -gradientFill.getLinear().getStart().getLeft() * PropertiesWidthUtil.getWidth2(srcProps) + (pos.getLeft());
            newValueLeft = newValueLeft / -dim.getWidth();
            offsetStartBuilder.setLeft(newValueLeft);
        }
        // Same rule as the left inset, along the vertical axis, using the group height and the
        // child's top.
        if (pos.getTop() - srcProps.getTransform().getPos().getTop() != 0 || gradientFill.getLinear().getStart().getTop() != 0) {
            float newValueTop = -gradientFill.getLinear().getStart().getTop() * PropertiesHeightUtil.getHeight2(srcProps) + (pos.getTop());
            newValueTop = newValueTop / -dim.getHeight();
            offsetStartBuilder.setTop(newValueTop);
        }
        float leftX = pos.getLeft();
        float rightX = pos.getLeft() + dim.getWidth();
        // End-right inset: the child's gap to the group's right edge, groupDimWidth - (x +
        // childWidth), is subtracted from the group inset e * W, and the difference is divided by
        // the child width. Example: W 200, e 0.1 and a child at x 50 with width 100 give (20 - 50)
        // / 100 = -0.3. The step is skipped when the child ends exactly at the group's getWidth2
        // and e is zero.
        if (rightX != PropertiesWidthUtil.getWidth2(srcProps) || gradientFill.getLinear().getEnd().getRight() != 0) {
            float newValueRight = -gradientFill.getLinear().getEnd().getRight() * PropertiesWidthUtil.getWidth2(srcProps) + (srcProps.getTransform().getDim().getWidth() - rightX);
            newValueRight = -newValueRight / dim.getWidth();
            offsetEndBuilder.setRight(newValueRight);
        }

        float topY = pos.getTop();
        float bottomY = pos.getTop() + dim.getHeight();
        // Mirrors the right-edge rule for the bottom edge, using the group height and the child's
        // bottom.
        if (bottomY != PropertiesHeightUtil.getHeight2(srcProps) || gradientFill.getLinear().getEnd().getBottom() != 0) {
            float newValueBottom = -gradientFill.getLinear().getEnd().getBottom() * PropertiesHeightUtil.getHeight2(srcProps) + (srcProps.getTransform().getDim().getHeight() - bottomY);
            newValueBottom = -newValueBottom / dim.getHeight();
            offsetEndBuilder.setBottom(newValueBottom);
        }
        // Both offsets are written even when a side was skipped, so a skipped side reads as zero
        // on the child.
        gradientBuilder.getLinearBuilder().setStart(offsetStartBuilder);
        gradientBuilder.getLinearBuilder().setEnd(offsetEndBuilder);
    }

    /**
     * Scales a child's width and height by the group's dim divided by its chDim, the ratio between
     * the group's drawn size and its child coordinate space. Without a chDim the ratio is 1.
     * Example: a group dim of 400 by 200 with chDim 200 by 200 gives scaleX 2 and scaleY 1, so a
     * 50 by 30 child becomes 100 by 30. The position is not touched, and updatePosition depends on
     * this method having run first.
     */
    public static void updateDimension(PropertiesProtos.Properties.Builder destProps, PropertiesProtos.Properties srcProps) {
        TransformProtos.Transform.Builder transform = destProps.getTransformBuilder();
        TransformProtos.Transform srcTransform = srcProps.getTransform();

        DimensionProtos.Dimension srcDimension = srcTransform.getDim();
        DimensionProtos.Dimension chSrcDimension;
        if (srcTransform.hasChDim()) {
            chSrcDimension = srcTransform.getChDim();
        } else {
            chSrcDimension = srcDimension;
        }
        float scaleX = srcDimension.getWidth() / chSrcDimension.getWidth();
        float scaleY = srcDimension.getHeight() / chSrcDimension.getHeight();


        int angle;
        if (transform.hasRotAngle()) {
            angle = (int) transform.getRotAngle();
        } else {
            angle = transform.getRotate();
        }
        // A child turned by 45 to 134 or 225 to 314 degrees has its own width running along the
        // group's vertical axis, so the scales are swapped. At 90 degrees, the 50 by 30 child
        // above becomes 50 by 60. Angles below 0 or above 360 never match and are scaled
        // unswapped.
        if (angle > 44 && angle < 135 || angle > 224 && angle < 315) {
            float temp = scaleX;
            scaleX = scaleY;
            scaleY = temp;
        }

        DimensionProtos.Dimension.Builder builder = transform.getDimBuilder();
        float width = builder.getWidth();
        float height = builder.getHeight();
        width = width * scaleX;
        height = height * scaleY;
        builder.setWidth(width);
        builder.setHeight(height);
    }

    /**
     * Mirrors a child inside its group for each group flip. The child's box is reflected across
     * the group's dim width or height, its rotation becomes 360 minus itself, and its own flip
     * flag is toggled. Flipping both ways negates the rotation twice, so 30 becomes 330 and then
     * 30 again. srcPropsBuilder holds the child's transform as it was on entry, not anything of
     * the group.
     */
    public static void updateFlip(PropertiesProtos.Properties.Builder destProps, PropertiesProtos.Properties srcProps, ShapeNodeType srcShapeType) {
        TransformProtos.Transform srcTransform = srcProps.getTransform();
        TransformProtos.Transform srcPropsBuilder = destProps.getTransform();
        float srcWidth = srcTransform.getDim().getWidth();
        float srcHeight = srcTransform.getDim().getHeight();

        if (srcTransform.hasFliph() && srcTransform.getFliph()) {
            PositionProtos.Position.Builder posB = destProps.getTransformBuilder().getPosBuilder();
            float oldLeftValue = srcPropsBuilder.getPos().getLeft();
            // Example: a group width of 300 and a child with left 50 and width 100 give a new left
            // of 300 - 150 = 150. The child's new right edge, 250, is the mirror of its old left
            // edge.
            posB.setLeft(srcWidth - (oldLeftValue + srcPropsBuilder.getDim().getWidth()));

            if (destProps.getTransform().hasRotAngle()) {
                // rotAngle is cast to int before the subtraction, so a fractional angle loses its
                // fraction. An angle of 0 becomes 360, not 0.
                destProps.getTransformBuilder().setRotAngle(360 - (int) destProps.getTransform().getRotAngle());
            } else {
                destProps.getTransformBuilder().setRotate(360 - destProps.getTransform().getRotate());
            }

            boolean destFliph = destProps.getTransform().getFliph();
            boolean srcFliph = srcTransform.getFliph();
            // The group flag is true here, so the XOR toggles the child's flip.
            destProps.getTransformBuilder().setFliph(destFliph ^ srcFliph);
            // Marks the child's gradient rect as flipped when the child takes the group fill and
            // the group gradient rect has no fliph of its own. updateRadial later replaces the
            // whole gradient message, so this mark does not survive a radial group fill.
            if (destProps.hasFill() && destProps.getFill().getType() == FillType.GRP && srcProps.hasFill() && srcProps.getFill().getType() == FillType.GRADIENT && !srcProps.getFill().getGradient().getRect().hasFliph()) {
                destProps.getFillBuilder().getGradientBuilder().getRectBuilder().setFliph(true);
            }
        }
        if (srcTransform.hasFlipv() && srcTransform.getFlipv()) {
            PositionProtos.Position.Builder posB = destProps.getTransformBuilder().getPosBuilder();
            float oldTopValue = srcPropsBuilder.getPos().getTop();
            // Vertical counterpart: a group height of 200 and a child with top 20 and height 60
            // give 200 - 80 = 120.
            posB.setTop(srcHeight - (oldTopValue + srcPropsBuilder.getDim().getHeight()));

            if (destProps.getTransform().hasRotAngle())
                destProps.getTransformBuilder().setRotAngle(360 - (int) destProps.getTransform().getRotAngle());
            else
                destProps.getTransformBuilder().setRotate(360 - destProps.getTransform().getRotate());
            boolean destFlipv = destProps.getTransform().getFlipv();
            boolean srcFlipv = srcTransform.getFlipv();
            destProps.getTransformBuilder().setFlipv(destFlipv ^ srcFlipv);
            if (destProps.hasFill() && destProps.getFill().getType() == FillType.GRP && srcProps.hasFill() && srcProps.getFill().getType() == FillType.GRADIENT && !srcProps.getFill().getGradient().getRect().hasFlipv()) {
                destProps.getFillBuilder().getGradientBuilder().getRectBuilder().setFlipv(true);
            }
        }
    }

    /**
     * Dispatches on the group's gradient type. Linear and angular also receive the group's
     * rotation, read from rotAngle when set and otherwise from rotate. Any other gradient type
     * leaves the child's fill untouched.
     */
    private static void updateGradientFill(PropertiesProtos.Properties.Builder destPropsBuilder, PropertiesProtos.Properties srcProps, RectF scaledShapeFrame, ShapeNodeType srcShapeType) {
        GradientFillProtos.GradientFill gradient = srcProps.getFill().getGradient();
        FillField.GradientFillType gradientType = gradient.getType();
        switch (gradientType) {
            case LINEAR:
                int rotAngle;

                if (srcProps.getTransform().hasRotAngle()) {
                    rotAngle = (int) srcProps.getTransform().getRotAngle();
                    updateLinear(destPropsBuilder, srcProps, scaledShapeFrame, rotAngle);
                } else {
                    rotAngle = srcProps.getTransform().getRotate();
                    updateLinear(destPropsBuilder, srcProps, scaledShapeFrame, rotAngle);
                }
                break;
            case RADIAL:
                updateRadial(destPropsBuilder, gradient, scaledShapeFrame, srcShapeType);
                break;
            case ANGULAR:
                if (srcProps.getTransform().hasRotAngle()) {
                    rotAngle = (int) srcProps.getTransform().getRotAngle();
                    updateAngular(destPropsBuilder, srcProps, scaledShapeFrame, rotAngle);
                } else {
                    rotAngle = srcProps.getTransform().getRotate();
                    updateAngular(destPropsBuilder, srcProps, scaledShapeFrame, rotAngle);
                }
        }

    }

    /**
     * Copies the group's fill into the child only when four things hold: the child has properties,
     * its fill type is GRP, its grp flag is set, and the group itself has a fill. Otherwise
     * nothing changes. scaledShapeFrame is the group's local box, and the gradient handlers may
     * edit it.
     */
    public static void updateGroupFill(ShapeObject.Builder srcShapeObject, RectF scaledShapeFrame, PropertiesProtos.Properties srcProps, ShapeNodeType srcShapeType) {
        PropertiesProtos.Properties.Builder destProps = ShapeObjectUtil.getShapeProps(srcShapeObject);
        if (destProps != null && destProps.hasFill()) {
            FillProtos.Fill.Builder destFill = destProps.getFillBuilder();
            FillType fillType = destFill.getType();
            if (fillType.equals(FillField.FillType.GRP)) {
                if (destFill.hasGrp() && destFill.getGrp() && srcProps.hasFill()) {
                    updateGroupToShapeObject(destProps, srcProps, scaledShapeFrame, srcShapeType);
                }
            }
        }
    }

    /**
     * Routes by the group fill type. SOLID falls through into default, which only breaks, so it
     * ends the same way a break would. Fill types not listed keep the child's GRP fill.
     */
    private static void updateGroupToShapeObject(PropertiesProtos.Properties.Builder destProps, PropertiesProtos.Properties srcProps, RectF scaledShapeFrame, ShapeNodeType srcShapeType) {
        if (srcProps.hasFill()) {
            FillProtos.Fill srcFill = srcProps.getFill();
            switch (srcFill.getType()) {
                case SOLID:
                    updateSolidFill(destProps, srcProps);
                default:
                    break;
                case GRADIENT:
                    updateGradientFill(destProps, srcProps, scaledShapeFrame, srcShapeType);
                    break;
                case PATTERN:
                    updatePatternFill(destProps, srcProps);
                    break;
                case PICT:
                    updatePictFill(destProps, srcProps, scaledShapeFrame, srcShapeType);
            }
        }
    }

    /**
     * Applies a group's transform and fill to one child, and the order matters. updatePosition
     * divides out the scale that updateDimension applied, updateFlip reads the scaled position,
     * and the rotation and fill steps read the final group-local position. The resulting position
     * is relative to the group's own left-top; updateInnerGroupShapeTransform adds the group
     * position afterwards.
     */
    public static void updateGroupTransform(PropertiesProtos.Properties srcProps, ShapeObject.Builder destShapeObject) {
        PropertiesProtos.Properties.Builder destProps = ShapeObjectUtil.getShapeProps(destShapeObject);
        if (destProps == null) {
            destProps = srcProps.toBuilder();
        }
        updateDimension(destProps, srcProps);
        updatePosition(destProps, srcProps);
        updateFlip(destProps, srcProps, destShapeObject.getType());
        // The group rotation is folded into the child in three cases. For picture fills, only when
        // the picture props carry rotate. For gradient fills, only when the linear part has a
        // start. For every other fill type, always.
        if (srcProps.getFill().getType() == FillType.PICT && srcProps.getFill().getPict().getProps().hasRotate()) {
            updateRotate(destProps, srcProps);
        } else if (srcProps.getFill().getType() == FillType.GRADIENT && srcProps.getFill().getGradient().getLinear().hasStart()) {
            updateRotate(destProps, srcProps);
        } else if (srcProps.getFill().getType() != FillType.PICT && srcProps.getFill().getType() != FillType.GRADIENT) {
            updateRotate(destProps, srcProps);
        }

        // The group's local box, from 0,0 and sized by getWidth2 and getHeight2, is the frame that
        // the fill offsets are measured against.
        RectF scaledShapeFrame = new RectF(0, 0, PropertiesWidthUtil.getWidth2(srcProps), PropertiesHeightUtil.getHeight2(srcProps));
        updateGroupFill(destShapeObject, scaledShapeFrame, srcProps, destShapeObject.getType());
    }

    /**
     * Rebuilds a group after one shape deep inside it gets a new transform. shapePosition is a
     * path of child indices, one per nesting level; its first index is removed at each level, so
     * the caller's list is consumed. Each level returns a group in which every child carries the
     * group transform, the targeted child or nested group is replaced, and the group's own
     * transform is the union box of its children. An empty path throws from remove(0), and an
     * index outside the shapes list also throws.
     */
    public static ShapeObject.GroupShape updateInnerGroupShapeTransform(ShapeObject.GroupShape groupShape, List<Integer> shapePosition, TransformProtos.Transform transform, String shapeId) {
        List<ShapeObject> updatedShapes = new ArrayList<>();
        for (int i = 0; i < groupShape.getShapesCount(); i++) {
            // Each child gets the group's scale, flip, rotation and fill. The group's left and top
            // are then added to move the child from group-local coordinates to the group's parent
            // coordinates.
            ShapeObject.Builder shapeObject = groupShape.getShapes(i).toBuilder();
            updateGroupTransform(groupShape.getProps(), shapeObject);
            PropertiesProtos.Properties.Builder props = ShapeObjectUtil.getShapeProps(shapeObject);
            TransformProtos.Transform.Builder transformBuilder = props.getTransformBuilder();
            PositionProtos.Position.Builder posBuilder = transformBuilder.getPosBuilder();
            float left = posBuilder.getLeft();
            float updatedLeft = left + groupShape.getProps().getTransform().getPos().getLeft();
            posBuilder.setLeft(updatedLeft);
            float top = posBuilder.getTop();
            float updatedTop = top + groupShape.getProps().getTransform().getPos().getTop();
            posBuilder.setTop(updatedTop);
            updatedShapes.add(shapeObject.build());
        }
        // Last level: the targeted shape is taken from the unchanged group, not from
        // updatedShapes. The given transform is set as is, so it bypasses the scaling and offset
        // applied to its siblings.
        if (shapePosition.size() == 1) {
            ShapeObject.Builder shapeObject = groupShape.getShapes(shapePosition.get(0)).toBuilder();
            ShapeObjectUtil.getShapeProps(shapeObject).setTransform(transform);
            updatedShapes.set(shapePosition.get(0), shapeObject.build());
        } else {
            // Deeper path: recurses, with the rest of the path, into the nested group held by the
            // already-updated child at this index.
            int pos = shapePosition.remove(0);
            ShapeObject shapeObject = updatedShapes.get(pos);
            updatedShapes.set(pos, shapeObject.toBuilder().setGroupshape(updateInnerGroupShapeTransform(shapeObject.getGroupshape(), shapePosition, transform, shapeId)).build());
        }
        // The group's new box is the union of each child's box after that box is turned about its
        // own center.
        Frame frame = new Frame(0f, 0f, 0f, 0f);
        for (int sp = 0; sp < updatedShapes.size(); sp++) {
            PropertiesProtos.Properties props = ShapeObjectUtil.getShapeProps(updatedShapes.get(sp));
            float unRotatedWidth = PropertiesWidthUtil.getWidth2(props);
            float unRotatedHeight = PropertiesHeightUtil.getHeight2(props);

            float x = props.getTransform().getPos().getLeft();
            float y = props.getTransform().getPos().getTop();
            // Rotation is read from rotAngle, then from rotate, and is otherwise treated as 0.
            int rotateAngle;
            if (props.getTransform().hasRotAngle()) {
                rotateAngle = (int) props.getTransform().getRotAngle();
            } else if (props.getTransform().hasRotate()) {
                rotateAngle = props.getTransform().getRotate();
            } else {
                rotateAngle = 0;
            }
            float cx = unRotatedWidth / 2F + x;
            float cy = unRotatedHeight / 2F + y;
            PointF[] rectPoints = MathUtil.getRotatedPoints(rotateAngle, x, y, unRotatedWidth, unRotatedHeight, cx, cy);
            if (sp == 0) {
                frame = new Frame(rectPoints[0].x, rectPoints[0].y, rectPoints[1].x, rectPoints[1].y);
            } else {
                frame.union(new Frame(rectPoints[0].x, rectPoints[0].y, rectPoints[1].x, rectPoints[1].y));
            }
        }
        // The new transform holds only position and size, with chPos and chDim equal to them, so a
        // later updateDimension or updatePosition on this group sees a scale of 1. The rotation
        // and flip fields of the previous group transform are not carried over.
        TransformProtos.Transform.Builder transformBuilder = TransformProtos.Transform.newBuilder();
        transformBuilder.getPosBuilder().setLeft(frame.left);
        transformBuilder.getPosBuilder().setTop(frame.top);
        transformBuilder.getDimBuilder().setWidth(frame.width());
        transformBuilder.getDimBuilder().setHeight(frame.height());
        transformBuilder.setChDim(transformBuilder.getDim());
        transformBuilder.setChPos(transformBuilder.getPos());
        ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        PropertiesProtos.Properties.Builder props = groupShapeBuilder.getPropsBuilder();
        props.setTransform(transformBuilder.build());


        // The children are replaced in bulk and keep their order, so the indices in shapePosition
        // still point at the same shapes.
        groupShapeBuilder.clearShapes();
        groupShapeBuilder.addAllShapes(updatedShapes);
        return groupShapeBuilder.build();
    }

    /**
     * Turns the group's gradient into a linear gradient on the child. The rotate, the stops and
     * the start and end insets follow the same rules as in updateAngular, and scaledShapeFrame is
     * overwritten the same way.
     */
    private static void updateLinear(PropertiesProtos.Properties.Builder destPropsBuilder, PropertiesProtos.Properties srcProps, RectF scaledShapeFrame, int rectAngle) {
        GradientFillProtos.GradientFill gradientFill = srcProps.getFill().getGradient();
        FillProtos.Fill.Builder fillBuilder = destPropsBuilder.getFillBuilder();
        fillBuilder.setType(FillField.FillType.GRADIENT);
        GradientFillProtos.GradientFill.Builder gradientBuilder = fillBuilder.getGradientBuilder();
        gradientBuilder.setType(FillField.GradientFillType.LINEAR);
        TransformProtos.Transform transform = destPropsBuilder.getTransform();
        RectF afterRotationFrame = getShapeFrame(transform);
        int gradAngle = transform.hasRotAngle() ? (int) transform.getRotAngle() : transform.getRotate();
        int rotate = gradientFill.hasRotate() ? gradientFill.getRotate() : 0;
        float width = PropertiesWidthUtil.getWidth2(srcProps);
        float height = PropertiesHeightUtil.getHeight2(srcProps);
        // Example: a group width of 200 with a start left of 0.25 sets scaledShapeFrame.left to
        // 50.
        if (gradientFill.getLinear().hasStart()) {
            OffsetProtos.Offset offset = gradientFill.getLinear().getStart();
            scaledShapeFrame.left = (float) offset.getLeft() * width;
            scaledShapeFrame.top = (float) offset.getTop() * height;
        }
        if (gradientFill.getLinear().hasEnd()) {
            OffsetProtos.Offset offset = gradientFill.getLinear().getEnd();
            scaledShapeFrame.right = (float) offset.getRight() * width;
            scaledShapeFrame.bottom = (float) offset.getBottom() * height;
        }
        gradientBuilder.setRotate(rotate);
        OffsetProtos.Offset.Builder offsetStartBuilder = OffsetProtos.Offset.newBuilder();
        OffsetProtos.Offset.Builder offsetEndBuilder = OffsetProtos.Offset.newBuilder();
        gradientBuilder.clearStops();
        gradientBuilder.addAllStops(gradientFill.getStopsList());
        PositionProtos.Position pos = destPropsBuilder.getTransform().getPos();
        DimensionProtos.Dimension dim = destPropsBuilder.getTransform().getDim();
        if (pos.getLeft() - srcProps.getTransform().getPos().getLeft() != 0 || gradientFill.getLinear().getStart().getLeft() != 0) {
            float newValueLeft = -gradientFill.getLinear().getStart().getLeft() * PropertiesWidthUtil.getWidth2(srcProps) + (pos.getLeft());
            newValueLeft = newValueLeft / -dim.getWidth();
            offsetStartBuilder.setLeft(newValueLeft);
        }
        // Start-top example: a group height of 100, a start top of 0.5 and a child with top 20 and
        // height 40 give (50 - 20) / 40 = 0.75.
        if (pos.getTop() - srcProps.getTransform().getPos().getTop() != 0 || gradientFill.getLinear().getStart().getTop() != 0) {
            float newValueTop = -gradientFill.getLinear().getStart().getTop() * PropertiesHeightUtil.getHeight2(srcProps) + (pos.getTop());
            newValueTop = newValueTop / -dim.getHeight();
            offsetStartBuilder.setTop(newValueTop);
        }
        float leftX = pos.getLeft();
        float rightX = pos.getLeft() + dim.getWidth();
        if (rightX != PropertiesWidthUtil.getWidth2(srcProps) || gradientFill.getLinear().getEnd().getRight() != 0) {
            float newValueRight = -gradientFill.getLinear().getEnd().getRight() * PropertiesWidthUtil.getWidth2(srcProps) + (srcProps.getTransform().getDim().getWidth() - rightX);
            newValueRight = -newValueRight / dim.getWidth();
            offsetEndBuilder.setRight(newValueRight);
        }
        float topY = pos.getTop();
        float bottomY = pos.getTop() + dim.getHeight();
        // End-bottom example: a group height of 100, an end bottom of 0.2 and a child with top 20
        // and height 40 leave a 40 gap below the child, giving (20 - 40) / 40 = -0.5, half a child
        // height past its bottom.
        if (bottomY != PropertiesHeightUtil.getHeight2(srcProps) || gradientFill.getLinear().getEnd().getBottom() != 0) {
            float newValueBottom = -gradientFill.getLinear().getEnd().getBottom() * PropertiesHeightUtil.getHeight2(srcProps) + (srcProps.getTransform().getDim().getHeight() - bottomY);
            newValueBottom = -newValueBottom / dim.getHeight();
            offsetEndBuilder.setBottom(newValueBottom);
        }
        gradientBuilder.getLinearBuilder().setStart(offsetStartBuilder);
        gradientBuilder.getLinearBuilder().setEnd(offsetEndBuilder);
    }

    /**
     * Pattern fills are copied whole, replacing the child's GRP fill with no position adjustment.
     */
    private static void updatePatternFill(PropertiesProtos.Properties.Builder destPropsBuilder, PropertiesProtos.Properties srcProps) {
        destPropsBuilder.setFill(srcProps.getFill());
    }

    /**
     * Copies the group picture fill only when it actually holds a picture. setPict replaces the
     * child's picture wholesale, a missing rotate on its props is then set to an explicit 0, and
     * the tile offsets or stretch frame are rebased onto the child.
     */
    private static void updatePictFill(PropertiesProtos.Properties.Builder destPropsBuilder, PropertiesProtos.Properties srcProps, RectF scaledShapeFrame, ShapeNodeType srcShapeType) {
        if (srcProps.getFill().hasPict()) {
            destPropsBuilder.getFillBuilder().setType(FillField.FillType.PICT);
            destPropsBuilder.getFillBuilder().setPict(srcProps.getFill().getPict());
            if (!destPropsBuilder.getFillBuilder().getPictBuilder().getPropsBuilder().hasRotate()) {
                destPropsBuilder.getFillBuilder().getPictBuilder().getPropsBuilder().setRotate(0);
            }
            updatePictFrame(destPropsBuilder, srcProps, scaledShapeFrame, srcShapeType);
        }
    }

    /**
     * Rebases the picture placement from the group box to the child's box. For tiled pictures, the
     * tile offsets are shifted by the child's position. For stretched pictures, the frame insets
     * are rewritten with the same fraction-of-child formulas used for gradients.
     */
    private static void updatePictFrame(PropertiesProtos.Properties.Builder destPropsBuilder, PropertiesProtos.Properties srcProps, RectF scaledShapeFrame, ShapeNodeType srcShapeType) {
        TransformProtos.Transform destTransform = destPropsBuilder.getTransform();
        PictureFillProtos.PictureFill.PictureFillType.Tile.Builder tileBuilder = destPropsBuilder.getFillBuilder().getPictBuilder().getTypeBuilder().getTileBuilder();
        PositionProtos.Position pos = destTransform.getPos();
        DimensionProtos.Dimension dim = destTransform.getDim();

        if (destPropsBuilder.getFillBuilder().getPictBuilder().getTypeBuilder().getType().equals(PictureFillProtos.PictureFill.PictureFillType.FillPictureAs.TILE)) {
            PictureFillProtos.PictureFill.PictureFillType srcPictType = srcProps.getFill().getPict().getType();
            PictureFillProtos.PictureFill.PictureFillType.Tile srcTile = srcPictType.getTile();
            // Example: a group tile offsetX of 10 and a child at left 40 give -30, moving the tile
            // origin back by the child's left.
            tileBuilder.setOffsetX(srcTile.getOffsetX() - pos.getLeft());
            tileBuilder.setOffsetY(srcTile.getOffsetY() - pos.getTop());
        } else {
            OffsetProtos.Offset offset = srcProps.getFill().getPict().getType().getFrame();
            OffsetProtos.Offset.Builder offsetBuilder = destPropsBuilder.getFillBuilder().getPictBuilder().getTypeBuilder().getFrameBuilder();
            // Example: a group width of 200 with a frame left of 0.1 and a child at left 50 with
            // width 100 give (20 - 50) / 100 = -0.3. Skipped sides keep whatever the copied group
            // frame held, because offsetBuilder edits the copied frame rather than a new one.
            if (pos.getLeft() - srcProps.getTransform().getPos().getLeft() != 0 || offset.getLeft() != 0) {
                float newValueLeft = -offset.getLeft() * PropertiesWidthUtil.getWidth2(srcProps) + (pos.getLeft());
                newValueLeft = newValueLeft / -dim.getWidth();
                offsetBuilder.setLeft(newValueLeft);
            }
            if (pos.getTop() - srcProps.getTransform().getPos().getTop() != 0 || offset.getTop() != 0) {
                float newValueTop = -offset.getTop() * PropertiesHeightUtil.getHeight2(srcProps) + (pos.getTop());
                newValueTop = newValueTop / -dim.getHeight();
                offsetBuilder.setTop(newValueTop);
            }
            float leftX = pos.getLeft();
            float rightX = pos.getLeft() + dim.getWidth();

            if (rightX != PropertiesWidthUtil.getWidth2(srcProps) || offset.getRight() != 0) {
                float newValueRight = -offset.getRight() * PropertiesWidthUtil.getWidth2(srcProps) + (srcProps.getTransform().getDim().getWidth() - rightX);
                newValueRight = -newValueRight / dim.getWidth();
                offsetBuilder.setRight(newValueRight);
            }
            float topY = pos.getTop();
            float bottomY = pos.getTop() + dim.getHeight();
            if (bottomY != PropertiesHeightUtil.getHeight2(srcProps) || offset.getBottom() != 0) {
                float newValueBottom = -offset.getBottom() * PropertiesHeightUtil.getHeight2(srcProps) + (srcProps.getTransform().getDim().getHeight() - bottomY);
                newValueBottom = -newValueBottom / dim.getHeight();
                offsetBuilder.setBottom(newValueBottom);
            }
        }
    }

    /**
     * Moves a child from the group's child coordinate space into scaled group-local space. chPos,
     * or pos when chPos is absent, is subtracted, and the result is scaled by dim over chDim.
     * Example without rotation: a child left of 150, a chPos left of 100 and scaleX 2 give 100. It
     * must run after updateDimension, because it divides the already-scaled size back out to
     * recover the child's size before scaling.
     */
    public static void updatePosition(PropertiesProtos.Properties.Builder destProps, PropertiesProtos.Properties srcProps) {
        TransformProtos.Transform srcTransform = srcProps.getTransform();
        PositionProtos.Position position = srcTransform.getPos();

        if (srcTransform.hasChPos()) {
            position = srcTransform.getChPos();
        }
        TransformProtos.Transform.Builder transform = destProps.getTransformBuilder();
        PositionProtos.Position.Builder posBuilder = transform.getPosBuilder();
        float gX = posBuilder.getLeft();
        float gY = posBuilder.getTop();
        DimensionProtos.Dimension srcDimension = srcTransform.getDim();
        DimensionProtos.Dimension chSrcDimension;
        if (srcTransform.hasChDim()) {
            chSrcDimension = srcTransform.getChDim();
        } else {
            chSrcDimension = srcDimension;
        }
        float width = srcDimension.getWidth();
        float height = srcDimension.getHeight();
        float scaleX = width / chSrcDimension.getWidth();
        float scaleY = height / chSrcDimension.getHeight();
        int angle;

        if (transform.hasRotAngle()) {
            angle = (int) transform.getRotAngle();
        } else {
            angle = transform.getRotate();
        }
        // dWidth is divided by scaleY and dHeight by scaleX because updateDimension swapped the
        // scales for the quarter-turned children that use these values. Dividing this way restores
        // their pre-scale size: the 50 by 60 child from updateDimension gives back 50 by 30.
        float dWidth = (float) transform.getDim().getWidth() / scaleY;
        float dHeight = (float) transform.getDim().getHeight() / scaleX;

        float dWidth_1 = transform.getDim().getWidth();
        float dHeight_1 = transform.getDim().getHeight();

        // Both offsets stay zero for other angles, so only the plain scaled translation applies to
        // them.
        PointF diffScaled = new PointF(0, 0);
        PointF diffBefore = new PointF(0, 0);

        // shapes turned by roughly a quarter turn are offset by their rotated half-size
        if (angle > 44 && angle < 135 || angle > 224 && angle < 315) {
            int _angle = -angle;
            diffScaled = MathUtil.getRotatedValue(_angle, 0, 0, dWidth_1 / 2, dHeight_1 / 2);
            diffBefore = MathUtil.getRotatedValue(_angle, 0, 0, dWidth / 2, dHeight / 2);
        }

        // The pre-scale offset is added before scaling and the post-scale offset is removed after
        // it. For quarter-turned children, the point that gets scaled is therefore the box's
        // shifted corner rather than its stored left-top.
        float left = (gX + diffBefore.x - position.getLeft()) * scaleX - diffScaled.x;
        float top = (gY + diffBefore.y - position.getTop()) * scaleY - diffScaled.y;
        posBuilder.setLeft(left);
        posBuilder.setTop(top);
    }

    /**
     * Re-expresses a group radial gradient for one child. The group's corner offset fractions
     * become lengths. t and r give the child's left and top in the gradient's turned frame, and rr
     * and b give its gaps to the right and bottom edges. Each new offset is (group inset minus
     * child gap) divided by the child size. For SHAPE children, a flip also toggles the radial
     * flip, swaps the matching offsets and negates the rotation. The method acts only while the
     * child fill is still GRP.
     */
    private static void updateRadial(PropertiesProtos.Properties.Builder destProps, GradientFillProtos.GradientFill srcGradientFill, RectF scaledShapeFrame, ShapeNodeType srcShapeType) {
        GradientFillProtos.GradientFill.Builder gradientFill = srcGradientFill.toBuilder();
        if (destProps.hasFill() && destProps.getFill().getType() == FillType.GRP) {
            float srcWidth = scaledShapeFrame.width();
            float srcHeight = scaledShapeFrame.height();
            float left = 0.0F;
            float right = 0.0F;
            float top = 0.0F;
            float bottom = 0.0F;
            boolean fliph = false;
            boolean flipv = false;
            int rotAngle = 0;
            // Without a corner offset, every inset is 0 and the radial flips and rotate start as
            // false, false and 0, even if the group gradient carries them.
            if (srcGradientFill.getRadial().hasCornerOffset()) {
                OffsetProtos.Offset offset = srcGradientFill.getRadial().getCornerOffset();
                left = (float) offset.getLeft() * srcWidth * -1.0F;
                right = (float) offset.getRight() * srcWidth * -1.0F;
                top = (float) offset.getTop() * srcHeight * -1.0F;
                bottom = (float) offset.getBottom() * srcHeight * -1.0F;
                fliph = srcGradientFill.getRadial().getFliph();
                flipv = srcGradientFill.getRadial().getFlipv();
                rotAngle = srcGradientFill.getRadial().getRotate();
            }
            TransformProtos.Transform transform = destProps.getTransform();
            int gradAngle = transform.hasRotAngle() ? (int) transform.getRotAngle() : transform.getRotate();
            // radAngle is the child rotation plus the radial rotate when the group gradient has a
            // rotate, and otherwise the child rotation negated. finalRotAngle is the radial rotate
            // only when that rotate exists, and 0 otherwise.
            int radAngle = srcGradientFill.hasRotate() ? gradAngle + rotAngle : -gradAngle;
            int finalRotAngle = !srcGradientFill.hasRotate() ? 0 : rotAngle;
            float centerX = 0.5F * srcWidth;
            float centerY = 0.5F * srcHeight;
            float dWidth = destProps.getTransform().getDim().getWidth();
            float dHeight = destProps.getTransform().getDim().getHeight();
            int antiClockWiseInnerAngle = finalRotAngle * -1;
            // The child's left-top is turned about the group center against the radial rotation,
            // and the child's half-size offset is turned the same way. Their difference, t and r,
            // places the child in the gradient's turned frame. With no rotation, t and r are just
            // the child's left and top.
            PointF rotatedPoint = MathUtil.getRotatedValue(antiClockWiseInnerAngle, transform.getPos().getLeft(), transform.getPos().getTop(), centerX, centerY);
            PointF shapeCenter = MathUtil.getRotatedValue(antiClockWiseInnerAngle, 0.0F, 0.0F, dWidth * 0.5F, dHeight * 0.5F);
            float t = rotatedPoint.x - shapeCenter.x;
            float r = rotatedPoint.y - shapeCenter.y;
            float l = scaledShapeFrame.width();
            float b = scaledShapeFrame.height() - dHeight - r;
            float rr = l - dWidth - t;
            // Sizes at or below 0.005 become 1 only for the divisions below; rr and b above
            // already used the real size.
            if (dWidth <= 0.005) {
                dWidth = 1;
            }
            if (dHeight <= 0.005) {
                dHeight = 1;
            }
            // When the group radial has no flip of its own, the child transform's flip is used
            // instead.
            if (!srcGradientFill.getRadial().hasFliph()) {
                if (!transform.hasFliph() || !transform.getFliph()) {
                    fliph = false;
                } else {
                    fliph = true;
                }
            }
            if (!srcGradientFill.getRadial().hasFlipv()) {
                if (!transform.hasFlipv() || !transform.getFlipv()) {
                    flipv = false;
                } else {
                    flipv = true;
                }
            }

            // Example: a group width of 200 with a corner left of 0.25 gives left -50. A child at
            // t 30 with width 100 then gives (-50 + 30) * -1 / 100 = 0.2.
            float leftX = (left + t) * (float) -1 / dWidth;
            float topY = (top + r) * (float) -1 / dHeight;
            float rightX = (right + rr) * (float) -1 / dWidth;
            float bottomY = (bottom + b) * (float) -1 / dHeight;

            gradientFill.getRadialBuilder().getCornerOffsetBuilder().setLeft(leftX);
            gradientFill.getRadialBuilder().getCornerOffsetBuilder().setTop(topY);
            gradientFill.getRadialBuilder().getCornerOffsetBuilder().setRight(rightX);
            gradientFill.getRadialBuilder().getCornerOffsetBuilder().setBottom(bottomY);
            gradientFill.getRadialBuilder().setRotate(radAngle);

            gradientFill.getRadialBuilder().setFlipv(flipv);
            gradientFill.getRadialBuilder().setFliph(fliph);
            boolean oldFliph = destProps.getTransform().getFliph();
            boolean oldFlipv = destProps.getTransform().getFlipv();
            boolean newFliph = oldFliph;
            boolean newFlipv = oldFlipv;
            // Only SHAPE children get the combined flip: the radial flip becomes the child's
            // transform flip, toggled by the group-side flip. Other node types keep the flips set
            // just above.
            if (srcShapeType == ShapeNodeType.SHAPE) {
                if (fliph) {
                    newFliph = !oldFliph;
                }
                if (flipv) {
                    newFlipv = !oldFlipv;
                }
                gradientFill.getRadialBuilder().setFliph(newFliph);
                gradientFill.getRadialBuilder().setFlipv(newFlipv);
            }

            // A horizontal flip swaps the left and right insets and negates the radial rotation.
            // With both flips, the rotation is negated twice and ends where it started.
            if (srcShapeType == ShapeNodeType.SHAPE && fliph) {
                float oldLeft = gradientFill.getRadial().getCornerOffset().getLeft();
                float oldRight = gradientFill.getRadial().getCornerOffset().getRight();
                radAngle = gradientFill.getRadial().getRotate();
                gradientFill.getRadialBuilder().getCornerOffsetBuilder().setLeft(oldRight);
                gradientFill.getRadialBuilder().getCornerOffsetBuilder().setRight(oldLeft);
                gradientFill.getRadialBuilder().setRotate(radAngle * -1);
            }

            if (srcShapeType == ShapeNodeType.SHAPE && flipv) {
                float oldTop = gradientFill.getRadial().getCornerOffset().getTop();
                float oldBottom = gradientFill.getRadial().getCornerOffset().getBottom();
                radAngle = gradientFill.getRadial().getRotate();
                gradientFill.getRadialBuilder().getCornerOffsetBuilder().setTop(oldBottom);
                gradientFill.getRadialBuilder().getCornerOffsetBuilder().setBottom(oldTop);
                gradientFill.getRadialBuilder().setRotate(radAngle * -1);
            }


            // Replaces the child's whole gradient, which drops earlier edits to it such as
            // updateFlip's rect flags, and switches the child fill from GRP to GRADIENT.
            destProps.getFillBuilder().setGradient(gradientFill.build());
            destProps.getFillBuilder().setType(FillType.GRADIENT);
        }
    }

    /**
     * Adds the group rotation to the child's rotation and turns the child's position about the
     * group center. The sum is not wrapped, so 300 plus 90 stores 390, and it is written to both
     * rotate and rotAngle. When the child's shadow has a distance with an angle, that angle is
     * shifted by the same group rotation.
     */
    public static void updateRotate(PropertiesProtos.Properties.Builder destProperties, PropertiesProtos.Properties srcProps) {
        TransformProtos.Transform srcTransform = srcProps.getTransform();
        TransformProtos.Transform.Builder destTransform = destProperties.getTransformBuilder();
        int angle = 0;
        if (srcTransform.hasRotAngle()) {
            angle = (int) srcTransform.getRotAngle();
        } else {
            angle = srcTransform.getRotate();
        }
        int destAngle = destTransform.hasRotAngle() ? (int) destTransform.getRotAngle() : destTransform.getRotate();

        int updatedAngle = destAngle + angle;

        if (destProperties.getEffectsBuilder().hasShadow() && destProperties.getEffectsBuilder().getShadowBuilder().hasDistance()) {
            EffectsProtos.Effects.Distance.Builder distanceBuilder = destProperties.getEffectsBuilder().getShadowBuilder().getDistanceBuilder();
            if (distanceBuilder.hasAngle()) {
                distanceBuilder.setAngle(distanceBuilder.getAngle() + angle);
            }
        }
        destTransform.setRotate(updatedAngle);
        destTransform.setRotAngle(updatedAngle);
        DimensionProtos.Dimension srcDim = srcTransform.getDim();
        DimensionProtos.Dimension destDim = destTransform.getDim();

        PositionProtos.Position.Builder destPos = destTransform.getPosBuilder();
        // The child's left-top and center are both turned by the group angle about the group
        // center, which is half the group dim because positions are group-local. The left-top is
        // then turned back about the moved center, giving an unrotated left-top whose box is
        // centered there. Example, with getRotatedValue turning points by degrees: a group of 200
        // by 100 at 180 moves a 20 by 10 child at 0,0 to a center of (190, 95) and a left-top of
        // (180, 90).
        PointF destTopLeft = MathUtil.getRotatedValue(angle, destPos.getLeft(), destPos.getTop(), srcDim.getWidth() / 2, srcDim.getHeight() / 2);
        PointF destCenter = MathUtil.getRotatedValue(angle, destPos.getLeft() + destDim.getWidth() / 2, destPos.getTop() + destDim.getHeight() / 2, srcDim.getWidth() / 2, srcDim.getHeight() / 2);
        PointF updatedTopLeft = MathUtil.getRotatedValue(-angle, destTopLeft.x, destTopLeft.y, destCenter.x, destCenter.y);
        destPos.setLeft(updatedTopLeft.x);
        destPos.setTop(updatedTopLeft.y);
    }

    /**
     * Solid fills are copied whole, replacing the child's GRP fill.
     */
    private static void updateSolidFill(PropertiesProtos.Properties.Builder destPropsBuilder, PropertiesProtos.Properties srcProps) {
        destPropsBuilder.setFill(srcProps.getFill());
    }
}
