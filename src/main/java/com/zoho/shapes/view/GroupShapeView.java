/*
 * Renders a group shape proto as a view tree and lets editors preview changes on it. reRender
 * turns each child proto into a shape view through shapeApi and places them in a CapsuleView. When
 * the group has a shadow effect it adds a recoloured copy in a second CapsuleView, and when it has
 * a reflection it adds a MirrorView; it then sizes and positions this view from the union of those
 * frames. Most fakeUpdate overrides copy groupShape into a builder, change one field (recursing
 * into nested groups where needed), store the rebuilt proto and call reRender. The rest forward to
 * child views or do nothing. Getters read straight from groupShape, and every reRender replaces
 * capsuleView, shadowCapsuleView and mirrorView with new objects.
 */
package com.zoho.shapes.view;

import Show.Fields;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zoho.common.DateTimeModifierValueProtos;
import com.zoho.common.DimensionProtos;
import com.zoho.common.PositionProtos;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.MediaPlayerUtil;
import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.NonVisualDrawingPropsProtos;
import com.zoho.shapes.NonVisualGroupShapeDrawingPropsProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeApi;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.PortionProtos;
import com.zoho.shapes.ParagraphProtos;
import com.zoho.shapes.TransformProtos;
import com.zoho.shapes.editor.ConnectorPointsMap;
import com.zoho.shapes.editor.bboxView.BBoxView;
import com.zoho.shapes.editor.renderer.TextUpdateType;
import com.zoho.shapes.util.GroupShapeUtil;
import com.zoho.shapes.util.RenderUtil;
import com.zoho.shapes.util.ShapeObjectUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * A BaseShapeView for GROUPSHAPE nodes whose children are themselves full shape views, so nested
 * groups become nested GroupShapeViews.
 */
public class GroupShapeView extends BaseShapeView {

    /**
     * Set by forceDrawShadowForMorph so the zero-offset shadow is written into groupShape only on
     * the first call; removeAllForceDrawnData clears it together with that shadow.
     */
    private boolean forceDrawnShadowForMorph = false;
    /**
     * Reflection view built by renderReflection; it stays null when the group has no reflection
     * effect and is reset on every reRender.
     */
    private MirrorView mirrorView;
    /**
     * The proto every render reads from; assigning it through setGroupShape does not rebuild the
     * views until a later reRender.
     */
    public ShapeObjectProtos.ShapeObject.GroupShape groupShape;
    private final ShapeApi shapeApi;
    private final NetworkRequestCallback networkRequestCallback;
    /**
     * Only written in this file, by rerenderInnerShape, which sets it back to false after the text
     * has been re-rendered.
     */
    public boolean renderText = false;
    private final ShapeClickEvent shapeClickEvent;
    /**
     * Holds one view per child shape and is rebuilt by each reRender; the constructor calls
     * reRender, so it is non-null once construction returns.
     */
    private CapsuleView capsuleView;
    /**
     * Holds the shadow copies of the children; it is null unless the group proto has a shadow
     * effect.
     */
    private CapsuleView shadowCapsuleView;
    /**
     * Read by renderInnerShape and rerenderInnerShape; nothing in this file assigns it other than
     * its null start value.
     */
    public ShapeView selectedInnerShape = null;

    /**
     * Builds a copy of groupShape carrying the given transform's position, size, flips and
     * rotation, then computes connector points from that copy; groupShape itself is not changed,
     * so callers can ask where connectors would attach for a pending move or resize.
     */
    public ConnectorPointsMap getAllShapeObjectsConnectorPointsMap(TransformProtos.Transform transform) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder builder = groupShape.toBuilder();
        builder.getPropsBuilder().getTransformBuilder().getPosBuilder().setLeft(transform.getPos().getLeft())
                .setTop(transform.getPos().getTop());
        builder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(transform.getDim().getWidth())
                .setHeight(transform.getDim().getHeight());
        builder.getPropsBuilder().getTransformBuilder().setFliph(transform.getFliph())
                .setFlipv(transform.getFlipv());
        builder.getPropsBuilder().getTransformBuilder().setRotAngle(transform.getRotAngle())
                .setRotate(transform.getRotate());

        // builder.build() yields a GroupShape, so this call resolves to the private overload, not
        // back to this method.
        return getAllShapeObjectsConnectorPointsMap(builder.build());
    }

    /**
     * Starts the recursive id walk at this group.
     */
    public Set<String> getSetOfShapeIdInGroupShape() {
        return getSetOfShapeIdInGroupShape(this);
    }

    /**
     * Collects the ids of the leaf shapes under the group's main capsule, going into nested groups
     * without adding their ids. It assumes every child there is a BaseShapeView.
     */
    private Set<String> getSetOfShapeIdInGroupShape(GroupShapeView groupShapeView) {
        Set<String> shapeIdList = new HashSet<>();
        // Only the main capsule is walked; the shadow copies live in shadowCapsuleView, so their
        // ids are never collected.
        ViewGroup groupShapeViewParent = groupShapeView.getCapsuleView();
        for(int i = 0; i < groupShapeViewParent.getChildCount(); i++) {
            BaseShapeView shapeView = (BaseShapeView) groupShapeViewParent.getChildAt(i);
            if (shapeView instanceof GroupShapeView) {
                shapeIdList.addAll(getSetOfShapeIdInGroupShape((GroupShapeView) shapeView));
            } else {
                shapeIdList.add(shapeView.getShapeId());
            }
        }
        return shapeIdList;
    }

    /**
     * Uses the stored transform, unlike the public overload above, which swaps in a supplied one
     * first.
     */
    public ConnectorPointsMap getAllShapeObjectsConnectorPointsMap() {
        return getAllShapeObjectsConnectorPointsMap(groupShape);
    }

    private ConnectorPointsMap getAllShapeObjectsConnectorPointsMap(ShapeObjectProtos.ShapeObject.GroupShape groupShape) {
        return ShapeObjectUtil.getGroupShapeConnectorPointsMap(groupShape);
    }

    /**
     * Stores the collaborators before calling reRender, because reRender and renderShadow pass
     * shapeApi, networkRequestCallback and shapeClickEvent to shapeApi.getShapeView for every
     * child.
     */
    public GroupShapeView(Context context, ShapeObjectProtos.ShapeObject.GroupShape groupShape, ShapeApi shapeApi,
                          ShapeNetworkRequestApi networkRequest, float scaleFactor, NetworkRequestCallback networkRequestCallback,
                          ShapeApiImpl.SlideType slideType, ShapeClickEvent shapeClickEvent, MediaPlayerUtil mediaPlayerUtil, boolean isSlideShow) {
        super(context, networkRequest, mediaPlayerUtil, scaleFactor, slideType, isSlideShow);
        this.groupShape = groupShape;
        this.shapeApi = shapeApi;
        this.networkRequestCallback = networkRequestCallback;
        this.shapeClickEvent = shapeClickEvent;
        // Builds the whole view tree immediately, so a new GroupShapeView is drawable without
        // another call.
        reRender();
    }


    /**
     * Recursively writes a stroke colour onto every SHAPE, PICTURE and CONNECTOR node, descending
     * into nested groups; other node types are skipped. A node with an empty strokes list gets RGB
     * on its single stroke field, and a node with a strokes list gets HSB on its first entry.
     */
    private void fakeUpdateGroupShapeStrokeColor(ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder, int color) {
        for (int i = 0; i < groupShapeBuilder.getShapesCount(); i++) {
            if (groupShapeBuilder.getShapes(i).getType() == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
                if (groupShapeBuilder.getShapesBuilder(i).getShapeBuilder().getPropsBuilder().getStrokesList().isEmpty()) {
                    // rgb is a repeated field, so it is cleared first; without that the three new
                    // values would be appended to the old ones. For example, 0xFF8000 ends as
                    // [255, 128, 0].
                    groupShapeBuilder.getShapesBuilder(i).getShapeBuilder().getPropsBuilder()
                            .getStrokeBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().clearRgb();
                    groupShapeBuilder.getShapesBuilder(i).getShapeBuilder().getPropsBuilder()
                            .getStrokeBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
                } else {
                    // Color.colorToHSV gives hue in degrees 0..360 and saturation and value in
                    // 0..1; the hue is divided by 360 so all three are fractions. Pure blue gives
                    // hsv (240, 1, 1), stored as hue 0.667.
                    float[] hsv = new float[3];
                    Color.colorToHSV(color, hsv);
                    float hue = hsv[0] / 360;
                    float saturation = hsv[1];
                    float luminance = hsv[2];

                    // Only the hsb part of the first stroke's colour is set here; other colour
                    // fields on that builder are not cleared.
                    groupShapeBuilder.getShapesBuilder(i).getShapeBuilder().getPropsBuilder().getStrokesBuilderList().get(0).getFillBuilder().getSolidBuilder()
                            .getColorBuilder().getHsbBuilder().setHue(hue).setSaturation(saturation).setBrightness(luminance);
                }
            } else if (groupShapeBuilder.getShapes(i).getType() == ShapeNodeTypeProtos.ShapeNodeType.PICTURE) {
                if (groupShapeBuilder.getShapesBuilder(i).getPictureBuilder().getPropsBuilder().getStrokesList().isEmpty()) {
                    // Same single-stroke RGB path as for SHAPE, applied to the picture's
                    // properties.
                    groupShapeBuilder.getShapesBuilder(i).getPictureBuilder().getPropsBuilder()
                            .getStrokeBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().clearRgb();
                    groupShapeBuilder.getShapesBuilder(i).getPictureBuilder().getPropsBuilder()
                            .getStrokeBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
                } else {
                    float[] hsv = new float[3];
                    Color.colorToHSV(color, hsv);
                    float hue = hsv[0] / 360;
                    float saturation = hsv[1];
                    float luminance = hsv[2];

                    groupShapeBuilder.getShapesBuilder(i).getPictureBuilder().getPropsBuilder().getStrokesBuilderList().get(0).getFillBuilder().getSolidBuilder()
                            .getColorBuilder().getHsbBuilder().setHue(hue).setSaturation(saturation).setBrightness(luminance);
                }
            } else if (groupShapeBuilder.getShapes(i).getType() == ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR) {
                if (groupShapeBuilder.getShapesBuilder(i).getConnectorBuilder().getPropsBuilder().getStrokesList().isEmpty()) {
                    // Same single-stroke RGB path as for SHAPE, applied to the connector's
                    // properties.
                    groupShapeBuilder.getShapesBuilder(i).getConnectorBuilder().getPropsBuilder()
                            .getStrokeBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().clearRgb();
                    groupShapeBuilder.getShapesBuilder(i).getConnectorBuilder().getPropsBuilder()
                            .getStrokeBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
                } else {
                    float[] hsv = new float[3];
                    Color.colorToHSV(color, hsv);
                    float hue = hsv[0] / 360;
                    float saturation = hsv[1];
                    float luminance = hsv[2];

                    groupShapeBuilder.getShapesBuilder(i).getConnectorBuilder().getPropsBuilder().getStrokesBuilderList().get(0).getFillBuilder().getSolidBuilder()
                            .getColorBuilder().getHsbBuilder().setHue(hue).setSaturation(saturation).setBrightness(luminance);
                }
            } else if (groupShapeBuilder.getShapes(i).getType() == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
                // Nested groups are edited in place through their builder, so the change reaches
                // every depth of the copy that fakeUpdateStrokeColor later builds.
                ShapeObjectProtos.ShapeObject.GroupShape.Builder nestedGroupShapeBuilder = groupShapeBuilder.getShapesBuilder(i).getGroupshapeBuilder();
                fakeUpdateGroupShapeStrokeColor(nestedGroupShapeBuilder, color);
            }
        }
    }

    /**
     * Picks the first strokes entry when that list is non-empty, otherwise the single stroke
     * field, which matches the branch choice the colour and width updaters make by hand.
     */
    private StrokeProtos.Stroke.Builder getFirstOrSingleStrokeBuilder(PropertiesProtos.Properties.Builder props) {
        return props.getStrokesList().isEmpty() ? props.getStrokeBuilder() : props.getStrokesBuilder(0);
    }

    /**
     * Recursively sets the stroke alpha tweak on every SHAPE, PICTURE and CONNECTOR node below
     * this builder, descending into nested groups.
     */
    private void fakeUpdateGroupShapeStrokeTransparency(ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder, float transparency) {
        for (int i = 0; i < groupShapeBuilder.getShapesCount(); i++) {
            if (groupShapeBuilder.getShapes(i).getType() == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
                // Transparency is the reverse of alpha and is mapped to 0..255. For example, 0.2
                // gives round(204) = 204. The first stroke in the list is written when the child
                // has a strokes list, otherwise the single stroke field.
                getFirstOrSingleStrokeBuilder(groupShapeBuilder.getShapesBuilder(i).getShapeBuilder().getPropsBuilder()).getFillBuilder().getSolidBuilder().getColorBuilder().getTweaksBuilder()
                        .setAlpha(Math.round(255 * (1 - transparency)));
            } else if (groupShapeBuilder.getShapes(i).getType() == ShapeNodeTypeProtos.ShapeNodeType.PICTURE) {
                getFirstOrSingleStrokeBuilder(groupShapeBuilder.getShapesBuilder(i).getPictureBuilder().getPropsBuilder()).getFillBuilder().getSolidBuilder().getColorBuilder().getTweaksBuilder()
                        .setAlpha(Math.round(255 * (1 - transparency)));
            } else if (groupShapeBuilder.getShapes(i).getType() == ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR) {
                getFirstOrSingleStrokeBuilder(groupShapeBuilder.getShapesBuilder(i).getConnectorBuilder().getPropsBuilder()).getFillBuilder().getSolidBuilder().getColorBuilder().getTweaksBuilder()
                        .setAlpha(Math.round(255 * (1 - transparency)));
            } else if (groupShapeBuilder.getShapes(i).getType() == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
                // Recurses so that strokes at every nesting level get the same alpha.
                ShapeObjectProtos.ShapeObject.GroupShape.Builder nestedGroupShapeBuilder = groupShapeBuilder.getShapesBuilder(i).getGroupshapeBuilder();
                fakeUpdateGroupShapeStrokeTransparency(nestedGroupShapeBuilder, transparency);
            }
        }
    }

    /**
     * Recursively writes the given width, unscaled, onto the first or single stroke of each leaf
     * node, using the same list-or-single rule as the other stroke updaters.
     */
    private void fakeUpdateGroupShapeStrokeWidth(ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder, float strokeWidth) {
        for (int i = 0; i < groupShapeBuilder.getShapesCount(); i++) {
            if (groupShapeBuilder.getShapes(i).getType() == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
                if (groupShapeBuilder.getShapesBuilder(i).getShapeBuilder().getPropsBuilder().getStrokesList().isEmpty()) {
                    groupShapeBuilder.getShapesBuilder(i).getShapeBuilder().getPropsBuilder().getStrokeBuilder().setWidth(strokeWidth);
                } else {
                    groupShapeBuilder.getShapesBuilder(i).getShapeBuilder().getPropsBuilder().getStrokesBuilderList().get(0).setWidth(strokeWidth);
                }
            } else if (groupShapeBuilder.getShapes(i).getType() == ShapeNodeTypeProtos.ShapeNodeType.PICTURE) {
                if (groupShapeBuilder.getShapesBuilder(i).getPictureBuilder().getPropsBuilder().getStrokesList().isEmpty()) {
                    groupShapeBuilder.getShapesBuilder(i).getPictureBuilder().getPropsBuilder().getStrokeBuilder().setWidth(strokeWidth);
                } else {
                    groupShapeBuilder.getShapesBuilder(i).getPictureBuilder().getPropsBuilder().getStrokesBuilderList().get(0).setWidth(strokeWidth);
                }
            } else if (groupShapeBuilder.getShapes(i).getType() == ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR) {
                if (groupShapeBuilder.getShapesBuilder(i).getConnectorBuilder().getPropsBuilder().getStrokesList().isEmpty()) {
                    groupShapeBuilder.getShapesBuilder(i).getConnectorBuilder().getPropsBuilder().getStrokeBuilder().setWidth(strokeWidth);
                } else {
                    groupShapeBuilder.getShapesBuilder(i).getConnectorBuilder().getPropsBuilder().getStrokesBuilderList().get(0).setWidth(strokeWidth);
                }
            } else if (groupShapeBuilder.getShapes(i).getType() == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
                // Nested groups are updated in place through their builder.
                ShapeObjectProtos.ShapeObject.GroupShape.Builder nestedGroupShapeBuilder = groupShapeBuilder.getShapesBuilder(i).getGroupshapeBuilder();
                fakeUpdateGroupShapeStrokeWidth(nestedGroupShapeBuilder, strokeWidth);
            }
        }
    }


    /**
     * Computes the box this view must cover: the main capsule, the shadow capsule if any, and the
     * reflection box if the group has a reflection, each placed by its translation.
     */
    private RectF getGroupShapeFrame() {
        // A rect whose left is above its right counts as empty to RectF.union, so the first union
        // simply takes the capsule rect as it is.
        RectF frame = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

        float currentCapsuleViewLeft = capsuleView.getTranslationX();
        float currentCapsuleViewTop = capsuleView.getTranslationY();
        // Width and height come from layout params, so capsuleView must already have been added
        // with params, as reRender does before calling setParams.
        float currentCapsuleViewRight = capsuleView.getTranslationX() + capsuleView.getLayoutParams().width;
        float currentCapsuleViewBottom = capsuleView.getTranslationY() + capsuleView.getLayoutParams().height;
        RectF currentCapsuleViewRect = new RectF(currentCapsuleViewLeft, currentCapsuleViewTop, currentCapsuleViewRight, currentCapsuleViewBottom);
        frame.union(currentCapsuleViewRect);

        // The shadow capsule may be shifted by renderShadow, so including it keeps the offset
        // shadow inside this view's bounds.
        if (shadowCapsuleView != null) {
            float left = shadowCapsuleView.getTranslationX();
            float top = shadowCapsuleView.getTranslationY();
            float right = shadowCapsuleView.getTranslationX() + shadowCapsuleView.getLayoutParams().width;
            float bottom = shadowCapsuleView.getTranslationY() + shadowCapsuleView.getLayoutParams().height;
            frame.union(new RectF(left, top, right, bottom));
        }

        // -- Snippet to handle effect reflection
        if (groupShape.getProps().hasEffects()) {
            EffectsProtos.Effects effects = groupShape.getProps().getEffects();
            if (effects.hasReflection()) {
                // The reflection box sits below the capsule, moved down by the scaled reflection
                // radius, and has the capsule's own height. For example, a capsule spanning 10..60
                // with radius 5 at scale 1 gives a reflection box from 65 to 115.
                float left = currentCapsuleViewRect.left;
                float top = (currentCapsuleViewRect.bottom + effects.getReflection().getDistance().getRadius() * getScale());
                float right = currentCapsuleViewRect.right;
                float bottom = (currentCapsuleViewRect.bottom + effects.getReflection().getDistance().getRadius() * getScale()) + currentCapsuleViewRect.height();
                RectF mirrorRect = new RectF(left, top, right, bottom);
                frame.union(mirrorRect);
            }
        }

        return frame;
    }

    /**
     * For a PICTURE node, builds a plain shape with the picture's position, size and preset
     * geometry, a fresh random UUID id, and the picture's fill and stroke but not its image; any
     * other node type is returned as the same builder. setShadowName is called on the given
     * builder in both branches.
     */
    private ShapeObjectProtos.ShapeObject.Builder getShadowShapeObjectForPictureGroupShape(ShapeObjectProtos.ShapeObject.Builder shapeObject) {
        if (shapeObject.getType() == ShapeNodeTypeProtos.ShapeNodeType.PICTURE) {
            ShapeObjectProtos.ShapeObject.Builder shapeObjectBuilder = ShapeObjectUtil.makeShapeObject(shapeObject.getPicture().getProps().getTransform().getPos().getLeft(),
                    shapeObject.getPicture().getProps().getTransform().getPos().getTop(), shapeObject.getPicture().getProps().getTransform().getDim().getWidth(),
                    shapeObject.getPicture().getProps().getTransform().getDim().getHeight(), UUID.randomUUID().toString(), shapeObject.getPicture().getProps().getGeom().getPreset().getType());

            if (shapeObject.getPicture().getProps().hasFill()) {
                shapeObjectBuilder.getShapeBuilder().getPropsBuilder().setFill(shapeObject.getPicture().getProps().getFill());
            }

            if (shapeObject.getPicture().getProps().hasStroke()) {
                shapeObjectBuilder.getShapeBuilder().getPropsBuilder().setStroke(shapeObject.getPicture().getProps().getStroke());
            }
            setShadowName(shapeObject);
            return shapeObjectBuilder;
        }
        setShadowName(shapeObject);
        return shapeObject;
    }

    /**
     * Unions the rects of the BaseShapeView children, each offset by its translation; with no such
     * children the result keeps its infinite start values.
     */
    private RectF getViewsFrame(CapsuleView capsuleView) {
        RectF frame = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 0; i < capsuleView.getChildCount(); i++) {
            View viewInCapsuleView = this.capsuleView.getChildAt(i);
            if (viewInCapsuleView instanceof BaseShapeView) {

                // Children are placed by translation inside the capsule, so translation plus
                // layout-param size gives each child's box in capsule coordinates.
                float left = viewInCapsuleView.getTranslationX();
                float top = viewInCapsuleView.getTranslationY();
                float right = viewInCapsuleView.getTranslationX() + viewInCapsuleView.getLayoutParams().width;
                float bottom = viewInCapsuleView.getTranslationY() + viewInCapsuleView.getLayoutParams().height;
                RectF viewRect = new RectF(left, top, right, bottom);

                frame.union(viewRect);
            }
        }
        return frame;
    }

    /**
     * A group counts as a digital clock in two ways: a typed smart element whose smart element
     * type is DIGITAL_CLOCK, or, when no typed element is present, the isSmartElement flag set and
     * the object's name equal to the DIGITAL_CLOCK constant's name().
     */
    private boolean isDigitalClock() {
        if (groupShape.getNvOProps().getNvODProps().hasGroupshapeType() &&
                groupShape.getNvOProps().getNvODProps().getGroupshapeType() == NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType.SMART_ELEMENT
                && groupShape.getNvOProps().getNvODProps().hasSmartElement() && groupShape.getNvOProps().getNvODProps().getSmartElement().hasSmartElementType()) {
            return groupShape.getNvOProps().getNvODProps().getSmartElement().getSmartElementType() ==
                    Fields.GeometryField.PresetSmartShapeGeometry.DIGITAL_CLOCK;
        } else if (groupShape.getNvOProps().getNvODProps().hasIsSmartElement() && groupShape.getNvOProps().getNvODProps().getIsSmartElement()) {
            return groupShape.getNvOProps().getNvDProps().getName().equals(Fields.GeometryField.PresetSmartShapeGeometry.DIGITAL_CLOCK.name());
        }
        return false;
    }

    /**
     * Recolours a shadow copy in place: fills and visible strokes take the shadow colour through
     * RenderUtil, shape text is dropped, groups are handled child by child, and the node's own
     * shadow effect is then removed so the copy does not draw a shadow of its own.
     */
    private void mergeGroupShapeWithShadow(ShapeObjectProtos.ShapeObject.Builder shapeObject, ColorProtos.Color shadowColor) {
        PropertiesProtos.Properties.Builder props = ShapeObjectUtil.getShapeProps(shapeObject);
        switch (shapeObject.getType()) {
            case SHAPE:
                // The fill is merged even when it has no type, unlike strokes, which are merged
                // only when they have a fill type other than NONE.
                RenderUtil.mergeFillWithShadowColor(props.getFillBuilder(), shadowColor);
                StrokeProtos.Stroke.Builder strokeBuilder = props.getStrokeBuilder();
                List<StrokeProtos.Stroke> strokesList = props.getStrokesList();
                if (strokesList != null && !strokesList.isEmpty()) {
                    // Each stroke in the list is edited through its own builder in props, like
                    // the single-stroke branch below.
                    for (StrokeProtos.Stroke.Builder builder : props.getStrokesBuilderList()) {
                        // A stroke with a NONE fill draws nothing, so it is not recoloured and
                        // stays invisible in the shadow; updateStrokeForShadow still runs on it.
                        if (builder.hasFill() && builder.getFill().hasType() && builder.getFill().getType() != Fields.FillField.FillType.NONE) {
                            RenderUtil.mergeFillWithShadowColor(builder.getFillBuilder(), shadowColor);
                        }
                        RenderUtil.updateStrokeForShadow(builder);
                    }
                } else {
                    if (strokeBuilder.hasFill() && strokeBuilder.getFill().hasType() && strokeBuilder.getFill().getType() != Fields.FillField.FillType.NONE) {
                        RenderUtil.mergeFillWithShadowColor(strokeBuilder.getFillBuilder(), shadowColor);
                    }
                    RenderUtil.updateStrokeForShadow(strokeBuilder);
                }
                // Text is removed so the shadow copy shows only the shape outline and fill.
                shapeObject.getShapeBuilder().clearTextBody();
                break;
            case PICTURE:
                RenderUtil.mergeFillWithShadowColor(props.getFillBuilder(), shadowColor);
                // Pictures are handled only through their single stroke field; a strokes list on a
                // picture is not read here.
                StrokeProtos.Stroke.Builder rectangleStrokeBuilder = props.getStrokeBuilder();
                if (rectangleStrokeBuilder.hasFill() && rectangleStrokeBuilder.getFill().hasType() && rectangleStrokeBuilder.getFill().getType() != Fields.FillField.FillType.NONE) {
                    RenderUtil.mergeFillWithShadowColor(rectangleStrokeBuilder.getFillBuilder(), shadowColor);
                }
                RenderUtil.updateStrokeForShadow(rectangleStrokeBuilder);
                break;
            case CONNECTOR:
                // Connectors get only their fill merged; their strokes are left unchanged.
                RenderUtil.mergeFillWithShadowColor(props.getFillBuilder(), shadowColor);
                break;
            case GROUPSHAPE:
                // Each nested child is edited through its builder, so the recolouring reaches
                // every depth before the group copy is built.
                for (ShapeObjectProtos.ShapeObject.Builder innerShape : shapeObject.getGroupshapeBuilder().getShapesBuilderList()) {
                    mergeGroupShapeWithShadow(innerShape, shadowColor);
                }
                break;
            default:
                break;
        }

        // Clear the shadow effect once it has been merged.
        if (props.hasEffects() && props.getEffects().hasShadow()) {
            props.getEffectsBuilder().clearShadow();
        }
    }

    /**
     * Adds a MirrorView that draws the main capsule reflected below it. Distance is the reflection
     * radius times the scale, the end position defaults to 1, and alpha is the start alpha times
     * 255, rounded, defaulting to 255; an st of 0.5 gives Math.round(127.5) = 128.
     */
    private void renderReflection(RectF viewsFrame) {
        PropertiesProtos.Properties groupShapeProps = groupShape.getProps();
        if (groupShapeProps.hasEffects()) {
            EffectsProtos.Effects effects = groupShapeProps.getEffects();
            if (effects.hasReflection()) {
                EffectsProtos.Effects.Reflection reflection = effects.getReflection();
                float distance = 0;
                if (reflection.hasDistance()) {
                    distance = reflection.getDistance().getRadius() * getScale();
                }

                float endPosition = 1;
                if (reflection.hasPos()) {
                    endPosition = reflection.getPos().getEnd();
                }

                int alpha = 255;
                if (reflection.hasAlpha()) {
                    alpha = Math.round(reflection.getAlpha().getSt() * 255);
                }

                mirrorView = new MirrorView(getContext(), capsuleView, distance, endPosition, alpha);

                // The mirror is sized to the children's frame, rounded up, so fractional sizes do
                // not clip its last row of pixels.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) Math.ceil(viewsFrame.width()), (int) Math.ceil(viewsFrame.height()));

                // The offset works out to 2 * (shapeHeight - top) - frameHeight. With a frame top
                // of -10, frame height 120 and shape height 100, the first step gives 110 and the
                // second gives 110 - (120 - 110) = 100.
                float translationY = -viewsFrame.top + getShapeHeight();
                translationY = translationY - (viewsFrame.height() - translationY);

                // renderShadow may have moved the capsule to make room for a shadow with a
                // negative offset, so the mirror follows that translation in both axes.
                if (shadowCapsuleView != null) {
                    translationY = translationY + capsuleView.getTranslationY();
                    mirrorView.setTranslationX(capsuleView.getTranslationX());
                }

                // The scaled reflection distance pushes the mirror further below the shapes.
                translationY = translationY + distance;
                mirrorView.setTranslationY(translationY);
                mirrorView.setHeight(params.height, capsuleView);

                // This two-argument addView is not the filtered one-argument override below, so
                // the MirrorView is accepted.
                addView(mirrorView, params);
            }
        }
    }

    /**
     * Builds the shadow copies in their own capsule, added before the main capsule so they draw
     * beneath it, and splits the scaled shadow offset between the two capsules' translations.
     */
    private void renderShadow(List<ShapeObjectProtos.ShapeObject.Builder> innerShapes, RectF viewsFrame) {
        PropertiesProtos.Properties groupShapeProps = groupShape.getProps();
        if (groupShapeProps.hasEffects()) {
            if (groupShapeProps.getEffects().hasShadow()) {
                ColorProtos.Color shadowColor = groupShapeProps.getEffects().getShadow().getColor();
                // Only the list is copied; the builders are the same objects, so the merging below
                // changes the entries of the list reRender passed in.
                List<ShapeObjectProtos.ShapeObject.Builder> innerShapesBuilders = new ArrayList<>(innerShapes);

                shadowCapsuleView = new CapsuleView(getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) Math.ceil(viewsFrame.width()), (int) Math.ceil(viewsFrame.height()));
                // Adding the shadow capsule first puts it lower in the child order than the main
                // capsule that reRender adds afterwards.
                addView(shadowCapsuleView, params);

                for (ShapeObjectProtos.ShapeObject.Builder innerShape : innerShapesBuilders) {
                    // Recolouring must come before the picture swap, since
                    // getShadowShapeObjectForPictureGroupShape copies the picture's fill and
                    // stroke, which by then already carry the shadow colour.
                    mergeGroupShapeWithShadow(innerShape, shadowColor);

                    ShapeObjectProtos.ShapeObject.Builder shadowInnerShape = getShadowShapeObjectForPictureGroupShape(innerShape);
                    BaseShapeView shapeView = this.shapeApi.getShapeView(getContext(), shadowInnerShape.build(), networkRequestCallback, this.getIsSlideShow(), shapeClickEvent);

                    if (shadowColor.hasTweaks()) {
                        ColorTweaksProtos.ColorTweaks tweaks = shadowColor.getTweaks();
                        if (tweaks.hasAlpha()) {
                            // The alpha tweak is read as transparency, matching
                            // fakeUpdateShadowTransparency, which stores it there directly. An
                            // alpha of 0.25 gives opacity 0.75 and a paint alpha of (int) 191.25 =
                            // 191.
                            float opacity = 1
                                    - tweaks.getAlpha();
                            Paint paint = new Paint();
                            paint.setAlpha((int) (opacity * 255));
                            // A software layer with this paint applies the opacity to the whole
                            // child view at once, not to each stroke and fill separately.
                            shapeView.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
                        }
                    }
                    shadowCapsuleView.addView(shapeView);
                }

                float shadowDistance = 0f;
                float shadowAngle = 0f;
                if (groupShapeProps.getEffects().getShadow().hasDistance()) {
                    EffectsProtos.Effects.Distance shadowDistanceProto = groupShapeProps.getEffects().getShadow().getDistance();
                    if (shadowDistanceProto.hasRadius()) {
                        shadowDistance = shadowDistanceProto.getRadius();
                    }

                    if (shadowDistanceProto.hasAngle()) {
                        // Angle is stored in degrees.
                        shadowAngle = (float) Math.toRadians(shadowDistanceProto.getAngle());
                    }
                }

                // The angle and radius become an x/y offset. An angle of 45 degrees with radius 10
                // gives about 7.07 in each axis before scaling.
                float dX = (float) (Math.cos(shadowAngle) * shadowDistance);
                float translationX = dX * getScale();

                float dY = (float) (Math.sin(shadowAngle) * shadowDistance);
                float translationY = dY * getScale();

                // A negative offset moves the main capsule the other way instead, so both capsules
                // keep non-negative translations. For example, angle 180 and radius 10 give dX =
                // -10, so capsuleView moves right by 10 and the shadow stays at 0.
                if (translationX < 0) {
                    capsuleView.setTranslationX(-translationX);
                } else {
                    shadowCapsuleView.setTranslationX(translationX);
                }

                if (translationY < 0) {
                    capsuleView.setTranslationY(-translationY);
                } else {
                    shadowCapsuleView.setTranslationY(translationY);
                }
            }
        }
    }

    /**
     * Sizes this view to the full group frame, then places it so the children land at the group's
     * scaled position. Every child in both capsules is shifted by minus the children's frame
     * origin, and this view's own translation adds that origin back while subtracting the
     * capsule's shadow shift. Example: left 50, scale 2, frame left -5 and capsule shift 0 give a
     * translationX of 95, and a child at -5 moves to 0.
     */
    private void setParams(RectF viewsFrame) {
        RectF groupShapeFrame = getGroupShapeFrame();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) Math.ceil(groupShapeFrame.width()), (int) Math.ceil(groupShapeFrame.height()));

        PositionProtos.Position position = groupShape.getProps().getTransform().getPos();
        float shapeLeft = position.getLeft();
        // Subtracting the capsule's translation cancels the shift renderShadow may have applied,
        // so the real shapes stay at their proto position and the shadow appears offset instead.
        setTranslationX((shapeLeft * getScale()) + viewsFrame.left - capsuleView.getTranslationX());

        float shapeTop = position.getTop();
        setTranslationY((shapeTop * getScale()) + viewsFrame.top - capsuleView.getTranslationY());

        setLayoutParams(params);

        int childCount = capsuleView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View viewInCapsuleView = capsuleView.getChildAt(i);
            // The cast assumes every child of the capsule is a BaseShapeView, which holds while
            // reRender adds only shapeApi views to it.
            BaseShapeView childOfcapsuleViewShape = (BaseShapeView) viewInCapsuleView;
            childOfcapsuleViewShape.setGroupShapeParentDetails(viewsFrame);
            // After this shift the top-left child sits at the capsule origin, so children drawn at
            // negative offsets are not clipped.
            viewInCapsuleView.setTranslationX(viewInCapsuleView.getTranslationX() - viewsFrame.left);
            viewInCapsuleView.setTranslationY(viewInCapsuleView.getTranslationY() - viewsFrame.top);
        }

        // Shadow copies get the same shift, which keeps each one aligned with its original shape
        // apart from the capsule offset.
        if (shadowCapsuleView != null) {
            int shadowCapsuleViewChildCount = shadowCapsuleView.getChildCount();
            for (int i = 0; i < shadowCapsuleViewChildCount; i++) {
                View viewInShadowCapsuleView = shadowCapsuleView.getChildAt(i);
                BaseShapeView childOfshadowCapsuleViewShape = (BaseShapeView) viewInShadowCapsuleView;
                childOfshadowCapsuleViewShape.setGroupShapeParentDetails(viewsFrame);
                viewInShadowCapsuleView.setTranslationX(viewInShadowCapsuleView.getTranslationX() - viewsFrame.left);
                viewInShadowCapsuleView.setTranslationY(viewInShadowCapsuleView.getTranslationY() - viewsFrame.top);
            }
        }
    }

    /**
     * Appends "_shadow" to the node's name when it has non-visual drawing props, recursing into
     * nested groups so every shadow copy is renamed.
     */
    private void setShadowName(ShapeObjectProtos.ShapeObject.Builder shapeObject) {
        NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder nvDPropsBuilder = ShapeObjectUtil.getNvDIdBuilder(shapeObject);
        if (nvDPropsBuilder != null) {
            nvDPropsBuilder.setName(ShapeObjectUtil.getShapeName(shapeObject) + "_shadow");
        }

        if (shapeObject.getType() == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
            for (ShapeObjectProtos.ShapeObject.Builder innerShape : shapeObject.getGroupshapeBuilder().getShapesBuilderList()) {
                setShadowName(innerShape);
            }
        }
    }

    /**
     * Only shape, group, picture, connector and bbox views pass through this one-argument addView;
     * any other view given here is dropped without error.
     */
    @Override
    public void addView(View childView) {
        if (childView instanceof ShapeView ||
                childView instanceof GroupShapeView ||
                childView instanceof PictureView ||
                childView instanceof ConnectorView ||
                childView instanceof BBoxView
        ) {
            super.addView(childView);
        }
    }

    @Override
    public void fakeUpdateBgBottom(float updatedBgBottom) {
        // Non-Op
    }

    @Override
    public void fakeUpdateBgLeft(float updatedBgLeft) {
        // Non-Op
    }

    @Override
    public void fakeUpdateBgOffsetX(float updatedBgOffsetX) {
        // Non-Op
    }

    @Override
    public void fakeUpdateBgOffsetY(float updatedBgOffsetY) {
        // Non-Op
    }

    @Override
    public void fakeUpdateBgRight(float updatedBgRight) {
        // Non-Op
    }

    @Override
    public void fakeUpdateBgScaleX(float updatedBgScaleX) {
        // Non-Op
    }

    @Override
    public void fakeUpdateBgScaleY(float updatedBgScaleY) {
        // Non-Op
    }

    @Override
    public void fakeUpdateBgTop(float updatedBgTop) {
        // Non-Op
    }

    /**
     * Forwards a preview fill colour to child ShapeViews and nested groups, or does nothing for
     * silhouette groups. Pictures and connectors are not touched, and since groupShape is
     * unchanged, the next reRender discards the preview.
     */
    @Override
    public void fakeUpdateFillColor(int color) {
        if (!isSilhouette()) {
            for (int i = 0; i < capsuleView.getChildCount(); i++) {
                if (capsuleView.getChildAt(i) instanceof ShapeView) {
                    ((ShapeView) capsuleView.getChildAt(i)).fakeUpdateFillColor(color);
                } else if (capsuleView.getChildAt(i) instanceof GroupShapeView) {
                    ((GroupShapeView) capsuleView.getChildAt(i)).fakeUpdateFillColor(color);
                }
            }
        }
    }

    /**
     * Each proto-editing update follows the same cycle: copy groupShape, change one field, store
     * the built proto and rebuild every view with reRender.
     */
    @Override
    public void fakeUpdateFillGradientAngle(int gradientAngle) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        groupShapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().setRotate(gradientAngle);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateFillGradientColor(int color, int gradientPosition) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // gradientPosition must be an existing stop index, since the repeated-field builder getter
        // throws for an out-of-range index.
        groupShapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().getStopsBuilder(gradientPosition).getColorBuilder().clearRgb();
        // The previous RGB values are cleared first so the stop ends with exactly three
        // components.
        groupShapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().getStopsBuilder(gradientPosition).getColorBuilder().addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateFillGradientStopPosition(float proportion, int gradientPosition) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        groupShapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().getStopsBuilder(gradientPosition).setPosition(proportion);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateFillGradientTransparency(float transparency, int gradientPosition) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // Transparency is stored as inverted alpha on a 0..255 scale; 0.25 becomes
        // Math.round(191.25) = 191.
        groupShapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().getStopsBuilder(gradientPosition).getColorBuilder().getTweaksBuilder().setAlpha(Math.round(255 * (1 - transparency)));
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateFillPatterScale(float scale) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // The pattern scale is stored in the pattern distance's left value.
        groupShapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getDistanceBuilder().setLeft(scale);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateFillPatternBackgroundColor(int backgroundColor) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        groupShapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getBackgroundBuilder().getSolidBuilder().getColorBuilder().clearRgb();
        groupShapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getBackgroundBuilder().getSolidBuilder().getColorBuilder().addRgb(Color.red(backgroundColor)).addRgb(Color.green(backgroundColor)).addRgb(Color.blue(backgroundColor));
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateFillPatternForegroundColor(int foregroundColor) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // The count is taken from the unchanged proto, which has the same number of foreground
        // entries as the builder, so each foreground gets the new colour.
        int forgroundListCount = groupShape.getProps().getFill().getPattern().getForegroundList().size();
        for (int i = 0; i < forgroundListCount; i++) {
            groupShapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getForegroundBuilder(i).getFillBuilder().getSolidBuilder().getColorBuilder().clearRgb();
            groupShapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getForegroundBuilder(i).getFillBuilder().getSolidBuilder().getColorBuilder().addRgb(Color.red(foregroundColor)).addRgb(Color.green(foregroundColor)).addRgb(Color.blue(foregroundColor));
        }
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateFillPatternRotation(float rotation) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // The rotation is stored as an int, so a fractional part is dropped: 45.9 becomes 45.
        groupShapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().setRotate((int) rotation);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    /**
     * Forwards a preview transparency to child ShapeViews and nested groups without changing
     * groupShape; unlike fakeUpdateFillColor it runs for silhouette groups too.
     */
    @Override
    public void fakeUpdateFillTransparency(float fillTransparency) {
        for (int i = 0; i < capsuleView.getChildCount(); i++) {
            if (capsuleView.getChildAt(i) instanceof ShapeView) {
                ((ShapeView) capsuleView.getChildAt(i)).fakeUpdateFillTransparency(fillTransparency);
            } else if (capsuleView.getChildAt(i) instanceof GroupShapeView) {
                ((GroupShapeView) capsuleView.getChildAt(i)).fakeUpdateFillTransparency(fillTransparency);
            }
        }
    }

    @Override
    public void fakeUpdateFlipH(boolean updatedFlipH) {
        // Non-Op
    }

    @Override
    public void fakeUpdateFlipV(boolean updatedFlipV) {
        // Non-Op
    }

    /**
     * With the no-aspect-change lock, the width is rescaled from the ratio taken before the height
     * changes. For example, 200x100 with a new height of 50 gives a ratio of 2 and a width of 100.
     */
    @Override
    public void fakeUpdateHeight(float updatedHeight) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        if (groupShape.getNvOProps().hasNvODProps() && groupShape.getNvOProps().getNvODProps().hasLocks() && groupShape.getNvOProps().getNvODProps().getLocks().getNoAspectChange()) {
            DimensionProtos.Dimension.Builder dimension = groupShapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder();
            float ratio = dimension.getWidth() / dimension.getHeight();
            groupShapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(ratio * updatedHeight);
        }
        groupShapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(updatedHeight);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    /**
     * Only the left position changes; reRender then recomputes the view's translation through
     * setParams.
     */
    @Override
    public void fakeUpdateLeft(int updatedLeft) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        groupShapeBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder().setLeft(updatedLeft);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdatePictureTransparency(float updatePictureTransparency) {
        // Non-Op
    }

    @Override
    public void fakeUpdateReflectionDistance(float updatedReflectionDistance) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // The reflection distance is stored as the radius, which getGroupShapeFrame and
        // renderReflection multiply by the scale.
        groupShapeBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getDistanceBuilder().setRadius(updatedReflectionDistance);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateReflectionSize(float updatedReflectionSize) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // The reflection size is stored as the end position, which renderReflection passes to
        // MirrorView.
        groupShapeBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getPosBuilder().setEnd(updatedReflectionSize);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateReflectionTransparency(float updatedReflectionTransparency) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // The value is stored as the reflection's start alpha, which renderReflection multiplies
        // by 255.
        groupShapeBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getAlphaBuilder().setSt(updatedReflectionTransparency);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    /**
     * Writes to rotAngle as a float when the transform already has it, otherwise to the integer
     * rotate field, truncating the value; getShapeRotation reads the same field back.
     */
    @Override
    public void fakeUpdateRotation(float updatedRotation) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        if (groupShapeBuilder.getProps().getTransform().hasRotAngle()) {
            groupShapeBuilder.getPropsBuilder().getTransformBuilder().setRotAngle(updatedRotation);
        } else {
            groupShapeBuilder.getPropsBuilder().getTransformBuilder().setRotate((int) updatedRotation);
        }
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowAngle(float fakeShadowAngle) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // Stored in degrees, since renderShadow converts the angle with Math.toRadians.
        groupShapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setAngle(fakeShadowAngle);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowBlur(float fakeShadowBlur) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        groupShapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getBlurBuilder().setRadius(fakeShadowBlur);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowDistance(float fakeShadowDistance) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // The radius is unscaled here; renderShadow multiplies the offset by the scale.
        groupShapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setRadius(fakeShadowDistance);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowFill(int fakeShadowFill) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // The previous RGB values are cleared so the shadow colour ends with exactly three
        // components.
        groupShapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().clearRgb();
        groupShapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().addRgb(Color.red(fakeShadowFill)).addRgb(Color.green(fakeShadowFill)).addRgb(Color.blue(fakeShadowFill));
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowTransparency(float fakeShadowTransparency) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // Stored as the alpha tweak without conversion; renderShadow reads it back as 1 minus
        // opacity.
        groupShapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().getTweaksBuilder().setAlpha(fakeShadowTransparency);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShapeLeft(float updatedLeft) {
        // Non-Op
    }

    @Override
    public void fakeUpdateShapePictureTransparency(float updatedPictureTransparency) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // The value goes to the picture fill's own alpha property, not to a colour tweak.
        groupShapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getPropsBuilder().setAlpha(updatedPictureTransparency);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShapeTop(float updatedTop) {
        // Non-Op
    }

    /**
     * Writes the colour into the children's strokes through the recursive helper, so unlike fill
     * colour this preview is kept in groupShape and survives reRender.
     */
    @Override
    public void fakeUpdateStrokeColor(int strokeColor) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        fakeUpdateGroupShapeStrokeColor(groupShapeBuilder, strokeColor);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateStrokeTransparency(float transparency) {
        // Same cycle as the stroke colour update, using the alpha helper for every child at every
        // depth.
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        fakeUpdateGroupShapeStrokeTransparency(groupShapeBuilder, transparency);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateStrokeWidth(float strokeWidth) {
        // Same cycle as the stroke colour update, applying the width to every child at every
        // depth.
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        fakeUpdateGroupShapeStrokeWidth(groupShapeBuilder, strokeWidth);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateTextBoxBottom(int index, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextBoxLeft(int index, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextBoxRight(int index, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextBoxTop(int index, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextEffectFillColor(int textEffectFillColor) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextEffectFillTransparency(float textEffectFillTransparency) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextFontColor(int fontColor, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextFontColorTransparency(float fontColorTransparency, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextFontFace(String fontName, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextFontSize(int fontSize, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextHighlightColor(int highlightColor, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextIndentBefore(int indentBefore, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextIndentSpecial(int indentSpecial, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextLineSpace(double lineSpace, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextParaSpaceAfter(int paraSpaceAfter, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextParaSpaceBefore(int paraSpaceBefore, int start, int end) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextShadowAngle(float textShadowAngle) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextShadowColor(int textShadowColor) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextShadowDistance(float textShadowDistance) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTextShadowTransparency(float textShadowTransparency) {
        // Non-Op
    }

    @Override
    public void fakeUpdateTop(int updatedTop) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        // Only the top position changes; setParams uses it to recompute translationY.
        groupShapeBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder().setTop(updatedTop);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    /**
     * With the no-aspect-change lock, the height follows the width using the old ratio. For
     * example, 200x100 with a new width of 100 gives a ratio of 2 and a height of 50.
     */
    @Override
    public void fakeUpdateWidth(float updatedWidth) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        if (groupShape.getNvOProps().hasNvODProps() && groupShape.getNvOProps().getNvODProps().hasLocks() && groupShape.getNvOProps().getNvODProps().getLocks().getNoAspectChange()) {
            DimensionProtos.Dimension.Builder dimension = groupShapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder();
            float ratio = dimension.getWidth() / dimension.getHeight();
            groupShapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(updatedWidth / ratio);
        }
        groupShapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(updatedWidth);
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    /**
     * On the first call, writes the given shadow with angle and radius set to 0, so renderShadow
     * places the copy directly under the shapes. Later calls leave the proto as it is but still
     * rerender until removeAllForceDrawnData resets the flag.
     */
    public void forceDrawShadowForMorph(EffectsProtos.Effects.Shadow shadow) {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        if (!forceDrawnShadowForMorph) {
            EffectsProtos.Effects.Shadow.Builder shadowBuilder = shadow.toBuilder();
            shadowBuilder.getDistanceBuilder().setAngle(0f);
            shadowBuilder.getDistanceBuilder().setRadius(0f);

            groupShapeBuilder.getPropsBuilder().getEffectsBuilder().setShadow(shadowBuilder);
            forceDrawnShadowForMorph = true;
        }
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    public CapsuleView getCapsuleView() {
        return capsuleView;
    }

    @Override
    public Boolean getFlipH() {
        return groupShape.getProps().getTransform().getFliph();
    }

    @Override
    public Boolean getFlipV() {
        return groupShape.getProps().getTransform().getFlipv();
    }

    /**
     * Unions a box at the origin with the proto's width and height and the children's frame;
     * reRender uses it to size the main and shadow capsules.
     */
    public RectF getFrame(RectF viewsFrame) {
        DimensionProtos.Dimension dimension = groupShape.getProps().getTransform().getDim();
        RectF frame = new RectF(0, 0, dimension.getWidth(), dimension.getHeight());
        frame.union(viewsFrame);
        return frame;
    }

    @Override
    public ShapeGeometryProtos.ShapeGeometry getGeom() {
        return groupShape.getProps().getGeom();
    }

    public TransformProtos.Transform getInnerShapeTransform(String innerShapeId) {
        // Looks the child up in the proto, not in the views, so the result reflects groupShape as
        // stored.
        return ShapeObjectUtil.getInnerShapeTransform(groupShape, innerShapeId);
    }

    public MirrorView getMirrorView() {
        return mirrorView;
    }

    @Override
    public String getObjectName() {
        return groupShape.getNvOProps().getNvDProps().getName();
    }

    /**
     * Reads the padding of the current capsule; after a reRender that is the new capsule.
     */
    public Pair<Float, Float> getPadding() {
        return new Pair<>(capsuleView.getPaddingX(), capsuleView.getPaddingY());
    }

    @Override
    public PropertiesProtos.Properties getProps() {
        return groupShape.getProps();
    }

    @Override
    public Float getReflectionAlpha() {
        // Non-Op
        return 0f;
    }

    @Override
    public Float getReflectionDistance() {
        // Non-Op
        return 0f;
    }

    @Override
    public Float getReflectionPosition() {
        // Non-Op
        return 0f;
    }

    /**
     * Adds the reflection end scaled to a percentage and the unscaled distance radius. An end of
     * 0.5 with radius 4 gives 54; with no reflection the result is 0.
     */
    @Override
    public Float getReflectionSize() {
        float reflectionSize = 0f;
        if (groupShape.getProps().hasEffects() && groupShape.getProps().getEffects().hasReflection()) {
            reflectionSize = groupShape.getProps().getEffects().getReflection().getPos().getEnd() * 100;
            reflectionSize = reflectionSize + groupShape.getProps().getEffects().getReflection().getDistance().getRadius();
        }
        return reflectionSize;
    }

    /**
     * Measures the drawn extent of the children recursively: groups and ShapeViews report their
     * own rendered rect, other views their laid-out size, each moved by its translation in the
     * capsule, plus a reflection box when a mirror exists.
     */
    public RectF getRenderedShapeRect() {
        // An all-zero rect counts as empty to RectF.union, so the first child's frame is taken as
        // it is.
        RectF viewFrame = new RectF();

        if (getCapsuleView() != null) {
            for (int i = 0; i < getCapsuleView().getChildCount(); i++) {
                View viewInCapsuleView = getCapsuleView().getChildAt(i);

                RectF frame;
                if (viewInCapsuleView instanceof GroupShapeView) {
                    frame = ((GroupShapeView) viewInCapsuleView).getRenderedShapeRect();
                } else if (viewInCapsuleView instanceof ShapeView) {
                    frame = ((ShapeView) viewInCapsuleView).getRenderedShapeRect();
                } else {
                    // getWidth and getHeight are the laid-out size, so a view not yet laid out
                    // contributes a zero-size rect that union skips.
                    float width = viewInCapsuleView.getWidth();
                    float height = viewInCapsuleView.getHeight();

                    frame = new RectF(0, 0, width, height);
                }

                frame.left = frame.left + viewInCapsuleView.getTranslationX();
                frame.right = frame.right + viewInCapsuleView.getTranslationX();
                frame.top = frame.top + viewInCapsuleView.getTranslationY();
                frame.bottom = frame.bottom + viewInCapsuleView.getTranslationY();

                viewFrame.union(frame);
            }
        }

        if (mirrorView != null) {
            // The reflection box spans the children's horizontal extent and, vertically, starts
            // from the rotated shape height and the mirror's y, mirroring the children's top and
            // bottom.
            RectF reflectionRect = new RectF(viewFrame.left, getRotatedShapeHeight() - viewFrame.bottom + mirrorView.getY(), viewFrame.right, mirrorView.getHeight() - viewFrame.top + mirrorView.getY());
            viewFrame.union(reflectionRect);
        }

        return viewFrame;
    }

    @Override
    public int getRotationValue() {
        // Non-Op
        return 0;
    }

    @Override
    public EffectsProtos.Effects.Shadow getShadow() {
        // Returns the default instance when there is no shadow, so callers never receive null.
        if (hasShadow()) {
            return groupShape.getProps().getEffects().getShadow();
        }
        return EffectsProtos.Effects.Shadow.getDefaultInstance();
    }

    @Override
    public Float getShadowAngle() {
        // If no shadow or distance is set, the proto getters return defaults, so this yields 0.
        return groupShape.getProps().getEffects().getShadow().getDistance().getAngle();
    }

    public CapsuleView getShadowCapsuleView() {
        return shadowCapsuleView;
    }

    /**
     * Requires a shadow effect, since shadowCapsuleView is null without one.
     */
    public View getShadowChildAtIndex(int index) {
        return shadowCapsuleView.getChildAt(index);
    }

    @Override
    public Float getShadowRadius() {
        return groupShape.getProps().getEffects().getShadow().getDistance().getRadius();
    }

    public View getShapeChildAtIndex(int index) {
        // The index follows the order in which reRender added the children, which is the proto's
        // shape order.
        return capsuleView.getChildAt(index);
    }

    @Override
    public float getShapeHeight() {
        return groupShape.getProps().getTransform().getDim().getHeight();
    }

    @Override
    public String getShapeId() {
        return groupShape.getNvOProps().getNvDProps().getId();
    }

    @Override
    public float getShapeLeft() {
        return groupShape.getProps().getTransform().getPos().getLeft();
    }

    @Override
    public float getShapeRotation() {
        // Prefers the float rotAngle when present, matching the field fakeUpdateRotation writes.
        if (groupShape.getProps().getTransform().hasRotAngle()) {
            return groupShape.getProps().getTransform().getRotAngle();
        } else {
            return groupShape.getProps().getTransform().getRotate();
        }
    }

    @Override
    public float getShapeTop() {
        return groupShape.getProps().getTransform().getPos().getTop();
    }

    @Override
    public ShapeNodeTypeProtos.ShapeNodeType getShapeType() {
        return ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE;
    }

    @Override
    public float getShapeWidth() {
        return groupShape.getProps().getTransform().getDim().getWidth();
    }

    @Override
    public StrokeProtos.Stroke getStroke() {
        return groupShape.getProps().getStroke();
    }

    @Override
    public Float getStrokeWidth() {
        // A stroke whose fill type is NONE draws nothing, so it is reported as width 0.
        if (groupShape.getProps().hasStroke() &&
                groupShape.getProps().getStroke().getFill().getType() != Fields.FillField.FillType.NONE) {
            return groupShape.getProps().getStroke().getWidth();
        } else {
            return 0f;
        }
    }

    /**
     * Groups have no text body of their own; text lives in the child shapes.
     */
    @Override
    public TextBodyProtos.TextBody getTextBody() {
        return null;
    }

    @Override
    public Boolean hasReflection() {
        if (groupShape.getProps().hasEffects()) {
            return groupShape.getProps().getEffects().hasReflection();
        }
        return false;
    }

    @Override
    public boolean hasShadow() {
        if (groupShape.getProps().hasEffects()) {
            return groupShape.getProps().getEffects().hasShadow();
        }
        return false;
    }

    @Override
    public boolean isAspectRatioMaintained() {
        // Requires both presence and a true value of noAspectChange; the width and height updaters
        // check only locks and the value.
        return groupShape.getNvOProps().getNvODProps().hasLocks()
                && groupShape.getNvOProps().getNvODProps().getLocks().hasNoAspectChange()
                && groupShape.getNvOProps().getNvODProps().getLocks().getNoAspectChange();
    }

    @Override
    public boolean isShapeLocked() {
        // Reads through proto getters, which return default instances, so a group without locks
        // reports false.
        return groupShape.getNvOProps().getNvODProps().getLocks().getNoModify();
    }

    /**
     * Silhouette groups ignore fakeUpdateFillColor.
     */
    public boolean isSilhouette() {
        if (groupShape.hasNvOProps() && groupShape.getNvOProps().hasNvODProps() &&
                groupShape.getNvOProps().getNvODProps().hasSilhouette()) {
            return groupShape.getNvOProps().getNvODProps().getSilhouette();
        }
        return false;
    }

    /**
     * True only when a smart diagram is present and the group type is also SMART_DIAGRAM.
     */
    public boolean isSmartDiagram() {
        if (groupShape.hasNvOProps() && groupShape.getNvOProps().hasNvODProps() &&
                groupShape.getNvOProps().getNvODProps().hasSmartDiagram()
                && groupShape.getNvOProps().getNvODProps().getGroupshapeType() == NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType.SMART_DIAGRAM) {
            return true;
        }
        return false;
    }

    /**
     * Accepts the same typed smart element test as isDigitalClock, or otherwise the isSmartElement
     * flag; it returns false when the non-visual props are absent.
     */
    public boolean isSmartElement() {
        if (groupShape.hasNvOProps() && groupShape.getNvOProps().hasNvODProps()) {
            if (groupShape.getNvOProps().getNvODProps().hasGroupshapeType() &&
                    groupShape.getNvOProps().getNvODProps().getGroupshapeType() == NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType.SMART_ELEMENT
                    && groupShape.getNvOProps().getNvODProps().hasSmartElement() && groupShape.getNvOProps().getNvODProps().getSmartElement().hasSmartElementType()) {
                return true;
            } else if (groupShape.getNvOProps().getNvODProps().hasIsSmartElement()) {
                return groupShape.getNvOProps().getNvODProps().getIsSmartElement();
            }
        }
        return false;
    }

    @Override
    public boolean isStreamObject() {
        return false;
    }

    /**
     * Converts the touch point into each child's coordinates by subtracting that child's
     * translation, and returns true on the first child that reports a hit; shadow copies and the
     * mirror are never tested.
     */
    @Override
    public Boolean isTouchOnShapePath(float x, float y) {
        for (int i = 0; i < capsuleView.getChildCount(); i++) {
            View viewInCapsuleView = capsuleView.getChildAt(i);
            if (viewInCapsuleView instanceof BaseShapeView) {
                if (((BaseShapeView) viewInCapsuleView).isTouchOnShapePath(x - viewInCapsuleView.getTranslationX(), y - viewInCapsuleView.getTranslationY())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void reRender() {
        // Everything is dropped first so repeated calls do not stack old capsules, shadows or
        // mirrors in this view.
        removeAllViews();
        capsuleView = null;
        shadowCapsuleView = null;
        mirrorView = null;
        capsuleView = new CapsuleView(getContext());
        PropertiesProtos.Properties groupShapeProps = groupShape.getProps();
        // One Calendar snapshot supplies hour, minute, AM/PM and second, so all the clock fields
        // come from the same instant.
        Calendar calendar = Calendar.getInstance();

        List<ShapeObjectProtos.ShapeObject.Builder> shapeObjects = new ArrayList<>();
        List<ShapeObjectProtos.ShapeObject> camera = groupShape.getShapesList();
        // The clock check reads the first portion of the first paragraph of child 1, so a clock
        // group needs at least two children and that text to exist, or the list and repeated-field
        // getters throw.
        if (isDigitalClock()) {
            ShapeObjectProtos.ShapeObject shapeObjects1 = camera.get(1);
            TextBodyProtos.TextBody textBody =  shapeObjects1.getShape().getTextBody();
            ParagraphProtos.Paragraph para = textBody.getParas(0);
            PortionProtos.Portion portion = para.getPortions(0);
            DateTimeModifierValueProtos.DateTimeModifierValue.DateTimeModifierValueConstant datetime = portion.getField().getSmart().getText().getDatetime().getConstant();
            // Only a REAL date-time constant swaps in the current time; any other constant renders
            // the children as stored.
            if (datetime==DateTimeModifierValueProtos.DateTimeModifierValue.DateTimeModifierValueConstant.REAL) {
                int index = 0;
                for (ShapeObjectProtos.ShapeObject shapeObject : groupShape.getShapesList()) {
                    ShapeObjectProtos.ShapeObject.Builder shapeObjectBuilder = shapeObject.toBuilder();
                    // Index 1 is the hour, 3 the minute, 4 the AM/PM marker and 5 the second.
                    // Calendar.HOUR is the 12-hour field, so its 0 is shown as 12, and minutes and
                    // seconds are zero-padded, so 9:05 shows the minute as "05".
                    if (index == 1) {
                        shapeObjectBuilder.getShapeBuilder().getTextBodyBuilder().getParasBuilder(0).getPortionsBuilder(0).setT(String.valueOf(calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR)));
                    }

                    if (index == 3) {
                        shapeObjectBuilder.getShapeBuilder().getTextBodyBuilder().getParasBuilder(0).getPortionsBuilder(0).setT((calendar.get(Calendar.MINUTE) < 10 ? "0" : "") + calendar.get(Calendar.MINUTE));
                    }

                    if (index == 4) {
                        String amPm = "";
                        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
                            amPm = "AM";
                        } else {
                            amPm = "PM";
                        }
                        shapeObjectBuilder.getShapeBuilder().getTextBodyBuilder().getParasBuilder(0).getPortionsBuilder(0).setT(amPm);
                    }

                    if (index == 5) {
                        shapeObjectBuilder.getShapeBuilder().getTextBodyBuilder().getParasBuilder(0).getPortionsBuilder(0).setT((calendar.get(Calendar.SECOND) < 10 ? "0" : "") + calendar.get(Calendar.SECOND));
                    }
                    shapeObjectBuilder.build();

                    // Each child builder is passed with the group's properties to
                    // GroupShapeUtil.updateGroupTransform before any view is made from it.
                    GroupShapeUtil.updateGroupTransform(groupShapeProps, shapeObjectBuilder);
                    shapeObjects.add(shapeObjectBuilder);
                    index++;
                }
            }

            else {
                for (ShapeObjectProtos.ShapeObject shapeObject : groupShape.getShapesList()) {
                    ShapeObjectProtos.ShapeObject.Builder shapeObjectBuilder = shapeObject.toBuilder();

                    GroupShapeUtil.updateGroupTransform(groupShapeProps, shapeObjectBuilder);

                    shapeObjects.add(shapeObjectBuilder);
                }
            }


        } else {
            for (ShapeObjectProtos.ShapeObject shapeObject : groupShape.getShapesList()) {
                ShapeObjectProtos.ShapeObject.Builder shapeObjectBuilder = shapeObject.toBuilder();

                GroupShapeUtil.updateGroupTransform(groupShapeProps, shapeObjectBuilder);

                shapeObjects.add(shapeObjectBuilder);
            }
        }

        // Views are built from immutable copies here, so the in-place shadow recolouring that
        // renderShadow later does on these builders does not change them.
        for (ShapeObjectProtos.ShapeObject.Builder shapeObject : shapeObjects) {
            BaseShapeView shapeView = shapeApi.getShapeView(this.getContext(), shapeObject.build(), networkRequestCallback, this.getIsSlideShow(), shapeClickEvent);
            capsuleView.addView(shapeView);
        }

        // The children's frame must be measured after all child views exist, since it reads their
        // translations and layout params.
        RectF viewsFrame = getViewsFrame(capsuleView);
        RectF frame = getFrame(viewsFrame);

        // Runs before the main capsule is added, so the shadow is drawn beneath it; it may also
        // move capsuleView, which setParams and renderReflection then read.
        renderShadow(shapeObjects, frame);

        // The main capsule gets the same rounded-up size as the shadow capsule.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) Math.ceil(frame.width()), (int) Math.ceil(frame.height()));
        addView(capsuleView, params);
        // Must follow both addView calls, since getGroupShapeFrame reads the layout params of both
        // capsules.
        setParams(viewsFrame);
        // Runs after setParams so the mirror is sized from the same children's frame and sees the
        // capsule translation set by renderShadow.
        renderReflection(viewsFrame);

        // The capsules themselves are rotated only for a picture fill without its own rotate, or a
        // gradient fill whose linear part has no start.
        if ((groupShapeProps.getFill().getType() == Fields.FillField.FillType.PICT && !groupShapeProps.getFill().getPict().getProps().hasRotate()) ||
                (groupShapeProps.getFill().getType() == Fields.FillField.FillType.GRADIENT && !groupShapeProps.getFill().getGradient().getLinear().hasStart())) {
            capsuleView.setRotation(getShapeRotation());
            if (shadowCapsuleView != null) {
                shadowCapsuleView.setRotation(getShapeRotation());
            }
        }

        // Applied last, after setParams has set this view's own translation.
        setTranslationDueToGroupShapeParent();
    }

    /**
     * When the morph shadow was forced, clears the whole shadow effect from groupShape and resets
     * the flag; in every case it rerenders.
     */
    public void removeAllForceDrawnData() {
        ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapeBuilder = groupShape.toBuilder();
        if (forceDrawnShadowForMorph) {
            groupShapeBuilder.getPropsBuilder().getEffectsBuilder().clearShadow();
            forceDrawnShadowForMorph = false;
        }
        groupShape = groupShapeBuilder.build();
        reRender();
    }

    @Override
    public void removeFocus() {
        // Each child of the main capsule is cast to BaseShapeView and told to drop focus; shadow
        // copies are not visited.
        for (int i = 0; i < capsuleView.getChildCount(); i++) {
            ((BaseShapeView) capsuleView.getChildAt(i)).removeFocus();
        }
    }

    /**
     * The id argument is not read; only selectedInnerShape is rerendered, and only if it is set.
     */
    public void renderInnerShape(String innerShapeId) {
        if (selectedInnerShape != null) {
            selectedInnerShape.reRender();
        }
    }

    /**
     * Hands the new proto to selectedInnerShape, rebuilds its text body through ShapeObjectUtil
     * and renders the text. Any exception, including a null selectedInnerShape, is caught and
     * execution goes on, in which case renderText keeps its previous value.
     */
    public void rerenderInnerShape(ShapeObjectProtos.ShapeObject shapeObject, TextUpdateType requestedUpdate) {
        try {

            selectedInnerShape.setShapeObject(shapeObject);
            TextBodyProtos.TextBody textBody = ShapeObjectUtil.getTextBody(shapeObject, new ArrayList<>(), null);
            selectedInnerShape.getTextContainer().updateTextBody(textBody);
            selectedInnerShape.getTextContainer().renderText();
            renderText = false;
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Only replaces the proto; the views keep showing the old one until reRender or a
     * proto-editing update runs.
     */
    public void setGroupShape(ShapeObjectProtos.ShapeObject.GroupShape groupShape) {
        this.groupShape = groupShape;
    }

    @Override
    public void updatePosition(float deltaX, float deltaY) {
        // Non-op
    }
}
