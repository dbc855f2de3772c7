/*
 * Toolbar subclass that exposes a left and a right text item; callers can set their titles and
 * click listeners, and can show a back arrow on the left item. The items are looked up by id once
 * inflation finishes. Every setter and getter therefore depends on the inflated layout containing
 * those two children.
 */
package com.zalvelor.token.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalvelor.token.R;

public class GBToolBar extends Toolbar{

    public GBToolBar(Context context) {
        super(context);
    }

    public GBToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GBToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextView leftItemView, rightItemView;

    /**
     * Until this runs, both item fields are null, so the setters must be called only after the
     * toolbar has been inflated.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftItemView = findViewById(R.id.leftItem);
        rightItemView = findViewById(R.id.rightitem);
    }

    public void setLeftTitle(String title){
        leftItemView.setText(title);
    }

    public void setRightTitle(String title){
        rightItemView.setText(title);
    }

    /**
     * The int overloads take a string resource id rather than a number to display.
     */
    public void setLeftTitle(int title){
        leftItemView.setText(title);
    }

    public void setRightTitle(int title){
        rightItemView.setText(title);
    }

    public void setRightClick(View.OnClickListener onClickListener){
        rightItemView.setOnClickListener(onClickListener);
    }

    public void setLeftClick(View.OnClickListener onClickListener){
        leftItemView.setOnClickListener(onClickListener);
    }

    public TextView getLeftItemView() {
        return leftItemView;
    }

    public TextView getRightItemView() {
        return rightItemView;
    }

    public void showBackArrow(boolean show){
        // Shows the back drawable left of the text at its intrinsic size. Passing false clears all
        // four compound drawables.
        if(show){

            leftItemView.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_back, null),
                    null,
                    null, null);
        }else{
            leftItemView.setCompoundDrawables(null,
                    null,
                    null, null);
        }
    }
}
