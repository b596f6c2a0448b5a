/*
 * One click listener class serves two adapters and switches on kind. Kinds 0 and 1 forward the
 * wallpaper and favourite taps of a WallpaperAdapter holder. Any other kind treats the owner as a
 * WallpaperPagerAdapter whose items drive dashboard menu actions. For those, the pager item's type
 * selects a bottom-navigation tab, opens the store page, shares the app link or opens the privacy
 * policy. The owner and holder must match the kind, or the casts in onClick throw
 * ClassCastException.
 */
package com.galsarex.wall_craft.ui.wallpaper_list;

import bindings.SlotHolder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.dashboard.DashboardActivity;

import menu.PagerItem;
import menu.PagerViewHolder;
import menu.WallpaperPagerAdapter;

public final class MenuItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;
    /**
     * Selects the branch in onClick. WallpaperAdapter passes 0 for the image card and 1 for the
     * heart icon.
     */
    public final int kind;

    public MenuItemClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DashboardActivity dashboardActivity;
        switch (kind) {
            case 0:
                WallpaperAdapter.handleWallpaperClick((WallpaperAdapter) owner, ((WallpaperAdapter.WallpaperViewHolder) holder), view);
                return;
            case 1:
                WallpaperAdapter.handleFavoriteClick((WallpaperAdapter) owner, ((WallpaperAdapter.WallpaperViewHolder) holder), view);
                return;
            default:

                SlotHolder callback = (SlotHolder) ((WallpaperPagerAdapter) owner).context;
                // Nothing happens when the pager's context is null or the holder has no adapter
                // position, e.g. while it is being removed.
                if (callback != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    dashboardActivity = (DashboardActivity) callback.w;
                    PagerItem pagerItem = ((WallpaperPagerAdapter) owner).items.get(((PagerViewHolder) holder).getAdapterPosition());
                    ((FrameLayout) dashboardActivity.binding.z).setVisibility(View.GONE);
                    // Types 1 and 3 select a navigation item and also call selectTab with the
                    // type. Type 2 only selects the favourites item.
                    if (pagerItem.type == 1) {
                        ((BottomNavigationView) dashboardActivity.binding.x).setSelectedItemId(R.id.navigation_home);
                        dashboardActivity.selectTab(pagerItem.type);
                    } else if (pagerItem.type == 2) {
                        ((BottomNavigationView) dashboardActivity.binding.x).setSelectedItemId(R.id.navigation_favorites);
                    } else if (pagerItem.type == 3) {
                        ((BottomNavigationView) dashboardActivity.binding.x).setSelectedItemId(R.id.navigation_about);
                        dashboardActivity.selectTab(pagerItem.type);
                    } else if (pagerItem.type == 4) {
                        String packageName = dashboardActivity.getPackageName();
                        Uri withAppendedPath = Uri.parse("market://details?id=" + packageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, withAppendedPath);
                        try {
                            dashboardActivity.startActivity(intent);
                        } catch (ActivityNotFoundException unused) {
                            Toast.makeText(dashboardActivity, " unable to find market app", Toast.LENGTH_LONG).show();
                        }
                    } else if (pagerItem.type == 5) {
                        try {
                            // The share text embeds the store web link for this package. Any
                            // exception while building or starting the chooser is only logged.
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", dashboardActivity.getString(R.string.app_name));
                            intent.putExtra("android.intent.extra.TEXT", ("\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + dashboardActivity.getPackageName() + "\n\n"));
                            dashboardActivity.startActivity(Intent.createChooser(intent, "choose one"));
                        } catch (Exception e2) {
                            Log.e("msg", "shareApp catch: " + e2.getMessage());
                        }
                    } else if (pagerItem.type == 8) {
                        // The privacy-policy address comes from a string resource.
                        // FLAG_ACTIVITY_CLEAR_TOP is set only on the first attempt.
                        String string = dashboardActivity.getResources().getString(R.string.ass_privacy_policy);
                        Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse(string));
                        intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            dashboardActivity.startActivity(intent3);
                        } catch (ActivityNotFoundException unused2) {
                            // The retry drops the flag; a failure here is logged and not rethrown.
                            try {
                                dashboardActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(string)));
                            } catch (ActivityNotFoundException unused3) {
                                Log.e("msg", "privacy policy catch: " + unused3.getMessage());
                            }
                        }
                    }
                }
        }

    }

}
