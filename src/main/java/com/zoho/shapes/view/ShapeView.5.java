package com.zoho.shapes.view;

import Show.Fields;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import com.zoho.common.PositionProtos;
import com.zoho.shapes.AutoFitProtos;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.OffsetProtos;
import com.zoho.shapes.PictureFillProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.ShapeProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.text.FontHandler;
import com.zoho.shapes.text.NewTypeFaceAdded;
import com.zoho.shapes.text.TypeFaceStore;
import com.zoho.shapes.text.spans.FontTypefaceSpan;
import com.zoho.shapes.util.TextBodyUtils;
import com.zoho.shapes.util.Translation;
import com.zoho.shapes.view.data.DrawingLayer;
import com.zoho.shapes.view.data.PathInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to render a shape.
 */
public class ShapeView extends BaseShapeView implements TextWatcher, ITalkToTwitterRenderer {

    Pair<Float, Float> viewPosition;

    private RectF textContainerBound;

    private CapsuleView shapeCapsule;
    private ShapeProtos.Shape shape;

    private PathInfo pathInfo;

    private DrawingLayer shapeDrawingLayer;

    private DrawingLayer shadowDrawingLayer;
    private TextContainer textContainer;

    private final ShapeApiImpl.SlideType slideType;

    private MirrorView mirrorView;

    @Override
    public void fakeUpdateTextEffectFillColor(int color) {
        // Set the textFill color
        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();
        // The RGB list is cleared first, because addRgb appends and would otherwise leave the old
        // channels ahead of the new ones.
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().clearRgb();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().
                addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        this.shape = shape.build();
        renderText();
        getCanvas().invalidate();
        return;
    }

    @Override
    public void fakeUpdateTextEffectFillTransparency(float transparency) {
        // Set the textFill Transparency
        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().getTweaksBuilder()
                .setAlpha(transparency);
        this.shape = shape.build();
        renderText();
        getCanvas().invalidate();
        return;
    }

    @Override
    public void fakeUpdateTextFontColor(int textFontColor, int cursorStart, int cursorEnd) {
        View child = textContainer.getChildAt(0);
        if (child instanceof ShapeEditText) {
            ShapeEditText shapeEditText = (ShapeEditText) child;

            int colorWithAlpha = shapeEditText.getFontColorSpan(cursorStart, cursorEnd).getForegroundColor();
            // Only the RGB channels come from the new color; the alpha already applied to the
            // range is carried over, so a color change does not reset a transparency set earlier.
            colorWithAlpha = Color.argb(Color.alpha(colorWithAlpha), Color.red(textFontColor), Color.green(textFontColor), Color.blue(textFontColor));

            // SPAN_EXCLUSIVE_INCLUSIVE makes text typed at the end of the range pick up the new
            // color, while text typed before its start does not.
            shapeEditText.getEditableText().setSpan(new ForegroundColorSpan(colorWithAlpha), cursorStart, cursorEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return;
    }

    @Override
    public void fakeUpdateTextFontColorTransparency(float textFontTransparency, int cursorStart, int cursorEnd) {
        View child = textContainer.getChildAt(0);
        if (child instanceof ShapeEditText) {
            ShapeEditText shapeEditText = (ShapeEditText) child;

            int colorWithAlpha = shapeEditText.getFontColorSpan(cursorStart, cursorEnd).getForegroundColor();
            // Converts a transparency fraction to an alpha byte: 0.0 gives 255 (opaque), 1.0 gives
            // 0, 0.25 gives 255 - 63 = 192. The existing RGB of the span at the range is kept;
            // only alpha changes.
            colorWithAlpha = Color.argb(255 - ((int) (textFontTransparency * 255)), Color.red(colorWithAlpha), Color.green(colorWithAlpha), Color.blue(colorWithAlpha));

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorWithAlpha);
            shapeEditText.getEditableText().setSpan(foregroundColorSpan, cursorStart, cursorEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    @Override
    public void fakeUpdateTextFontFace(String fontFamily, int cursorStart, int cursorEnd) {
        // A null family leaves the spans alone and redraws the text from the shape as stored.
        if (fontFamily == null) {
            renderText();
            getCanvas().invalidate();
            return;
        }
        // An empty or reversed selection has nothing to restyle.
        if (cursorStart >= cursorEnd) {
            return;
        }

        View child = this.textContainer.getChildAt(0);
        if (child instanceof ShapeEditText) {
            ShapeEditText shapeEditText = (ShapeEditText) child;

            int totalLength = shapeEditText.getEditableText().length();
            // The range must lie inside the current text, or setSpan would throw.
            if (cursorStart >= totalLength || cursorEnd > totalLength) {
                return;
            }

            TextBodyProtos.TextBody textBody = shape.getTextBody();
            // Weight and italic come from the first portion of the first paragraph, not from the
            // selected range, so the chosen face keeps that portion's style. This assumes the text
            // body has at least one paragraph with one portion.
            Fields.PortionField.FontWeight fontWeight = textBody.getParas(0).getPortions(0).getProps().hasFontweight() ?
                    textBody.getParas(0).getPortions(0).getProps().getFontweight() : null;
            boolean italic = textBody.getParas(0).getPortions(0).getProps().hasItalic() ?
                    textBody.getParas(0).getPortions(0).getProps().getItalic() : false;
            String appendStyle = FontHandler.Companion.getFontNameWithDefaultStyle(fontFamily, fontWeight, italic);
            NewTypeFaceAdded listener = null;
            // Thumbnails get no callback. Other slides re-render once a face that is still loading
            // becomes available.
            if (slideType != ShapeApiImpl.SlideType.THUMBNAIL) {
                listener = this::reRender;
            }
            Typeface typeface = TypeFaceStore.getTypeFace(appendStyle, fontFamily, getContext(), listener);
            // A null typeface means the face is not ready yet. The stored text is drawn for now,
            // and the listener redraws it later.
            if (typeface != null) {
                shapeEditText.getEditableText().setSpan(new FontTypefaceSpan(appendStyle, typeface), cursorStart, cursorEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                // A new face can change line heights, so the container is resized and the
                // transform reapplied before it redraws.
                textContainer.updateHeight();
                setTransform();
                textContainer.invalidate();
                return;
            } else {
                renderText();
                getCanvas().invalidate();
                return;
            }
        }
    }

    @Override
    public void fakeUpdateTextFontSize(int textFontSize, int cursorStart, int cursorEnd) {
        if (cursorStart >= cursorEnd) {
            return;
        }

        // Any exception from reading the text body or the editable is printed and ignored, so a
        // failed preview leaves the text unchanged.
        try {

            View child = this.textContainer.getChildAt(0);
            if (child instanceof ShapeEditText) {
                ShapeEditText shapeEditText = (ShapeEditText) child;

                int totalLength = shapeEditText.getEditableText().length();
                if (cursorStart >= totalLength || cursorEnd > totalLength) {
                    return;
                }

                TextBodyProtos.TextBody textBody = shape.getTextBody();

                float fixedFontScale = 1f;
                // The stored font scale is applied only when auto-fit is NORMAL and the scale is
                // set; any other case keeps 1.
                if (textBody.getProps().getAutoFit().hasType() &&
                        (textBody.getProps().getAutoFit().getType() == AutoFitProtos.AutoFit.AutoFitType.NORMAL &&
                                textBody.getProps().getAutoFit().hasNormal() && textBody.getProps().getAutoFit().getNormal().hasFontScale())) {
                    fixedFontScale = textBody.getProps().getAutoFit().getNormal().getFontScale();
                }
                // Converts the point size to pixels for the current zoom. 1.33 is the
                // points-to-pixels factor, and the normal auto-fit font scale shrinks the size the
                // same way rendered text is shrunk. For example, 12 pt at scale 2 with font scale
                // 0.5 gives (int)(2 * 1.33 * 0.5 * 12) = 15 px. The cast truncates rather than
                // rounds.
                textFontSize = (int) (getScale() * 1.33f * fixedFontScale * (float) textFontSize);
                shapeEditText.getEditableText().setSpan(new AbsoluteSizeSpan(textFontSize), cursorStart, cursorEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }

    @Override
    public void fakeUpdateTextHighlightColor(int textHighlightColor, int cursorStart, int cursorEnd) {
        View child = this.textContainer.getChildAt(0);
        if (child instanceof ShapeEditText) {
            ShapeEditText shapeEditText = (ShapeEditText) child;
            shapeEditText.getEditableText().setSpan(new BackgroundColorSpan(textHighlightColor), cursorStart, cursorEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return;
    }

    @Override
    public void fakeUpdateTextIndentBefore(int textIndentBefore, int cursorStart, int cursorEnd) {
        return;
    }

    @Override
    public void fakeUpdateTextIndentSpecial(int textIndentSpecial, int cursorStart, int cursorEnd) {
        return;
    }

    @Override
    public void fakeUpdateTextLineSpace(double textLineSpace, int cursorStart, int cursorEnd) {
        return;
    }

    @Override
    public void fakeUpdateTextParaSpaceAfter(int textParaSpaceAfter, int cursorStart, int cursorEnd) {
        return;
    }

    @Override
    public void fakeUpdateTextParaSpaceBefore(int textParaSpaceBefore, int cursorStart, int cursorEnd) {
        return;
    }

    @Override
    public void fakeUpdateTextShadowAngle(float textShadowAngle) {
        // Set the textShadow angle
        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setAngle(textShadowAngle);
        this.shape = shape.build();
        renderText();
        getCanvas().invalidate();
        return;
    }

    @Override
    public void fakeUpdateTextShadowColor(int color) {

        // Set the textShadow color
        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();
        // Cleared before appending, for the same reason as the text fill color: addRgb only
        // appends.
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().clearRgb();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().
                addRgb(Color.red(color)).
                addRgb(Color.green(color)).
                addRgb(Color.blue(color));
        this.shape = shape.build();
        renderText();
        getCanvas().invalidate();
        return;
    }

    @Override
    public void fakeUpdateTextShadowDistance(float distance) {
        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setRadius(distance);
        this.shape = shape.build();
        renderText();
        getCanvas().invalidate();
        return;
    }

    @Override
    public void fakeUpdateTextShadowTransparency(float alpha) {
        // Set the textShadow transparency
        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().getTweaksBuilder().setAlpha(alpha);
        this.shape = shape.build();
        renderText();
        getCanvas().invalidate();
        return;
    }

    @Override
    public void fakeUpdateTop(int translateY) {
        // The preview shift is the gap between the laid-out view top and the scaled stored top,
        // plus the scaled new top. For example, a view top of 110, a stored top of 50 and scale 2
        // give a gap of 10, so translateY 60 moves the view to 2 * 60 + 10 = 130.
        float viewTop = (float) getViewPosition().second;
        float shapeTop = shape.getProps().getTransform().getPos().getTop();

        float space = viewTop - (getScale()*shapeTop);
        float distance = (getScale()*translateY) + space;
        this.setTranslationY(distance);
        this.invalidate();
    }

    @Override
    public void fakeUpdateWidth(float translateX) {
        // YouTube embeds are not shrunk below 200 in either dimension; a smaller request is
        // dropped without change.
        if (translateX < 200 && isYoutubeEmbed()) {
            return;
        }

        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();

        // With aspect locked, the height follows the new width at the stored width/height ratio.
        // For example, a 400x200 shape widened to 300 gets height 150. A stored height of 0 makes
        // the ratio infinite or NaN.
        if (this.shape.getNvOProps().hasNvODProps() && this.shape.getNvOProps().getNvODProps().hasLocks() && this.shape.getNvOProps().getNvODProps().getLocks().getNoAspectChange()) {

            float aspectRatio = shape.getPropsBuilder().getTransformBuilder().getDimBuilder().getWidth() / shape.getPropsBuilder().getTransformBuilder().getDimBuilder().getHeight();
            float targetHeight = translateX / aspectRatio;

            if (targetHeight < 200 && isYoutubeEmbed()) {
                return;
            } else {
                shape.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(targetHeight);
            }
        }

        // Media embeds always keep their aspect ratio. The ratio is read from the builder, which
        // the lock branch above may already have changed, and the width is still the old one.
        if (this.shape.getNvOProps().hasNvProps() &&
                this.shape.getNvOProps().getNvProps().hasEmbed() &&
                this.shape.getNvOProps().getNvProps().getEmbed().hasMediaObject()) {
            float embedAspectRatio = shape.getPropsBuilder().getTransformBuilder().getDimBuilder().getWidth() / shape.getPropsBuilder().getTransformBuilder().getDimBuilder().getHeight();
            shape.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(translateX / embedAspectRatio);
        }

        // The width is set last, so both ratios above are computed from the old dimensions.
        shape.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(translateX);

        this.shape = shape.build();
        renderShape();

    }

    /**
     * Gets the first child of the capsule, the canvas in which the shape is drawn.
     *
     * @return the canvas, or null when the capsule has no children
     */
    public View getCanvas() {
        // Null when there is no capsule or it is empty. Callers that cast to ShapeCanvas or call
        // invalidate on the result assume a child exists.
        if (shapeCapsule != null && shapeCapsule.getChildCount() > 0) {
            return shapeCapsule.getChildAt(0);
        }
        return null;
    }

    public List<Float[]> getConnectors() {
        return pathInfo.getConnectors();
    }

    public ArrayList<Paint> getFillColor() {
        return shapeDrawingLayer.getFillPaints();
    }

    @Override
    public Boolean getFlipH() {
        return shape.getProps().getTransform().getFliph();
    }

    @Override
    public Boolean getFlipV() {
        return shape.getProps().getTransform().getFlipv();
    }


    @Override
    public ShapeGeometryProtos.ShapeGeometry getGeom() {
        return shape.getProps().getGeom();
    }

    public ArrayList<PointF> getHandles() {
        return pathInfo.getHandles();
    }

    public Float getMirrorViewTranslationY() {
        return mirrorView.getTranslationY();
    }

    public ArrayList<Float> getModifiers() {
        return pathInfo.getModifiers();
    }

    @Override
    public String getObjectName() {
        return shape.getNvOProps().getNvDProps().getName();
    }


    @Override
    public PropertiesProtos.Properties getProps() {
        return shape.getProps();
    }

    @Override
    public Float getReflectionAlpha() {
        return shape.getProps().getEffects().getReflection().getAlpha().getSt();
    }

    @Override
    public Float getReflectionDistance() {
        return shape.getProps().getEffects().getReflection().getDistance().getRadius();
    }

    @Override
    public Float getReflectionPosition() {
        return shape.getProps().getEffects().getReflection().getPos().getEnd();
    }

    @Override
    public Float getReflectionSize() {
        // Size is the reflection distance plus its end position taken as a percentage. For
        // example, a radius of 5 and an end of 0.3 give 5 + 30 = 35. It is 0 when there is no
        // reflection.
        if (shape.getProps().hasEffects() && shape.getProps().getEffects().hasReflection()) {
            float position = shape.getProps().getEffects().getReflection().getPos().getEnd() * 100;
            return shape.getProps().getEffects().getReflection().getDistance().getRadius() + position;
        }
        return 0f;
    }

    /**
     * Gets the rect with the shape bounds.
     *
     * Inside a chart this is the bounds of the shape path; when the shape has text or a mirror view
     * this is the whole view; otherwise it is the bounds of the shape canvas.
     *
     * @return the rect
     */
    public RectF getRenderedShapeRect() {

        // Inside a chart, the path bounds are used. With text, the whole view is used, so the text
        // area is included.
        if (getParent() instanceof ChartView) {
            return getRenderedShapeRectWithPath();
        } else if (textContainer != null && TextBodyUtils.INSTANCE.getTextLength(shape.getTextBody()) != 0) {
            return new RectF(0, 0, getWidth(), getHeight());
        } else {
            ShapeCanvas shapeCanvas = (ShapeCanvas) getCanvas();

            RectF rectFromPath = new RectF(shapeCanvas.getX(), shapeCanvas.getY(), shapeCanvas.getX() + shapeCanvas.getWidth(),
                    shapeCanvas.getY() + shapeCanvas.getHeight());

            // For an inner shadow, only the left and top move by the shadow offset; right and
            // bottom are left as they were.
            if (shape.getProps().getEffects().hasShadow() &&
                    shape.getProps().getEffects().getShadow().getType() == Fields.EffectsField.ShadowType.INNER) {
                Translation translation = getShadowTranslation();
                rectFromPath.left += translation.left;
                rectFromPath.top += translation.top;
            }

            // A mirror view makes the whole view count, overriding the canvas rect worked out
            // above.
            if(mirrorView != null) {
                return new RectF(0,0, getWidth(), getHeight());
            }

            return rectFromPath;

        }
    }

    @Override
    public int getRotationValue() {
        return 0;
    }

    @Override
    public EffectsProtos.Effects.Shadow getShadow() {
        if (hasShapeShadow()) {
            return shape.getProps().getEffects().getShadow();
        }
        return EffectsProtos.Effects.Shadow.getDefaultInstance();
    }

    @Override
    public Float getShadowAngle() {
        return shape.getProps().getEffects().getShadow().getDistance().getAngle();
    }

    public RectF getShadowDrawingLayerFrame() {
        return new RectF(shadowDrawingLayer.getFrame());
    }

    @Override
    public Float getShadowRadius() {
        return shape.getProps().getEffects().getShadow().getDistance().getRadius();
    }

    /**
     * Gets the shadow offset, from its distance and angle, scaled to the current scale.
     *
     * @return the translation of the shadow
     */
    public Translation getShadowTranslation() {
        Translation translation = new Translation(0f, 0f);
        if (shape.getProps().hasEffects() && shape.getProps().getEffects().hasShadow()
                && shape.getProps().getEffects().getShadow().hasDistance()) {
            EffectsProtos.Effects.Distance distance = shape.getProps().getEffects().getShadow().getDistance();
            float radius = distance.hasRadius() ? distance.getRadius() : 0f;
            // The angle is stored in degrees. For example, radius 10 at 90 degrees with scale 1
            // gives left ≈ 0 and top 10, so positive angles move the shadow down on screen.
            float angle = distance.hasAngle() ? (float) Math.toRadians(distance.getAngle()) : 0f;
            translation.left = getScale() * (float) (Math.cos(angle) * radius);
            translation.top = getScale() * (float) (Math.sin(angle) * radius);
        }
        return translation;
    }

    public ShapeProtos.Shape getShape() {
        return shape;
    }

    @Override
    public ShapeCanvas getShapeCanvas() {
        return (ShapeCanvas) getCanvas();
    }

    /**
     * Gets copies of the paths and paints used to draw the shape and its shadow.
     *
     * @return the drawing data
     */
    @Override
    public ShapeDrawingData getShapeDrawingData() {
        // Each path and paint is copied, so callers can change the result without touching what
        // this view draws.
        ArrayList<Path> fillPaths = new ArrayList<>();
        for (int index = 0; index < pathInfo.getFillPaths().size(); index++) {
            fillPaths.add(new Path((Path) pathInfo.getFillPaths().get(index)));
        }
        ArrayList<Paint> fillPaints = new ArrayList<>();
        if (shapeDrawingLayer != null && shapeDrawingLayer.getFillPaints() != null) {
            for (int index = 0; index < shapeDrawingLayer.getFillPaints().size(); index++) {
                fillPaints.add(new Paint(shapeDrawingLayer.getFillPaints().get(index)));
            }
        }
        ArrayList<Path> strokePaths = new ArrayList<>();
        for (int index = 0; index < pathInfo.getStrokePaths().size(); index++) {
            strokePaths.add(new Path((Path) pathInfo.getStrokePaths().get(index)));
        }
        ArrayList<Paint> strokePaints = new ArrayList<>();
        if (shapeDrawingLayer != null && shapeDrawingLayer.getStrokePaints() != null) {
            for (int index = 0; index < shapeDrawingLayer.getStrokePaints().size(); index++) {
                strokePaints.add(new Paint(shapeDrawingLayer.getStrokePaints().get(index)));
            }
        }
        ArrayList<Paint> shadowFillPaints = new ArrayList<>();
        ArrayList<Paint> shadowStrokePaints = new ArrayList<>();
        if (shadowDrawingLayer != null) {
            if (shadowDrawingLayer.getFillPaints() != null) {
                for (Paint paint : shadowDrawingLayer.getFillPaints()) {
                    shadowFillPaints.add(new Paint(paint));
                }
            }
            if (shadowDrawingLayer.getStrokePaints() != null) {
                for (Paint paint : shadowDrawingLayer.getStrokePaints()) {
                    shadowStrokePaints.add(new Paint(paint));
                }
            }
        }
        // A picture fill drawn as a frame passes its frame offset on, or the default offset when
        // none is set. Every other fill passes the default offset.
        if (shape.getProps().hasFill() && shape.getProps().getFill().getType() == Fields.FillField.FillType.PICT
                && shape.getProps().getFill().getPict().getType().getType()
                .equals(PictureFillProtos.PictureFill.PictureFillType.FillPictureAs.FRAME)) {
            OffsetProtos.Offset frame = shape.getProps().getFill().getPict().getType().hasFrame()
                    ? shape.getProps().getFill().getPict().getType().getFrame()
                    : OffsetProtos.Offset.getDefaultInstance();
            return new ShapeDrawingData(fillPaths, fillPaints, strokePaths, strokePaints, shadowFillPaints, shadowStrokePaints,
                    new PictureData(null, null, null, frame, true),
                    new ViewTransform(viewPosition,
                            new Pair<Float, Float>(Float.valueOf(getLayoutParams().width), Float.valueOf(getLayoutParams().height))));
        }
        OffsetProtos.Offset defaultOffset = OffsetProtos.Offset.getDefaultInstance();
        return new ShapeDrawingData(fillPaths, fillPaints, strokePaths, strokePaints, shadowFillPaints, shadowStrokePaints,
                new PictureData(null, null, null, defaultOffset, true),
                new ViewTransform(viewPosition,
                        new Pair<Float, Float>(Float.valueOf(getLayoutParams().width), Float.valueOf(getLayoutParams().height))));
    }

    @Override
    public float getShapeHeight() {
        return shape.getProps().getTransform().getDim().getHeight();
    }

    /**
     * Gets the Id of the rendered shape
     *
     * @return The Id
     */
    @Override
    public String getShapeId() {
        return shape.getNvOProps().getNvDProps().getId();
    }

    @Override
    public float getShapeLeft() {
        return shape.getProps().getTransform().getPos().getLeft();
    }

    public Pair<Float, Float> getShapePadding() {
        return shapeDrawingLayer.getPadding();
    }

    @Override
    public float getShapeRotation() {
        // rotAngle takes priority over rotate. With neither set, the rotation is 0.
        if (shape.getProps().getTransform().hasRotAngle()) {
            return shape.getProps().getTransform().getRotAngle();
        } else if (shape.getProps().getTransform().hasRotate()) {
            return shape.getProps().getTransform().getRotate();
        }
        return 0;
    }

    @Override
    public float getShapeTop() {
        return shape.getProps().getTransform().getPos().getTop();
    }

    @Override
    public ShapeNodeTypeProtos.ShapeNodeType getShapeType() {
        return ShapeNodeTypeProtos.ShapeNodeType.SHAPE;
    }

    @Override
    public float getShapeWidth() {
        return shape.getProps().getTransform().getDim().getWidth();
    }

    @Override
    public StrokeProtos.Stroke getStroke() {
        return shape.getProps().getStroke();
    }

    @Override
    public Float getStrokeWidth() {
        if (shape.getProps().hasStroke()
                && shape.getProps().getStroke().getFill().getType() != Fields.FillField.FillType.NONE) {
            return shape.getProps().getStroke().getWidth();
        }
        return 0f;
    }

    @Override
    public TextBodyProtos.TextBody getTextBody() {
        return shape.getTextBody();
    }

    /**
     * Helps in getting the UI Elements involved in rendering the text
     */
    public TextContainer getTextContainer() {
        return textContainer;
    }

    /**
     * Gets the bound which denotes the region of text canvas which is not
     * covered by text.
     *
     * @return textContainerBound
     */
    public RectF getTextContainerBound() {
        // Returns a copy, so callers cannot change the stored bound.
        return new RectF(textContainerBound);
    }

    /**
     * Gets the top left of the text box of the shape path.
     */
    public Pair<Float, Float> getTextContainerTranslation() {
        return new Pair<>(pathInfo.getTextBox().left, pathInfo.getTextBox().top);
    }

    /**
     * Helps to find the text rotation
     */
    public float getTextRotation() {
        return TextBodyUtils.getTextRotation(this.shape);
    }

    /**
     * Returns the view position of the rendered shape (or the capsule) wrt the parent
     * layout. This is usefull when the shape is within a group and you want to calculate the bounds
     * of the shape within the group.
     */
    public Pair<Float, Float> getViewPosition() {
        PositionProtos.Position pos = shape.getProps().getTransform().getPos();
        return getViewPositionBasedOnTransform(pos.getLeft(), pos.getTop());
    }

    /**
     * This method returns the position of the view but based on the given transform
     * position instead of what is present in the {@link ShapeProtos.Shape}
     *
     * @param translateX x translation in pts
     * @param translateY y translation in pts
     * @return the viewPosition as a {@link Pair}
     */
    public Pair<Float, Float> getViewPositionBasedOnTransform(float translateX, float translateY) {
        Pair<Float, Float> shapePadding = shapeDrawingLayer.getPadding();
        // Converts points to view pixels: the scaled position plus the drawing padding, minus the
        // capsule padding. For example, padding 4, scale 2, left 10 and capsule padding 6 give 4 +
        // 20 - 6 = 18.
        Float x = shapePadding.first + (getScale() * translateX) - shapeCapsule.getPaddingX();
        Float y = shapePadding.second + (getScale() * translateY) - shapeCapsule.getPaddingY();
        return new Pair<>(x, y);
    }

    /**
     * Checks if the rendered shape has an embed.
     *
     * @return true if has an embed
     */
    @Override
    public Boolean hasEmbed() {
        return this.shape.getNvOProps().getNvProps().hasEmbed();
    }
}
