package com.example.android_oa.editText;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.example.android_oa.R;

/**
 * A password field with an eye on its right; a tap on the eye shows or hides the password.
 */
public class EditTextPwdWithEye extends EditTextWithClear {
    private boolean shown;

    public EditTextPwdWithEye(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        setRightIcon(R.drawable.ic_eye_closed);
    }

    @Override
    protected void onRightIconClick() {
        shown = !shown;
        setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        setRightIcon(shown ? R.drawable.ic_eye_open : R.drawable.ic_eye_closed);
        setSelection(length());
    }
}
