/*
 * Callback the wallpaper adapter uses to report taps by adapter position.
 */
package com.galsarex.wall_craft.ui.wallpaper_list;

public abstract interface WallpaperEventListener {

    public abstract void onFavoriteClick(int position);

    public abstract void onWallpaperClick(int position);
}
