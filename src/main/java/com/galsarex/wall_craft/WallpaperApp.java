package com.galsarex.wall_craft;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.wallpaper.ads.ActionDispatcher;

public class WallpaperApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The ad settings are saved and read through the shared dispatcher, so its preferences
        // and editor are set before any screen starts.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ActionDispatcher.getInstance().target = preferences;
        ActionDispatcher.editor = preferences.edit();
    }
}
