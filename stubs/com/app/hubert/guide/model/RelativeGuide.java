// Stand-in for NewbieGuide's RelativeGuide: a layout shown above (Gravity.TOP) or below a highlight.
package com.app.hubert.guide.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RelativeGuide {
    public final int layout;
    /**
     * The Controller here tells only Gravity.TOP apart; the library also places guides left or
     * right.
     */
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(layout, parent, false);
        onLayoutInflated(view);
        return view;
    }

    protected void onLayoutInflated(View view) {
    }
}
