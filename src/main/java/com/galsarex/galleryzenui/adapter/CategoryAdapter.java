/*
 * Binds the navigation drawer rows through the platform ArrayAdapter, which holds the categories.
 * getView inflates the layout resource given to the constructor for each new row. It then fills
 * the icon and name, so that layout must contain imgCategory and tvCategory.
 */
package com.galsarex.galleryzenui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsarex.galleryzenui.model.Category;

import java.util.ArrayList;

import net.mivovio.zenuigallery.R;

/**
 * The drawer's rows: each category's icon and name.
 */
public class CategoryAdapter extends ArrayAdapter<Category> {
    /**
     * The row layout passed in, used for every inflation in getView.
     */
    private final int resource;

    public CategoryAdapter(Context context, int resource, ArrayList<Category> categories) {
        super(context, resource, categories);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        // ArrayAdapter's getItem already returns a Category, so no cast is needed here, unlike the
        // ItemAdapter subclasses.
        Category category = getItem(position);
        ((ImageView) convertView.findViewById(R.id.imgCategory)).setImageResource(category.getIcon());
        ((TextView) convertView.findViewById(R.id.tvCategory)).setText(category.getName());
        return convertView;
    }
}
