package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.K1_2;

/**
 * One pager page; binding is not set by the constructor and stays null until assigned.
 */
public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

    public K1_2 binding;

    public WallpaperViewHolder(View view) {
        super(view);
    }
}
