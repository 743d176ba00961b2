/*
 * Base for the adapters here. It keeps the context and an item list shared by reference with
 * subclasses and callers, and answers count, item and id from that list. Each subclass supplies
 * only getView.
 */
package com.galsarex.galleryzenui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * An adapter over a list of items, in the list's order.
 */
abstract class ItemAdapter<T> extends BaseAdapter {
    final Context context;
    final ArrayList<T> items;

    ItemAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    void remove(T item) {
        // Removes the first element equal to item, if there is one. The redraw below runs either
        // way.
        items.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift after any removal.
        return position;
    }
}
