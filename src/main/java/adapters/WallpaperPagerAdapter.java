/*
 * Serves the full-screen pager: onCreateViewHolder inflates item_wallpaper_page and stores its
 * views in a kind 15 KindHolder on the holder. onBindViewHolder casts those slots back, shows the
 * loader and has Glide load the item's mapped model into the page image. The activity owns the
 * public items and itemMapper fields, and the page count always follows the size of items.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperItem;
import com.galsarex.wall_craft.ui.wallpaperfullscreen.LottieLoadListener;
import com.galsarex.wall_craft.ui.wallpaperfullscreen.WallpaperFullScreenActivity;
import com.galsarex.wall_craft.ui.wallpaperfullscreen.WallpaperViewHolder;
import bindings.KindHolder;

import java.util.ArrayList;

import mapping.ItemMapper;

/** One full-screen page per wallpaper; the loading animation shows until the image has loaded. */
public final class WallpaperPagerAdapter extends RecyclerView.Adapter<WallpaperViewHolder> {
    public final WallpaperFullScreenActivity activity;
    public ArrayList<WallpaperItem> items = new ArrayList<>();
    public ItemMapper itemMapper;

    public WallpaperPagerAdapter(WallpaperFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper_page, parent, false);
        WallpaperViewHolder holder = new WallpaperViewHolder(view);
        // w the page image, x the loading animation, y the root.
        holder.binding = new KindHolder(view.findViewById(R.id.ivPageWallpaper), view.findViewById(R.id.lavLoading), (ConstraintLayout) view, 15);
        return holder;
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {
        LottieAnimationView loader = (LottieAnimationView) holder.binding.x;
        // Set visible on each bind because a recycled holder can arrive from a page whose loader
        // was already hidden.
        loader.setVisibility(View.VISIBLE);
        // Glide.with(activity) ties the request to the activity's lifecycle.
        RequestManager manager = Glide.with(activity);
        // itemMapper turns the item at position into the model that is loaded, so it must be set
        // before the first bind; the LottieLoadListener wraps this page's own loader.
        new RequestBuilder(manager.v, manager, Drawable.class, manager.w).load(itemMapper.map(items.get(position)))
                .y(new LottieLoadListener(loader)).into((ImageView) holder.binding.w);
    }
}
