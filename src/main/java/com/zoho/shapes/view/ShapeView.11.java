package com.zoho.shapes.view;

import Show.Fields;

import android.graphics.Color;
import android.graphics.RectF;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import app.resources5.R2;
import com.zoho.shapes.AnimationPathListener;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.MarginProtos;
import com.zoho.shapes.PlaceHolderProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.TextBoxPropsProtos;
import com.zoho.shapes.util.ColorUtil;
import com.zoho.shapes.util.EmbedUtil;
import com.zoho.shapes.util.ProtoMigrationUtil;
import com.zoho.shapes.util.TextBodyUtils;
import com.zoho.shapes.view.data.TextRender;
import java.util.List;

import annotations.NonNullArg;

public class ShapeView extends BaseShapeView implements TextWatcher, ITalkToTwitterRenderer {

    /**
     * This class will be used for setting text Editor to the ShapeView
     */

    public class TextContainer extends RelativeLayout implements AnimationPathListener {

        private ShapeEditText editText;
        private RectF rectF;
        private TextBodyProtos.TextBody textBody;
        private final PlaceHolderProtos.PlaceHolder placeHolder;
        private final float scale;

        /**
         * Re-applies margins, vertical alignment and shadow from the stored textBody. The Editable
         * argument is not read here; textBody must already be set through updateTextBody.
         */
        public void setTextbodyProps(Editable updatedTextBody) {


            TextBoxPropsProtos.TextBoxProps textBoxProps = textBody.getProps();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
            MarginProtos.Margin margin = getConsolidatedMargin();
            // Negative top and bottom margins are clamped to 0 so the editor is never pushed
            // outside the container vertically; left and right are passed through unclamped.
            float top = margin.getTop() < 0 ? 0 : margin.getTop();
            float bottom = margin.getBottom() < 0 ? 0 : margin.getBottom();
            layoutParams.setMargins((int) margin.getLeft(),
                    (int) top, (int) margin.getRight(),
                    (int) bottom);
            editText.setLayoutParams(layoutParams);


            // Gravity is changed only when the props carry a vertical alignment, so an earlier
            // gravity stays in place otherwise.
            if(ProtoMigrationUtil.hasVAlign(textBoxProps)){

                switch (textBoxProps.getValign()) {

                    case MIDDLE:   //to pin the text vertical center
                        setGravity(Gravity.CENTER_VERTICAL);
                        break;
                    case BOTTOM:
                        setGravity(Gravity.BOTTOM);
                        break;
                    default:
                        setGravity(Gravity.TOP);
                        break;

                }
            }

            // With no shadow on the text style, both the platform shadow layer and the editor's
            // own shadow are cleared in the else branch.
            if (textBody.getProps().getTextStyle().getProps().getEffects().hasShadow()) {
            TextBoxPropsProtos.TextBoxProps.TextStyleProps textStyleProps = textBoxProps.getTextStyle();
            if (ProtoMigrationUtil.hasProps(textStyleProps) && ProtoMigrationUtil.hasShadow(textStyleProps.getProps().getEffects())) {

                EffectsProtos.Effects effects = textStyleProps.getProps().getEffects();
                EffectsProtos.Effects.Shadow shadowt = null;
                // A single shadow field takes priority; otherwise the first entry of the shadows
                // list is used.
                if (effects.hasShadow()) {
                    shadowt = effects.getShadow();
                } else {
                    shadowt = effects.getShadows(0);
                }

                // Only an outer shadow is drawn; an inner shadow just clears any existing one.
                if (effects.hasShadow() && shadowt.getType().equals(Fields.EffectsField.ShadowType.OUTER)) {
                    float dx = 0;
                    float dy = 0;
                    float radius = 0;

                    if (shadowt.hasDistance()) {
                        EffectsProtos.Effects.Distance distance = shadowt.getDistance();

                        float radius1 = distance.hasRadius() ? distance.getRadius() : 0;
                        // The angle is stored in degrees and converted to radians for cos and sin.
                        // Example: radius 10 at 90 degrees gives dx about 0 and dy 10, before
                        // scaling.
                        float angle = distance.hasAngle() ? (float) Math.toRadians(distance.getAngle()) : 0;

                        dx = (float) (radius1 * Math.cos(angle));
                        // The offset is multiplied by the view scale so the shadow distance
                        // follows the zoom level; the blur radius below is not scaled.
                        dx = ShapeView.this.getScale() * dx;

                        dy = (float) (radius1 * Math.sin(angle));
                        dy = ShapeView.this.getScale() * dy;

                    }

                    if (shadowt.hasBlur() && shadowt.getBlur().hasRadius()) {

                        // A present but zero blur radius becomes 1.
                        if (shadowt.getBlur().getRadius() != 0) {
                            radius = shadowt.getBlur().getRadius();
                        } else {
                            radius = 1;
                        }

                    }

                    if (shadowt.hasColor()) {
                        List<Integer> rgbList = shadowt.getColor().getRgbList();
                        // Alpha stays 0 unless the tweaks carry an alpha value.
                        int alpha = 0;

                        if (!rgbList.isEmpty()) {
                            if (shadowt.getColor().hasTweaks()) {

                                rgbList = ColorUtil.applyTweaks(rgbList,shadowt.getColor().getTweaks());

                                if (!rgbList.isEmpty()) {
                                    if (shadowt.getColor().getTweaks().hasAlpha()) {
                                        // The tweak alpha is treated as a fraction from 0 to 1 and
                                        // inverted. Example: 0.25 gives 255 - 63 = 192.
                                        alpha = 255 -(int) (shadowt.getColor().getTweaks().getAlpha() * 255);
                                    } else {
                                        alpha = 0;
                                    }
                                } else {
                                    // Fewer than three components would break the
                                    // rgbList.get(0..2) calls below, so an empty list is reported
                                    // as an exception at this point.
                                    throw new IndexOutOfBoundsException("RGB Empty (After tweaks)");
                                }
                            } else {
                                alpha = 0;
                            }

                        } else {
                            throw new IndexOutOfBoundsException("RGB empty");
                        }


                        MarginProtos.Margin insetMargin = TextRender.INSTANCE.getMargin(textBody.getProps().getInset());
                        // Total horizontal inset in view pixels, the left plus right inset times
                        // the scale.
                        float measuredWidth = (insetMargin.getLeft() * scale) + (insetMargin.getRight() * scale);

                        // The editor is measured at the shape width minus the inset, so getLayout
                        // reflects line wrapping before it is passed to setShadow.
                        editText.measure(
                                MeasureSpec.makeMeasureSpec(
                                        (int) (ShapeView.accessShape(ShapeView.this).getProps().getTransform().getDim().getWidth() - measuredWidth), MeasureSpec.EXACTLY),
                                0);
                        Layout layout = editText.getLayout();
                        // An empty placeholder shape, meaning one paragraph with one empty
                        // portion, draws its shadow through setShadowLayer and returns, so the
                        // hint text also gets a shadow.
                        if (ShapeView.accessShape(ShapeView.this).getNvOProps().getNvProps().hasPlaceHolder() && editText.getText().toString().equals("")
                                && placeHolder != null) {
                            if (ShapeView.accessShape(ShapeView.this).getTextBody().getParasCount() == 1
                                    && ShapeView.accessShape(ShapeView.this).getTextBody().getParas(0).getPortionsCount() == 1
                                    && TextBodyUtils.INSTANCE.getText(ShapeView.accessShape(ShapeView.this).getTextBody().getParas(0).getPortions(0)).isEmpty()) {
                                editText.clearShadow();
                                editText.setShadowLayer(radius, dx, dy, Color.argb(alpha, rgbList.get(0), rgbList.get(1), rgbList.get(2)));
                                return;
                            }

                        }
                        // Text that is not empty uses the editor's own shadow drawing, so the
                        // platform shadow layer is reset first to avoid drawing the shadow twice.
                        editText.setShadowLayer(0,0,0,0);
                        editText.setShadow(Color.rgb(rgbList.get(0), rgbList.get(1), rgbList.get(2)), alpha, dx, dy, layout, radius);

                    }

                } else if (effects.hasShadow() && shadowt.getType().equals(Fields.EffectsField.ShadowType.INNER)) {
                    editText.clearShadow();
                }

            }
        }else{
                editText.setShadowLayer(0,0,0,0);
            editText.clearShadow();

        }
        }

        /**
         * Only in editor mode: replaces the editor text with a centred 15px label for a Twitter or
         * embed-object shape. The label is white on video embeds and black otherwise.
         */
        public void updateEmbedText(){
            if (ShapeView.this.getIsSlideShow() == ShapeApiImpl.SlideType.EDITOR) {

                if(ShapeView.accessShape(ShapeView.this).getNvOProps().getNvProps().hasEmbed()){
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                    if(ShapeView.accessShape(ShapeView.this).getNvOProps().getNvProps().getEmbed().hasTwitter() ){
                        spannableStringBuilder.append(getResources().getString(R2.StringRes.twitter_embed_text));
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK),0,spannableStringBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else if(ShapeView.accessShape(ShapeView.this).getNvOProps().getNvProps().getEmbed().hasEmbedObject()){
                        int color = Color.BLACK;
                        if(EmbedUtil.isVideoEmbed(ShapeView.accessShape(ShapeView.this).getNvOProps().getNvProps().getEmbed())){
                            color = Color.WHITE;
                        }
                        spannableStringBuilder.append(getResources().getString(R2.StringRes.embed_object_text)) ;
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(color),0,spannableStringBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The size and alignment spans cover the whole builder. If the embed has
                    // neither kind, the builder stays empty and the editor is cleared.
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(15),0,spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0,spannableStringBuilder.length(),Spannable.SPAN_PARAGRAPH);
                    editText.setText(spannableStringBuilder);
                    editText.setGravity(Gravity.BOTTOM);
                    // The 24px bottom padding lifts the label off the bottom edge that the BOTTOM
                    // gravity pins it to.
                    editText.setPadding(0,0,0,24);
                }
            }

        }

        /**
         * Resizes this container to fit its text. Requires FrameLayout layout params and a
         * non-null rectF.
         */
        public void updateHeight() {

            MarginProtos.Margin margin = getConsolidatedMargin();

            float marginLeft = margin.getLeft();
            float marginRight = margin.getRight();

            float marginHorizontal = marginLeft + marginRight;

            int topMargin = (int) margin.getTop();
            int bottomMargin = (int) margin.getBottom();

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
            final int width = layoutParams.width;
            // The measure must come first; before any measure, getLayout can be null and the
            // method returns without changing the size.
            editText.measure(
                    MeasureSpec.makeMeasureSpec((int) (width - marginHorizontal), MeasureSpec.EXACTLY),
                    0);
            int height;

            if (editText.getLayout() == null) {
                return;
            }

            // Full text height at the editor's current layout width and line spacing.
            StaticLayout staticLayout = new StaticLayout(editText.getText(), editText.getLayout().getPaint(),
                    editText.getLayout().getWidth(), Layout.Alignment.ALIGN_NORMAL,
                    editText.getLayout().getSpacingMultiplier(),
                    editText.getLayout().getSpacingAdd(), true);
            height = staticLayout.getHeight();

            // With a hint set, the measured height of the EditText is used instead
            if (editText.getHint() != null) {
                height = editText.getMeasuredHeight();
            }

            // Use the EditText's own layout height when it is larger
            if (editText.getLayout().getHeight() > height) {
                height = editText.getLayout().getHeight();
            }
            float availableHeight;
            // When the text is rotated, the shape's width serves as the available height.
            if (ShapeView.this.getTextRotation() == 0)
                availableHeight = rectF.height();
            else
                availableHeight = rectF.width();
            // The sum of the top and bottom margins picks the sizing rule. Negative means the text
            // overhangs, zero means the container fills the shape or grows with the text, and
            // positive means the margins are added to the text height.
            int availabeTextAreaHeight = topMargin + bottomMargin;

            if (availabeTextAreaHeight < 0) {
                if (availableHeight > height) {
                    // Example: margins -5 and -5 with an available height of 100 give 110.
                    layoutParams.height = (int) (Math.abs(topMargin) + availableHeight + Math.abs(bottomMargin));
                } else {
                    layoutParams.height = height;
                }
            } else if (availabeTextAreaHeight == 0) {

                if (height > availableHeight) {
                    layoutParams.height = height ;
                }else {
                    layoutParams.height = (int) availableHeight ;
                }
            } else {
                layoutParams.height = height + topMargin + bottomMargin;
            }

            setLayoutParams(layoutParams);

            // Empty text keeps the editor at least as tall as the shape, so it can still be
            // tapped; otherwise the minimum height is reset.
            if (TextBodyUtils.INSTANCE.convertToString(ShapeView.accessShape(ShapeView.this).getTextBody()).isEmpty()) {
                editText.setMinHeight((int) availableHeight );
            }else{
                editText.setMinHeight(0);
            }

        }

        public void updateTextBody(TextBodyProtos.TextBody textBody) {
            this.textBody = textBody;
        }

        public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

            private MyGestureListener() {}

            @Override
            public boolean onDoubleTap(@NonNullArg MotionEvent e) {
                // Taps are ignored while a countdown timer is held by the view; flings are always
                // forwarded. Each handler returns true, so the gesture counts as consumed.
                if (ShapeView.accessCountDownTimer(ShapeView.this) == null) {
                    ShapeView.accessShapeClickEvent(ShapeView.this).handleOnDoubleTap();
                }
                return true;
            }

            @Override
            public boolean onFling(@NonNullArg MotionEvent e1, @NonNullArg MotionEvent e2,
                                    float velocityX, float velocityY) {
                ShapeView.accessShapeClickEvent(ShapeView.this).handleOnFlingEvent(e1, e2);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNullArg MotionEvent e) {
                if (ShapeView.accessCountDownTimer(ShapeView.this) == null) {
                    ShapeView.accessShapeClickEvent(ShapeView.this).handleOnSingleTapUp();
                }
                return true;
            }

        }
    }


}
