/*
 * Fixed data for a drawer row: the text shown and the drawable resource id that CategoryAdapter
 * passes to setImageResource.
 */
package com.galsarex.galleryzenui.model;

/**
 * A row of the navigation drawer: its name and its icon.
 */
public class Category {
    private final String name;
    private final int icon;

    public Category(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
