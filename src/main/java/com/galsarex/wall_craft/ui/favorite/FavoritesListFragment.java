package com.galsarex.wall_craft.ui.favorite;

import H4.b_2;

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

import com.google.android.gms.internal.ads.mr;
import com.google.gson.reflect.TypeToken;
import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperAdapter;

import app.ui.SpacingDecoration;

import java.util.ArrayList;

import l4.m_2;

import layouts.EmptyViewBinding;

import utils.AppUtils;

public class FavoritesListFragment extends p_2 {
    public WallpaperAdapter wallpaperAdapter;
    public mr binding;
    public m_2 gson;

    @Override
    public final void D() {
        X = true;
        // setWallpaperItems appends, so clearing first keeps a reload from duplicating favorites.
        this.wallpaperAdapter.clearData();
        TypeToken token = new FavoritesListFragment$2();
        // Loads only when j() is non-null and the JSON parses to a non-null value whose text is
        // not empty. Otherwise the adapter stays empty.
        if (!(j() == null || gson.b(AppUtils.getFavoritesJson(j()), token.b) == null || gson.b(AppUtils.getFavoritesJson(j()), token.b).toString().isEmpty()))
            wallpaperAdapter.setWallpaperItems((ArrayList) gson.b(AppUtils.getFavoritesJson(j()), token.b));
        // wallpaperAdapter and binding are only assigned in x(), so x() must have run before this
        // method.
        Log.d("msg", "getFavouriteItems size: " + wallpaperAdapter.getData().size());
        // An empty list hides the RecyclerView and fills the empty view with the favorites message
        // and image.
        if (wallpaperAdapter.getData().size() > 0) {
            ((RecyclerView) binding.y).setVisibility(View.VISIBLE);
            ((Group) ((EmptyViewBinding) binding.x).groupEmpty).setVisibility(View.GONE);
        } else {
            ((RecyclerView) binding.y).setVisibility(View.GONE);
            ((Group) ((EmptyViewBinding) binding.x).groupEmpty).setVisibility(View.VISIBLE);
            ((TextView) ((EmptyViewBinding) binding.x).tvTitle).setText(n(R.string.label_space_1_line));
            ((TextView) ((EmptyViewBinding) binding.x).tvMessage).setText(n(R.string.msg_you_havent_added_any_favourites));
            ((ImageView) ((EmptyViewBinding) binding.x).ivEmpty).setImageResource(R.drawable.ic_empty_favorite_image);
        }
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with no parent and not attached; the caller places the returned root.
        View inflate = layoutInflater.inflate(R.layout.fragment_favorites_list, null, false);
        // i always holds the id of the last lookup, so the exception below names the view that was
        // missing.
        int i = R.id.emptyView;
        View emptyViewRoot = b_2.n(R.id.emptyView, inflate);
        if (emptyViewRoot != null) {
            EmptyViewBinding emptyView = EmptyViewBinding.bind(emptyViewRoot);
            i = R.id.rvFavouriteListOfWallpaper;
            RecyclerView recyclerView = (RecyclerView) b_2.n(R.id.rvFavouriteListOfWallpaper, inflate);
            if (recyclerView != null) {
                this.binding = new mr((ConstraintLayout) inflate, emptyView, recyclerView, 3);
                gson = new m_2();
                // Taps on items are routed through the c_2 callback built on this fragment.
                wallpaperAdapter = new WallpaperAdapter(J(), new B3.c_2(this, 28));
                ((RecyclerView) this.binding.y).f(new SpacingDecoration((int) m().getDimension(R.dimen.gridview_spacing_1dp)));
                ((RecyclerView) this.binding.y).setAdapter(wallpaperAdapter);
                return (ConstraintLayout) this.binding.w;
            }
        }
        // Reached only when either required child view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
