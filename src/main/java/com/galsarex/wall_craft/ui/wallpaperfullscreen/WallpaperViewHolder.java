/*
 * A RecyclerView holder that keeps only the item view; its public KindHolder binding starts null.
 */
package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.KindHolder;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

    public KindHolder binding;

    public WallpaperViewHolder(View view) {
        super(view);
    }
}
