/*
 * Fills the table's header RecyclerView with one TextView cell per column name. It uses item_cell,
 * the same cell layout as the row values, so header and values line up. setDatas replaces the
 * whole list and redraws it.
 */
package com.example.android_oa.HorizontalScrollView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.example.android_oa.R;

/**
 * The header row of the table: one cell a column name.
 */
public class TopTabAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<String> datas = new ArrayList<>();

    public TopTabAdpater(Context context) {
        this.context = context;
    }

    /**
     * The given list is kept, not copied, so later changes to it show only after the next notify.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because the cell's root view is itself the TextView
        // that onBindViewHolder sets.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cell, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
