/*
 * Shows each Entity as a row of value cells inside its own CustomHorizontalScrollView, and keeps
 * every row at the same horizontal offset. Each created holder is remembered in mViewHolderList.
 * When one row's scroller moves, its listener records the offset, scrolls every other remembered
 * holder to it and passes the offset on to the OnContentScrollListener. getOffsetX and
 * getViewHolderCacheList let other code read that shared offset and the holders.
 */
package com.example.android_oa.HorizontalScrollView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.example.android_oa.R;

/**
 * The rows of the table. Each row scrolls sideways; a row that is scrolled takes every other row
 * to the same offset and reports it to the OnContentScrollListener.
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ItemViewHolder> {
    private final Context context;
    private List<Entity> datas = new ArrayList<>();
    /**
     * Holders are added when created and never removed, so the list holds every row view the
     * RecyclerView has made, recycled ones included.
     */
    private final List<ItemViewHolder> mViewHolderList = new ArrayList<>();
    /**
     * The last offset any row scrolled to; it is 0 until a row scrolls.
     */
    private int offsetX;
    private OnContentScrollListener onContentScrollListener;

    public interface OnContentScrollListener {
        void onScroll(int offsetX);
    }

    public ContentAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<Entity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    public List<ItemViewHolder> getViewHolderCacheList() {
        return mViewHolderList;
    }

    public int getOffsetX() {
        return offsetX;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_content_row, parent, false));
        mViewHolderList.add(holder);
        holder.horItemScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView horizontalScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The offset is recorded before the others move, because scrollTo on them fires
                // their own listeners as well.
                offsetX = scrollX;
                // Skipping the holder that moved avoids scrolling it again. For example, a drag of
                // row 0 to 100 moves rows 1 and 2 to 100. Each of them then reports 100 and tries
                // to move the others to 100, where they already are, so no further scroll change
                // fires.
                for (ItemViewHolder other : mViewHolderList) {
                    if (other != holder) {
                        other.horItemScrollview.scrollTo(scrollX, 0);
                    }
                }
                if (onContentScrollListener != null) {
                    onContentScrollListener.onScroll(scrollX);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A recycled row still holds the cells of its earlier position, so they are cleared before
        // the new values are added.
        holder.llValues.removeAllViews();
        // One cell per value, in list order, so a row with fewer values than the header shows
        // fewer cells. getRightDatas must be set for every bound position.
        for (String value : datas.get(position).getRightDatas()) {
            TextView cell = (TextView) LayoutInflater.from(context).inflate(R.layout.item_cell, holder.llValues, false);
            cell.setText(value);
            holder.llValues.addView(cell);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CustomHorizontalScrollView horItemScrollview;
        LinearLayout llValues;

        ItemViewHolder(View itemView) {
            super(itemView);
            horItemScrollview = itemView.findViewById(R.id.hor_item_scrollview);
            llValues = itemView.findViewById(R.id.ll_item_values);
        }
    }
}
