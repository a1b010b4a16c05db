/*
 * Displays a combined object by copying its properties into a freshly built single-shape object
 * and adding the view that the shape API returns for it as the only child. The constructor stores
 * the combined object, shape API and network callback, then calls reRender, which clears existing
 * children before adding the new one, so it can be run again. Most overrides are empty or return
 * fixed values: every fake update does nothing, and reflection, shadow, stroke, size and position
 * queries report zero, null or defaults. Only the aspect lock, geometry and flip flags are read
 * from the combined object.
 */
package com.zoho.shapes.view;

import android.content.Context;

import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.MediaPlayerUtil;
import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.NonVisualDrawingPropsProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeApi;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.ShapeProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.view.data.PathInfo;

import java.util.UUID;

public class CombinedShapeView extends BaseShapeView {

    /**
     * Source proto: reRender copies its props into the wrapped shape, and isAspectRatioMaintained,
     * getGeom, getFlipH and getFlipV read from it.
     */
    private ShapeObjectProtos.ShapeObject.CombinedObject combinedObject;
    private ShapeApi shapeApi;
    private NetworkRequestCallback networkRequestCallback;
    private PathInfo pathInfo;

    /**
     * Scale, slide type, media player and slideshow flag go to BaseShapeView; the three fields are
     * assigned before reRender because reRender reads all of them to build the child view.
     */
    public CombinedShapeView(Context context, ShapeObjectProtos.ShapeObject.CombinedObject combinedObject, ShapeApi shapeApi, ShapeNetworkRequestApi shapeNetworkRequestApi, float scale, NetworkRequestCallback networkRequestCallback, ShapeApiImpl.SlideType slideType, MediaPlayerUtil mediaPlayerUtil, boolean isSlideShow) {
        super(context, shapeNetworkRequestApi, mediaPlayerUtil, scale, slideType, isSlideShow);
        this.combinedObject = combinedObject;
        this.shapeApi = shapeApi;
        this.networkRequestCallback = networkRequestCallback;
        reRender();
    }

    /**
     * Every fake-update override from here to fakeUpdateWidth has an empty body, so these calls
     * leave this view and its child unchanged.
     */
    @Override
    public void fakeUpdateBgBottom(float bottom) {

    }

    @Override
    public void fakeUpdateBgLeft(float left) {

    }

    @Override
    public void fakeUpdateBgOffsetX(float offsetX) {

    }

    @Override
    public void fakeUpdateBgOffsetY(float offsetY) {

    }

    @Override
    public void fakeUpdateBgRight(float right) {

    }

    @Override
    public void fakeUpdateBgScaleX(float scaleX) {

    }

    @Override
    public void fakeUpdateBgScaleY(float scaleY) {

    }

    @Override
    public void fakeUpdateBgTop(float top) {

    }

    @Override
    public void fakeUpdateFillColor(int color) {

    }

    @Override
    public void fakeUpdateFillGradientAngle(int angle) {

    }

    @Override
    public void fakeUpdateFillGradientColor(int color, int position) {

    }

    @Override
    public void fakeUpdateFillGradientStopPosition(float newStopPosition, int positionKey) {

    }

    @Override
    public void fakeUpdateFillGradientTransparency(float transparency, int positionKey) {

    }

    @Override
    public void fakeUpdateFillPatterScale(float scale) {

    }

    @Override
    public void fakeUpdateFillPatternBackgroundColor(int color) {

    }

    @Override
    public void fakeUpdateFillPatternForegroundColor(int color) {

    }

    @Override
    public void fakeUpdateFillPatternRotation(float rotation) {

    }

    @Override
    public void fakeUpdateFillTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateFlipH(boolean isFlipH) {

    }

    @Override
    public void fakeUpdateFlipV(boolean isFlipV) {

    }

    @Override
    public void fakeUpdateHeight(float height) {

    }

    @Override
    public void fakeUpdateLeft(int x) {

    }

    @Override
    public void fakeUpdatePictureTransparency(float percentageChange) {

    }

    @Override
    public void fakeUpdateReflectionDistance(float distance) {

    }

    @Override
    public void fakeUpdateReflectionSize(float reflectionRatio) {

    }

    @Override
    public void fakeUpdateReflectionTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateRotation(float degree) {

    }

    @Override
    public void fakeUpdateShadowAngle(float angle) {

    }

    @Override
    public void fakeUpdateShadowBlur(float blur) {

    }

    @Override
    public void fakeUpdateShadowDistance(float distance) {

    }

    @Override
    public void fakeUpdateShadowFill(int color) {

    }

    @Override
    public void fakeUpdateShadowTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateShapeLeft(float left) {

    }

    @Override
    public void fakeUpdateShapePictureTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateShapeTop(float top) {

    }

    @Override
    public void fakeUpdateStrokeColor(int color) {

    }

    @Override
    public void fakeUpdateStrokeTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateStrokeWidth(float width) {

    }

    @Override
    public void fakeUpdateTextBoxBottom(int bottom, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextBoxLeft(int left, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextBoxRight(int right, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextBoxTop(int top, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextEffectFillColor(int color) {

    }

    @Override
    public void fakeUpdateTextEffectFillTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateTextFontColor(int color, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextFontColorTransparency(float transparency, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextFontFace(String fontFace, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextFontSize(int fontSize, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextHighlightColor(int color, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextIndentBefore(int indentBefore, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextIndentSpecial(int indentSpecial, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextLineSpace(double lineSpace, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextParaSpaceAfter(int paraAfter, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextParaSpaceBefore(int paraBefore, int cpX, int cpY) {

    }

    @Override
    public void fakeUpdateTextShadowAngle(float fakeTextShadowAngle) {

    }

    @Override
    public void fakeUpdateTextShadowColor(int textShadowColor) {

    }

    @Override
    public void fakeUpdateTextShadowDistance(float distance) {

    }

    @Override
    public void fakeUpdateTextShadowTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateTop(int y) {

    }

    @Override
    public void fakeUpdateWidth(float width) {

    }

    @Override
    public String getObjectName() {
        // Returns null, not the "Combined Shape" name that reRender gives the wrapped child.
        return null;
    }

    @Override
    public boolean isStreamObject() {
        return false;
    }

    @Override
    public Float getReflectionAlpha() {
        // All reflection getters return 0 and hasReflection returns false, whatever the combined
        // object's effects hold.
        return 0f;
    }

    @Override
    public Float getReflectionDistance() {
        return 0f;
    }

    @Override
    public Float getReflectionPosition() {
        return 0f;
    }

    @Override
    public Float getReflectionSize() {
        return 0f;
    }

    @Override
    public Boolean hasReflection() {
        return false;
    }

    @Override
    public boolean hasShadow() {
        return false;
    }

    @Override
    public boolean isAspectRatioMaintained() {
        // True only when the non-visual props carry locks, those locks carry noAspectChange, and
        // that flag is true; for example, locks present with noAspectChange unset gives false.
        return combinedObject.getNvOProps().getNvODProps().hasLocks() && combinedObject.getNvOProps().getNvODProps().getLocks().hasNoAspectChange() && combinedObject.getNvOProps().getNvODProps().getLocks().getNoAspectChange();
    }

    @Override
    public boolean isShapeLocked() {
        return false;
    }

    @Override
    public void removeFocus() {

    }

    @Override
    public Boolean isTouchOnShapePath(float x, float y) {
        // Every point counts as on the shape path; x and y are not examined.
        return true;
    }

    @Override
    public void updatePosition(float x, float y) {

    }

    @Override
    public void reRender() {
        // Clearing first means repeated reRender calls leave exactly one child view instead of
        // stacking copies.
        removeAllViews();
        // Render the combined object as a plain shape carrying its properties
        ShapeProtos.Shape.Builder builder = ShapeProtos.Shape.newBuilder();
        NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder nvDPropsBuilder = builder.getNvOPropsBuilder().getNvDPropsBuilder();
        // A new random UUID on each call, so the wrapped shape's id changes with every reRender
        // and is not taken from the combined object.
        nvDPropsBuilder.setId(UUID.randomUUID().toString());
        nvDPropsBuilder.setName("Combined Shape");
        // Only the props are carried over; the combined object's non-visual props, including its
        // locks, are not copied to the wrapped shape.
        builder.setProps(combinedObject.getProps());
        ShapeObjectProtos.ShapeObject.Builder builder4 = ShapeObjectProtos.ShapeObject.newBuilder();
        builder4.setType(ShapeNodeTypeProtos.ShapeNodeType.SHAPE);
        builder4.setShape(builder);
        // The child is built by the shape API from the wrapped SHAPE object, with null as the
        // final argument, and becomes the only child view.
        addView(shapeApi.getShapeView(getContext(), builder4.build(), networkRequestCallback, getIsSlideShow(), null));
    }

    @Override
    public StrokeProtos.Stroke getStroke() {
        // Stroke, stroke width, shadow and its angle and radius are all defaults or 0 here, not
        // values from the combined props.
        return StrokeProtos.Stroke.getDefaultInstance();
    }

    @Override
    public Float getStrokeWidth() {
        return 0f;
    }

    @Override
    public ShapeGeometryProtos.ShapeGeometry getGeom() {
        // Geometry comes from the same props that reRender passes to the child shape.
        return combinedObject.getProps().getGeom();
    }

    @Override
    public EffectsProtos.Effects.Shadow getShadow() {
        return EffectsProtos.Effects.Shadow.getDefaultInstance();
    }

    @Override
    public Float getShadowAngle() {
        return 0f;
    }

    @Override
    public Float getShadowRadius() {
        return 0f;
    }

    @Override
    public TextBodyProtos.TextBody getTextBody() {
        return null;
    }

    @Override
    public float getShapeWidth() {
        // Width, height, left, top and rotation all report 0 regardless of the transform stored in
        // the props.
        return 0;
    }

    @Override
    public float getShapeHeight() {
        return 0;
    }

    @Override
    public ShapeNodeTypeProtos.ShapeNodeType getShapeType() {
        return ShapeNodeTypeProtos.ShapeNodeType.COMBINEDOBJECT;
    }

    @Override
    public float getShapeLeft() {
        return 0;
    }

    @Override
    public float getShapeRotation() {
        return 0;
    }

    @Override
    public int getRotationValue() {
        return 0;
    }

    @Override
    public float getShapeTop() {
        return 0;
    }

    @Override
    public String getShapeId() {
        return null;
    }

    @Override
    public Boolean getFlipH() {
        // Flip flags come from the transform inside the combined props; with no transform set, the
        // protobuf default instance yields false.
        return combinedObject.getProps().getTransform().getFliph();
    }

    @Override
    public Boolean getFlipV() {
        return combinedObject.getProps().getTransform().getFlipv();
    }

    @Override
    public PropertiesProtos.Properties getProps() {
        // Returns the default Properties instance, not combinedObject's props, even though getGeom
        // and the flip getters read those props.
        return PropertiesProtos.Properties.getDefaultInstance();
    }
}
