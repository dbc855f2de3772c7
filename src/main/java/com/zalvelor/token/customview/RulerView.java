/*
 * Ruler widget that draws marks around selectedValue and turns horizontal drags into whole
 * interval steps. onDraw finds the mark nearest the selection and draws just enough marks on
 * either side to fill half the width, skipping any outside min and max. onTouchEvent counts how
 * many markGap widths the finger has moved, shifts selectedValue by that many intervals within the
 * bounds, redraws and notifies the listener. The setters store a value and request a redraw; none
 * of them clamps or notifies.
 */
package com.zalvelor.token.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal ruler from the min to the max value in interval steps. The selected value sits under
 * the centre line; dragging moves the scale and reports each new value to the listener.
 */
public class RulerView extends View {
    /**
     * Called only from onTouchEvent, with the new selected value after a drag step.
     */
    public interface OnValueChangeListener {
        void onChange(RulerView view, float value);
    }

    // SetTargetDialog opens on the step scale without setting it: 1000 to 100000 in steps of 100
    private float minValue = 1000;
    private float maxValue = 100000;
    private float intervalValue = 100;
    /**
     * Starts at 0, below the default minimum, until setSelectedValue is called. The first drag
     * step clamps it to minValue; for example, 0 plus one step of 100 becomes 1000.
     */
    private float selectedValue = 0;
    /**
     * Finger x at the last consumed step, not at the last event, so movement smaller than one
     * markGap carries into the next move.
     */
    private float lastX;
    /**
     * Pixels between two marks.
     */
    private float markGap;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener onValueChangeListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 8 dp between marks; at density 3 that is 24 px.
        markGap = 8 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(density);
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setIntervalValue(float intervalValue) {
        this.intervalValue = intervalValue;
        invalidate();
    }

    /**
     * Moves the scale without calling the listener.
     */
    public void setSelectedValue(float selectedValue) {
        this.selectedValue = selectedValue;
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        int height = getHeight();
        paint.setColor(Color.parseColor("#999999"));
        // only the marks that fit on the screen around the selected value are drawn
        int half = (int) (centerX / markGap) + 1;
        // Index of the mark nearest the selection, counted from minValue. With min 1000, interval
        // 100 and selection 1450, it is 5 (4.5 rounded up).
        long selectedMark = Math.round((selectedValue - minValue) / intervalValue);
        for (long i = selectedMark - half; i <= selectedMark + half; i++) {
            float value = minValue + i * intervalValue;
            // Marks outside the range are skipped, so near either end the scale stops short of the
            // view's edge.
            if (value < minValue || value > maxValue) {
                continue;
            }
            // A mark's position is its distance from the selection in intervals times markGap.
            // With selection 1450, the mark at 1500 sits half a gap right of centre.
            float x = centerX + (value - selectedValue) / intervalValue * markGap;
            // Every tenth mark counted from minValue is long and labelled; with the defaults those
            // are 1000, 2000, 3000 and so on.
            boolean big = i % 10 == 0;
            canvas.drawLine(x, 0, x, height * (big ? 0.4f : 0.25f), paint);
            if (big) {
                // Labels are cast to int, so fractional values show truncated.
                canvas.drawText(String.valueOf((int) value), x, height * 0.75f, paint);
            }
        }
        paint.setColor(Color.parseColor("#F3993F"));
        // The centre line is drawn last so it stays on top of the marks.
        canvas.drawLine(centerX, 0, centerX, height * 0.5f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Stops the parent from intercepting the rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging left gives positive steps and raises the value. A 30 px drag with a 24
                // px gap is one step, and the other 6 px carry over. The int cast truncates toward
                // zero, so a partial gap never counts.
                int steps = (int) ((lastX - event.getX()) / markGap);
                if (steps != 0) {
                    // Only whole gaps are consumed from lastX.
                    lastX -= steps * markGap;
                    // Clamped to min and max. At max, further left drags leave both the value and
                    // the listener untouched.
                    float value = Math.max(minValue, Math.min(maxValue, selectedValue + steps * intervalValue));
                    if (value != selectedValue) {
                        selectedValue = value;
                        invalidate();
                        if (onValueChangeListener != null) {
                            onValueChangeListener.onChange(this, selectedValue);
                        }
                    }
                }
                break;
        }
        // Returning true for every action keeps the move events of the gesture coming to this
        // view.
        return true;
    }
}
