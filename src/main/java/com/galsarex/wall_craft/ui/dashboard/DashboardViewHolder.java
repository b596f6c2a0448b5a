/*
 * Row holder whose only state, the public binding slot, is set after construction; the constructor
 * just wraps the row view.
 */
package com.galsarex.wall_craft.ui.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.ads.ActionDispatcher;

public final class DashboardViewHolder extends RecyclerView.ViewHolder {
    public ActionDispatcher binding;

    public DashboardViewHolder(View view) {
        super(view);
    }
}
