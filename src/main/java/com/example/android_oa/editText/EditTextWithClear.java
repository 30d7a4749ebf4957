package com.example.android_oa.editText;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.example.android_oa.R;

/**
 * A text field with an icon on its right; a tap on the icon clears the field.
 */
public class EditTextWithClear extends EditText {

    public EditTextWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRightIcon(R.drawable.ic_clear);
    }

    protected void setRightIcon(int drawableId) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(drawableId), null);
    }

    /** What a tap on the right icon does. */
    protected void onRightIconClick() {
        setText("");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawables()[2];
        if (icon != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - icon.getIntrinsicWidth()) {
            onRightIconClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
