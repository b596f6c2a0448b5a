/*
 * Shows a swipeable full-screen pager of wallpapers that arrive as JSON in the launching intent.
 * onCreate checks that the layout holds every expected view, keeps the needed ones in a
 * FullScreenViews holder, fills the wallpapers list, gives a copy to WallpaperPagerAdapter and
 * jumps to AppUtils.selectedPosition. The click handlers hold this activity and read wallpapers,
 * binding and favorites directly. Permission results are passed on to PermissionHelper, which the
 * share path sets up before asking.
 */
package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ads.AdManager;
import adapters.WallpaperPagerAdapter;
import alert.ThemedAlertDialog;
import compat.CompatActivity;
import bindings.FullScreenViews;
import syvetix.ui.common.ForwardingCallback;
import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperItem;
import layouts.ViewUtils;
import mapping.ItemMapper;
import app.ui.PermissionHelper;
import tasks.DownloadTask;
import utils.AppUtils;
import views.ViewFinder;

public class WallpaperFullScreenActivity extends CompatActivity {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Filled only from the wallpaper_list extra; ButtonClickListener and ShareActionListener index
     * it by the pager position.
     */
    public final ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
    /**
     * Replaced in onCreate by the favourites saved through AppUtils, so changes made elsewhere
     * before then are lost.
     */
    public ArrayList<WallpaperItem> favorites = new ArrayList<>();
    public WallpaperPagerAdapter adapter;
    public FullScreenViews binding;
    /**
     * Full physical display size from getRealMetrics, which includes the system bar areas, not
     * just the app window.
     */
    public Point screenSize;
    public ThemedAlertDialog dialog;
    public int startIndex = 1;
    public Gson gson;

    /**
     * Shows the filled drawable when the item at position is a favourite and the outline one
     * otherwise; position must be a valid index into wallpapers.
     */
    public static void updateFavoriteIcon(WallpaperFullScreenActivity activity, int position) {
        if (activity.wallpapers.get(position).isFavorite()) {
            ((ImageView) activity.binding.favoriteIcon).setImageDrawable(Q.a_2.b(activity, R.drawable.ic_save_white));
        } else {
            ((ImageView) activity.binding.favoriteIcon).setImageDrawable(Q.a_2.b(activity, R.drawable.ic_save_wallpaper_outline));
        }
    }

    /**
     * Each call starts a new plain thread running DownloadTask, so repeated taps run downloads in
     * parallel.
     */
    public static void startDownload(WallpaperFullScreenActivity activity, String path, int position) {
        new Thread(new DownloadTask(activity, path, position, 5)).start();
    }

    // Looks up a view the layout must contain, failing the same way generated view bindings do.
    private static View requireView(View root, int id) {
        View child = ViewFinder.findChildViewById(id, root);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be checked before setContentView makes it the
        // content view.
        View view = getLayoutInflater().inflate(R.layout.activity_wallpaper_full_screen, null, false);
        // Every id is looked up, even those whose views are not kept, so a layout missing any one
        // of them throws here before anything is shown.
        TextView setWallpaperButton = (TextView) requireView(view, R.id.btnSetWallpaper);
        requireView(view, R.id.footerBar);
        requireView(view, R.id.footerIcons);
        requireView(view, R.id.footerLabels);
        ImageView backIcon = (ImageView) requireView(view, R.id.ivBack);
        ImageView downloadIcon = (ImageView) requireView(view, R.id.ivDownload);
        ImageView favoriteIcon = (ImageView) requireView(view, R.id.ivFavorite);
        requireView(view, R.id.ivDivider);
        ImageView shareIcon = (ImageView) requireView(view, R.id.ivShare);
        ViewUtils.bind(requireView(view, R.id.layoutHelper));
        TextView downloadText = (TextView) requireView(view, R.id.tvDownload);
        TextView favoriteText = (TextView) requireView(view, R.id.tvFavorite);
        requireView(view, R.id.spacer1);
        requireView(view, R.id.spacer2);
        requireView(view, R.id.spacer3);
        requireView(view, R.id.spacer4);
        TextView shareText = (TextView) requireView(view, R.id.tvShare);
        ViewPager2 pager = (ViewPager2) requireView(view, R.id.vpWallpaper);
        binding = new FullScreenViews(0);
        binding.setWallpaperButton = setWallpaperButton;
        binding.backIcon = backIcon;
        binding.downloadIcon = downloadIcon;
        binding.favoriteIcon = favoriteIcon;
        binding.shareIcon = shareIcon;
        binding.downloadText = downloadText;
        binding.favoriteText = favoriteText;
        binding.shareText = shareText;
        binding.pager = pager;
        setContentView((ConstraintLayout) view);

        // The banner is only loaded when AppUtils reports the device online; otherwise
        // bannerLayout stays empty.
        if (AppUtils.isOnline(this)) {
            AdManager.loadBanner(this, (RelativeLayout) findViewById(R.id.bannerLayout));
        }

        gson = new Gson();

        adapter = new WallpaperPagerAdapter(this);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // For example, a 1080 by 2400 panel gives screenSize (1080, 2400) even when bars take up
        // part of it.
        display.getRealMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        screenSize = new Point(width, height);

        ((ViewPager2) binding.pager).registerOnPageChangeCallback(new ForwardingCallback(this, 3));

        // Opened from downloads, download and favourite are hidden with INVISIBLE, not GONE, so they
        // keep their space and the other controls do not move.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("is_from_downloaded") && getIntent().getBooleanExtra("is_from_downloaded", false)) {
            ((ImageView) binding.downloadIcon).setVisibility(View.INVISIBLE);
            ((TextView) binding.downloadText).setVisibility(View.INVISIBLE);

            ((ImageView) binding.favoriteIcon).setVisibility(View.INVISIBLE);
            ((TextView) binding.favoriteText).setVisibility(View.INVISIBLE);
        }

        // Without this extra, wallpapers stays empty, the pager gets no adapter and favorites
        // keeps its initial empty list.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("wallpaper_list")) {
            wallpapers.clear();

            ArrayList<WallpaperItem> files = (ArrayList<WallpaperItem>) gson.fromJson(getIntent().getStringExtra("wallpaper_list"), new TypeToken<ArrayList<WallpaperItem>>() {
            }.getType());

            // Each parsed item is copied into the activity's own final list and its URI and
            // favourite flag are logged.
            for (int i = 0; i < files.size(); i++) {
                Log.w("msg", "getWallpaperItems getFileUri: " + files.get(i).getFileUri() + "  " + files.get(i).isFavorite());
                wallpapers.add(files.get(i));
            }
            ((ViewPager2) binding.pager).setAdapter(adapter);
            // This reads the pager's current page before the jump to AppUtils.selectedPosition; an
            // empty list makes get throw.
            if (wallpapers.get(((ViewPager2) binding.pager).getCurrentItem()).isFavorite()) {
                ((ImageView) binding.favoriteIcon).setImageDrawable(Q.a_2.b(this, R.drawable.ic_save_white));
            } else {
                ((ImageView) binding.favoriteIcon).setImageDrawable(Q.a_2.b(this, R.drawable.ic_save_wallpaper_outline));
            }
            ItemMapper itemMapper = new ItemMapper(7);
            // The adapter gets its own ArrayList holding the same item objects, so adding or
            // removing in wallpapers does not change the pager.
            adapter.items = new ArrayList<>(wallpapers);
            adapter.itemMapper = itemMapper;
            adapter.notifyDataSetChanged();
            ((ViewPager2) binding.pager).setCurrentItem(AppUtils.selectedPosition);

            // Clearing and then replacing leaves a fresh empty list, so the favourites are rebuilt
            // from storage only.
            favorites.clear();
            favorites = new ArrayList<>();

            // The saved JSON is parsed up to three times; items are added only when the parse is
            // non-null and its toString is non-empty, so saved "[]" parses to an empty list whose
            // text "[]" passes the check and adds nothing.
            if (gson.fromJson(AppUtils.getSavedFavorites(this), new TypeToken<List<WallpaperItem>>() {
            }.getType()) != null && !gson.fromJson(AppUtils.getSavedFavorites(this), new TypeToken<List<WallpaperItem>>() {
            }.getType()).toString().isEmpty()) {
                favorites.addAll((Collection<WallpaperItem>) gson.fromJson(AppUtils.getSavedFavorites(this), new TypeToken<List<WallpaperItem>>() {
                }.getType()));
            }
        }

        ((ImageView) binding.backIcon).setOnClickListener(new FullScreenActionListener(this, 1));

        ((ImageView) binding.downloadIcon).setOnClickListener(new FullScreenActionListener(this, 2));
        ((TextView) binding.downloadText).setOnClickListener(new FullScreenActionListener(this, 3));
        ((ImageView) binding.favoriteIcon).setOnClickListener(new FullScreenActionListener(this, 4));
        ((TextView) binding.favoriteText).setOnClickListener(new ButtonClickListener(this, 0));
        ((ImageView) binding.shareIcon).setOnClickListener(new ButtonClickListener(this, 1));
        ((TextView) binding.shareText).setOnClickListener(new ButtonClickListener(this, 2));
        ((TextView) binding.setWallpaperButton).setOnClickListener(new FullScreenActionListener(this, 0));
        Log.d("WallpaperFullScreenActivity", "onCreate: " );
    }




    /**
     * These lifecycle overrides only call super and log, so no state is saved or released at these
     * points.
     */
    @Override
    public final void onRestart() {
        super.onRestart();


        Log.d("WallpaperFullScreenActivity", "onRestart: "  );
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("WallpaperFullScreenActivity", "onDestroy: " );
            }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d("WallpaperFullScreenActivity", "onPause: " );
            }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("WallpaperFullScreenActivity", "onResume: " );
            }
    @Override
    public final void onStop() {
        super.onStop();
        Log.d("WallpaperFullScreenActivity", "onStop: " );
            }
    /**
     * Every request code, not only the share one, is forwarded to PermissionHelper along with the
     * raw arrays.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, null, requestCode, permissions, grantResults);
    }

}
