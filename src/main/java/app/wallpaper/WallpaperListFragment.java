/*
 * Shows the files found under a directory tree as a wallpaper grid, switching to an empty-state
 * panel when nothing can be listed. x builds the view, binding, Gson and adapter that loadFiles
 * and showEmptyState rely on, so they must run after it; D asks for media-image or storage
 * permission depending on the API level, and C forwards the answer back to PermissionHelper.
 * Holder's kind 0 click branch reads adapter and gson from this fragment to open the full-screen
 * viewer.
 */
package app.wallpaper;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.Permission;
import app.ui.PermissionHelper;
import app.ui.SpacingDecoration;

import app.wallpaper.ads.ActionDispatcher;

import utils.AppUtils;

import com.google.android.gms.internal.ads.ac;
import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperAdapter;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperItem;

import databinding.EmptyStateBinding;

import views.ViewFinder;

import java.io.File;
import java.util.ArrayList;

import com.google.gson.Gson;

public class WallpaperListFragment extends p_2 {
    public final String tag = WallpaperListFragment.class.getSimpleName();
    public ac binding;
    public WallpaperAdapter adapter;
    public Gson gson;

    /**
     * Walks the tree depth first; each regular file shows the list, hides the empty state and adds
     * one item built from its name, a display name and its absolute path.
     */
    public void loadFiles(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    loadFiles(file);
                } else {
                    // Set the visibility of the RecyclerView to visible
                    ((RecyclerView) binding.y).setVisibility(View.VISIBLE);

                    // Set the visibility of the empty state views to gone
                    Group groupEmptyState = (Group) ((EmptyStateBinding) binding.x).emptyGroup;
                    groupEmptyState.setVisibility(View.GONE);

                    adapter.addWallpaperItem(new WallpaperItem(file.getName(), AppUtils.displayName(file.getName()),
                            file.getAbsolutePath(), false));
                }
            }
        } else if (adapter.getItemCount() == 0) {
            // The directory could not be listed and nothing was found elsewhere
            showEmptyState();
        }
    }

    /**
     * Hides the grid and fills the empty-state panel with the no-downloads title, message and
     * icon.
     */
    public void showEmptyState() {
        // Set the visibility of the RecyclerView to gone
        ((RecyclerView) binding.y).setVisibility(View.GONE);

        // Set the visibility of the empty state views to visible
        Group groupEmptyState = (Group) ((EmptyStateBinding) binding.x).emptyGroup;
        groupEmptyState.setVisibility(View.VISIBLE);
        ((TextView) ((EmptyStateBinding) binding.x).titleText).setText(n(R.string.no_downloads_title));
        ((TextView) ((EmptyStateBinding) binding.x).messageText).setText(n(R.string.no_downloads_message));
        ((ImageView) ((EmptyStateBinding) binding.x).iconImage).setImageResource(R.drawable.ic_empty_download_image);
    }

    @Override
    public void C(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(null, this, requestCode, permissions, grantResults);
    }

    /**
     * Asks with request code 2100 for READ_MEDIA_IMAGES on API 33 and above, or for read and write
     * external storage below that; separate WallpaperPermissionListener instances serve as
     * callback and listener.
     */
    @Override
    public void D() {
        this.X = true;
        PermissionHelper permissionHelper = PermissionHelper.getInstance();
        permissionHelper.requestCode = 2100;
        ArrayList arrayList = new ArrayList();
        if (Build.VERSION.SDK_INT >= 33) {
            arrayList.add(Permission.READ_MEDIA_IMAGES);
        } else {
            arrayList.add(Permission.READ_EXTERNAL_STORAGE);
            arrayList.add(Permission.WRITE_EXTERNAL_STORAGE);
        }
        permissionHelper.setPermissions(arrayList);
        permissionHelper.pending = true;
        permissionHelper.callback = new WallpaperPermissionListener(this);
        permissionHelper.listener = new WallpaperPermissionListener(this);
        permissionHelper.requestPermissions(null, this);
    }

    @Override
    public View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int missingId = R.id.list_wallpaper;
        View inflate = layoutInflater.inflate(R.layout.fragment_wallpaper_list, (ViewGroup) null, false);
        View emptyStateView = ViewFinder.findChildViewById(R.id.empty_state, inflate);
        if (emptyStateView != null) {
            EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(emptyStateView);
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.list_wallpaper, inflate);
            if (recyclerView != null) {
                this.binding = new ac((ConstraintLayout) inflate, emptyStateBinding, recyclerView, 3);
                this.gson = new Gson();
                this.adapter = new WallpaperAdapter(J(), new ActionDispatcher(this, 10));
                ((RecyclerView) this.binding.y).f(new SpacingDecoration((int) m().getDimension(R.dimen.gridview_spacing_1dp)));
                ((RecyclerView) this.binding.y).setAdapter(this.adapter);
                return (ConstraintLayout) this.binding.w;
            }
        } else {
            missingId = R.id.empty_state;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
