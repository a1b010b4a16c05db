package com.zoho.shapes.view;

import Show.Fields;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextWatcher;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import com.zoho.common.DimensionProtos;
import com.zoho.shapes.ApplicationContextHandlerApi;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.NonVisualPropsProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeProtos;
import com.zoho.shapes.WebViewAuthenticator;
import com.zoho.shapes.util.EmbedUtil;
import com.zoho.shapes.view.data.DrawingLayer;
import java.util.List;

/**
 * Renders one shape from a protobuf model. Each fakeUpdate method rebuilds the immutable shape
 * with one property changed and redraws it, so edits show live without going through the normal
 * update path.
 */
public class ShapeView extends BaseShapeView implements TextWatcher, ITalkToTwitterRenderer {

    private ShapeProtos.Shape shape;
    private final ApplicationContextHandlerApi applicationContextHandlerApi;
    private WebView webView;
    private DrawingLayer shapeDrawingLayer;
    private final ShapeApiImpl.SlideType slideType;

    public void embed() {

        // Embeds become live only in a slideshow. In other slide types the shape renders as a
        // static picture.
        if (shape.getNvOProps().getNvProps().hasEmbed() && slideType == ShapeApiImpl.SlideType.SLIDESHOW) {
            NonVisualPropsProtos.NonVisualProps.EmbedFile embedObject = shape.getNvOProps().getNvProps().getEmbed();
            // A Twitter embed takes its own path. Only generic embed objects get a WebView here.
            if (embedObject.hasTwitter()) {
                embedTwitter(embedObject);
            } else if(embedObject.hasEmbedObject()){
                // The null check makes embed() safe to call more than once. Only one WebView is
                // ever created and added for this view.
                if(webView == null) {
                    webView = applicationContextHandlerApi.getWebView();
                    RelativeLayout.LayoutParams shapeParams = new RelativeLayout.LayoutParams(Math.round(getShapeWidth()), Math.round(getShapeHeight()));
                    if (shape.getProps().getStroke().hasWidth()) {
                        // The WebView is inset by half the stroke width so it sits inside the
                        // outline. For example, a stroke width of 5 rounds to 5, and integer
                        // division gives a margin of 2.
                        shapeParams.topMargin = Math.round(shape.getProps().getStroke().getWidth()) / 2;
                        shapeParams.leftMargin = Math.round(shape.getProps().getStroke().getWidth()) / 2;
                    }
                    webView.setLayoutParams(shapeParams);
                    WebSettings webSettings = webView.getSettings();
                    // JavaScript and DOM storage are turned on because embedded pages usually need
                    // them to run.
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    // Initial scale and text zoom are both pinned to 100 so the page is not
                    // rescaled away from the shape's pixel size.
                    webView.setInitialScale(100);
                    webSettings.setTextZoom(100);
                    webView.setWebChromeClient(new WebChromeClient());
                    WebViewAuthenticator.authenticateWebView(webView, applicationContextHandlerApi, EmbedUtil.getembedURL(embedObject));
                    // The view is added only after the layout params, settings and authenticated
                    // URL are set up.
                    addView(webView);
                }
            }
        }

    }

    @Override
    public void fakeUpdateBgBottom(float value) {
        // Protobuf messages are immutable. A builder copy is edited and then written back to the
        // shape field.
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        // Slider values arrive as percentages and are stored as fractions. For example, 25 becomes
        // 0.25.
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getFrameBuilder().setBottom(value / 100);
        shape = shapeBuilder.build();
        // The translation is saved before renderShape and restored after it. This keeps any drag
        // offset set on the view from being lost when the shape is redrawn.
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateBgLeft(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getFrameBuilder().setLeft(value / 100);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateBgOffsetX(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        // Tile offsets are stored as given, without dividing by 100, unlike the frame and scale
        // values.
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getTileBuilder().setOffsetX(value);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateBgOffsetY(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getTileBuilder().setOffsetY(value);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateBgRight(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getFrameBuilder().setRight(value / 100);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateBgScaleX(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        // A scale of 150 is stored as 1.5.
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getTileBuilder().getScaleBuilder().setX(value / 100);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateBgScaleY(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getTileBuilder().getScaleBuilder().setY(value / 100);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateBgTop(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getFrameBuilder().setTop(value / 100);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateFillColor(int color) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        // With no fills list, the single legacy fill is used. It is forced to a custom RGB solid
        // fill.
        if (shape.getPropsOrBuilder().getFillsList().isEmpty()) {
            // The RGB list is cleared first so that addRgb leaves exactly three components rather
            // than appending to old ones.
            shapeBuilder.getPropsBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().clearRgb();
            shapeBuilder.getPropsBuilder().getFillBuilder().setType(Fields.FillField.FillType.SOLID).getSolidBuilder().getColorBuilder().setType(ColorProtos.Color.ColorReference.CUSTOM).addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        } else {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            // Hue is stored as a fraction of a full turn. For example, Android's 180 degrees
            // becomes 0.5. Saturation and brightness are already in the 0 to 1 range.
            float h = hsv[0] / 360f;
            float s = hsv[1];
            float v = hsv[2];
            // Only the first entry of the fills list is recoloured, and it is written as HSB
            // rather than RGB.
            shapeBuilder.getPropsBuilder().getFillsBuilder(0).getSolidBuilder().getColorBuilder().getHsbBuilder().setHue(h).setSaturation(s).setBrightness(v);
        }
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateFillGradientAngle(int angle) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().setRotate(angle);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateFillGradientColor(int color, int type) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        // The type argument is the index of the gradient stop. It must be an existing stop index.
        shapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().getStopsBuilder(type).getColorBuilder().clearRgb();
        shapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().getStopsBuilder(type).getColorBuilder().addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateFillGradientStopPosition(float position, int type) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().getStopsBuilder(type).setPosition(position);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateFillGradientTransparency(float alpha, int type) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().getStopsBuilder(type).getColorBuilder().getTweaksBuilder().setAlpha(alpha);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateFillPatterScale(float scale) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        // Pattern scale sets the left and top distance to the same value, so both axes scale
        // together.
        shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getDistanceBuilder().setLeft(scale);
        shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getDistanceBuilder().setTop(scale);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateFillPatternBackgroundColor(int color) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getBackgroundBuilder().getSolidBuilder().getColorBuilder().clearRgb();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getBackgroundBuilder().getSolidBuilder().getColorBuilder().addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateFillPatternForegroundColor(int color) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        // The loop bound comes from the original shape, so only foregrounds that already exist are
        // recoloured.
        for (int i = 0; i < shape.getProps().getFill().getPattern().getForegroundList().size(); i++) {
            shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getForegroundBuilder(i).getFillBuilder().getSolidBuilder().getColorBuilder().clearRgb();
            shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getForegroundBuilder(i).getFillBuilder().getSolidBuilder().getColorBuilder().addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        }
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateFillPatternRotation(float rotation) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        // The pattern rotation is stored as an int, so any fraction is dropped. For example, 45.9
        // becomes 45.
        shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().setRotate((int) rotation);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateFillTransparency(float alpha) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        if (shape.getProps().getFillsList().isEmpty()) {
            // Transparency is applied only when the solid colour has a type. Fills that are not
            // solid are left unchanged.
            if (shape.getProps().getFill().getSolid().getColor().hasType()) {
                shapeBuilder.getPropsBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().getTweaksBuilder().setAlpha(alpha);
            }
        } else {
            if (shape.getProps().getFills(0).getSolid().getColor().hasType()) {
                shapeBuilder.getPropsBuilder().getFillsBuilder(0).getSolidBuilder().getColorBuilder().getTweaksBuilder().setAlpha(alpha);
            }
        }
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateFlipH(boolean flipH) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getTransformBuilder().setFliph(flipH);
        shape = shapeBuilder.build();
        renderShape();
    }

    @Override
    public void fakeUpdateFlipV(boolean flipV) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getTransformBuilder().setFlipv(flipV);
        shape = shapeBuilder.build();
        renderShape();
    }

    @Override
    public void fakeUpdateHeight(float height) {
        // For a YouTube embed, a height under 200 is ignored and the shape keeps its current size.
        if (!(height < 200f && isYoutubeEmbed())) {
            ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
            // When the aspect ratio is locked, the width follows the new height. For example, a
            // 400x200 shape given height 300 gets width 600.
            if (shape.getNvOProps().hasNvODProps() && (shape.getNvOProps().getNvODProps().hasLocks() && shape.getNvOProps().getNvODProps().getLocks().getNoAspectChange())) {
                DimensionProtos.Dimension.Builder builder = shapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder();
                float newWidth = (builder.getWidth() / builder.getHeight()) * height;
                // The derived width is also held to the same 200 minimum for YouTube. If it falls
                // below, the whole update is skipped.
                if (newWidth < 200f && isYoutubeEmbed()) {
                    return;
                }
                shapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(newWidth);
            }

            // Media embeds always keep their aspect ratio, whether or not a lock is set.
            if (shape.getNvOProps().hasNvProps() && shape.getNvOProps().getNvProps().hasEmbed() && shape.getNvOProps().getNvProps().getEmbed().hasMediaObject()) {
                DimensionProtos.Dimension.Builder builder = shapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder();
                float aspectRatio = builder.getWidth() / builder.getHeight();
                shapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(aspectRatio * height);
            }
            // The height is set last because the width calculations above read the old height from
            // the builder.
            shapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(height);
            shape = shapeBuilder.build();
            renderShape();
        }
    }

    /**
     * Only the view's translation moves here. The model stays unchanged. The offset between the
     * on-screen position and the scaled model position is kept. For example, with scale 2, model
     * left 10 and view x 25, the difference is 5, so left 30 gives a translation of 65.
     */
    @Override
    public void fakeUpdateLeft(int left) {
        float originalPosX = getViewPosition().first;
        float originalshapePosLeft = shape.getProps().getTransform().getPos().getLeft();
        float scaledshapePosLeft = getScale() * originalshapePosLeft;
        float diff = originalPosX - scaledshapePosLeft;
        setTranslationX(getScale() * left + diff);
        invalidate();
    }

    public void fakeUpdateModifiers(List<Float> value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        // The modifier list is cleared and then refilled, so the passed list fully replaces the
        // old values.
        shapeBuilder.getPropsBuilder().getGeomBuilder().getPresetBuilder().clearModifiers();
        shapeBuilder.getPropsBuilder().getGeomBuilder().getPresetBuilder().addAllModifiers(value);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdatePictureTransparency(float alpha) {

    }

    @Override
    public void fakeUpdateReflectionDistance(float radius) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getDistanceBuilder().setRadius(radius);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateReflectionSize(float end) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getPosBuilder().setEnd(end);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateReflectionTransparency(float alpha) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getAlphaBuilder().setSt(alpha);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateRotation(float rotation) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        // A shape that already stores rotation as a float angle keeps that field. Otherwise the
        // integer rotate field is used and any fraction is dropped.
        if (shapeBuilder.getProps().getTransform().hasRotAngle()) {
            shapeBuilder.getPropsBuilder().getTransformBuilder().setRotAngle(rotation);
        } else {
            shapeBuilder.getPropsBuilder().getTransformBuilder().setRotate((int) rotation);
        }
        shape = shapeBuilder.build();
        renderShape();
    }

    @Override
    public void fakeUpdateShadowAngle(float degree) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setAngle(degree);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateShadowBlur(float blur) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getBlurBuilder().setRadius(blur);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateShadowDistance(float up) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setRadius(up);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateShadowFill(int color) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().clearRgb();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateShadowTransparency(float transparency) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().getTweaksBuilder().setAlpha(transparency);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateShapeLeft(float left) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder().setLeft(left);
        shape = shapeBuilder.build();
        renderShape();
    }

    @Override
    public void fakeUpdateShapePictureTransparency(float transparency) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getPropsBuilder().setAlpha(transparency);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateShapeTop(float top) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder().setTop(top);
        shape = shapeBuilder.build();
        renderShape();
    }

    @Override
    public void fakeUpdateStrokeColor(int color) {
        // Stroke colour is changed directly on the drawing layer's paints, without touching the
        // model or re-rendering.
        for (Paint paint : shapeDrawingLayer.getStrokePaints()) {
            // Paint.setColor also replaces the alpha, so the previous alpha is saved and put back.
            int alpha = paint.getAlpha();
            paint.setColor(color);
            paint.setAlpha(alpha);
        }
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateStrokeTransparency(float alpha) {
        for (Paint paint : shapeDrawingLayer.getStrokePaints()) {
            // The input is transparency, so it is inverted into paint alpha. For example, 0.25
            // gives round(255 × 0.75) = 191.
            paint.setAlpha(Math.round(255f * (1 - alpha)));
        }
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateStrokeWidth(float width) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        // The single legacy stroke is used when there is no strokes list. Otherwise only the first
        // stroke's width changes.
        if (shapeBuilder.getPropsBuilder().getStrokesBuilderList().isEmpty()) {
            shapeBuilder.getPropsBuilder().getStrokeBuilder().setWidth(width);
        } else {
            shapeBuilder.getPropsBuilder().getStrokesBuilder(0).setWidth(width);
        }
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateTextBoxBottom(int left, int top, int right) {

    }

    @Override
    public void fakeUpdateTextBoxLeft(int left, int top, int right) {

    }

    @Override
    public void fakeUpdateTextBoxRight(int left, int top, int right) {

    }

    @Override
    public void fakeUpdateTextBoxTop(int left, int top, int right) {

    }
}
