/*
 * Lists suppliers in a ListView, each row a CheckBox labelled with the item's "name". The ids and
 * names of the ticked rows are kept in two lists that stay aligned by index. A click on a row adds
 * or removes its id and name, then hands both lists to the OnCallBack if one is set. The ticks
 * live in gysList rather than in the row views, so refresh can swap the data and recycled rows
 * still show the right state.
 */
package com.example.android_oa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.example.android_oa.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The suppliers ("id", "name"), a tick each; the ticked ids and names go to the callback.
 */
public class GYSAdapter extends BaseAdapter {
    private final Context context;
    private List<Map<String, String>> list;
    /**
     * gysList and gysNameList are parallel: the name at index i belongs to the id at index i,
     * which is why both are appended and removed together.
     */
    private final List<String> gysList = new ArrayList<>();
    private final List<String> gysNameList = new ArrayList<>();
    private OnCallBack callBack;

    public interface OnCallBack {
        void onCallBack(List<String> gysList, List<String> gysNameList);
    }

    public GYSAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public void refresh(List<Map<String, String>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Its text, tick and listener are all set again below,
        // so nothing from its earlier position is kept.
        final CheckBox cbGys = convertView != null ? (CheckBox) convertView
                : (CheckBox) LayoutInflater.from(context).inflate(R.layout.item_gys, parent, false);
        final Map<String, String> item = list.get(position);
        final String id = item.get("id");
        cbGys.setText(item.get("name"));
        // The tick comes from gysList, so an id ticked before a refresh is still ticked when it
        // appears in the new list.
        cbGys.setChecked(gysList.contains(id));
        cbGys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the state after the click toggled it, so a checked box
                // means the row was just ticked.
                if (cbGys.isChecked()) {
                    gysList.add(id);
                    gysNameList.add(item.get("name"));
                } else {
                    // Removing the same index from both lists keeps ids and names paired. For
                    // example, with ids [a, b, c], unticking b gives index 1 and leaves [a, c]
                    // with their two names.
                    int index = gysList.indexOf(id);
                    gysList.remove(index);
                    gysNameList.remove(index);
                }
                if (callBack != null) {
                    // The callback gets the adapter's own lists, not copies, so later clicks
                    // change what it holds.
                    callBack.onCallBack(gysList, gysNameList);
                }
            }
        });
        return cbGys;
    }
}
