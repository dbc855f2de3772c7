/*
 * A LinearLayout subclass that adds no behaviour of its own: its three constructors pass the
 * context, attributes and default style straight to LinearLayout, so it can be built in code or
 * inflated from XML.
 */
package com.zalvelor.token.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AddAddressView extends LinearLayout{

    public AddAddressView(Context context) {
        super(context);
    }

    public AddAddressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AddAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
