package com.example.android_oa.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.android_oa.R;

/**
 * The title bar of a screen: a back arrow, the title and a text on the right with its own action.
 */
public class CommonTitleBar extends LinearLayout {
    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView tvMore;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_common_title_bar, this, true);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvMore = findViewById(R.id.tv_more);
    }

    public void setActName(String name) {
        tvTitle.setText(name);
    }

    /** With canClick the back arrow finishes the activity. */
    public void setCanClickDestroy(final Activity activity, boolean canClick) {
        ivBack.setOnClickListener(canClick ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        } : null);
    }

    public void setTvMoreName(String name) {
        tvMore.setText(name);
        tvMore.setVisibility(VISIBLE);
    }

    public void setMoreListener(OnClickListener listener) {
        tvMore.setOnClickListener(listener);
    }
}
