package com.zoho.shapes.view;

import Show.Fields;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.RelativeLayout;

import com.zoho.common.SpacingProtos;
import com.zoho.shapes.AnimationPathListener;
import com.zoho.shapes.AutoFitProtos;
import com.zoho.shapes.MarginProtos;
import com.zoho.shapes.ParaStyleProtos;
import com.zoho.shapes.ParagraphProtos;
import com.zoho.shapes.PlaceHolderProtos;
import com.zoho.shapes.PortionPropsProtos;
import com.zoho.shapes.PortionProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.text.FontHandler;
import com.zoho.shapes.text.NewTypeFaceAdded;
import com.zoho.shapes.text.TypeFaceStore;
import com.zoho.shapes.text.spans.CharBulletSpan;
import com.zoho.shapes.util.BulletUtil;
import com.zoho.shapes.util.ColorUtil;
import com.zoho.shapes.util.Constants;
import com.zoho.shapes.util.ObjectListFactory;
import com.zoho.shapes.util.ProtoMigrationUtil;
import com.zoho.shapes.util.TextBodyUtils;
import com.zoho.shapes.util.TextStyleUtil;
import com.zoho.shapes.view.data.CustomLineSpaceSpan2;
import com.zoho.shapes.view.data.LineSpaceType;
import com.zoho.shapes.view.data.TextRender;
import java.util.List;

import resources.R;

public class ShapeView extends BaseShapeView implements TextWatcher, ITalkToTwitterRenderer {

    public class TextContainer extends RelativeLayout implements AnimationPathListener {


        private TextBodyProtos.TextBody textBody;
        private final float scale;
        private final Paint paint = new Paint();
        private final PlaceHolderProtos.PlaceHolder placeHolder;

        private ShapeEditText editText;




        public void setHint() {
            if (getIsSlideShow() == ShapeApiImpl.SlideType.EDITOR && getShape(ShapeView.this).hasTextBody()) {
                boolean isEmptyFrame = false;
                if (getShape(ShapeView.this).getNvOProps().getNvODProps().hasTextbox() && getShape(ShapeView.this).getNvOProps().getNvODProps().getTextbox() && TextBodyUtils.INSTANCE.convertToString(getShape(ShapeView.this).getTextBody()).length() == 0)
                    isEmptyFrame = true;

                if (placeHolder != null && placeHolder.getType() != Fields.ShapeField.PlaceHolderType.PICT || isEmptyFrame) {

                    final SpannableStringBuilder hint = new SpannableStringBuilder();

                    if (placeHolder != null && placeHolder.getType() != Fields.ShapeField.PlaceHolderType.PICT) {
                        switch (placeHolder.getType()) {
                            case TITLE:
                                hint.append(getResources().getString(R.string.STRING_SHAPE_TITLE_HINT));
                                break;
                            case SUBTITLE:
                                hint.append(getResources().getString(R.string.STRING_SHAPE_SUBTITLE_HINT));
                                break;
                            case TXT:
                                hint.append(getResources().getString(R.string.STRING_SHAPE_TEXT_HINT));
                                break;
                            case TXTBODY:
                                hint.append(getResources().getString(R.string.STRING_SHAPE_TEXT_HINT));
                                break;
                            default:
                                hint.append(getResources().getString(R.string.STRING_SHAPE_TEXT_HINT));
                                break;
                        }
                        // This check is always false here because the enclosing condition already
                        // requires EDITOR, so the hint is never cleared.
                        if (getIsSlideShow() != ShapeApiImpl.SlideType.EDITOR)
                            hint.clear();
                    } else if (isEmptyFrame)
                        hint.append(getResources().getString(R.string.STRING_TEXTFRAME_HINT));

                    if (getShape(ShapeView.this).getNvOProps().getNvProps().hasPlaceHolder() || isEmptyFrame) {

                        final TextBodyProtos.TextBody textBody = getShape(ShapeView.this).getTextBody();

                        // The hint is styled only when the body holds one paragraph with one empty
                        // or text-less portion, which means the frame shows no typed text.
                        if (textBody.getParasCount() == 1 && textBody.getParas(0).getPortionsCount() == 1 && (TextBodyUtils.INSTANCE.getText(textBody.getParas(0).getPortions(0)).isEmpty() || textBody.getParas(0).getPortions(0).hasT() == false)) {

                            // The style is read from the container's own text body, while the
                            // emptiness check above reads the shape's body.
                            final ParagraphProtos.Paragraph para = this.textBody.getParas(0);

                            for (PortionProtos.Portion portion : para.getPortionsList()) {
                                PortionPropsProtos.PortionProps consolidatedPortionProps = TextStyleUtil.getConsolidatedPortionProps(portion, this.textBody, 0);
                                // Each portion's consolidated props are applied across the whole
                                // hint string, so the last portion's props decide overlapping
                                // attributes.
                                setPortionProps(consolidatedPortionProps, hint, 0, hint.length(), false);
                            }

                            final ParaStyleProtos.ParaStyle updatedPara = TextStyleUtil.getConsolidatedParaStyle(para.toBuilder(), this.textBody);
                            // The hint is styled as the single paragraph, index 0 of 1, so it gets
                            // neither space before nor space after.
                            setParaProps(updatedPara, hint, 0, hint.length(), 0, 1);

                            setTextbodyProps(hint);

                            editText.setHint(hint);

                            PortionPropsProtos.PortionProps updatedPortionProps = TextStyleUtil.getConsolidatedPortionProps(para.getPortions(0), this.textBody, 0);
                            MarginProtos.Margin margin = TextRender.INSTANCE.getMargin(this.textBody.getProps().getInset());

                            // Only the left and right insets are scaled before they are subtracted
                            // from the unscaled frame width, so the hint width is the frame width
                            // less the scaled insets.
                            float width = (margin.getLeft() * scale) + (margin.getRight() * scale);
                            int hintWidth = (int) ((getShape(ShapeView.this).getProps().getTransform().getDim().getWidth() - width));

                            // The measure with an exact width must come before getLayout, because
                            // the layout is built during measuring and the height update depends
                            // on it.
                            editText.measure(MeasureSpec.makeMeasureSpec(hintWidth, MeasureSpec.EXACTLY), 0);
                            editText.getLayout().getPaint().setTextSize(updatedPortionProps.getSize());

                            // The height changes once the hint is laid out, so the transform is
                            // reapplied after it.
                            updateHeight();
                            ShapeView.this.setTransform();
                        }
                    }
                }
            }
        }


        public void setParaProps(final ParaStyleProtos.ParaStyle givenStyle, final Editable editable, final int start, final int end, final int paraIndex, final int paraCount) {
            ParaStyleProtos.ParaStyle style = givenStyle;
            // update indent taking bullet into consideration;
            String bullet = "";
            boolean bulletRequired = TextBodyUtils.INSTANCE.hasBullet(style);
            int bulletColor = 0;
            int bulletIndent = 0;
            int bulletWidth = 0;
            float bulletSize = 0f;
            Typeface bulletFont = null;

            if (bulletRequired) {
                final ParaStyleProtos.ParaStyle.ListStyle listStyle = style.getListStyle();
                final ParaStyleProtos.ParaStyle.ListStyle.BulletData bulletData = listStyle.getBullet();
                final ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType bulletType = bulletData.getType();
                String bulletFontFamily = null;

                if (listStyle.hasFont() && listStyle.getFont().hasFontFamily()) {
                    bulletFontFamily = listStyle.getFont().getFontFamily().getName();
                }

                PortionPropsProtos.PortionProps portionProps;
                boolean isItalic = false;
                Fields.PortionField.FontWeight fontWeight = null;
                float fontSize = 0.0f;
                if (textBody.getParas(paraIndex).getPortionsCount() != 0) {
                    if (textBody.getParas(paraIndex).getPortions(0).getProps().hasItalic()) {
                        isItalic = textBody.getParas(paraIndex).getPortions(0).getProps().getItalic();
                    }
                    if (textBody.getParas(paraIndex).getPortions(0).getProps().hasFontweight()) {
                        fontWeight = textBody.getParas(paraIndex).getPortions(0).getProps().getFontweight();
                    }
                    portionProps = TextStyleUtil.getConsolidatedPortionProps(this.textBody.getParas(paraIndex).getPortions(0), this.textBody, paraIndex);

                    if (textBody.getParas(paraIndex).getPortions(0).getProps().hasSize()) {
                        if (listStyle.hasSize()) {
                            // The list style size multiplies the first portion's own size, so 20
                            // with list size 0.5 gives a 10 bullet.
                            fontSize = textBody.getParas(paraIndex).getPortions(0).getProps().getSize() * listStyle.getSize();
                        } else {
                            fontSize = textBody.getParas(paraIndex).getPortions(0).getProps().getSize();
                        }
                    } else {
                        fontSize = portionProps.getSize();
                    }

                } else {
                    // An empty paragraph still needs a size and fill for its bullet, so a default
                    // portion is run through consolidation for this paragraph index.
                    portionProps = TextStyleUtil.getConsolidatedPortionProps(PortionProtos.Portion.newBuilder().getDefaultInstanceForType(), this.textBody, paraIndex);

                    if (portionProps.hasSize()) {
                        if (listStyle.hasSize()) {
                            fontSize = portionProps.getSize() * listStyle.getSize();
                        } else {
                            fontSize = portionProps.getSize();
                        }
                    } else {
                        // When neither the paragraph nor the consolidated defaults give a size,
                        // the bullet falls back to 18.
                        fontSize = 18.0f;
                    }
                }

                if (bulletFontFamily != null) {
                    final String bulletFontName = FontHandler.Companion.getFontNameWithDefaultStyle(bulletFontFamily, fontWeight, isItalic);
                    final NewTypeFaceAdded refreshShape = () -> reRender();
                    // Thumbnails pass no listener, so a font that loads later re-renders only full
                    // views, never thumbnails.
                    final NewTypeFaceAdded listener = getSlideType(ShapeView.this) == ShapeApiImpl.SlideType.THUMBNAIL ? null : refreshShape;
                    bulletFont = TypeFaceStore.getTypeFace(bulletFontName, bulletFontFamily, getContext(), listener);
                }

                if(this.textBody.getProps().hasAutoFit()) {

                        float textScale = 1.0f;

                        if (this.textBody.getProps().getAutoFit().hasType() && this.textBody.getProps().getAutoFit().getType() == AutoFitProtos.AutoFit.AutoFitType.NORMAL && this.textBody.getProps().getAutoFit().hasNormal() && this.textBody.getProps().getAutoFit().getNormal().hasFontScale()) {
                            textScale = this.textBody.getProps().getAutoFit().getNormal().getFontScale();
                        }

                    // Under auto-fit the bullet size is scaled by the view scale, 1.33 and the
                    // NORMAL font scale. With size 18, scale 1 and font scale 0.9 this gives 18 *
                    // 1 * 1.33 * 0.9 ≈ 21.5. Without auto-fit the size stays unscaled.
                    fontSize *= scale * 1.33f * textScale;
                }
                bulletSize = fontSize;


                if (portionProps.getFill().hasSolid() && portionProps.getFill().getSolid().hasColor() && (!portionProps.getFill().getSolid().getColor().getRgbList().isEmpty() || portionProps.getFill().getSolid().getColor().hasHsb())) {
                    List<Integer> rgba;
                    if (portionProps.getFill().getSolid().getColor().hasHsb()) {
                        rgba = ColorUtil.hsbToRgb(portionProps.getFill().getSolid().getColor().getHsb());
                    } else {
                        final int red = portionProps.getFill().getSolid().getColor().getRgb(0);
                        final int green = portionProps.getFill().getSolid().getColor().getRgb(1);
                        final int blue = portionProps.getFill().getSolid().getColor().getRgb(2);
                        rgba = ObjectListFactory.createList(red, green, blue);
                    }

                    Integer alpha = 255;
                    if (portionProps.getFill().getSolid().getColor().hasTweaks()) {
                        rgba = ColorUtil.applyTweaks(rgba, portionProps.getFill().getSolid().getColor().getTweaks());
                        if (portionProps.getFill().getSolid().getColor().getTweaks().hasAlpha()) {
                            // The tweak alpha is read as transparency, so 0.25 becomes 255 - 63 =
                            // 192.
                            alpha = 255 - ((int) (portionProps.getFill().getSolid().getColor().getTweaks().getAlpha() * 255));
                        }
                    }
                    bulletColor = Color.argb(alpha, rgba.get(0), rgba.get(1), rgba.get(2));
                } else {
                    bulletColor = Color.rgb(0, 0, 0);
                }

                // A list style colour overrides the text colour and is applied fully opaque.
                if (listStyle.hasColor() && !listStyle.getColor().getRgbList().isEmpty()) {
                    List<Integer> rgba = ColorUtil.applyTweaks(listStyle.getColor().getRgbList(), listStyle.getColor().getTweaks());
                    bulletColor = Color.rgb(rgba.get(0), rgba.get(1), rgba.get(2));
                }


                final Rect bounds = new Rect();
                final Paint paint = new TextPaint();

                paint.setTextSize(fontSize);
                if (bulletFont != null) {
                    paint.setTypeface(bulletFont);
                }
                switch (bulletType) {

                    case CHARACTER:

                        String bulletChar = bulletData.getCharacter().getCh();

                        // A leading 'x' marks the rest as a hexadecimal code point, converted here
                        // to its decimal string so the parse below reads one format.
                        if (bulletChar.charAt(0) == 'x') {
                            bulletChar = Integer.toString(getDecimal(bulletChar.substring(1)));
                        }

                        if (bulletFontFamily != null) {
                            final Constants constants = Constants.INSTANCE;
                            if (bulletFontFamily.equals(constants.getWINGDINGS()) && bulletChar.equals(constants.getBULLET167())) {
                                bulletChar = constants.getBULLET9642();
                            }
                        }

                        try {
                            // A code with an entry in the bullet map uses that glyph; otherwise
                            // the code itself is taken as a character. A non-numeric character
                            // string throws and falls back to U+2022.
                            bullet = BulletUtil.INSTANCE.getBulletMap().get(Integer.parseInt(bulletChar)) != null ? BulletUtil.INSTANCE.getBulletMap().get(Integer.parseInt(bulletChar)) : Character.toString((char) Integer.parseInt(bulletChar));
                        } catch (NumberFormatException ex) {
                            bullet = Character.toString('\u2022');
                        }
                        break;

                    case NUMBER:

                        bullet = BulletUtil.INSTANCE.getNumberChar(paraIndex, style, this.textBody.getParasList());
                        break;

                    case PICTURE:
                        bullet = Character.toString('\u2022');
                        break;
                    default:
                        break;
                }
                // The measured glyph width of the bullet sets the leading margin below, so the
                // bullet gets room before the text.
                paint.getTextBounds(bullet, 0, bullet.length(), bounds);

                bulletWidth = bounds.width();

            }

            // Paragraph spans are set only over a non-empty range. Bullet handling below still
            // runs for an empty last line.
            if (start != end) {

                if (ProtoMigrationUtil.hasHalign(style)) {
                    switch (style.getHalign()) {
                        case RIGHT:
                            editable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), start, end, Spanned.SPAN_PARAGRAPH);
                            break;
                        case CENTER:
                            editable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), start, end, Spanned.SPAN_PARAGRAPH);
                            break;
                        default:
                            editable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), start, end, Spanned.SPAN_PARAGRAPH);
                            break;
                    }
                }

                if (ProtoMigrationUtil.hasIndent(style)) {


                    final float givenIndent = style.getIndent();
                    int indent = 0;
                    int margin = 0;
                    final MarginProtos.Margin mar = style.getMargin();
                    if (mar.hasLeft()) {
                        margin = (int) mar.getLeft();
                    }
                    // A negative indent is a hanging indent. With a bullet the first line must
                    // still fit the bullet. With margin 40, indent -20 and bullet width 12, the
                    // first line starts at 40 - 20 + 12 = 32 and later lines at 40.
                    if (style.getIndent() < 0) {
                        if (bulletRequired) {
                            if (margin <= Math.abs(givenIndent)) {
                                if (Math.abs(givenIndent) <= bulletWidth) {
                                    indent = bulletWidth;
                                } else {
                                    indent = (int) Math.abs(givenIndent);
                                }
                            } else {
                                if (Math.abs(givenIndent) <= bulletWidth) {
                                    indent = ((int) (margin - Math.abs(givenIndent))) + bulletWidth;
                                } else {
                                    indent = margin;
                                }
                            }
                        } else {
                            // Without a bullet the first line moves left by the indent but never
                            // past zero. Margin 30 and indent -10 give a first line at 20.
                            if (margin != 0) {
                                if (margin <= Math.abs(style.getIndent())) {
                                    indent = 0;
                                } else {
                                    if (margin > Math.abs(style.getIndent())) {
                                        indent = (int) (margin - Math.abs(style.getIndent()));
                                    } else {
                                        indent = 0;
                                        margin = 0;
                                    }
                                }
                            } else {
                                indent = 0;
                                margin = 0;
                            }
                        }
                    } else {
                        if (bulletRequired == false) {
                            indent = (int) (Math.abs(style.getIndent()) + margin);
                        } else {
                            // With a positive indent and a bullet, the part of the indent beyond
                            // the bullet width moves the bullet itself. Indent 30 and bullet width
                            // 12 give a bullet offset of 18 while text starts at bullet width plus
                            // margin.
                            if (givenIndent == 0) {
                                indent = bulletWidth + (int) (Math.abs(style.getIndent()) + margin);
                            } else {
                                if (givenIndent > 0) {
                                    if (style.getIndent() <= bulletWidth)
                                        bulletIndent = 0;
                                    else
                                        bulletIndent = (int) (style.getIndent() - bulletWidth);

                                    indent = bulletWidth + margin;
                                }
                            }
                        }
                    }
                    editable.setSpan(new LeadingMarginSpan.Standard(indent, margin), start, end, Spanned.SPAN_PARAGRAPH);
                } else {
                    // A margin with no indent shifts every line by the left margin, widened by the
                    // bullet width when a bullet is drawn.
                    if (style.hasMargin() && !style.hasIndent()) {
                        final MarginProtos.Margin margin = style.getMargin();
                        if (ProtoMigrationUtil.hasMarginLeft(margin)) {
                            int indent = (int) margin.getLeft();
                            if (bulletRequired) {
                                indent = indent + bulletWidth;
                            }
                            editable.setSpan(new LeadingMarginSpan.Standard(indent, 0), start, end, Spanned.SPAN_PARAGRAPH);
                        }
                    } else {
                        if (bulletRequired == false) {
                            editable.setSpan(new LeadingMarginSpan.Standard(0, 0), start, end, Spanned.SPAN_PARAGRAPH);
                        } else {
                            editable.setSpan(new LeadingMarginSpan.Standard(bulletWidth, 0), start, end, Spanned.SPAN_PARAGRAPH);
                        }
                    }
                }

                if (ProtoMigrationUtil.hasDir(style)) {
                    switch (style.getDir()) {
                        case RTL:
                            editable.setSpan(5, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            break;
                        default:
                            editable.setSpan(View.TEXT_DIRECTION_LTR, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            break;
                    }
                }

                if (ProtoMigrationUtil.hasSpacing(style)) {

                    LineSpaceType beforeLineSpace = new LineSpaceType.Percentage(1.0f);
                    LineSpaceType afterLineSpace = new LineSpaceType.Absolute(0.0f);
                    LineSpaceType beforeSpace = new LineSpaceType.Absolute(0.0f);

                    if (ProtoMigrationUtil.hasLine(style) && ProtoMigrationUtil.hasType(style, style.getSpacing().getLine())) {

                        float spaceScale = 1.0f;

                        // The auto-fit line-space scale applies only to line spacing, not to space
                        // before or after.
                        AutoFitProtos.AutoFit.AutoFitType au = textBody.getProps().getAutoFit().getType();
                        switch (au) {
                            case NORMAL:
                                if (textBody.getProps().getAutoFit().hasNormal() && textBody.getProps().getAutoFit().getNormal().hasLineSpaceScale()) {
                                    spaceScale = textBody.getProps().getAutoFit().getNormal().getLineSpaceScale();
                                }
                                break;
                            default:
                                break;
                        }

                        final SpacingProtos.Spacing.SpacingValue lineValue = style.getSpacing().getLine();
                        switch (style.getSpacing().getLine().getType()) {
                            case ABSOLUTE:
                                beforeLineSpace = new LineSpaceType.Absolute(lineValue.getAbsolute() * spaceScale * scale);
                                break;
                            case PERCENT:
                                beforeLineSpace = new LineSpaceType.Percentage(lineValue.getPercent() * spaceScale * scale);
                                break;
                            default:
                                break;
                        }
                    }

                    // The first paragraph takes no space before and the last takes no space after,
                    // so the text does not gain an extra gap at its outer edges.
                    if (paraIndex != 0 && ProtoMigrationUtil.hasBefore(style)) {
                        if (style.getSpacing().getBefore().hasType()) {
                            switch (style.getSpacing().getBefore().getType()) {
                                case ABSOLUTE:
                                    beforeSpace = new LineSpaceType.Absolute(style.getSpacing().getBefore().getAbsolute());
                                    break;
                                case PERCENT:
                                    beforeSpace = new LineSpaceType.Percentage(style.getSpacing().getBefore().getPercent());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    if (paraIndex != (paraCount - 1) && ProtoMigrationUtil.hasAfter(style)) {
                        if (style.getSpacing().getAfter().hasType()) {
                            switch (style.getSpacing().getAfter().getType()) {
                                case ABSOLUTE:
                                    afterLineSpace = new LineSpaceType.Absolute(style.getSpacing().getAfter().getAbsolute());
                                    break;
                                case PERCENT:
                                    afterLineSpace = new LineSpaceType.Percentage(style.getSpacing().getAfter().getPercent());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // The line space span is given the largest AbsoluteSizeSpan in the range, so
                    // font sizes must be set on the editable before this method runs. setHint sets
                    // portion props first for this reason.
                    int maxFont = 0;
                    // With no size spans in the range the maximum stays 0.
                    for (AbsoluteSizeSpan absoluteSizeSpan : editable.getSpans(start, end, AbsoluteSizeSpan.class)) {
                        int max = absoluteSizeSpan.getSize();
                        if (max > maxFont)
                            maxFont = max;
                    }

                    editable.setSpan(new CustomLineSpaceSpan2(maxFont, beforeLineSpace, beforeSpace, afterLineSpace), start, end, Spanned.SPAN_PARAGRAPH);
                }
            }

            boolean isCursorVisible = editText.isCursorVisible();

            if (ProtoMigrationUtil.hasListStyle(style)) {
                final ParaStyleProtos.ParaStyle.ListStyle listStyle = style.getListStyle();
                if (listStyle.hasBullet()) {
                    final ParaStyleProtos.ParaStyle.ListStyle.BulletData bulletData = listStyle.getBullet();
                    if (bulletData.getType().equals(ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType.NONE) == false) {
                        ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType bulletType = bulletData.getType();
                        boolean isEmptyLast = false;

                        // An empty editable at the last paragraph still gets a bullet, so an empty
                        // list line shows its marker.
                        boolean isEmptyLine = (editable.length() == 0 && paraIndex == this.textBody.getParasCount() - 1);

                        if ((editable.length() != 0 || paraIndex != this.textBody.getParasCount() - 1) && start != end) {
                            // This flag is set when the paragraph is second to last and the last
                            // paragraph has no text.
                            if ((this.textBody.getParasCount() > 1 && paraIndex == this.textBody.getParasCount() - 2) && (TextBodyUtils.INSTANCE.getParaText(this.textBody.getParas(this.textBody.getParasCount() - 1)).isEmpty() == true)) {
                                isEmptyLast = true;
                            }
                        }

                        if (isEmptyLine || start != end) {
                            switch (bulletType) {
                                case CHARACTER:
                                case NUMBER:
                                case PICTURE:
                                    CharBulletSpan characterBulletSpan = new CharBulletSpan(bullet, bulletIndent, bulletColor, style, isEmptyLast, paraIndex, this.textBody.getParasList(), isCursorVisible, getIsSlideShow());
                                    characterBulletSpan.setBulletSize(bulletSize);
                                    if (bulletFont != null) {
                                        characterBulletSpan.setTypeface(bulletFont);
                                    }
                                    editable.setSpan(characterBulletSpan, start, end, Spanned.SPAN_PARAGRAPH);
                                    break;
                            }

                        }
                    }
                }
            }
        }
    }
}
