/*
 * Shows a title-less dialog from its own layout, with a title text, a content text and one confirm
 * button. The setters return the dialog itself, so calls can be chained before show. The confirm
 * listener receives the dialog so that it can dismiss it.
 */
package com.example.android_oa.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.android_oa.R;

/**
 * A dialog with a title, a text and a confirm button that calls its listener.
 */
public class SweetAlertDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final Button btnConfirm;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    /** alertType is the kind of message; every kind looks alike here. */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // requestWindowFeature must come before setContentView. The window's own title is dropped,
        // and the title shown is the text view in the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sweet_alert);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btnConfirm = findViewById(R.id.btn_confirm);
    }

    public SweetAlertDialog setTitleText(String text) {
        tvTitle.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        tvContent.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        btnConfirm.setText(text);
        return this;
    }

    /**
     * Decides whether the back key can cancel the dialog.
     */
    public SweetAlertDialog setCancel(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * Clicking confirm doesn't close the dialog by itself. The listener gets the dialog and must
     * dismiss it if it should close.
     */
    public SweetAlertDialog setConfirmClickListener(final OnSweetClickListener listener) {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(SweetAlertDialog.this);
            }
        });
        return this;
    }
}
