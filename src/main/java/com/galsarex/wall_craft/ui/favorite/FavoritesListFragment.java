/*
 * Shows the saved favourite wallpapers in a grid, or an empty-state panel when there are none. The
 * view-creating method x inflates the layout, binds the empty-state views and the list, and
 * creates the Gson instance and the WallpaperAdapter. D clears the adapter, reloads the favourites
 * from the saved JSON and switches between the grid and the empty panel. D uses the binding, Gson
 * and adapter that x creates, so x must have run before D.
 */
package com.galsarex.wall_craft.ui.favorite;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ac;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperAdapter;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperItem;

import app.ui.SpacingDecoration;
import app.wallpaper.ads.ActionDispatcher;

import java.util.ArrayList;
import java.util.List;

import databinding.EmptyStateBinding;

import utils.AppUtils;
import views.ViewFinder;

public class FavoritesListFragment extends p_2 {
    public WallpaperAdapter wallpaperAdapter;
    public ac binding;
    public Gson gson;

    /**
     * Subclass that captures the generic type List<WallpaperItem>, so Gson can turn the saved JSON
     * into a typed list and not a raw one.
     */
    static class FavoritesListType extends TypeToken<List<WallpaperItem>> {
    }

    @Override
    public final void D() {
        X = true;
        // Clearing first makes each reload replace the list, because setWallpaperItems only
        // appends.
        this.wallpaperAdapter.clearData();
        TypeToken token = new FavoritesListType();
        // The saved JSON is parsed up to three times. Items are loaded only when j() is non-null
        // and the parsed result is non-null with a non-empty string form. A missing or unparsable
        // save leaves the adapter empty.
        if (!(j() == null || gson.fromJson(AppUtils.getSavedFavorites(j()), token.getType()) == null || gson.fromJson(AppUtils.getSavedFavorites(j()), token.getType()).toString().isEmpty()))
            wallpaperAdapter.setWallpaperItems((ArrayList) gson.fromJson(AppUtils.getSavedFavorites(j()), token.getType()));
        Log.d("msg", "getFavouriteItems size: " + wallpaperAdapter.getData().size());
        // A non-empty list shows the grid and hides the empty group. Otherwise the grid is hidden
        // and the empty group gets the favourites title, message and icon.
        if (wallpaperAdapter.getData().size() > 0) {
            ((RecyclerView) binding.y).setVisibility(View.VISIBLE);
            ((Group) ((EmptyStateBinding) binding.x).emptyGroup).setVisibility(View.GONE);
        } else {
            ((RecyclerView) binding.y).setVisibility(View.GONE);
            ((Group) ((EmptyStateBinding) binding.x).emptyGroup).setVisibility(View.VISIBLE);
            ((TextView) ((EmptyStateBinding) binding.x).titleText).setText(n(R.string.label_space_1_line));
            ((TextView) ((EmptyStateBinding) binding.x).messageText).setText(n(R.string.msg_you_havent_added_any_favourites));
            ((ImageView) ((EmptyStateBinding) binding.x).iconImage).setImageResource(R.drawable.ic_empty_favorite_image);
        }
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without a parent. The required children are then looked up one at a time.
        View inflate = layoutInflater.inflate(R.layout.fragment_favorites_list, null, false);
        // i holds the id being looked up, so the final exception can name the view that was
        // missing.
        int i = R.id.emptyView;
        View emptyViewRoot = ViewFinder.findChildViewById(R.id.emptyView, inflate);
        if (emptyViewRoot != null) {
            EmptyStateBinding emptyView = EmptyStateBinding.bind(emptyViewRoot);
            i = R.id.rvFavouriteListOfWallpaper;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rvFavouriteListOfWallpaper, inflate);
            if (recyclerView != null) {
                this.binding = new ac((ConstraintLayout) inflate, emptyView, recyclerView, 3);
                gson = new Gson();
                // Taps on items are routed through the ActionDispatcher built on this fragment.
                wallpaperAdapter = new WallpaperAdapter(J(), new ActionDispatcher(this, 28));
                ((RecyclerView) this.binding.y).f(new SpacingDecoration((int) m().getDimension(R.dimen.gridview_spacing_1dp)));
                ((RecyclerView) this.binding.y).setAdapter(wallpaperAdapter);
                return (ConstraintLayout) this.binding.w;
            }
        }
        // Reached only if the empty view or the list is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
