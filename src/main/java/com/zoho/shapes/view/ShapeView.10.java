package com.zoho.shapes.view;

import Show.Fields;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import com.zoho.shapes.AnimationPathListener;
import com.zoho.shapes.AutoFitProtos;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.HyperLinkProtos;
import com.zoho.shapes.LineTypeProtos;
import com.zoho.shapes.PortionPropsProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.SolidFillProtos;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.TextBoxPropsProtos;
import com.zoho.shapes.text.FontHandler;
import com.zoho.shapes.text.NewTypeFaceAdded;
import com.zoho.shapes.text.TypeFaceStore;
import com.zoho.shapes.text.spans.FontTypefaceSpan;
import com.zoho.shapes.text.spans.PatternFillSpan;
import com.zoho.shapes.util.ColorUtil;
import com.zoho.shapes.util.PaintUtil;
import com.zoho.shapes.util.ProtoMigrationUtil;
import com.zoho.shapes.view.data.SubscriptSpan;
import com.zoho.shapes.view.data.SuperscriptSpan;
import java.util.ArrayList;
import java.util.List;

public class ShapeView extends BaseShapeView implements TextWatcher,ITalkToTwitterRenderer {

	public class TextContainer extends RelativeLayout implements AnimationPathListener {
		private ShapeEditText editText;
		/* Save its text body for reference */
		private TextBodyProtos.TextBody textBody;
		private final float scale;

		public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
			private MyGestureListener() {}

			@Override
			public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
				// While a hyperlink timer is pending, the tap belongs to that link, so the shape's
				// own tap handling is skipped to avoid handling the same tap twice.
				if (ShapeView.getCountDownTimer(ShapeView.this) == null) {
					ShapeView.getShapeClickEvent(ShapeView.this).handleOnSingleTapUp();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(@NonNull MotionEvent event) {

				// Same guard as the single tap: a pending hyperlink timer takes over the double
				// tap.
				if (ShapeView.getCountDownTimer(ShapeView.this) == null) {
					ShapeView.getShapeClickEvent(ShapeView.this).handleOnDoubleTap();
				}
				return true;
			}

			@Override
			public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
				ShapeView.getShapeClickEvent(ShapeView.this).handleOnFlingEvent(e1, e2);
				return true;
			}
		}

		/**
		 * Applies a portion's formatting as spans over start to end of s. The spans are
		 * exclusive-inclusive, so text typed at the end of the range takes on the same style.
		 * isHover is unboxed, so null throws.
		 */
		public void setPortionProps(final PortionPropsProtos.PortionProps props, final Editable s, final int start, final int end, Boolean isHover) {
			if (ProtoMigrationUtil.hasFont(props) && ProtoMigrationUtil.hasFontFamily(props) && ProtoMigrationUtil.hasName(props)) {
				Fields.PortionField.FontWeight weight = null;
				boolean italic = false;
				if (props.hasFontweight()) {
					weight = props.getFontweight();
				}
				if (props.hasItalic()) {
					italic = props.getItalic();
				}
				String fontFamilyName = props.getFont().getFontFamily().getName();
				String string = FontHandler.Companion.getFontNameWithDefaultStyle(fontFamilyName, weight, italic);

				// Callback passed to the typeface store so the text is rendered again once the
				// font becomes available.
				NewTypeFaceAdded newTypeFaceAdded = () -> {
					reRender();
					return null;
				};

				// Thumbnails get no callback, so a font that finishes loading later does not
				// trigger reRender for them.
				if (ShapeView.getSlideType(ShapeView.this) == ShapeApiImpl.SlideType.THUMBNAIL) {
					newTypeFaceAdded = null;
				}

				Typeface typeFace = TypeFaceStore.getTypeFace(string, fontFamilyName, getContext(), newTypeFaceAdded);
				if (typeFace != null) {
					FontTypefaceSpan span = new FontTypefaceSpan(string, typeFace);
					s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			}
			// Font size
			if (ProtoMigrationUtil.hasSize(props)) {
				float size = props.getSize();

				float fontScale = 1f;
				// The font scale from normal auto-fit shrinks the text. With no scale set, it
				// stays at 1.
				if (textBody.getProps().getAutoFit().hasType() && textBody.getProps().getAutoFit().getType() == AutoFitProtos.AutoFit.AutoFitType.NORMAL) {
					if (textBody.getProps().getAutoFit().hasNormal()) {
						if (textBody.getProps().getAutoFit().getNormal().hasFontScale()) {
							fontScale = textBody.getProps().getAutoFit().getNormal().getFontScale();
						}
					}
				}
				// Worked example: with scale 2, fontScale 0.9 and size 12 the result is 2 × 1.33 ×
				// 0.9 × 12 = 28.728, and the cast below truncates it to 28.
				float textSize = (float) (scale * 1.33f * fontScale * size);
				AbsoluteSizeSpan span = new AbsoluteSizeSpan(((int) textSize));

				s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}

			if (ProtoMigrationUtil.hasHighLight(props)) {
				SolidFillProtos.SolidFill solidFill = props.getHighlight().getSolid();
				List<Integer> rgbList = new ArrayList<>();
				// A colour counts as RGB only when it has more than one component. Otherwise it
				// falls back to HSB, scaled to the 0–255 range, for example 0.5 → 127.
				if (solidFill.getColor().getRgbCount() > 1) {
					rgbList = solidFill.getColor().getRgbList();
				} else if (solidFill.getColor().hasHsb()) {
					ColorProtos.Color.HSBModel hsb = solidFill.getColor().getHsb();
					float[] RGB = PaintUtil.HSVtoRGB(hsb.getHue(), hsb.getSaturation(), hsb.getBrightness());
					rgbList.add((int) (RGB[0] * 255));
					rgbList.add((int) (RGB[1] * 255));
					rgbList.add((int) (RGB[2] * 255));
				}
				// A highlight with no usable colour is drawn black.
				if (rgbList.isEmpty()) {
					BackgroundColorSpan filledBackground = new BackgroundColorSpan(Color.BLACK);
					s.setSpan(filledBackground, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				} else {
					if (solidFill.getColor().hasTweaks()) {
						rgbList = ColorUtil.applyTweaks(rgbList, solidFill.getColor().getTweaks());
						if (rgbList.isEmpty()) {
							throw new IndexOutOfBoundsException("RGB Empty (After tweaks)");
						}
					}

					BackgroundColorSpan filledBackground = new BackgroundColorSpan(Color.rgb(rgbList.get(0), rgbList.get(1), rgbList.get(2)));
					s.setSpan(filledBackground, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			} else {
				// Every range receives a background span, transparent when there is no highlight.
				BackgroundColorSpan filledBackground = new BackgroundColorSpan(Color.TRANSPARENT);
				s.setSpan(filledBackground, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}

			// While hovering over a hyperlink, the link style's colour takes precedence over the
			// portion fill.
			if (props.hasClick() && props.getClick().getType() != HyperLinkProtos.HyperLink.LinkType.NONE && isHover) {
				List<Integer> RGBList = new ArrayList<>();

				RGBList = props.getClick().getLinkStyle().getFill().getSolid().getColor().getRgbList();

				if (!RGBList.isEmpty()) {
					ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.rgb(RGBList.get(0), RGBList.get(1), RGBList.get(2)));
					s.setSpan(fontColor, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			} else if (ProtoMigrationUtil.hasFill(props)) {
				FillProtos.Fill propsFill = props.getFill();

				// A group fill takes its colour from the text body's own text style instead of
				// from the portion. Only pattern and solid fills are handled for it.
				if (propsFill.getType() == Fields.FillField.FillType.GRP && propsFill.getGrp()) {
					if (textBody.hasProps()) {
						TextBoxPropsProtos.TextBoxProps boxProps = textBody.getProps();
						TextBoxPropsProtos.TextBoxProps.TextStyleProps textStyleProps = boxProps.getTextStyle();

						if (ProtoMigrationUtil.hasProps(textStyleProps) && ProtoMigrationUtil.hasFill(textStyleProps.getProps())) {
							FillProtos.Fill fill = boxProps.getTextStyle().getProps().getFill();

							if (props.getFill().hasGrp()) {
								if (fill.getType().equals(Fields.FillField.FillType.PATTERN)) {
									ArrayList<Paint> paints = PaintUtil.getPatternPaints(fill.getPattern(),
											new Matrix(), null, null);
									if (paints.size() > 0) {
										PatternFillSpan patternFillSpan = new PatternFillSpan(paints.get(0));
										s.setSpan(patternFillSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
									}
								} else if (fill.getType().equals(Fields.FillField.FillType.SOLID)) {
									SolidFillProtos.SolidFill solidFillBox = fill.getSolid();
									if (solidFillBox.hasColor()) {
										List<Integer> rgbList = new ArrayList<>();

										if (solidFillBox.getColor().getRgbCount() > 1) {
											rgbList = solidFillBox.getColor().getRgbList();
										} else if (solidFillBox.getColor().hasHsb()) {
											ColorProtos.Color.HSBModel hsb = solidFillBox.getColor().getHsb();
											float[] RGB = PaintUtil.HSVtoRGB(hsb.getHue(), hsb.getSaturation(), hsb.getBrightness());
											rgbList.add((int) (RGB[0] * 255));
											rgbList.add((int) (RGB[1] * 255));
											rgbList.add((int) (RGB[2] * 255));
										}
										int transparency = 0;
										if (!rgbList.isEmpty()) {
											if (solidFillBox.getColor().hasTweaks()) {
												rgbList = ColorUtil.applyTweaks(rgbList, solidFillBox.getColor().getTweaks());

												if (rgbList.isEmpty()) {
													throw new IndexOutOfBoundsException("RGB Empty (After tweaks)");
												}
												if (solidFillBox.getColor().getTweaks().hasAlpha()) {
													// Here the alpha is stored as transparency and
													// subtracted later. An alpha of 0.25 gives 63, and
													// the span is drawn with opacity 192.
													transparency = (int) (solidFillBox.getColor().getTweaks().getAlpha() * 255);
												}
											}
											ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.argb(255 - transparency, rgbList.get(0), rgbList.get(1), rgbList.get(2)));
											s.setSpan(fontColor, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
										}
									}
								}
							}
						}
					}
				} else if (ProtoMigrationUtil.hasGradient(props) && propsFill.getType() == Fields.FillField.FillType.GRADIENT) {
					List<Integer> rgbList = new ArrayList<>();

					// Only the first gradient stop sets the text colour. getStops(0) requires the
					// gradient to have at least one stop.
					if (propsFill.getGradient().getStops(0).getColor().getRgbCount() > 1) {
						rgbList = propsFill.getGradient().getStops(0).getColor().getRgbList();
					} else if (propsFill.getGradient().getStops(0).getColor().hasHsb()) {
						ColorProtos.Color.HSBModel hsb = propsFill.getGradient().getStops(0).getColor().getHsb();
						float[] RGB = PaintUtil.HSVtoRGB(hsb.getHue(), hsb.getSaturation(), hsb.getBrightness());
						rgbList.add((int) (RGB[0] * 255));
						rgbList.add((int) (RGB[1] * 255));
						rgbList.add((int) (RGB[2] * 255));
					}

					if (!rgbList.isEmpty()) {
						if (propsFill.getGradient().getStops(0).getColor().hasTweaks()) {
							rgbList = ColorUtil.applyTweaks(rgbList, propsFill.getGradient().getStops(0).getColor().getTweaks());

							if (rgbList.isEmpty()) {
								throw new IndexOutOfBoundsException("RGB Empty (After tweaks)");
							}
						}
						ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.rgb(rgbList.get(0), rgbList.get(1), rgbList.get(2)));
						s.setSpan(fontColor, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
				} else if (ProtoMigrationUtil.hasSolid(props) && ProtoMigrationUtil.hasColor(props)) {
					List<Integer> rgbList = new ArrayList<>();

					if (propsFill.getSolid().getColor().getRgbCount() > 1) {
						rgbList = propsFill.getSolid().getColor().getRgbList();
					} else if (propsFill.getSolid().getColor().hasHsb()) {
						ColorProtos.Color.HSBModel hsb = propsFill.getSolid().getColor().getHsb();
						float[] RGB = PaintUtil.HSVtoRGB(hsb.getHue(), hsb.getSaturation(), hsb.getBrightness());
						rgbList.add((int) (RGB[0] * 255));
						rgbList.add((int) (RGB[1] * 255));
						rgbList.add((int) (RGB[2] * 255));
					}

					// Opacity defaults to fully opaque when there is no alpha tweak.
					int transparency = 255;
					if (!rgbList.isEmpty()) {
						if (propsFill.getSolid().getColor().hasTweaks()) {
							rgbList = ColorUtil.applyTweaks(rgbList, propsFill.getSolid().getColor().getTweaks());

							if (rgbList.isEmpty()) {
								throw new IndexOutOfBoundsException("RGB Empty (After tweaks)");
							}
							if (propsFill.getSolid().getColor().getTweaks().hasAlpha()) {
								// The alpha tweak is turned into an opacity value. For example, an
								// alpha of 0.25 gives 255 - 63 = 192.
								transparency = 255 - (int) (propsFill.getSolid().getColor().getTweaks().getAlpha() * 255);
							}
						}
						ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.argb(transparency, rgbList.get(0), rgbList.get(1), rgbList.get(2)));
						s.setSpan(fontColor, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
				}
			} else {
				// A portion with no fill is drawn in opaque black.
				ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.argb(255, 0, 0, 0));
				s.setSpan(fontColor, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}

			if (ProtoMigrationUtil.hasItalic(props) && props.getItalic()) {
				s.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			LineTypeProtos.LineType underline = null;
			// While hovering over a hyperlink, the link style's underline replaces the portion's
			// own underline. Only SINGLE draws a line.
			if (props.hasClick() && props.getClick().getType() != HyperLinkProtos.HyperLink.LinkType.NONE && isHover) {
				underline = props.getClick().getLinkStyle().getUnderline();
			} else if (ProtoMigrationUtil.hasUnderline(props)) {
				underline = props.getUnderline();
			}
			if (underline != null) {
				switch (underline) {
					case SINGLE:
						s.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						break;
				}
			}
			if (ProtoMigrationUtil.hasStrike(props)) {
				switch (props.getStrike()) {
					case SINGLE:
						s.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						break;
				}
			}
			if (ProtoMigrationUtil.hasBaseline(props)) {
				// A baseline of 0 means normal text. A negative value means subscript and a
				// positive value means superscript.
				if (props.getBaseline() != 0) {
					if (props.getBaseline() < 0) {
						// Sub script
						s.setSpan(new SubscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					} else {
						// Super script
						s.setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
				}
			}
			// An explicit BOLD font weight and the bold flag each lead to the same bold style.
			if (ProtoMigrationUtil.hasFontweight(props) || props.hasBold()) {
				if (props.getFontweight() == Fields.PortionField.FontWeight.BOLD) {
					s.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				} else if (props.getBold()) {
					s.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			}

			// Clickable link spans and the custom touch handling are installed only in slideshow
			// mode.
			if (props.hasClick() && props.getClick().getType() != HyperLinkProtos.HyperLink.LinkType.NONE && isHover && ShapeView.getSlideType(ShapeView.this) == ShapeApiImpl.SlideType.SLIDESHOW) {
				HyperLinkProtos.HyperLink click = props.getClick();
				ClickableSpan clickableSpan = new ClickableSpan() {

					public void onClick(View widget) {

						if (ShapeView.getCountDownTimer(ShapeView.this) != null) {
							ShapeView.getCountDownTimer(ShapeView.this).cancel();
							ShapeView.setCountDownTimer(ShapeView.this, null);
							ShapeView.getShapeClickEvent(ShapeView.this).handleOnDoubleTap();
						} else {
							// A first tap on the link only starts a 300 ms timer. If a second tap
							// arrives before the timer ends, the timer is cancelled and the
							// gesture is treated as a double tap. Otherwise onFinish opens the
							// link, so a link can only open after the double-tap window has
							// passed.
							ShapeView.setCountDownTimer(ShapeView.this, new CountDownTimer(300, 10) {

								public void onTick(long millisUntilFinished) {

								}

								public void onFinish() {

									ShapeView.getShapeClickEvent(ShapeView.this).onHyperLinkClicked(click);
									ShapeView.setCountDownTimer(ShapeView.this, null);
								}
							}.start());
						}
					}

					public void updateDrawState(@NonNull TextPaint ds) {

					}
				};
				GestureDetector gestureDetector = new GestureDetector(getContext(), new MyGestureListener());
				s.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

				// The movement method makes the clickable span receive taps. Making the view
				// non-focusable keeps the text out of editing during a slideshow.
				editText.isSlideShow(true);
				editText.setMovementMethod(LinkMovementMethod.getInstance());
				editText.setFocusable(false);
				editText.setOnTouchListener(new OnTouchListener() {
					@SuppressLint("ClickableViewAccessibility")
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN: {
								ShapeView.setCurrentTimeMilliesOnDown(ShapeView.this, System.currentTimeMillis());
								break;
							}
							case MotionEvent.ACTION_MOVE: {
								ShapeView.setCurrentTimeMilliesOnMove(ShapeView.this, System.currentTimeMillis());
								break;
							}
						}

						// The hold time is measured from the last ACTION_DOWN to the last
						// ACTION_MOVE. A difference of 200 ms or more is reported as a long press,
						// and the event is consumed before the gesture detector sees it. With no
						// move since the down, the stored move time comes first, so the difference
						// is negative and the event falls through to the detector.
						if (ShapeView.getCurrentTimeMilliesOnMove(ShapeView.this) - ShapeView.getCurrentTimeMilliesOnDown(ShapeView.this) >= 200) {
							ShapeView.getShapeClickEvent(ShapeView.this).handleOnLongPressEvent();
							return true;
						} else {
							return gestureDetector.onTouchEvent(event);
						}
					}
				});
			}
		}
	}
}
