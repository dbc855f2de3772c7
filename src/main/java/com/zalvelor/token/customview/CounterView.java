/*
 * Counter widget that builds three text views in code (minus, count and plus) and handles clicks
 * on the outer two itself. countValue starts at 1. Each minus click lowers it while it is above 1,
 * each plus click raises it while it is below maxValue, and then the middle text is refreshed.
 * getCountValue reads the current count.
 */
package com.zalvelor.token.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Minus and plus around a number that stays between 1 and the max value. Built in code.
 */
public class CounterView extends LinearLayout implements View.OnClickListener {
    private int countValue = 1;
    private int maxValue = Integer.MAX_VALUE;
    private TextView minusView, countView, plusView;

    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusView = addText("-");
        countView = addText(String.valueOf(countValue));
        plusView = addText("+");
        minusView.setOnClickListener(this);
        plusView.setOnClickListener(this);
    }

    private TextView addText(String text) {
        TextView textView = new TextView(getContext());
        // The padding is 10 dp converted to pixels and doubled sideways; at density 2 that gives
        // 40 px left and right and 20 px top and bottom.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setTextSize(18);
        textView.setTextColor(Color.parseColor("#3D3D3D"));
        textView.setText(text);
        addView(textView);
        return textView;
    }

    @Override
    public void onClick(View v) {
        // At 1 a minus click changes nothing. With maxValue 3 and a count of 3, a plus click
        // changes nothing either.
        if (v == minusView && countValue > 1) {
            countValue--;
        } else if (v == plusView && countValue < maxValue) {
            countValue++;
        }
        countView.setText(String.valueOf(countValue));
    }

    public void setMaxValue(int maxValue) {
        // Only caps later plus clicks; a count already above the new max stays as it is.
        this.maxValue = maxValue;
    }

    public int getCountValue() {
        return countValue;
    }
}
