package com.zoho.shapes.view;

import Show.Fields;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ParagraphStyle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import com.zoho.common.DateTimeModifierValueProtos;
import com.zoho.common.VerticalAlignTypeProtos;
import com.zoho.shapes.AnimationDataProtos;
import com.zoho.shapes.AnimationPathListener;
import com.zoho.shapes.AnimationProtos;
import com.zoho.shapes.MarginProtos;
import com.zoho.shapes.ParagraphProtos;
import com.zoho.shapes.PlaceHolderProtos;
import com.zoho.shapes.PortionProtos;
import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.TextBoxPropsProtos;
import com.zoho.shapes.editor.ShapeTouchListener;
import com.zoho.shapes.editor.bboxView.BBoxMath;
import com.zoho.shapes.editor.perceiver.EditTextActionListener;
import com.zoho.shapes.util.ProtoMigrationUtil;
import com.zoho.shapes.util.TextBodyUtils;
import com.zoho.shapes.util.TextStyleUtil;
import com.zoho.shapes.view.data.TextCharData;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ShapeView extends BaseShapeView implements TextWatcher, ITalkToTwitterRenderer {

    public TextDraw textDraw;

    /***
     * configures {@link ShapeEditText} and adds it as child
     * to {@link TextContainer} in view tree
     */
    public class TextContainer extends RelativeLayout implements AnimationPathListener {

        private RectF rectF;

        private TextBodyProtos.TextBody textBody;

        private final PlaceHolderProtos.PlaceHolder placeHolder;

        private ShapeEditText editText;

        private final float scale;

        private final BackgroundColorSpan highlightBackground = new BackgroundColorSpan(Color.YELLOW);

        private final ForegroundColorSpan highlightForeground = new ForegroundColorSpan(Color.BLACK);

        private boolean isAnimationAvailable = false;

        private final Paint paint = new Paint();

        private Path path;

        public TextContainer(Context context,
                      TextBodyProtos.TextBody textBody,
                      RectF rectF,
                      float scale,
                      PlaceHolderProtos.PlaceHolder placeHolder) {
            super(context);
            // With the CLEAR mode, drawing the animation path erases those pixels from what the
            // children drew, leaving the path area transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            path = new Path();
            setClipChildren(false);
            this.textBody = textBody;
            this.placeHolder = placeHolder;
            this.scale = scale;

            setDimensions(rectF);
            createEditText();
            renderText();

        }

        public static ShapeEditText editTextOf(TextContainer container) {
            return container.editText;
        }

        public void createEditText() {
            editText = new ShapeEditText(getContext(), null, 0, textDraw);
            editText.setBackground(null);
            editText.setFocusable(false);
            editText.setCursorVisible(false);
            editText.setPadding(0, 0, 0, 0);
            // The edit text fills the container's width and grows with its content. Its padding is
            // zeroed so text placement is set only by the margins.
            editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(editText);

        }

        @Override
        public void dispatchDraw(Canvas canvas) {
            // Children are drawn first so the cleared path is cut out of the text on top of it.
            super.dispatchDraw(canvas);
            if (isAnimationAvailable) {
                setVisibility(VISIBLE);
                canvas.drawPath(path, paint);
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Drawing is skipped while a layout pass is running.
            if (!isInLayout()) {
                super.onDraw(canvas);
                if (isAnimationAvailable) {
                    canvas.drawPath(path, paint);
                }
            }
        }

        @Nullable
        public Float[] getCursorPosition() {
            return editText.getCursorPosition();
        }

        public ShapeEditText getEditText() {
            return editText;
        }

        public RectF getTextContainerRect() {
            return rectF;
        }

        /**
         * The hint is cleared before the watcher is attached and the field becomes editable at
         * cursorPosition.
         */
        public void requestTextFocus(EditTextActionListener editTextActionListener, int cursorPosition, TextWatcher textWatcher) {
            clearHintText();
            editText.addTextChangedListener(textWatcher);
            editText.setEditTextActionListener(editTextActionListener);
            editText.makeEditable(cursorPosition);
        }

        public void setEditTextActionListener(EditTextActionListener editTextActionListener) {
            editText.setEditTextActionListener(editTextActionListener);
        }

        public void setFocusAt(Float x, Float y) {
            editText.setFocusAt(x, y);
        }

        public void removeEditTextActionListener() {
            editText.setEditTextActionListener(null);
        }

        /**
         * The watcher is detached before focus is dropped, so the change caused by leaving edit
         * mode is not reported to it.
         */
        public void removeFocus(TextWatcher textWatcher) {
            editText.removeTextChangedListener(textWatcher);
            editText.removeTextFocus();
        }

        public void addHighlight(int start, int end) {
            // The same two span objects are reused, and setting an attached span again moves it.
            // So only one highlighted range exists at a time, and removeHighlights clears it.
            editText.getEditableText().setSpan(highlightForeground, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.getEditableText().setSpan(highlightBackground, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public void removeHighlights() {
            editText.getEditableText().removeSpan(highlightBackground);
            editText.getEditableText().removeSpan(highlightForeground);
        }

        public void afterTextChanged(Editable editable) {
            editText.afterTextChanged(editable);
        }

        public void renderPlaceHolder() {

            setBorderForUneditedPlaceHolder();
        }

        public void setDimensions(RectF rectF) {
            this.rectF = rectF;

            // The container size comes from the rect and the text rotation. It is applied as
            // FrameLayout params for the parent view.
            final ViewGroup.LayoutParams layoutParams = textContainerDimensionsFor(ShapeView.this, rectF, getTextRotation());

            setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));
        }

        public void renderText() {
            final TextCharData defaultStartIndex = new TextCharData();
            defaultStartIndex.paraNum = 0;
            defaultStartIndex.portionNum = 0;
            final TextCharData defaultEndIndex = new TextCharData();
            // The end paragraph index is one past the last paragraph, and its portion index is the
            // portion count of the last paragraph. With no paragraphs both are 0.
            defaultEndIndex.paraNum = textBody.getParasCount();
            defaultEndIndex.portionNum = (textBody.getParasCount() > 0) ? textBody.getParas(textBody.getParasCount() - 1).getPortionsCount() : 0;
            renderText(defaultStartIndex, defaultEndIndex);
            updateHeight();
            updateEmbedText();
        }

        public void renderText(TextCharData startIndex, TextCharData endIndex) {

            // If any text animation has animShape explicitly set to false, no paragraph animation
            // data counts as valid for this container.
            boolean animationDataIsValidForTextContainer = true;

            if (shapeOf(ShapeView.this).hasProps()) {
                for (AnimationProtos.Animation animation : shapeOf(ShapeView.this).getProps().getAnimList()) {
                    if (animation.hasShapeAnim() && animation.getShapeAnim().hasText() && animation.getShapeAnim().hasAnimShape() && !animation.getShapeAnim().getAnimShape()) {
                        animationDataIsValidForTextContainer = false;
                        break;
                    }
                }
            }

            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            //true for a text box that holds no text.
            boolean isEmptyDefaultText = shapeOf(ShapeView.this).getNvOProps().getNvODProps().hasTextbox()
                    && shapeOf(ShapeView.this).getNvOProps().getNvODProps().getTextbox()
                    && TextBodyUtils.INSTANCE.convertToString(shapeOf(ShapeView.this).getTextBody()).length() == 0;

            boolean hasPlaceHolder = shapeOf(ShapeView.this).getNvOProps().getNvProps().hasPlaceHolder();

            boolean isEmptyPlaceHolder = hasPlaceHolder
                    && TextBodyUtils.INSTANCE.convertToString(shapeOf(ShapeView.this).getTextBody()).length() == 0;

            final List<ParagraphProtos.Paragraph> paragraphs = textBody.getParasList();
            boolean isClockNeedle = false;
            PresetProtos.Preset preset = shapeOf(ShapeView.this).getProps().getGeom().getPreset();
            // This reads the first smart modifier, so a clock needle preset is expected to carry
            // at least one.
            if (preset.getType() == Fields.GeometryField.PresetShapeGeometry.CLOCK_NEEDLE && preset
                    .getSmartModifiersList().get(0).getValue().getDatetime().getConstant() == DateTimeModifierValueProtos
                    .DateTimeModifierValue.DateTimeModifierValueConstant.REAL) {
                isClockNeedle = true;
            }
            for (int i = startIndex.paraNum; i < paragraphs.size(); i++) {
                final List<PortionProtos.Portion> portions = paragraphs.get(i).getPortionsList();

                // An empty first paragraph also gets a leading newline, because it has no portion
                // text to stand for it. This matches the skip in the styling loop below.
                if (i != startIndex.paraNum || portions.isEmpty()) {
                    //Add a new line character before every paragraph but a non-empty first one.
                    spannableStringBuilder.append("\n");
                }

                if (isClockNeedle) {
                    Calendar mCalendar = Calendar.getInstance();
                    int i1 = mCalendar.get(Calendar.AM_PM);
                    // Calendar.AM_PM is 0 for AM and 1 for PM. The paragraph's portions are
                    // replaced by this marker.
                    if (i1 == 0) {
                        //AM
                        spannableStringBuilder.append("AM");
                    } else {
                        //PM
                        spannableStringBuilder.append("PM");
                    }
                } else {
                    // Portions start at startIndex.portionNum only in the first rendered
                    // paragraph. In the paragraph equal to endIndex.paraNum they start at
                    // endIndex.portionNum, and everywhere else at 0. The styling loop uses the
                    // same rule so both walks cover the same characters.
                    final int portionStartIndex = (i == startIndex.paraNum) ? startIndex.portionNum : ((i == endIndex.paraNum) ? endIndex.portionNum : 0);
                    for (int j = portionStartIndex; j < portions.size(); j++) {
                        final PortionProtos.Portion portion = portions.get(j);
                        spannableStringBuilder.append(TextBodyUtils.INSTANCE.getText(portion));
                    }
                }

            }
            CharSequence editTextPlainText = editText.getEditableText();
            // The whole current content is replaced, from 0 to its length, with the newly built
            // text.
            editText.updateText(0, editTextPlainText.length(), spannableStringBuilder, textUpdateType);

            final Editable editable = editText.getEditableText();

            if (isEmptyDefaultText || isEmptyPlaceHolder) {
                if (!editText.hasFocus()) {
                    setHint();
                }
                // The dashed placeholder border is shown only in the editor, not in slide show.
                if (isEmptyPlaceHolder && getIsSlideShow() == ShapeApiImpl.SlideType.EDITOR) {
                    renderPlaceHolder();
                }
            } else {
                // Layout shapes keep the placeholder border even after text has been entered.
                if (layoutShapeOf(ShapeView.this) && hasPlaceHolder) {
                    renderPlaceHolder();
                }
                //Apply the TextStyles to the SpannableStringBuilder only if the text of the render is
                //equal to the text of the TextBody.
                if (editable.toString().equals(TextBodyUtils.INSTANCE.convertToString(textBody)) || isClockNeedle) {

                    //Clearing all the existing Character and the Paragraph Styles of the Editable.
                    CharacterStyle[] characterStyles = editable.getSpans(0, editable.length(), CharacterStyle.class);
                    for (CharacterStyle characterStyle : characterStyles) {
                        editable.removeSpan(characterStyle);
                    }
                    ParagraphStyle[] paragraphStyles = editable.getSpans(0, editable.length(), ParagraphStyle.class);
                    for (ParagraphStyle paragraphStyle : paragraphStyles) {
                        editable.removeSpan(paragraphStyle);
                    }

                    int charIndex = 0;
                    for (int i = startIndex.paraNum; i < paragraphs.size(); i++) {
                        // A paragraph with animation data is styled only if at least one entry has
                        // the data matching its variant and the container-level check passed. A
                        // paragraph without animation data is always styled.
                        boolean apply = true;
                        final ParagraphProtos.Paragraph paragraph = paragraphs.get(i);
                        if (paragraph.getAnimationDatasCount() > 0) {
                            apply = false;
                            List<AnimationDataProtos.AnimationData> animationData = paragraph.getAnimationDatasList();
                            for (int animDataIndex = 0; animDataIndex < animationData.size(); animDataIndex++) {
                                AnimationDataProtos.AnimationData animationDatum = animationData.get(animDataIndex);
                                if (animationDatum.hasVariant()) {
                                    AnimationDataProtos.AnimationData.AnimationVariant variant = animationDatum.getVariant();
                                    if (variant == AnimationDataProtos.AnimationData.AnimationVariant.EMPHASIS) {
                                        apply = (animationDatum.hasEmphasis()) && animationDataIsValidForTextContainer;
                                    } else if (variant == AnimationDataProtos.AnimationData.AnimationVariant.ENTRY) {
                                        apply = (animationDatum.hasEntry()) && animationDataIsValidForTextContainer;
                                    } else if (variant == AnimationDataProtos.AnimationData.AnimationVariant.EXIT) {
                                        apply = animationDatum.hasExit() && animationDataIsValidForTextContainer;
                                    }
                                    if (apply) {
                                        break;
                                    }
                                }
                            }
                        }

                        //Fetching the associated list of portions to the current Paragraph.
                        final List<PortionProtos.Portion> portions = paragraph.getPortionsList();

                        // This must stay identical to the rule in the text-building loop, or the
                        // character offsets drift from the built text.
                        final int portionStartIndex = (i == startIndex.paraNum) ? startIndex.portionNum : ((i == endIndex.paraNum) ? endIndex.portionNum : 0);

                        int charStartIndex = charIndex;

                        for (int j = portionStartIndex; j < portions.size(); j++) {
                            final PortionProtos.Portion portion = portions.get(j);

                            int charEndIndex = charStartIndex + TextBodyUtils.INSTANCE.getText(portion).length();

                            // A newline is appended before every paragraph after the first, so the
                            // last portion of any paragraph except the final one takes one extra
                            // character. That keeps its span over the following "\n" and keeps
                            // charStartIndex aligned with the built text.
                            if (j == portions.size() - 1 && i != paragraphs.size() - 1) {
                                charEndIndex += 1;
                            }

                            setPortionProps(TextStyleUtil.getConsolidatedPortionProps(portion, textBody, i), editable, charStartIndex, charEndIndex, apply);

                            charStartIndex = charEndIndex;
                        }

                        // An empty paragraph still contributed a "\n" to the built text, so the
                        // index steps over it. Otherwise every later paragraph's spans would start
                        // one character early.
                        if (portions.isEmpty() && i != (endIndex.paraNum - 1)) {
                            charStartIndex++;
                        }

                        setParaProps(TextStyleUtil.getConsolidatedParaStyle(paragraph.toBuilder(), textBody), editable, charIndex, charStartIndex, i, paragraphs.size());
                        charIndex = charStartIndex;
                    }
                    setTextbodyProps(editable);
                }
            }
        }

        private void clearHintText() {
            // This returns early unless the shape is an empty text box or has a placeholder whose
            // type is not PICT. Only those shapes show a hint that needs clearing.
            if (!(shapeOf(ShapeView.this).getNvOProps().getNvODProps().hasTextbox() && shapeOf(ShapeView.this).getNvOProps().getNvODProps().getTextbox() && TextBodyUtils.INSTANCE.convertToString(shapeOf(ShapeView.this).getTextBody()).length() == 0)
                    &&
                    (placeHolder == null || placeHolder.getType() == Fields.ShapeField.PlaceHolderType.PICT)) {
                return;
            }
            if (editText.getText().toString().length() == 0) {
                // When the field has no text, the hint is blanked and the layout is reset to full
                // width and wrapped height for typing.
                editText.setHint("");
                ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                editText.setLayoutParams(layoutParams);
            }
        }

        private void setBorderForUneditedPlaceHolder() {
            // If the placeholder has text and is not a layout shape, the dashed border is not
            // drawn. This applies when there is no image placeholder view or that image already
            // has a drawable. In that case the stroke paints are emptied when the shape defines no
            // stroke of its own.
            if (!editText.getText().toString().equals("") && !layoutShapeOf(ShapeView.this)) {
                ShapeTouchListener.PlaceHolderType placeHolderType = ShapeTouchListener.PlaceHolderType.IMAGE;
                if (findViewWithTag(placeHolderType) == null || ((ImageView) findViewWithTag(placeHolderType)).getDrawable() != null) {
                    if (!shapeOf(ShapeView.this).getProps().hasStroke()) {
                        drawingLayerOf(ShapeView.this).setStrokePaints(new ArrayList<>());
                    }
                    return;
                }
            }
            // The dashed border is drawn only when the shape has no stroke or its stroke fill type
            // is NONE, so a real outline is never replaced.
            if (!shapeOf(ShapeView.this).getProps().hasStroke() || (shapeOf(ShapeView.this).getProps().getStroke().getFill().hasType() && shapeOf(ShapeView.this).getProps().getStroke().getFill().getType() == Fields.FillField.FillType.NONE)) {
                DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
                Paint paint = new Paint();
                // The stroke is 0.5dp wide, converted to pixels for the current display density.
                paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics));
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.GRAY);
                // The dash pattern is 4 pixels drawn, then 8 pixels skipped, starting at phase 0.
                paint.setPathEffect(new DashPathEffect(new float[]{4f, 8f}, 0));
                drawingLayerOf(ShapeView.this).setStrokePaints(new ArrayList<>(Collections.singleton(paint)));
            }
        }

        public VerticalAlignTypeProtos.VerticalAlignType getVerticalAlignType() {
            final TextBoxPropsProtos.TextBoxProps textBodyProps = textBody.getProps();
            // When no vertical alignment is set, TOP is used.
            return ProtoMigrationUtil.hasVAlign(textBodyProps) ? textBodyProps.getValign() : VerticalAlignTypeProtos.VerticalAlignType.TOP;
        }

        public MarginProtos.Margin getMargin(MarginProtos.Margin insetMargin) {
            MarginProtos.Margin.Builder inset = MarginProtos.Margin.newBuilder();
            // Any inset side that is not set falls back to 9.6 for left and right and 4.8 for top
            // and bottom.
            inset.setLeft(insetMargin.hasLeft() ? insetMargin.getLeft() : 9.6f);
            inset.setRight(insetMargin.hasRight() ? insetMargin.getRight() : 9.6f);
            inset.setTop(insetMargin.hasTop() ? insetMargin.getTop() : 4.8f);
            inset.setBottom(insetMargin.hasBottom() ? insetMargin.getBottom() : 4.8f);
            return inset.build();
        }

        public MarginProtos.Margin getConsolidatedMargin() {
            MarginProtos.Margin insetMargin = textBody.getProps().getInset();
            VerticalAlignTypeProtos.VerticalAlignType smartModifier = this.getVerticalAlignType();

            MarginProtos.Margin.Builder consolidatedMargin = MarginProtos.Margin.newBuilder();

            float containerWidth, containerHeight;
            float inTop, inBottom, inLeft, inRight;
            float top = 0, bottom, left, right;

            MarginProtos.Margin margins = getMargin(insetMargin);

            // the inset for the text body represents the distance from the edge of the text body
            // to the text within.

            switch ((int) getTextRotation()) {
                default:
                case 0:
                case 180:
                    containerWidth = rectF.width();
                    containerHeight = rectF.height();

                    inTop = margins.getTop();
                    inBottom = margins.getBottom();
                    inLeft = margins.getLeft();
                    inRight = margins.getRight();
                    break;
                case 90: {
                    containerWidth = rectF.height();
                    containerHeight = rectF.width();

                    // here the orientation of the inset margins must also be transposed to match
                    // the orientation of the text body.

                    inTop = margins.getRight();
                    inBottom = margins.getLeft();
                    inLeft = margins.getTop();
                    inRight = margins.getBottom();
                    break;
                }
                case 270: {
                    containerWidth = rectF.height();
                    containerHeight = rectF.width();

                    // here the orientation of the inset margins must also be transposed to match
                    // the orientation of the text body.

                    inTop = margins.getLeft();
                    inBottom = margins.getRight();
                    inLeft = margins.getBottom();
                    inRight = margins.getTop();
                    break;
                }
            }

            // When the left and right insets together exceed the width, the right inset is dropped
            // and the left one is kept. For example, insets of 9.6 + 9.6 in a width of 15 give
            // right = 0.
            boolean widthSatisfied = inLeft + inRight <= containerWidth;
            bottom = 0;
            left = inLeft;
            right = widthSatisfied ? inRight : 0;
            // If the alignment is null, top and bottom both stay 0.
            if (smartModifier != null) {
                switch (smartModifier) {

                    case TOP:
                        top = inTop;
                        // When the top and bottom insets together exceed the height, the top inset
                        // is scaled down by BBoxMath.normalizeValue.
                        if (inTop + inBottom > containerHeight) {
                            top = BBoxMath.normalizeValue(inTop, inBottom, containerHeight, 2);
                        }
                        break;
                    case BOTTOM:
                        if (inTop + inBottom > containerHeight) {
                            // The overflow is split in half and taken off the bottom inset. For
                            // example, top 10, bottom 10 and height 16 give an overflow of 4, so
                            // bottom = 10 - 2 = 8.
                            bottom = inBottom - ((inTop + inBottom - containerHeight) / 2f);
                        } else if (inTop + inBottom <= containerHeight) {
                            bottom = inBottom;
                        }
                        break;
                    case MIDDLE:
                        // For MIDDLE, a positive difference is halved and a negative one is kept
                        // whole. For example, top 10 and bottom 4 give 3, while top 4 and bottom
                        // 10 give -6. The bottom is always 0.
                        top = inTop - inBottom;
                        top = top > 0 ? top / 2f : top;
                        bottom = 0;
                        break;
                }
            }
            consolidatedMargin.setTop(top);
            consolidatedMargin.setLeft(left);
            consolidatedMargin.setRight(right);
            consolidatedMargin.setBottom(bottom);
            return consolidatedMargin.build();
        }

        @Override
        public void setAnimationAvailable(boolean isAvailable) {
            // The path is reset whenever the animation state changes, so a stale path is not
            // cleared on the next draw.
            isAnimationAvailable = isAvailable;
            path.reset();
        }

        @Override
        public void setAnimationPath(Path path) {
            this.path = path;
        }

        /**
         * The string is read as hexadecimal after uppercasing, so "ff" gives 15 * 16 + 15 = 255.
         */
        public int getDecimal(String hex) {
            hex = hex.toUpperCase();
            int val = 0;
            for (int i = 0; i < hex.length(); i++) {
                char c = hex.charAt(i);
                int d = "0123456789ABCDEF".indexOf(c);
                val = 16 * val + d;
            }
            return val;
        }
    }

}
