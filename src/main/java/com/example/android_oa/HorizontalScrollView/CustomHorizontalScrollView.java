/*
 * Extends HorizontalScrollView to pass every scroll position change, with its new and old offsets,
 * to one listener. ContentAdapter uses it to move all table rows together.
 */
package com.example.android_oa.HorizontalScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports each change of its scroll position.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {
    private OnCustomScrollChangeListener listener;

    public interface OnCustomScrollChangeListener {
        void onCustomScrollChange(CustomHorizontalScrollView horizontalScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first, so its own scroll handling is done before the listener reacts.
        // The listener fires for scrollTo as well as for drags, which is what lets one row's move
        // reach the others.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onCustomScrollChange(this, l, t, oldl, oldt);
        }
    }
}
