/*
 * A labelled counter with increase and decrease buttons that holds a value clamped to [minValue,
 * maxValue]. init inflates the layout and reads limits, step, repeat delay, start value and text
 * styling from XML attributes, falling back to resource defaults. setup then binds the text views
 * and the button listeners. A tap steps once. A long press sets a repeat flag and posts a
 * RepeatRunnable that keeps stepping every repeatDelay ms until the button's touch listener sees
 * ACTION_UP or ACTION_CANCEL. setValue clamps, redraws and notifies the listener, while
 * setValueWithinRange and the apply methods only clamp and redraw.
 */
package com.zoho.whiteboardeditor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import resources.AppResources;

public class NumberPicker extends LinearLayout {
    public TextView labelView;
    public TextView valueView;
    public String labelText;
    /**
     * Stored as a double but shown truncated to an int by updateValueText.
     */
    public double value;
    public int minValue;
    public int maxValue;
    public float textSize;
    public int textColor;
    public int textAppearance;
    /**
     * Sentinel for textSize and textAppearance meaning the attribute was not given, so bindViews
     * leaves that styling alone.
     */
    public static final int UNSET = -1;
    /**
     * Boxed, so it must be non-null whenever increment or decrement runs, because they unbox it.
     */
    public Float stepSize;
    /**
     * Read by RepeatRunnable on every tick; the repeat chain continues only while one of these is
     * true.
     */
    public boolean repeatDecrease;
    public boolean repeatIncrease;
    public Handler handler;
    public int repeatDelay;
    public int reserved;

    public ValueChangeListener listener;

    public NumberPicker(Context context) {
        super(context);
        init(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void updateValueText() {
        // The cast truncates toward zero: 2.7 shows as "2" and -1.5 as "-1".
        valueView.setText(String.valueOf((int) value));
    }

    public void decrement() {
        // Only the current value is checked, so a step may overshoot and setValue clamps it: value
        // 3, min 0, step 5 ends at 0.
        if (value > minValue) {
            // The double is narrowed to float before clamping and storing.
            setValue((float) (value - stepSize));
        }
    }
    /**
     * Clearing both flags stops any running repeat, because the next RepeatRunnable tick will not
     * repost; it also drops the listener, so later changes notify no one.
     */
    public void resetState(){
        repeatDecrease=false;
        repeatIncrease=false;
        listener=null;
    }
    public void increment() {
        if (value < maxValue) {
            setValue((float) (value + stepSize));
        }
    }

    public final void init(final Context context, AttributeSet attrs) {
        // In the layout editor nothing is inflated, so the views and the handler stay null.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children directly to the picker.
        inflater.inflate(AppResources.LayoutIds.numberPicker, this);

        TypedArray attributes = context.obtainStyledAttributes(attrs, AppResources.StyleableIds.numberPicker);
        Resources resources = getResources();
        minValue = attributes.getInt(AppResources.StyleableIds.minValue, resources.getInteger(AppResources.IntegerIds.defaultMinValue));
        maxValue = attributes.getInt(AppResources.StyleableIds.maxValue, resources.getInteger(AppResources.IntegerIds.defaultMaxValue));
        // Read as an int, so XML allows only whole steps; fractional steps need setStepSize.
        stepSize = (float) attributes.getInt(AppResources.StyleableIds.stepSize, resources.getInteger(AppResources.IntegerIds.defaultStepSize));
        repeatDelay = attributes.getInt(AppResources.StyleableIds.repeatDelay, resources.getInteger(AppResources.IntegerIds.defaultRepeatDelay));
        value = attributes.getInt(AppResources.StyleableIds.value, resources.getInteger(AppResources.IntegerIds.defaultValue));
        labelText = attributes.getString(AppResources.StyleableIds.label);
        // getDimension returns pixels, which is why bindViews applies it with COMPLEX_UNIT_PX.
        textSize = attributes.getDimension(AppResources.StyleableIds.textSize, UNSET);
        // 0 is the default and bindViews treats it as "no colour given".
        textColor = attributes.getColor(AppResources.StyleableIds.textColor, 0);
        textAppearance = attributes.getResourceId(AppResources.StyleableIds.textAppearance, UNSET);
        TypedValue outValue = new TypedValue();
        resources.getValue(AppResources.Dimens.defaultDimension, outValue, true);
        // Recycled only after every attribute has been read.
        attributes.recycle();
        // Must follow the attribute reads, because bindViews uses labelText and the text styling
        // read above.
        setup();

        repeatIncrease = false;
        repeatDecrease = false;
        // The no-argument Handler posts to the looper of the constructing thread, so repeat steps
        // run on that thread.
        handler = new Handler();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindButtons() {
        // The touch listeners return false, so the button's own click and long-click detection
        // still runs on each press.
        findViewById(AppResources.ViewIds.increaseButton)
                .setOnClickListener(view -> NumberPicker.this.increment());
        findViewById(AppResources.ViewIds.increaseButton)
                .setOnLongClickListener(this::onIncreaseLongClick);
        findViewById(AppResources.ViewIds.increaseButton)
                .setOnTouchListener(this::onIncreaseTouch);

        findViewById(AppResources.ViewIds.decreaseButton)
                .setOnClickListener(view -> NumberPicker.this.decrement());
        findViewById(AppResources.ViewIds.decreaseButton)
                .setOnLongClickListener(this::onDecreaseLongClick);
        findViewById(AppResources.ViewIds.decreaseButton)
                .setOnTouchListener(this::onDecreaseTouch);
    }
    /** Set int value to picker. */
    public void applyIntValue(int auto) {
        // Clamps and redraws but does not notify the listener.
        setValueWithinRange(auto);
    }
    /** Set float value to picker. */
    public void applyFloatValue(Float auto) {
        setValueWithinRange(auto);
    }

    public void bindViews() {
        valueView = findViewById(AppResources.ViewIds.valueView);
        labelView = findViewById(AppResources.ViewIds.labelView);
        labelView.setText(labelText);
        // Styling precedence follows call order: an explicit textColor or textSize overrides the
        // same property from textAppearance.
        if (textAppearance != UNSET) {
            valueView.setTextAppearance(textAppearance);
        }
        if (textColor != 0) {
            valueView.setTextColor(textColor);
        }
        if (textSize != UNSET) {
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /** picker set up. */
    public void setup() {
        bindViews();
        bindButtons();
    }
    /** Set the decrease view enable/disable. */
    public void setDecreaseViewDisabled(Boolean enable)
    {
        // Passing true disables the button; only the decrease side is affected.
        findViewById(AppResources.ViewIds.decreaseButton).setEnabled(!enable);
    }
    /** Set the picker enabled/disabled. */
    public void setDisabled(Boolean enable)
    {
       // Passing true disables both buttons and both text views.
       findViewById(AppResources.ViewIds.increaseButton).setEnabled(!enable);
       findViewById(AppResources.ViewIds.decreaseButton).setEnabled(!enable);
       findViewById(AppResources.ViewIds.valueView).setEnabled(!enable);
       findViewById(AppResources.ViewIds.labelView).setEnabled(!enable);
    }
    public interface ValueChangeListener {
        void onValueChanged(double value);
    }
    /** Set the listener for value change from picker. */
    public void setListener(ValueChangeListener listener) {
        this.listener = listener;
    }
    /** Set the stepSize for picker. */
    public void setStepSize(Float step) {
        this.stepSize = step;
    }
    /** Set the value for picker. */
    public void setValue( Float value)
    {
        setValueWithinRange(value);
        // Notifies after clamping, so the listener receives the stored value.
        notifyListener();
    }
    /** Set the value for picker within range. */
    public void setValueWithinRange(float newValue) {
        // Example with min 1 and max 10: 12 becomes 10, -3 becomes 1, and 5 stays 5.
        if (newValue > maxValue) {
            newValue = maxValue;
        }
        if (newValue < minValue) {
            newValue = minValue;
        }
        value = newValue;
        updateValueText();
    }

    public final void onIncreaseClick(View view) {
        increment();
    }
    /** Called when the increase view is long clicked. */
    public final boolean onIncreaseLongClick(View view) {
        // The runnable is posted without delay, so the first repeated step happens right away.
        repeatIncrease = true;
        handler.post(new RepeatRunnable());
        return false;
    }
    /** called when the increase view is touched. */
    public final boolean onIncreaseTouch(View view, MotionEvent motionEvent) {
        // Stops the parent, for example a scrolling container, from taking over the gesture, so
        // this button keeps receiving the ACTION_UP that ends the repeat.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // Clearing the flag ends the chain: the already-posted runnable sees false and posts
            // nothing further.
            if (repeatIncrease) {
                repeatIncrease = false;
            }
        }
        return false;
    }
    /** Called when the decrease view is clicked. */
    public final void onDecreaseClick(View view) {
        decrement();
    }
    /** Called when the decrease view is long clicked. */
    public final boolean onDecreaseLongClick(View view) {
        repeatDecrease = true;
        handler.post(new RepeatRunnable());
        return false;
    }

    /** called when the decrease view is touched. */
    public final boolean onDecreaseTouch(View view, MotionEvent motionEvent) {
        // Same as the increase side: keeps the gesture with this button until ACTION_UP or
        // ACTION_CANCEL clears repeatDecrease.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            if (repeatDecrease) {
                repeatDecrease = false;
            }
        }
        return false;
    }

    public final void notifyListener() {
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }

    /**
     * An inner class so each tick reads the picker's current flags, delay and handler.
     */
    public class RepeatRunnable implements Runnable {

        @Override
        public void run() {
            // A disabled button gets no touch events, so its repeat ends here instead.
            repeatIncrease &= findViewById(AppResources.ViewIds.increaseButton).isEnabled();
            repeatDecrease &= findViewById(AppResources.ViewIds.decreaseButton).isEnabled();
            // Increase wins if both flags are set; each branch schedules one new runnable, e.g.
            // repeatDelay 100 gives about ten steps per second.
            if (repeatIncrease) {
                NumberPicker.this.increment();
                NumberPicker.this.handler.postDelayed(NumberPicker.this.new RepeatRunnable(), repeatDelay);
            } else if (repeatDecrease) {
                NumberPicker.this.decrement();
                NumberPicker.this.handler.postDelayed(NumberPicker.this.new RepeatRunnable(), repeatDelay);
            }
        }
    }
}
