/*
 * Lets the user mark up a screenshot with three tools: rectangular blur regions, freehand
 * scribbles and arrows. onTouchEvent updates shared state (selectionRect, per-color scribblePoints
 * and arrowPaths, gestureState, touchX/touchY) and calls invalidate. onDraw then paints the image,
 * copies blurred pixels into each blur region, and draws the scribbles, the live arrow and the
 * saved arrows on top. prepareBlur must run once backgroundBitmap and scaledBitmap are set and the
 * view size is known; onDraw triggers it when the cached size is still zero. restoreRegions resets
 * all markup from pendingBitmap and a list of regions.
 */
package com.zoho.zanalytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import e.a.m.ColorTint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class TouchView extends View {

	/**
	 * Arrow gesture life cycle: ACTION_DOWN moves NONE or FINISHED to STARTED, the next onDraw
	 * records the start point and moves to DRAWING, and ACTION_UP moves DRAWING to FINISHED. A
	 * second pointer forces FINISHED at any stage.
	 */
	public enum GestureState {
		NONE, STARTED, DRAWING, FINISHED
	}

	/**
	 * Rectangles whose pixels onDraw replaces with pixels from blurredBitmap; prepareBlur rescales
	 * them into padded view coordinates.
	 */
	public ArrayList<Rect> blurRegions;
	public ArrayList<Rect> originalRegions = new ArrayList<Rect>();
	public Paint shaderPaint;
	public Paint fillPaint;
	public Paint arrowFillPaint, arrowStrokePaint;
	
	public Shader shader;
	public Bitmap originalBitmap;
	public Bitmap displayBitmap;
	/**
	 * Read in the constructor, before layout, when getWidth and getHeight return 0; onDraw
	 * refreshes them and then calls prepareBlur.
	 */
	public int viewWidth, viewHeight;
	public Rect selectionRect;
	public int lastX = -100;
	public int lastY = -100;
	/**
	 * Anchor of the current blur drag; the selection spans from here to the finger.
	 */
	public int downX = 0, downY = 0;
	public int[] pixels;
	public ToolType tool = ToolType.SCRIBBLE;
	/**
	 * Current tool color, and also the map key for scribbles and arrows; onDraw draws only keys
	 * equal to this value or Color.RED.
	 */
	public int color = Color.parseColor("#ff00ee");
	public float strokeWidth = 15;
	public Bitmap blurredBitmap;
	public Bitmap backgroundBitmap;
	public boolean blur = false;
	public Context context;
	/**
	 * Total free space beside the fitted bitmap on each axis; half of it pads each side so the
	 * image is centered.
	 */
	public float offsetX = 0, offsetY = 0;
	public Bitmap scaledBitmap;
	public int scaledWidth, scaledHeight;
	public float touchX, touchY;
	public Paint redPaint, colorPaint;
	public Path redPath, colorPath;
	/**
	 * Per color, a list of strokes, each a list of points; addPoint appends to the last stroke of
	 * a color.
	 */
	public HashMap<Integer, ArrayList<ArrayList<Point>>> scribblePoints;
	public HashMap<Integer, ArrayList<ArrayList<Path>>> arrowPaths;
	public ArrayList<Integer> scribbleColors;
	public ArrayList<Integer> arrowColors;
	public Set<Integer> scribbleKeys, arrowColorKeys;
	public Path arrowPath;
	public float arrowLength;
	public ArrayList<ToolType> toolHistory;
	/**
	 * Image that restoreRegions installs as both background and scaled bitmap before prepareBlur.
	 */
	public Bitmap pendingBitmap;

	public GestureState gestureState = GestureState.NONE;
	public float startX, startY;

	public TouchView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		this.viewWidth = this.getWidth();
		this.viewHeight = this.getHeight();

		selectionRect = new Rect(0, 0, 0, 0);

		initPaints();
	}

	/**
	 * Both lists start with the caller's Rect objects; prepareBlur later replaces the elements
	 * with new Rects, so the caller's rectangles keep their values.
	 */
	public void setBlurRegions(ArrayList<Rect> rects) {
		blurRegions = new ArrayList<>();
		originalRegions = new ArrayList<>();

		blurRegions.addAll(rects);
		originalRegions.addAll(rects);
	}

	/**
	 * Appends to the last stroke of the color, creates the first stroke when the color has no
	 * entry, and starts a stroke when the list is empty. ACTION_DOWN first adds an empty stroke
	 * for an existing color, so each touch begins a new stroke.
	 */
	public void addPoint(Point point, int color) {
		if (scribblePoints == null)
			scribblePoints = new HashMap<>();
		if (scribblePoints.get(color) == null) {
			ArrayList<Point> points = new ArrayList<>();
			points.add(point);

			ArrayList<ArrayList<Point>> paths = new ArrayList<>();
			paths.add(points);
			scribblePoints.put(color, paths);
		} else {
			ArrayList<ArrayList<Point>> paths = scribblePoints.get(color);
			if (paths.size() != 0) {
				ArrayList<Point> points = paths.get(paths.size() - 1);
				points.add(point);
			} else {
				ArrayList<Point> newPoints = new ArrayList<>();
				newPoints.add(point);
				paths.add(newPoints);
			}
			scribblePoints.put(color, paths);
		}

	}

	/**
	 * Centers the bitmap on a white canvas enlarged by twice each offset; a 300x400 bitmap with
	 * offsets 50 and 0 becomes 400x400 with the image drawn at x=50.
	 */
	public final Bitmap padBitmap(Bitmap bitmap, int offsetX, int offsetY) {
		// Create new bitmap
		int left = bitmap.getWidth() + (2 * offsetX);
		int top = bitmap.getHeight() + (2 * offsetY);
		Bitmap newBitmap = Bitmap.createBitmap(left, top, bitmap.getConfig());
		Canvas paddedCanvas = new Canvas(newBitmap);

		// background bitmap is white
		paddedCanvas.drawColor(Color.WHITE);

		// Draw original bitmap
		paddedCanvas.drawBitmap(bitmap, offsetX, offsetY, null);

		return newBitmap;
	}

	/**
	 * Rebuilds every paint from the current color and strokeWidth, and replaces the scribble and
	 * arrow maps, color lists, toolHistory and blurRegions with empty ones. Calling it therefore
	 * clears all markup made so far.
	 */
	public void initPaints() {
		redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		redPaint.setColor(Color.RED);
		redPaint.setAntiAlias(true);
		redPaint.setStrokeWidth(strokeWidth);
		redPaint.setStyle(Paint.Style.STROKE);
		redPaint.setStrokeJoin(Paint.Join.ROUND);
		redPath = new Path();

		colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		colorPaint.setColor(color);
		colorPaint.setAntiAlias(true);
		colorPaint.setStrokeWidth(strokeWidth);
		colorPaint.setStyle(Paint.Style.STROKE);
		colorPaint.setStrokeJoin(Paint.Join.ROUND);
		colorPath = new Path();

		arrowPath = new Path();
		arrowFillPaint = new Paint();
		arrowFillPaint.setColor(color);
		// Alpha 100 of 255 makes arrows semi-transparent; it is set after setColor because
		// setColor also replaces the alpha.
		arrowFillPaint.setAlpha(100);
		arrowFillPaint.setDither(true);
		arrowFillPaint.setStyle(Paint.Style.FILL);
		arrowFillPaint.setStrokeJoin(Paint.Join.ROUND); // set the join to round
		arrowFillPaint.setStrokeCap(Paint.Cap.ROUND); // set the paint cap to round too
		arrowFillPaint.setStrokeWidth(strokeWidth);

		arrowStrokePaint = new Paint();
		arrowStrokePaint.setColor(color);
		arrowStrokePaint.setAlpha(100);
		arrowStrokePaint.setAntiAlias(true);
		arrowStrokePaint.setDither(true);
		arrowStrokePaint.setStyle(Paint.Style.FILL);
		arrowStrokePaint.setStrokeJoin(Paint.Join.ROUND); // set the join to round
		arrowStrokePaint.setStrokeCap(Paint.Cap.ROUND); // set the paint cap to round too
		arrowStrokePaint.setStrokeWidth(strokeWidth);

		fillPaint = new Paint();
		fillPaint.setColor(color);
		fillPaint.setAntiAlias(true);
		fillPaint.setStrokeWidth(strokeWidth);
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		fillPaint.setStrokeJoin(Paint.Join.ROUND);

		new Path();
		new ArrayList<>();

		scribblePoints = new HashMap<>();
		arrowPaths = new HashMap<>();
		scribbleColors = new ArrayList<>();
		arrowColors = new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();
		// Live key-set views of the two maps; onDraw reads them again on each frame.
		scribbleKeys = scribblePoints.keySet();
		arrowColorKeys = arrowPaths.keySet();

		new HashMap<>();
		new HashMap<>();

		toolHistory = new ArrayList<>();
		new ArrayList<>();
		blurRegions = new ArrayList<>();
		new ArrayList<>();
	}

	/**
	 * Stores the selectionRect object itself, then gives selectionRect a fresh Rect so the next
	 * drag cannot change the stored region. Setting blur makes onDraw rebuild displayBitmap with
	 * the new region.
	 */
	public void addBlurRegion() {
		blur = true;
		if (blurRegions == null)
			blurRegions = new ArrayList<>();
		blurRegions.add(selectionRect);
		selectionRect = new Rect();
		toolHistory.add(ToolType.BLUR);
		this.invalidate();
	}

	public void redraw() {
		this.invalidate();
	}

	/**
	 * With regions, this installs pendingBitmap and rebuilds the blur state, so pendingBitmap and
	 * the view size must be ready. Without regions, it only clears the markup and redraws.
	 */
	public void restoreRegions(ArrayList<Rect> blurRegions) {
		if (blurRegions.size() > 0) {
			backgroundBitmap = pendingBitmap;
			scaledBitmap = pendingBitmap;
			blur = true;
			initPaints();
			setBlurRegions(blurRegions);
			prepareBlur();
		} else {
			initPaints();
			invalidate();
		}

	}

	public Rect currentRect;

	/**
	 * Fits the bitmap inside the available box while keeping its aspect ratio. Example: 1000x2000
	 * (ratio 0.5) into 600x800: 600/800 = 0.75 > 0.5, so the width shrinks to 800*0.5 = 400,
	 * giving 400x800. A box with a zero or negative side returns the input and leaves
	 * scaledWidth/scaledHeight unchanged.
	 */
	public final Bitmap scaleToFit(Bitmap bitmap, int availWidth, int availHeight) {
		if (availHeight > 0 && availWidth > 0) {
			float ratioBitmap = (float) bitmap.getWidth() / bitmap.getHeight();
			float width = availWidth;
			float height = availHeight;

			// final width and height which will visible to user
			scaledWidth = availWidth;
			scaledHeight = availHeight;

			// shrink the dimension that would overflow the bitmap's aspect ratio
			if (width / height > ratioBitmap) {
				scaledWidth = (int) (height * ratioBitmap);
			} else {
				scaledHeight = (int) (width / ratioBitmap);
			}

			// calculate the image
			bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
		}
		return bitmap;
	}

	public void prepareBlur() {
		// The pre-scale size is kept because the incoming region rectangles are in scaledBitmap's
		// original pixel space.
		int originalBgWidth = 0, originalBgHeight = 0;

		originalBgWidth = scaledBitmap.getWidth();
		originalBgHeight = scaledBitmap.getHeight();

		backgroundBitmap = scaleToFit(backgroundBitmap, viewWidth, viewHeight);
		scaledBitmap = scaleToFit(scaledBitmap, viewWidth, viewHeight);

		// getWidth matches viewWidth once onDraw has refreshed it, so the padded bitmaps match the
		// view size.
		offsetX = this.getWidth() - scaledBitmap.getWidth();
		offsetY = this.getHeight() - scaledBitmap.getHeight();

		backgroundBitmap = this.padBitmap(backgroundBitmap, (int) (offsetX) / 2, (int) (offsetY) / 2);
		scaledBitmap = this.padBitmap(scaledBitmap, (int) (offsetX) / 2, (int) (offsetY) / 2);

		// Blurs the padded background so the blurred pixels line up with displayBitmap
		// coordinates; 25 is the largest radius ScriptIntrinsicBlur accepts.
		this.blurredBitmap = this.blurBitmap(blurredBitmap, backgroundBitmap, 25);

		shader = new BitmapShader(blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shaderPaint.setShader(shader);

		originalBitmap = scaledBitmap;
		// A mutable copy is needed because onDraw writes region pixels into it with setPixels.
		displayBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

		int xOffset = (int) (offsetX) / 2;
		int yOffset = (int) (offsetY) / 2;

		for (int index = 0; index < blurRegions.size(); index++) {
			Rect origRect = blurRegions.get(index);
			int top = origRect.top;
			int bottom = origRect.bottom;
			int left = origRect.left;
			int right = origRect.right;

			// Scales each edge and shifts it by the padding, multiplying before dividing to keep
			// integer precision. Example: left 100 in a 1000-wide bitmap, scaledWidth 400 and
			// xOffset 100 gives 100*400/1000+100 = 140.
			right = right * scaledWidth / originalBgWidth + xOffset;
			left = left * scaledWidth / originalBgWidth + xOffset;
			bottom = bottom * scaledHeight / originalBgHeight + yOffset;
			top = top * scaledHeight / originalBgHeight + yOffset;
			Rect rect = new Rect(left, top, right, bottom);
			blurRegions.set(index, rect);
			originalRegions.set(index, rect);
		}
	}

	/**
	 * Runs the RenderScript Gaussian blur from img into a new bitmap and releases the allocations,
	 * script and context afterwards; returns null for a null image.
	 */
	private Bitmap blurBitmap(Bitmap bitmap, Bitmap img, int radius) {
		if (img == null) {
			return null;
		}
		Bitmap outputBitmap = Bitmap.createBitmap(img);
		RenderScript renderScript = RenderScript.create(getContext());
		Allocation tmpIn = Allocation.createFromBitmap(renderScript, img);
		Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

		//Intrisic Gausian blur filter
		ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
		theIntrinsic.setRadius(radius);
		theIntrinsic.setInput(tmpIn);
		theIntrinsic.forEach(tmpOut);
		tmpOut.copyTo(outputBitmap);
		tmpIn.destroy();
		tmpOut.destroy();
		theIntrinsic.destroy();
		renderScript.destroy();
		return outputBitmap;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Performs the deferred setup once the view has a size and a background exists.
		if ((viewWidth == 0 || viewHeight == 0) && context != null && backgroundBitmap != null) {
			this.viewWidth = this.getWidth();
			this.viewHeight = this.getHeight();
			prepareBlur();
		}


		// While blur is set, the unblurred image is drawn and displayBitmap is rebuilt below.
		// During a new blur drag (blur cleared on ACTION_DOWN), the last rebuilt displayBitmap is
		// shown unchanged.
		if (blur) {
			canvas.drawBitmap(originalBitmap, 0, 0, null);
		} else {
			canvas.drawBitmap(displayBitmap, 0, 0, null);
		}

		if (blur) {
			// Starting from a fresh copy each frame means only the regions currently in the list
			// appear blurred.
			displayBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
			for (int index = 0; index < blurRegions.size(); index++) {
				try {
					currentRect = blurRegions.get(index);
					// The buffer holds width*height ints plus 10 spare, with the row stride equal
					// to the width; a 50x20 region needs 1010. getPixels throws when a region
					// leaves the bitmap, and the catch logs the error and moves on to the next
					// region.
					pixels = new int[Math.abs(currentRect.right - currentRect.left) * Math.abs(currentRect.bottom - currentRect.top) + 10];

					blurredBitmap.getPixels(pixels, 0, Math.abs(currentRect.right - currentRect.left), currentRect.left, currentRect.top, Math.abs(currentRect.right - currentRect.left), Math.abs(currentRect.bottom - currentRect.top));
					displayBitmap.setPixels(pixels, 0, Math.abs(currentRect.right - currentRect.left), currentRect.left, currentRect.top, Math.abs(currentRect.right - currentRect.left), Math.abs(currentRect.bottom - currentRect.top));
					canvas.drawBitmap(displayBitmap, 0, 0, null);
				} catch (Exception e) {
					ColorTint.logException(e);
				}
			}
		}

		if (tool == ToolType.BLUR) {
			// shaderPaint samples blurredBitmap at the same coordinates, so the rectangle being
			// dragged previews the blur live.
			canvas.drawRect(selectionRect, shaderPaint);
		}

		// Builds one Path per color over all its strokes. Points are read two at a time: the first
		// point is a moveTo, each later even index is a quad control point ending at the following
		// point, and a final unpaired point is a lineTo. For p0 to p4 this gives moveTo p0,
		// quadTo(p2, p3), lineTo p4.
		scribbleKeys = scribblePoints.keySet();
		for (Integer key : scribbleKeys) {
			Path path = new Path();

			if (scribblePoints != null && scribblePoints.size() != 0 && scribblePoints.get(key) != null) {
				for (int pointsArrayIndex = 0; pointsArrayIndex < scribblePoints.get(key).size(); pointsArrayIndex++) {
					ArrayList<Point> points = scribblePoints.get(key).get(pointsArrayIndex);

					boolean first = true;
					for (int i = 0; i < points.size(); i += 2) {
						Point p = points.get(i);

						if (first) {
							first = false;
							path.moveTo(p.x, p.y);
						} else if (i < points.size() - 1) {
							Point next = points.get(i + 1);
							path.quadTo(p.x, p.y, next.x, next.y);
						} else {
							path.lineTo(p.x, p.y);
						}
					}
				}
				// Only the current color and red are drawn; colorPath and redPath keep the last
				// path built for them.
				if (key == color) {
					colorPath = path;
					canvas.drawPath(path, colorPaint);
				} else if (key == Color.RED) {
					redPath = path;
					canvas.drawPath(path, redPaint);
				}

			}

		}

		// Builds the arrow along the vertical through the start point, with length equal to the
		// finger's distance from it, then rotates it about the start point toward the finger.
		if (tool == ToolType.ARROW) {
			if (gestureState != GestureState.NONE && gestureState != GestureState.FINISHED) {
				float x = touchX;
				float y = touchY;

				// On the first frame after ACTION_DOWN the touch point becomes the start point and
				// the gesture moves to DRAWING.
				switch (gestureState) {
					case STARTED:
						gestureState = GestureState.DRAWING;

						startX = x;
						startY = y;

						break;
				}

				if (gestureState == GestureState.DRAWING) {
					x = startX;
					y = startY;

					float dx = touchX - x;
					float dy = touchY - y;
					// Straight-line distance truncated to whole pixels; dx 30 and dy 40 give 50.
					arrowLength = (int) (float) Math.sqrt(((dx * dx) + (dy * dy)));
				}

				float len;
				// A finger above the start gives a positive len, so the shaft extends upward (y -
				// len); below, it extends downward.
				if (touchY < startY) {
					len = arrowLength;
				} else {
					len = -arrowLength;
				}

				float rOffset = 10;

				// The head grows with length; length 50 gives l = 15 and w = 35.
				float l = (float) arrowLength / 10 + rOffset;
				float w = (float) arrowLength / 10 + rOffset * (float) 2.5;

				Path path = new Path();
				path.setFillType(Path.FillType.EVEN_ODD);
				path.moveTo(x, y);

				// The shaft is a triangle from the start point to a base of width w (x - w/2 to x
				// + w/2), placed w short of the far end.
				path.lineTo(x - w + (float) w / 2, y - len + (touchY < startY ? w : -w));
				path.lineTo(x + w - (float) w / 2, y - len + (touchY < startY ? w : -w));

				// y coordinate where the arrow head starts
				float tailY = y + (touchY < startY ? -len + w : -len - w);
				path.moveTo(x, tailY);
				path.lineTo(x - w, tailY + (touchY < startY ? l : -l));
				path.lineTo(x, tailY - (touchY < startY ? w : -w));
				path.lineTo(x + w, tailY + (touchY < startY ? l : -l));

				path.close();


				arrowPath = new Path();

				Matrix m = new Matrix();
				RectF rectF = new RectF();
				path.computeBounds(rectF, true);

				float newX = (touchX);
				float newY = touchY;

				// atan2 of start minus finger, shifted by 90 degrees, gives the rotation from the
				// vertical template. Finger straight above: atan2(+,0) = 90, minus 90 = 0, no
				// turn. Finger straight below: -90 becomes 270, plus 90 = 360, a full turn.
				float angle = (float) Math.toDegrees(Math.atan2(startY - newY, startX - newX));
				// bring the angle into the 0 - 360 range
				if (angle < 0) {
					angle += 360;
				}

				if ((startY - newY) >= 0)
					angle = angle - 90;
				else
					angle = angle + 90;

				// Rotating about the start point keeps the arrow's tail where the finger went
				// down.
				m.preRotate(angle, startX, startY);

				path.transform(m);

				// Kept in arrowPath so ACTION_UP can copy and save the last drawn arrow.
				arrowPath.addPath(path);
				canvas.drawPath(arrowPath, arrowFillPaint);

			}
		}

		// Saved arrows are drawn at alpha 100 in the current color or red; other keys are skipped.
		arrowColorKeys = arrowPaths.keySet();
		for (Integer key : arrowColorKeys) {
			if (arrowPaths != null && arrowPaths.size() != 0 && arrowPaths.get(key) != null) {
				for (int pathsArrayIndex = 0; pathsArrayIndex < arrowPaths.get(key).size(); pathsArrayIndex++) {
					ArrayList<Path> points = arrowPaths.get(key).get(pathsArrayIndex);
					for (int i = 0; i < points.size(); i += 1) {

						if (key == color) {
							// setColor resets alpha, so alpha is set again after every color
							// change.
							arrowStrokePaint.setColor(color);
							arrowStrokePaint.setAlpha(100);
							canvas.drawPath(points.get(i), arrowStrokePaint);
						} else if (key == Color.RED) {
							arrowStrokePaint.setColor(Color.RED);
							arrowStrokePaint.setAlpha(100);
							canvas.drawPath(points.get(i), arrowStrokePaint);
						}
					}
				}
			}
		}

	}

	public enum ToolType {
		BLUR, SCRIBBLE, ARROW
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x;
		int y;

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				switch (tool) {
					case BLUR:
						// Clearing blur makes onDraw show the last displayBitmap without
						// rebuilding it while a new region is dragged.
						blur = false;
						lastX = (int) event.getX();
						lastY = (int) event.getY();
						downX = lastX;
						downY = lastY;
						selectionRect.set(lastX, lastY, lastX, lastY);
						invalidate();

						break;
					case SCRIBBLE:

						int key = color;

						if (scribblePoints == null)
							scribblePoints = new HashMap<>();
						if (scribblePoints.get(key) == null) {
							ArrayList<ArrayList<Point>> paths = new ArrayList<>();

							scribblePoints.put(key, paths);
							scribbleKeys = scribblePoints.keySet();
						} else {
							ArrayList<ArrayList<Point>> paths = scribblePoints.get(key);
							paths.add(new ArrayList<Point>());
							scribblePoints.put(key, paths);
						}
						scribbleColors.add(key);
						toolHistory.add(ToolType.SCRIBBLE);
						addPoint(new Point((int) event.getX(), (int) event.getY()), color);


						invalidate();

						break;
					case ARROW:
						// A second pointer ends the arrow gesture instead of starting one.
						if (event.getPointerCount() <= 1) {
							// A new arrow starts only after the previous one finished; onDraw
							// records its start point.
							if (gestureState == GestureState.NONE || gestureState == GestureState.FINISHED) {
								gestureState = GestureState.STARTED;

								touchX = event.getX();
								touchY = event.getY();
							}
						} else {
							gestureState = GestureState.FINISHED;
						}

						invalidate();
				}


				break;
			case MotionEvent.ACTION_MOVE:

				switch (tool) {
					case BLUR:
						x = (int) event.getX();
						lastX = x;
						y = (int) event.getY();
						lastY = y;

						int xStart;
						int yStart;
						int xEnd;
						int yEnd;

						// Orders the corners so the rectangle is valid in any drag direction, then
						// clamps it to the view.
						if (downX < x) {
							xStart = downX;
							xEnd = x;
						} else {
							xStart = x;
							xEnd = downX;
						}

						if (downY < y) {
							yStart = downY;
							yEnd = y;
						} else {
							yStart = y;
							yEnd = downY;
						}

						if (xStart < 0)
							xStart = 0;
						if (yStart < 0)
							yStart = 0;
						if (xEnd >= viewWidth)
							xEnd = viewWidth;
						if (yEnd > viewHeight)
							yEnd = viewHeight;
						selectionRect.set(xStart, yStart, xEnd, yEnd);

						invalidate();

						break;
					case SCRIBBLE:

						// Adds the samples batched since the last move event, so fast strokes keep
						// their shape.
						int historySize = event.getHistorySize();
						for (int i = 0; i < historySize; i++) {
							float touchX = event.getHistoricalX(i);
							float touchY = event.getHistoricalY(i);
							addPoint(new Point((int) touchX, (int) touchY), color);
						}
						addPoint(new Point((int) event.getX(), (int) event.getY()), color);

						invalidate();

						break;
					case ARROW:

						if (event.getPointerCount() <= 1) {
							// Moves are ignored until onDraw has turned STARTED into DRAWING.
							if (gestureState == GestureState.DRAWING) {
								touchX = event.getX();
								touchY = event.getY();
							}
						} else {
							gestureState = GestureState.FINISHED;
						}

						invalidate();
				}

				break;
			case MotionEvent.ACTION_UP:

				switch (tool) {
					case BLUR:
						addBlurRegion();


						break;
					case SCRIBBLE:

						redraw();

						break;
					case ARROW:
						if (event.getPointerCount() <= 1) {
							if (gestureState == GestureState.DRAWING)
								gestureState = GestureState.FINISHED;

							// Opens a new stroke group for the color (or an empty list for a new
							// color), then stores a copy of arrowPath in the last group, since
							// arrowPath is replaced just after.
							int key = color;

							if (arrowPaths == null)
								arrowPaths = new HashMap<>();
							if (arrowPaths.get(key) == null) {
								ArrayList<ArrayList<Path>> paths = new ArrayList<>();

								arrowPaths.put(key, paths);
								arrowColorKeys = arrowPaths.keySet();
							} else {
								ArrayList<ArrayList<Path>> paths = arrowPaths.get(key);
								paths.add(new ArrayList<Path>());
								arrowPaths.put(key, paths);
							}

							arrowColors.add(key);

							Path path = new Path(arrowPath);
							Integer key1 = color;
							if (arrowPaths == null)
								arrowPaths = new HashMap<>();
							if (arrowPaths.get(key1) == null) {
								ArrayList<Path> pointsList = new ArrayList<>();
								pointsList.add(path);
								ArrayList<ArrayList<Path>> paths = new ArrayList<>();
								paths.add(pointsList);
								arrowPaths.put(key1, paths);
							} else {
								ArrayList<ArrayList<Path>> paths = arrowPaths.get(key1);
								if (paths.size() != 0) {
									ArrayList<Path> pointsList = paths.get(paths.size() - 1);
									pointsList.add(path);
								} else {
									ArrayList<Path> newPath = new ArrayList<>();
									newPath.add(path);
									paths.add(newPath);
								}
								arrowPaths.put(key1, paths);
							}

							// toolHistory records the order in which markup was added.
							toolHistory.add(ToolType.ARROW);

							arrowPath = new Path();

						} else {
							gestureState = GestureState.FINISHED;
						}

						invalidate();

				}


				break;
		}

		return true;
	}

}
