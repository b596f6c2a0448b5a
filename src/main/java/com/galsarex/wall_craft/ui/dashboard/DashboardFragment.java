package com.galsarex.wall_craft.ui.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.ads.DashboardActionDispatcher;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperAdapter;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperItem;
import bindings.KindHolder;
import com.google.gson.Gson;

import syvetix.ui.common.ClickHandler;

import utils.AppUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Home: a grid of the wallpapers shipped in assets/wallpapers, a page at a time; "load more"
 * (ClickHandler mode 4) adds the next page. Hearts show the saved favourites.
 */
public class DashboardFragment extends p_2 {
    public static final int PAGE_SIZE = 3;
    public WallpaperAdapter adapter;
    public Gson gson;
    public KindHolder offlineDialog;

    @Override
    public View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.fragment_dashboard, viewGroup, false);
        gson = new Gson();
        adapter = new WallpaperAdapter(J(), new DashboardActionDispatcher(this));
        ((RecyclerView) root.findViewById(R.id.rvWallpapers)).setAdapter(adapter);
        root.findViewById(R.id.btnLoadMore).setOnClickListener(new ClickHandler(this, 4));
        loadMore();
        return root;
    }

    /** Adds the next PAGE_SIZE shipped wallpapers; the item uri is the asset path. */
    public void loadMore() {
        String[] names;
        try {
            names = J().getAssets().list("wallpapers");
        } catch (IOException e) {
            names = new String[0];
        }
        // wallpaper_2 before wallpaper_10
        Arrays.sort(names, Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()));
        int end = Math.min(names.length, adapter.getItemCount() + PAGE_SIZE);
        for (int i = adapter.getItemCount(); i < end; i++) {
            String name = names[i];
            adapter.addWallpaperItem(new WallpaperItem(name, name.substring(0, name.lastIndexOf('.')), "wallpapers/" + name, false));
        }
        markFavorites();
    }

    /** Back from the viewer: the hearts follow what it saved. */
    @Override
    public void D() {
        super.D();
        markFavorites();
    }

    /** Flags each item whose fileUri is in the saved favourites, so the grid and the viewer show that state. */
    private void markFavorites() {
        WallpaperItem[] saved = gson.fromJson(AppUtils.getSavedFavorites(J()), WallpaperItem[].class);
        for (WallpaperItem item : adapter.getData()) {
            item.setFavorite(saved != null && Arrays.stream(saved).anyMatch(favorite -> item.getFileUri().equals(favorite.getFileUri())));
        }
        adapter.notifyDataSetChanged();
    }
}
