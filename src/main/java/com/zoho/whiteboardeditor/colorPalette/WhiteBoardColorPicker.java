/*
 * Draws a circular hue ring with a rotating square inside it and lets the user pick saturation and
 * brightness on the square. The outer view paints the ring and turns ring touches into a hue by
 * their angle. The inner ColorSquare paints a gradient from white to the hue and from the hue down
 * to black, turns so its pure-hue corner points at that hue, and moves a thumb when dragged. Both
 * kinds of touch end in notifyColorChanged, which rebuilds the RGB from the hue and thumb offsets
 * and calls the listener. setCurrentColor goes the other way: it derives the hue from the channel
 * order and solves the shading formula for the thumb position, so the square's size and origin
 * must be set first.
 */
package com.zoho.whiteboardeditor.colorPalette;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

public class WhiteBoardColorPicker extends RelativeLayout {
    /**
     * Sizes are in pixels. Width and height come from the layout attributes, ringWidth is the ring
     * thickness and thumbSize is the thumb's side; the constructor derives the square's geometry
     * from all four.
     */
    public int width = 0, height = 0, ringWidth = 0, thumbSize = 0;
    /**
     * Even-odd outline of the ring, rebuilt on each draw and reused by isInsideRing for hit tests;
     * it is only assigned inside onDraw.
     */
    public Path path;
    public ColorSquare colorSquare;
    /**
     * Optional; when null, colours are still computed but nothing is reported.
     */
    public ColorChangeListener listener = null;
    // channels of rgb color
    public static final int GREEN_CHANNEL = 1;
    public static final int BLUE_CHANNEL = 2;
    public static final Integer RED_CHANNEL = 0;

    public WhiteBoardColorPicker(Context context) {
        super(context, null);
    }
    public WhiteBoardColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Defaults are a 20 dp ring and a 10 dp thumb, converted to pixels with the screen
        // density.
        TypedArray attributesFromXml = context.getTheme().obtainStyledAttributes(attrs, resources.AppResources.StyleableIds.colorPicker , 0, 0);
        try {
            ringWidth = (int) attributesFromXml.getDimension(resources.AppResources.StyleableIds.colorPickerRingWidth, 20 * context.getResources().getDisplayMetrics().density);
            thumbSize = (int) attributesFromXml.getDimension(resources.AppResources.StyleableIds.colorPickerThumbSize, 10 * context.getResources().getDisplayMetrics().density);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int[] layoutAttrs = new int[] { android.R.attr.layout_width, android.R.attr.layout_height };
        TypedArray layoutReader = context.obtainStyledAttributes(attrs, layoutAttrs);
        width = layoutReader.getDimensionPixelSize(0,-1);
        height = layoutReader.getDimensionPixelSize(0,-1);
        layoutReader.recycle();
        colorSquare = new ColorSquare(context);
        // RelativeLayout skips onDraw unless this flag is cleared, and the ring is painted there.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        // Side of the square inscribed in the inner circle, which is the radius times about the
        // square root of two. With height 300 and ringWidth 20 the radius is (300-40)/2 = 130 and
        // the side is about 183.9. The origin is then (int)(300-183.9)/2 = 58, which centres the
        // square.
        float side = 1.4143333f*((height-(ringWidth*2))/2);
        int originX = (int) (width - side)/2;
        int originY = (int) (height - side)/2;
        // The size must be set before setCurrentColor, because placing the thumb divides by the
        // square's sides.
        colorSquare.setSize(side,side,originX,originY);
        // Falls back to opaque black, which puts the thumb at the square's bottom-left corner.
        setCurrentColor(attributesFromXml.getColor(resources.AppResources.StyleableIds.colorPickerDefaultColor, 0xFF000000));
        attributesFromXml.recycle();
        LayoutParams p=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(colorSquare, p);
        colorSquare.setWillNotDraw(false);
    }

    public interface ColorChangeListener {
        void onColorChanging(int color);
        void onColorChanged(int color);
    }
    public void setColorChangedListener(ColorChangeListener listener) {
        this.listener = listener;
    }
    public final void requestParentDisallowIntercept() {
        // Keep parents from intercepting the touch.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }
    public void setCurrentColor(final int color) {
        setColorFromRgb(Color.red(color),Color.green(color),Color.blue(color));
    }
    /**
     * Maps a thumb offset inside the square to a colour. x blends from white at 0 to the pure hue
     * at squareWidth, then y scales toward black at squareHeight. With a red hue, a 100 by 100
     * square and x = y = 50, green and blue become 127.5; halving that gives red 128 and green and
     * blue 64.
     */
    public final int shadeColor(double xx, double yy, int color) {
        double squareWidth = colorSquare.getSquareWidthValue();
        double squareHeight = colorSquare.getSquareHeightValue();
        double r, g, b;
        r = 255 - ((255 - Color.red(color))/squareWidth * xx);
        g = 255 - ((255 - Color.green(color))/squareWidth * xx);
        b = 255 - ((255 - Color.blue(color))/squareWidth * xx);
        r = r * (squareHeight - yy) / squareHeight;
        g = g * (squareHeight - yy) / squareHeight;
        b = b * (squareHeight - yy) / squareHeight;
        return Color.rgb((int)Math.round(r),(int)Math.round(g),(int)Math.round(b));
    }
    /**
     * Sorts the channels from largest to smallest to find which primary dominates and which
     * neighbour the hue leans toward.
     */
    public void setColorFromRgb(float r, float g,float b) {
        HashMap<Integer,Float> map = new HashMap<Integer, Float>();
        map.put(RED_CHANNEL,r);
        map.put(GREEN_CHANNEL,g);
        map.put(BLUE_CHANNEL,b);
        Set<Entry<Integer, Float>> set = map.entrySet();
        // convert set to list
        List<Entry<Integer, Float>> list = new ArrayList<Entry<Integer, Float>>(set);
        // sort list
        Collections.sort(list, new Comparator<Entry<Integer, Float>>() {
            @Override
            public int compare(Entry<Integer, Float> entry, Entry<Integer, Float> entry1) {
                return entry1.getValue().compareTo(entry.getValue());
            }
        });
        int largest = list.get(0).getKey();
        int middle= list.get(1).getKey();
        int smallest = list.get(2).getKey();
        // red counts as 3 when it follows blue on the hue circle
        int middleOffset = (middle == RED_CHANNEL && largest == BLUE_CHANNEL) ? 3 : middle;
        // Likewise, red counts as 3 when blue is the middle channel, so the offset difference is
        // +1 when the hue runs forward from the largest primary and -1 when it runs back. For
        // r=255, g=0, b=128, red is largest and blue middle, giving 2-3 = -1 and a hue near -30,
        // which wraps to 330.
        int largestOffset = (middle == BLUE_CHANNEL && largest == RED_CHANNEL) ? 3 : largest;
        // Passes the max, min and mid values, the middle channel's key, the base hue of the
        // largest primary and the direction sign.
        applyRgbToSquare(map.get(largest),map.get(smallest),map.get(middle),middle,largest*120,middleOffset-largestOffset);
    }
    public int getColor() {
        // Thumb coordinates are offsets from the square's origin, which is what shadeColor
        // expects.
        return shadeColor(colorSquare.thumbX, colorSquare.thumbY, colorSquare.selectedColor);
    }
    public final boolean isInsideRing(PointF point) {
        // Region.setPath needs a clip region, so the path is clipped to a fixed 3600-pixel box;
        // points outside that box are never inside the ring.
        Region reg = new Region();
        reg.op(-1800, -1800, 1800, 1800, Region.Op.REPLACE);
        Region ringRegion = new Region();
        ringRegion.setPath(path, reg);
        return ringRegion.contains((int) point.x, (int) point.y);
    }
    public final void applyRgbToSquare(float maxVal, float minVal, float midVal, int mid, double upperAngle,double lowerAngle) {
        // For r=255, g=128, b=0 this is 1, and the angle is 128*60/255, about 30.1 degrees past
        // red. A grey has max equal to min, the division yields positive infinity, and the hue is
        // set to 0.
        double difference = (255.0/(maxVal-minVal));
        double angle;
        if (difference == Double.POSITIVE_INFINITY)
            angle = 0;
        else
            angle = ((midVal - minVal) * difference * 60.0 / 255.0 * lowerAngle + upperAngle);
        // Wraps negative angles into [0, 360), which hueToRgb needs because any angle outside that
        // range gives black.
        angle = ((angle % 360.0) + 360.0) % 360.0;
        colorSquare.setHue(angle);
        float correction=0;
        // correction is the middle channel of the unshaded pure hue, the constant the x formula
        // divides by.
        if (mid == RED_CHANNEL) {
            correction=Color.red(colorSquare.selectedColor);
        }
        else if(mid == GREEN_CHANNEL) {
            correction=Color.green(colorSquare.selectedColor);
        }
        else if (mid == BLUE_CHANNEL) {
            correction=Color.blue(colorSquare.selectedColor);
        }
        if (correction == 255) {
            // The middle channel is full, so the smallest channel, which is 0 in the pure hue, gives x.
            correction = 0;
            midVal = minVal;
        }
        // The largest channel of the pure hue is 255 at every x, so only y darkens it: max =
        // 255*(H-y)/H, which gives y = (255-max)*H/255.
        double verticalWeight = colorSquare.squareHeight;
        double upperHeight = (255.0-maxVal)*verticalWeight/255.0;
        double lowerWeight = (upperHeight-verticalWeight)*(255.0-correction);
        // This solves the shading formula from shadeColor for the x position, using the middle
        // channel of the pure hue (or the smallest one when the middle is full) as the correction term.
        double finalHeight = (float) ((upperHeight*255.0 + (midVal-255.0)*verticalWeight) * colorSquare.squareWidth);
        // A zero denominator means the thumb sits on the bottom edge. Then a non-zero numerator
        // becomes infinity, which moveThumb clamps to the right edge, and a zero numerator stays
        // at the left edge. Tracing r=255, g=128, b=0 in a 100 square: y=0, c=128, numerator
        // -1270000 over -12700, so x=100, the pure-hue edge.
        finalHeight=(lowerWeight!=0)?(finalHeight/lowerWeight):(finalHeight!=0)?Double.POSITIVE_INFINITY:finalHeight;
        // moveThumb takes view coordinates, so the square's origin is added back here.
        colorSquare.moveThumb(finalHeight+colorSquare.originX,upperHeight+colorSquare.originY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint colorWheelPaint = new Paint();
        path = new Path();
        colorWheelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The inner ellipse, inset by ringWidth, is traced clockwise and the outer one, the view
        // bounds, counter-clockwise. With the even-odd fill only the band between them is painted.
        path.moveTo(width / 2, ringWidth);
        RectF inner = new RectF(ringWidth,ringWidth , width - ringWidth, height - ringWidth);
        path.arcTo(inner, 270, 180);
        path.arcTo(inner, 90, 180);
        RectF outer = new RectF(0,0, width, height);
        path.moveTo(width / 2, 0);
        path.arcTo(outer, 270, -180);
        path.arcTo(outer, 90, -180);
        // Thirteen stops at 30-degree steps; the last one wraps to hue 0 so the gradient closes on
        // red.
        int[] allColor = new int[13];
        float[] color  = {0,1,1};
        for (int i = 0; i < allColor.length; i++) {
            color[0] = (i * 30 % 360);
            allColor[i] = Color.HSVToColor(color);
        }
        // SweepGradient starts at three o'clock and runs clockwise on screen, the same angle atan2
        // gives in onTouchEvent with y pointing down. So a touched angle equals the hue drawn
        // there.
        colorWheelPaint.setShader(new SweepGradient( width/2, height/2, allColor, null));
        path.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(path, colorWheelPaint);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first touch is hit-tested; once a gesture starts on the ring, later moves set
        // the hue from their angle wherever they land.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            PointF selectedPoint = new PointF(event.getX(), event.getY());
            if(!isInsideRing(selectedPoint))
                return false;
        }
        float mX = event.getX();
        float mY = event.getY();
        double x = mX - width/2;
        double y = mY - (height/2);
        // Adding 360 before the modulo maps atan2's range of -180 to 180 onto 0 to 360.
        float d = (float) Math.toDegrees(Math.atan2(y,x)) + 360;
        d = d % 360;
        requestParentDisallowIntercept();
        // Release reports onColorChanged and every other event reports onColorChanging; the thumb
        // stays where it was, so the shade is kept under the new hue.
        if(event.getAction()==MotionEvent.ACTION_UP)
            colorSquare.setHueAndNotify(d,true);
        else {
            colorSquare.setHueAndNotify(d,false);
        }
        return true;
    }
    /**
     * Holds the current hue, its pure colour and the thumb offsets; the outer view reads and
     * writes these fields directly to compute and set colours.
     */
    public class ColorSquare extends RelativeLayout {
        public double squareHeight = 0;
        public double squareWidth = 0;
        /**
         * The fully saturated colour for the current hue, used as the right-hand end of the
         * horizontal gradient.
         */
        public int selectedColor = Color.rgb(255,0,0);
        public View thumb;
        public int originX=0, originY=0;
        public double hue = 0;
        /**
         * Offsets from the square's top-left corner, not view coordinates.
         */
        public double thumbX = 0, thumbY = 0;
        public ColorSquare(Context context) {
            super(context);
            setClipChildren(false);
            thumb = new View(context);
            Drawable backgroundDrawable = context.getResources().getDrawable(resources.AppResources.DrawableIds.colorPickerThumb, null);
            thumb.setBackground(backgroundDrawable);
            RelativeLayout.LayoutParams thumbParams = new LayoutParams(thumbSize, thumbSize);
            addView(thumb, thumbParams);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        /**
         * Repeats shadeColor's formula on the given offsets and reports the result; isLast selects
         * onColorChanged over onColorChanging.
         */
        public void notifyColorChanged(double x, double y, Boolean isLast) {
            double resultR,resultG,resultB;
            resultR = 255 - ((255 - Color.red(selectedColor))/squareWidth * x);
            resultG = 255 - ((255 - Color.green(selectedColor))/squareWidth * x);
            resultB = 255 - ((255 - Color.blue(selectedColor))/squareWidth * x);
            resultR = resultR * (squareHeight - y) / squareHeight;
            resultG = resultG * (squareHeight - y) / squareHeight;
            resultB = resultB * (squareHeight - y) / squareHeight;
            int color = Color.rgb((int) Math.round(resultR), (int) Math.round(resultG), (int) Math.round(resultB));
            if (listener != null) {
                if (isLast)
                    listener.onColorChanged(color);
                else
                    listener.onColorChanging(color);
            }
        }
        public double getSquareHeightValue() {
            return squareHeight;
        }
        public double getSquareWidthValue() {
            return squareWidth;
        }
        /**
         * Unlike setHueAndNotify this reports nothing, so setting a colour from code does not call
         * the listener.
         */
        public boolean setHue(double degrees) {
            hue = degrees;
            selectedColor = hueToRgb(hue);
            invalidate();
            return true;
        }
        public boolean setHueAndNotify(double degrees, boolean isLast) {
            hue = degrees;
            selectedColor = hueToRgb(hue);
            invalidate();
            notifyColorChanged(thumbX,thumbY, isLast);
            return true;
        }
        /**
         * Piecewise-linear hue to RGB over six 60-degree segments. At 90 degrees red is
         * round(255-30*255/60) = 128 and green is 255; a hue outside [0, 360) gives black.
         */
        public final int hueToRgb(double hue) {
            int r=0, g=0, b=0;
            if (hue>=0 && hue<60) {
                r = 255;
                g = (int) Math.round(hue * 255.0 / 60.0);
            } else if (hue>=60 && hue<120) {
                r = (int) Math.round(255.0 - (hue - 60.0) * 255.0 / 60.0);
                g = 255;
            } else if (hue>=120 && hue<180) {
                g = 255;
                b = (int) Math.round((hue - 120.0) * 255.0 / 60.0);
            } else if (hue>=180 && hue<240) {
                g = (int) Math.round(255.0 - (hue - 180.0) * 255.0 / 60.0);
                b = 255;
            } else if (hue>=240 && hue<300) {
                r = (int) Math.round((hue - 240.0) * 255.0 / 60.0);
                b = 255;
            } else if (hue>=300 && hue<360){
                r = 255;
                b = (int) Math.round(255.0 - (hue - 300.0) * 255.0 / 60.0);
            }
            return Color.rgb(r, g, b);
        }
        /**
         * The margins put the thumb's centre on the square's top-left corner, so translations from
         * setThumbPosition are offsets from that corner.
         */
        public void setSize(float squareHeight,float squareWidth,int x,int y) {
            this.originX = x;
            this.originY = y;
            this.squareHeight = squareHeight;
            this.squareWidth  = squareWidth;
            RelativeLayout.LayoutParams lp = (LayoutParams) thumb.getLayoutParams();
            lp.leftMargin = originX - thumbSize/2;
            lp.topMargin = originY - thumbSize/2;
        }
        public final void setThumbPosition(double x, double y) {
            thumbX = x;
            thumbY = y;
            thumb.setTranslationX((float)x);
            thumb.setTranslationY((float)y);
        }
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int centerX = (int) ((double)originX+squareWidth/2.0);
            int centerY = (int) ((double)originY+squareHeight/2.0);
            Path path=new Path();
            // Draws an L-shaped marker at the top-right corner, which is the pure-hue corner, plus
            // a diagonal tick pointing outward by ringWidth.
            path.moveTo((float) (originX+squareWidth-ringWidth), originY);
            path.lineTo((float) (originX+squareWidth), originY);
            path.lineTo((float) (originX+squareWidth), originY+ringWidth);
            path.moveTo((float) (originX+squareWidth), originY);
            path.lineTo((float) (originX+squareWidth+ringWidth*0.7071f), originY-ringWidth*0.7071f);
            // A vertical black-to-white gradient multiplied by a horizontal white-to-hue one gives
            // the values of shadeColor's formula: white at top-left, the hue at top-right, black
            // along the bottom.
            Shader colorShader = new LinearGradient((float)((originX+squareWidth)/2.0), (float)(originY+squareHeight),(float)((originX+squareWidth)/2.0), originY,new int[]{0xFF000000,0xFFFFFFFF},new float[]{0f,1f}, Shader.TileMode.CLAMP);
            Shader alphaShader = new LinearGradient(originX, (float)(originY+squareHeight)/2.0f, (float)(originX+squareWidth), (float)((originY+squareHeight)/2.0),new int[]{0xFFFFFFFF,selectedColor},new float[]{0f,1f}, Shader.TileMode.CLAMP);
            Shader finalShader = new ComposeShader(colorShader,alphaShader,PorterDuff.Mode.MULTIPLY);
            Paint p=new Paint();
            p.setShader(finalShader);
            p.setFlags(Paint.ANTI_ALIAS_FLAG);
            canvas.drawRect(originX, originY, (float) (originX+squareWidth), (float) (originY+squareHeight), p);
            Paint strokePaint = new Paint();
            strokePaint.setColor(Color.BLACK);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(4);
            strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            canvas.drawPath(path,strokePaint);
            // Rotating by 45 plus the hue around the centre moves the top-right corner, which sits
            // at -45 degrees from the centre, to the hue's angle. The marker then points at that
            // hue on the ring.
            setPivotX((float)centerX);
            setPivotY((float)centerY);
            setRotation((float)(45+hue));
        }
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            double mX = event.getX();
            double mY = event.getY();
            // Android maps touch coordinates into the square's unrotated frame, so a plain
            // rectangle test works; only the initial press is tested.
            if (event.getAction()==MotionEvent.ACTION_DOWN) {
                if(!(mX>originX && mX<originX+squareWidth && mY>originY && mY<originY+squareHeight)) {
                    return false;
                }
            }
            requestParentDisallowIntercept();
            if(event.getAction()==MotionEvent.ACTION_UP)
                dragThumb(mX,mY,true);
            else
                dragThumb(mX,mY,false);
            return true;
        }
        /**
         * The offsets are stored before notifying, so a getColor call inside a listener callback
         * already sees the new position.
         */
        public final void moveThumbAndNotify(double x, double y, Boolean isLast) {
            thumbX = x;
            thumbY = y;
            colorSquare.notifyColorChanged(x,y,isLast);
            thumb.setTranslationX((float)x);
            thumb.setTranslationY((float)y);
        }

        /**
         * this method is used to move the thumb in the square
         * @param x thumb x Position
         * @param y thumb y Position
         */

        public void moveThumb(double x, double y) {
            // Clamps to the square's edges, which also turns an infinite x from applyRgbToSquare
            // into the right edge; the result is then converted to offsets.
            if (x<originX)
                x = originX;
            else if (x>originX+squareWidth)
                x = originX+squareWidth;
            if (y<originY)
                y = originY;
            else if (y>originY+squareHeight)
                y = originY+squareHeight;
            x = x - originX;
            y = y - originY;
            setThumbPosition(x,y);
        }
        /**
         * Applies the same clamping as moveThumb to touch positions, but also reports the colour.
         */
        public void dragThumb(double x, double y, boolean isLast) {
            if (x<originX)
                x = originX;
            else if (x>originX+squareWidth)
                x = originX+squareWidth;
            if (y<originY)
                y = originY;
            else if (y>originY+squareHeight)
                y = originY+squareHeight;
            x = x - originX;
            y = y - originY;
            moveThumbAndNotify(x,y,isLast);
        }
    }
}
