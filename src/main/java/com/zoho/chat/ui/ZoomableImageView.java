/*
 * A zoomable, pannable image view that keeps one transform matrix and rewrites it in place on
 * every gesture. fitImage scales the image to fit the view, centers it and records the margins,
 * content size and pan limits. zoomAt then multiplies zoomLevel within minZoom..maxZoom, and
 * handleDrag pans within the maxPanX/maxPanY limits. When the image fits the view, a drag instead
 * slides it vertically and fades the parent's background. The touch listener feeds the scale and
 * gesture detectors before its own switch on the action, and gestures are reported both to the
 * callback and as a "mediapreview" local broadcast with an "opr" extra. Several methods cast the
 * parent to ViewGroup, so the view must sit inside one.
 */
package com.zoho.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.account.ChatApplication;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.chat.AppResources;

import callbacks.ActionCallback;

public class ZoomableImageView extends AppCompatImageView {

    /**
     * The single transform shared by fitting, zooming, dragging and the return animation; each
     * change is pushed to the view with setImageMatrix.
     */
    public Matrix matrix = new Matrix();

    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;
    public static final int MODE_LOCKED = 3;
    /**
     * Set to DRAG on down, ZOOM when a pinch begins, and NONE on up or pointer-up; only DRAG lets
     * move events pan the image.
     */
    public int touchMode = MODE_NONE;
    public boolean initialized = true;
    /**
     * True once onMeasure has fitted the image; onMeasure refits only while this is false, and
     * resetZoom clears it.
     */
    public boolean needsFit = false;

    // Remember some things for zooming
    public PointF lastTouch=new PointF();
    public PointF downTouch=new PointF();

    public Handler handler = new Handler();
    public boolean pagingEnabled = true;

    /**
     * Bounds for zoomLevel, which is relative to the fitted scale, so 1 means fitted.
     */
    public float minZoom = 1.0f, maxZoom = 2.0f;
    /**
     * baseScale is the fit scale computed by fitImage; the view and image sizes must be set before
     * fitImage is called.
     */
    public float viewWidth, viewHeight, imageWidth, imageHeight, baseScale;
    public int animationStep = 0;
    public long touchTime;
    public float zoomLevel = 1.0f;
    public float marginX,marginY;
    public ActionCallback callback;
    public float viewTop;
    public boolean interactive = true;
    /**
     * Static, so every instance shares it; each fitImage replaces it with the values of the
     * freshly fitted matrix.
     */
    public static Matrix savedMatrix;
    public float fitOffsetX;
    public float fitOffsetY;
    /**
     * A nine-entry buffer that initialize allocates and every getValues call reuses; zoomAt
     * therefore depends on initialize having run.
     */
    public float[] matrixValues;
    public float contentWidth;
    /**
     * How far the vertical translation may go below zero at the current zoom; zoomAt recomputes it
     * and drag clamping reads it.
     */
    public float maxPanY;
    public float contentHeight;
    public float maxPanX;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public float scratchF,scratchG;

    /**
     * initialize runs before gestureDetector is assigned; this is fine because the touch listener
     * reads the detector only when an event arrives.
     */
    public ZoomableImageView(Context context)
    {
        super(context,null);
        initialize(context);
        GestureListener gListener = new GestureListener(context);
        gestureDetector = new GestureDetector(context, gListener);
        gestureDetector.setOnDoubleTapListener(gListener);
    }

    public ZoomableImageView(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        initialize(context);
        GestureListener gListener = new GestureListener(context);
        gestureDetector = new GestureDetector(context, gListener);
        gestureDetector.setOnDoubleTapListener(gListener);
    }

    public void fitImage() {
    	// Chooses the smaller ratio so the whole image fits. Example: a 1080x1920 view and a
    	// 2000x1000 image give min(0.54, 1.92) = 0.54.
    	float minScale = Math.min(viewWidth/imageWidth,viewHeight/imageHeight);

    	baseScale = minScale;
        matrix.setScale(baseScale,baseScale);
        setImageMatrix(matrix);
        zoomLevel = 1;

        // Continuing the example: marginY = (1920 - 540) / 2 = 690 and marginX = 0, which centers
        // the image vertically.
        marginY = (viewHeight - minScale*imageHeight) / 2;
        marginX = (viewWidth - minScale*imageWidth) / 2;

        //Center the image in the view
        matrix.postTranslate(marginX, marginY);
        fitOffsetX = marginX;
        fitOffsetY = marginY;
        // The on-screen size of the fitted image, for example 1080x540; zoomAt and handleDrag
        // multiply it by zoomLevel.
        contentWidth = viewWidth - (marginX * 2);
        contentHeight = viewHeight - (marginY * 2);
        // The scaled content overflows the view by contentWidth*zoom - viewWidth. Example:
        // contentWidth 1080 at zoom 2 gives 2160 - 1080 = 1080, so tx may range from -1080 to 0.
        maxPanX = (viewWidth * zoomLevel) - viewWidth - (marginX * 2 * zoomLevel);
        maxPanY = (viewHeight * zoomLevel) - viewHeight - (marginY * 2 * zoomLevel);

        setImageMatrix(matrix);
        savedMatrix = new Matrix();
        savedMatrix.set(matrix);
    }

    public void disableInteraction()
    {
        interactive = false;
    }

    /**
     * Refits immediately and clears needsFit, so the next onMeasure fits again; it also restores
     * the parent's resting background.
     */
    public void resetZoom()
    {
        // Reinitialize image
        needsFit = false;
        fitImage();
        ((ViewGroup)getParent()).setBackgroundColor(getResources().getColor(AppResources.ColorIds.restingBackground));
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //Get the width and height from the measureSpec
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Fits on the first measure, when the view size becomes known; later measures keep the
        // user's zoom.
        if (!needsFit)
        {
            fitImage();
            needsFit = true;
        }
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    	public boolean onScaleBegin(ScaleGestureDetector detector)
    	{
    		// A pinch start is announced to the callback and as a broadcast before the mode
    		// switches to ZOOM.
    		if(callback != null)
    		{
    			callback.onAction("onScale");
    		}
    		Intent intent = new Intent("mediapreview");
    		Bundle bundle = new Bundle();
    		bundle.putString("opr", "onScale");
    		intent.putExtras(bundle);
    		LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent); 
    		
    		touchMode = MODE_ZOOM;

    		return true;
    	}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Limits each scale event to a change of at most 5 percent; for example, a detector
            // factor of 1.2 becomes 1.05.
            float mScaleFactor = (float)Math.min(Math.max(.95f, detector.getScaleFactor()), 1.05);

            zoomAt(mScaleFactor, scaleDetector.getFocusX(), scaleDetector.getFocusY());
            return true;
        }
    }

    public void zoomAt(float mScaleFactor, float focusX, float focusY)
    {

        // deltaScale is what gets applied to the matrix; it differs from the factor only when
        // clamping trims it.
        float deltaScale = mScaleFactor;
        float previousZoom = zoomLevel;


        zoomLevel *= mScaleFactor;
        if(zoomLevel>maxZoom)
        {
            zoomLevel = maxZoom;
            // Example: previousZoom 1.95 and factor 1.05 give 2.0475, which is clamped to 2, so
            // deltaScale = 2 / 1.95 ≈ 1.026 and the matrix lands exactly at the maximum.
            deltaScale = maxZoom / previousZoom;
        }
        else if(zoomLevel<minZoom)
        {
            zoomLevel = minZoom;
            deltaScale = minZoom / previousZoom;
        }
        
        maxPanX = (viewWidth * zoomLevel) - viewWidth - (marginX * 2 * zoomLevel);
        maxPanY = (viewHeight * zoomLevel) - viewHeight - (marginY * 2 * zoomLevel);

        // When either scaled dimension still fits the view, scaling about the view center keeps
        // that axis centered.
        if ((contentWidth * zoomLevel) <= viewWidth
                || (contentHeight * zoomLevel) <= viewHeight) {
            // The scaled image still fits in one direction: scale around the view center
            matrix.postScale(deltaScale, deltaScale, viewWidth/2, viewHeight/2);
            // Only shrinking can pull an edge inward past the view border, so clamping runs only
            // when deltaScale is below 1.
            if (deltaScale < 1) {
                matrix.getValues(matrixValues);
                float tx = matrixValues[Matrix.MTRANS_X];
                float ty = matrixValues[Matrix.MTRANS_Y];

                if (deltaScale < 1f) {
                    // If the width still fits, only the vertical translation is clamped into
                    // [-maxPanY, 0]; otherwise only the horizontal translation is clamped.
                    if (Math.round(contentWidth * zoomLevel) < viewWidth) {
                        if (ty < (-maxPanY)) {
                            matrix.postTranslate(0,
                                    -(ty + maxPanY));
                        } else if (ty > 0) {
                            matrix.postTranslate(0, -ty);
                        }
                    } else {
                        if (tx < (-maxPanX)) {
                            matrix.postTranslate(-(tx + maxPanX), 0);
                        } else if (tx > 0) {
                            matrix.postTranslate(-tx, 0);
                        }
                    }
                }

            }

        } else {
            // Both axes overflow here, so the scale follows the pinch focus, and when shrinking
            // both translations are pulled back into [-maxPan, 0].
            matrix.postScale(deltaScale, deltaScale, focusX, focusY);
            matrix.getValues(matrixValues);
            float tx = matrixValues[Matrix.MTRANS_X];
            float ty = matrixValues[Matrix.MTRANS_Y];
            if (deltaScale < 1f) {
                if (tx < (-maxPanX)) {
                    matrix.postTranslate(-(tx + maxPanX),0);
                } else if (tx > 0) {
                    matrix.postTranslate(-tx, 0);
                }
                if (ty < (-maxPanY)) {
                    matrix.postTranslate(0, -(ty + maxPanY));
                } else if (ty > 0) {
                    matrix.postTranslate(0, -ty);
                }


            }
        }
    }

    public void initialize(Context context)
    {
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        // With ScaleType.MATRIX set, the view draws through this matrix, and every later
        // setImageMatrix call takes effect.
        matrix.setTranslate(1f, 1f);
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // The detectors see the event first, so a pinch start sets MODE_ZOOM before the
                // switch and stops move events from dragging.
                scaleDetector.onTouchEvent(event);
                gestureDetector.onTouchEvent(event);

                // The current translation is read before the switch, so handleDrag clamps against
                // the position as it stands now.
                matrix.getValues(matrixValues);
                float tx = matrixValues[Matrix.MTRANS_X];
                float ty = matrixValues[Matrix.MTRANS_Y];

                PointF curr = new PointF(event.getX(), event.getY());

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //Action starting, that is pressing down the button to begin moving image
                    	touchTime=System.currentTimeMillis();
                        lastTouch.set(event.getX(), event.getY());
                        downTouch.set(lastTouch);
                        touchMode = MODE_DRAG;
                        viewTop = getTop();

                        break;

                    case MotionEvent.ACTION_MOVE:
                        //The actual moving of the image. When action is moving, which is when the button is pressed of course
		                if(touchMode==MODE_DRAG) {
		                        handleDrag(tx, ty, curr);
		                }
                        break;

                    case MotionEvent.ACTION_UP:
						 // At the fitted zoom, a released drag either slides back or asks the
						 // callback to hide the image, depending on its speed.
						 if(pagingEnabled && interactive && zoomLevel==1){
							 // Vertical pixels per millisecond, truncated to an int. Example: 300
							 // px in 500 ms gives 0.6, which truncates to 0, so the image animates
							 // back.
							 float touchSpeed=(int)(Math.abs(event.getY() - downTouch.y)/(System.currentTimeMillis()-touchTime));
							 if(touchSpeed<1){
								 //Show back
								 float diff=(downTouch.y-curr.y);
								 animationStep=0;
								 // The return is split into 20 steps, one every 15 ms. Example:
								 // dragged down 200 px gives diff -200 and a step of -10 per
								 // frame.
								 float step=diff/20;
								 Runnable runnable=new Runnable() {
									 @Override
									 public void run() {
										 matrix.postTranslate(0,step);
										 setImageMatrix(matrix);
										 animationStep++;
										 // The runnable reposts itself until the twentieth frame;
										 // after that it restores the parent's resting background.
										 if(animationStep<20){
											 handler.postDelayed(this,15);
										 }
										 else{
											 ((ViewGroup)getParent()).setBackgroundColor(getResources().getColor(AppResources.ColorIds.restingBackground));
										 }
									 }
								 };
								 handler.postDelayed(runnable,15);
							 }
							 else{
								 ActionCallback callback = ZoomableImageView.this.callback;
								 if(callback!=null){
									 // Passes the current matrix and the fitted image size so the
									 // receiver can animate the dismissal.
									 callback.onAction("onZoomImageHide",new Object[]{matrix,imageWidth*baseScale,imageHeight*baseScale});
								 }								
							 }
						}
						 
                    	// There is no break before this point, so every release also runs the tap
                    	// check below.
                    	int distanceX1 = (int) Math.abs(curr.x - downTouch.x);
                		int distanceY1 = (int) Math.abs(curr.y - downTouch.y);
                        touchMode = MODE_NONE;
                        // Movement under 3 px on both axes counts as a click.
                        if(distanceX1 < 3 && distanceY1 < 3 ) {
                        	v.performClick();
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = MODE_NONE;
                        break;
                }

                setImageMatrix(matrix);
                invalidate();

                // Returning false leaves the event unconsumed, so the view's own onTouchEvent
                // still handles it.
                return false;
            }
        });
    }

    public final void handleDrag(float tx, float ty, PointF curr) {
        float dx = curr.x - lastTouch.x;
        float dy = curr.y - lastTouch.y;

        // The current on-screen size of the image, rounded; it selects which of the four drag
        // cases below applies.
        float originalSzX = Math.round(contentWidth * zoomLevel);
        float originalSzY = Math.round(contentHeight * zoomLevel);

        // These broadcasts fire when the zoom state disagrees with pagingEnabled. The branches
        // below then update the flag, so each one is normally sent once per change.
        if(zoomLevel==1) {
			if(!pagingEnabled) {
				if(callback != null)
	    		{
	    			callback.onAction("onPagingEnable");
	    		}
	    		Intent intent = new Intent("mediapreview");
	    		Bundle bundle = new Bundle();
	    		bundle.putString("opr", "onPagingEnable");
	    		intent.putExtras(bundle);
	    		LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent); 
		    		
	    		
			}
			
		}else  { 
			if(zoomLevel!=1 && pagingEnabled) {
				
				if(callback != null)
	    		{
	    			callback.onAction("onPagingDisable");
	    		}
	    		Intent intent = new Intent("mediapreview");
	    		Bundle bundle = new Bundle();
	    		bundle.putString("opr", "onPagingDisable");
	    		intent.putExtras(bundle);
	    		LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent); 
			}
		} 

        // The image fits both ways, so the drag becomes a vertical swipe, and the background alpha
        // follows the distance dragged.
        if (originalSzX <= viewWidth && originalSzY <= viewHeight && interactive) {
            // Image fits the view: move it vertically only and fade the background with the drag distance
			pagingEnabled = true;
            // This is symmetric in direction. Dragging down 300 px gives 1 - 0.3 = 0.7, and
            // dragging up 300 px first gives 1.3, so the else branch recomputes 0.7.
            float	alp=1.0f-((curr.y-downTouch.y)/1000f);
            if(alp<1){
            }else{
                alp=(1.0f-((downTouch.y-curr.y)/1000f));
            }
            if(getDrawable()!=null) {
                getDrawable().setAlpha(255);
            }
                setImageAlpha(255);
            // In effect this is alp * 255, truncated. Example: 0.7 gives 255 - (int)76.5 = 179,
            // which is then clamped to 0..255.
            int alpha=255-(int)(255f-alp*255);
            alpha=alpha>255?255:alpha;
            alpha=alpha<0?0:alpha;
            String hex=Integer.toHexString(alpha);
            Resources resources=getResources();
            // Pads to two hex digits so the color string keeps its #AARRGGBB length.
            if(hex.length()==1){
                hex="0"+hex;
            }
            // Replaces the alpha of the active background color: it takes six characters from the
            // resource's string form and puts the computed alpha in front.
            String colorString="#"+hex+resources.getString(AppResources.ColorIds.activeBackground).substring(3,9);
            ViewGroup viewGroup1=(ViewGroup)getParent();
            viewGroup1.setBackgroundColor(Color.parseColor(colorString));
            // Horizontal movement is discarded, so the image moves only vertically.
            dx=0;
        } else if (originalSzX < viewWidth) {
            float nextY = ty + dy;
            // Example: ty = -100 and dy = +150 would give +50, so dy becomes 100 and the top edge
            // stops at the view top.
            if (nextY > 0) {
                dy = -ty;
            } else if (nextY < -maxPanY) {
                dy = -(ty + maxPanY);
            }
            ViewGroup viewGroup1=(ViewGroup)getParent();
            viewGroup1.setBackgroundColor(getResources().getColor(AppResources.ColorIds.activeBackground));
            pagingEnabled = false;
            dx=0;
        } else if (originalSzY < viewHeight) {
            float nextX = tx + dx;
            if (nextX > 0) {
                dx = -tx;
            } else if (nextX < -maxPanX) {
                dx = -(tx + maxPanX);
            }
            ViewGroup viewGroup1=(ViewGroup)getParent();
            viewGroup1.setBackgroundColor(getResources().getColor(AppResources.ColorIds.activeBackground));
            pagingEnabled = false;
            dy=0;
        } else {
            float nextX = tx + dx;
            if (nextX > 0) {
                dx = -tx;
            } else if (nextX < -maxPanX) {
                dx = -(tx + maxPanX);
            }
            float nextY = ty + dy;
            if (nextY > 0) {
                dy = -ty;
            } else if (nextY < -maxPanY) {
                dy = -(ty + maxPanY);
            }
            ViewGroup viewGroup1=(ViewGroup)getParent();
            viewGroup1.setBackgroundColor(getResources().getColor(AppResources.ColorIds.activeBackground));
            pagingEnabled = false;
        }
        matrix.postTranslate(dx, dy);
        // Moves are measured from the previous event, not from the down point.
        lastTouch.set(curr.x, curr.y);
    }

    public void setCallback(ActionCallback callback)
    {
        this.callback = callback;
    }

    public class GestureListener implements GestureDetector.OnGestureListener,
            GestureDetector.OnDoubleTapListener {

        public int tapCount = 0;
        public Context context;
        /**
         * This shadows the outer zoomLevel; it is the factor that the first double tap passes to
         * zoomAt, not the current zoom.
         */
        public float zoomLevel = 2.0f;

        public GestureListener(Context context)
        {
            super();
            this.context = context;
        }
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            return;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            return;
        }

        /**
         * A single tap is reported only once a double tap has been ruled out.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if(callback!=null)
            {
                callback.onAction("onSingleTouch");
            }
            Intent intent = new Intent("mediapreview");
    		Bundle bundle = new Bundle();
    		bundle.putString("opr", "onSingleTouch");
    		intent.putExtras(bundle);
    		LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent); 
    		
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            // tapCount toggles: the first double tap zooms by 2 at the tap point (capped by
            // maxZoom), and the second refits and resets the count.
            if(tapCount==1) {
                fitImage();
                // After the refit, zoomLevel is 1, so this call applies a delta of 1 and only
                // recomputes the pan limits for the fitted state.
                zoomAt(1.0f, e.getX(), e.getY());
                tapCount = 0;
            }
            else {
                scaleDetector.onTouchEvent(e);
                zoomAt(zoomLevel, e.getX(), e.getY());
                tapCount++;
            }
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
			// Paging stays off for the whole double-tap sequence, so the swipe-back handling on
			// release does not trigger.
			pagingEnabled = false;
            return true;
        }
    }

    /**
     * Records the bitmap's pixel size before fitting; a null bitmap leaves the size and matrix
     * unchanged.
     */
    public void setImageBitmap(Bitmap bitmap)
    {
        super.setImageBitmap(bitmap);
        if(bitmap!=null) {
            this.imageWidth = bitmap.getWidth();
            this.imageHeight = bitmap.getHeight();
            fitImage();
        }
    }

    public void setImageDrawable(Drawable drawable)
    {
        super.setImageDrawable(drawable);
        // Refits using whatever image size was last recorded, since the drawable's size is not
        // read here.
        fitImage();
    }

    /**
     * The new cap is applied by the next zoomAt call; the current zoom is not re-clamped here.
     */
    public void setMaxZoom(float maxZoom)
    {
        this.maxZoom = maxZoom;
    }
}
