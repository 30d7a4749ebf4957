package com.example.android_oa.HorizontalScrollView;

import android.content.Context;

/**
 * The rows of the table, as ContentAdapter.
 */
public class ContentAdapterNew extends ContentAdapter {

    public interface OnContentScrollListener extends ContentAdapter.OnContentScrollListener {
    }

    public ContentAdapterNew(Context context) {
        super(context);
    }
}
