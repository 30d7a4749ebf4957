package com.example.android_oa.HorizontalScrollView;

import android.content.Context;

/**
 * The header row of the table, as TopTabAdpater.
 */
public class TopTabAdpaterNew extends TopTabAdpater {
    public TopTabAdpaterNew(Context context) {
        super(context);
    }
}
