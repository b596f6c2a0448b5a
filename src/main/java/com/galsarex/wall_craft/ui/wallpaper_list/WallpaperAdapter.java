/*
 * Grid adapter for wallpaper items. Each row loads its image with Glide, from a local file if one
 * exists at the item's path and otherwise from the app's assets. It shows a filled or outline
 * heart according to the item's favourite flag. Taps on the image card and on the heart go through
 * MenuItemClickListener back to the static handlers here. Those handlers pass the current adapter
 * position to the WallpaperEventListener. The adapter owns the item list, and getData returns that
 * live list.
 */
package com.galsarex.wall_craft.ui.wallpaper_list;

import C1.m_2;
import C1.w_2;

import R1.e_2;
import R1.f_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.galsarex.wall_craft.R;

import java.io.File;
import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {
    private final Context context;
    private final WallpaperEventListener wallpaperEventListener;
    /**
     * Final, so clearData and setWallpaperItems change this list in place instead of replacing it.
     */
    private final ArrayList<WallpaperItem> wallpaperItems = new ArrayList<>();

    public WallpaperAdapter(Context context, WallpaperEventListener wallpaperEventListener) {
        this.context = context;
        this.wallpaperEventListener = wallpaperEventListener;
    }

    /**
     * With no listener, or no position while the item is being removed, the click is ignored. The
     * position is the holder's adapter position at click time.
     */
    public static void handleWallpaperClick(WallpaperAdapter adapter, WallpaperViewHolder holder, View view) {
        if (adapter.wallpaperEventListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            adapter.wallpaperEventListener.onWallpaperClick(holder.getAdapterPosition());
        }
    }

    /**
     * Same checks as handleWallpaperClick, but reports onFavoriteClick.
     */
    public static void handleFavoriteClick(WallpaperAdapter wallpaperAdapter, WallpaperViewHolder wallpaperViewHolder, View view) {
        if (wallpaperAdapter.wallpaperEventListener != null && wallpaperViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            wallpaperAdapter.wallpaperEventListener.onFavoriteClick(wallpaperViewHolder.getAdapterPosition());
        }
    }

    public void addWallpaperItem(WallpaperItem wallpaperItem) {
        this.wallpaperItems.add(wallpaperItem);
        // Index of the new last item, e.g. 5 after the sixth add.
        notifyItemInserted(this.wallpaperItems.size() - 1);
    }

    public void clearData() {
        this.wallpaperItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it bypass the notify calls.
     */
    public ArrayList<WallpaperItem> getData() {
        return this.wallpaperItems;
    }

    public int getItemCount() {
        return this.wallpaperItems.size();
    }

    /**
     * Appends instead of replacing, so callers that want a fresh list call clearData first. A null
     * list makes addAll throw NullPointerException.
     */
    public void setWallpaperItems(ArrayList<WallpaperItem> arrayList) {
        this.wallpaperItems.addAll(arrayList);
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    public void onBindViewHolder(final WallpaperViewHolder wallpaperViewHolder, int i) {
        // Reads the item at the holder's current adapter position, not at the bound index i.
        WallpaperItem wallpaperItem = this.wallpaperItems.get(wallpaperViewHolder.getAdapterPosition());
        // The heart drawable is set on every bind, so a recycled holder never keeps the previous
        // item's icon.
        if (wallpaperItem.isFavorite()) {
            WallpaperViewHolder.getIvFavouriteIcon(wallpaperViewHolder).setImageDrawable(Q.a_2.b(context, R.drawable.ic_fav_heart_click));
        } else {
            WallpaperViewHolder.getIvFavouriteIcon(wallpaperViewHolder).setImageDrawable(Q.a_2.b(context, R.drawable.ic_favorite));
        }
        RequestManager requestManager = Glide.with(context);
        new RequestBuilder(requestManager.v, requestManager, Drawable.class, requestManager.w).load(new File(wallpaperItem.getFileUri()).exists() ? new File(wallpaperItem.getFileUri()) : "file:///android_asset/" + wallpaperItem.getFileUri()).d(m_2.c).a(new f_2().l(H1.a_2.b, 300000)).y(new e_2() {
            public boolean onLoadFailed(w_2 glideException, Object obj, S1.c_2 target, boolean isFirstResource) {
                return false;
            }

            public boolean onResourceReady(Object obj, Object obj2, S1.c_2 target, A1.a_2 dataSource, boolean isFirstResource) {
                return onResourceReady((Drawable) obj, obj2, target, dataSource, isFirstResource);
            }

            public boolean onResourceReady(Drawable drawable, Object obj, S1.c_2 target, A1.a_2 dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(WallpaperViewHolder.getIvWallpaperImage(wallpaperViewHolder));
        // New listeners are attached on each bind, replacing the ones from the holder's earlier
        // use.
        WallpaperViewHolder.getCvWallpaperImage(wallpaperViewHolder).setOnClickListener(new MenuItemClickListener(this, wallpaperViewHolder, 0));
        WallpaperViewHolder.getIvFavouriteIcon(wallpaperViewHolder).setOnClickListener(new MenuItemClickListener(this, wallpaperViewHolder, 1));
    }

    public WallpaperViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent for its layout parameters but not attached, because
        // RecyclerView attaches it.
        return new WallpaperViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallpaper, viewGroup, false));
    }

    /**
     * Finds the three views of item_wallpaper once per holder, so binds do not repeat the lookups.
     */
    public static class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private final CardView cvWallpaperImage;
        private final ImageView ivWallpaperImage;
        private final ImageView ivFavouriteIcon;

        public WallpaperViewHolder(View view) {
            super(view);
            ivWallpaperImage = view.findViewById(R.id.ivWallpaperImage);
            cvWallpaperImage = view.findViewById(R.id.cvWallpaperImage);
            ivFavouriteIcon = view.findViewById(R.id.ivFavouriteIcon);
        }

        public static CardView getCvWallpaperImage(WallpaperViewHolder wallpaperViewHolder) {
            return wallpaperViewHolder.cvWallpaperImage;
        }

        public static ImageView getIvFavouriteIcon(WallpaperViewHolder wallpaperViewHolder) {
            return wallpaperViewHolder.ivFavouriteIcon;
        }

        public static ImageView getIvWallpaperImage(WallpaperViewHolder wallpaperViewHolder) {
            return wallpaperViewHolder.ivWallpaperImage;
        }

    }
}
