package com.galsarex.wall_craft.ui.favorite;

import com.google.gson.reflect.TypeToken;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperItem;

import java.util.List;

/**
 * Subclass captures List<WallpaperItem>, so Gson builds WallpaperItem elements.
 */
class FavoritesListFragment$2 extends TypeToken<List<WallpaperItem>> {
    /**
     * Gson reads the generic type through this subclass.
     */
    public FavoritesListFragment$2() {
    }
}
