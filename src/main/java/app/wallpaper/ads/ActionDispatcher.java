/*
 * Routes many unrelated callback and loader interfaces through one class. The int kind chosen at
 * construction decides which branch a shared method takes, and target holds the object each method
 * casts to and works on. Byte-reading methods read an InputStream target, and the ad-count getters
 * read SharedPreferences. The session methods drive a SessionManager: handleSessionTick and
 * checkForegroundSession both mark expiry and hand off to startNewSession. Other methods update ad
 * load stores, a click counter on AdManager, or menus held by a delegate or popup. Because each
 * method casts target to its own type, an instance only works with the methods that match the
 * object it was built with.
 */
package app.wallpaper.ads;

import ads.AdManager;

import api.RequestParcel;
import api.ServiceClient;

import banner.BannerAdHandle;

import binder.BaseProxy;
import binder.ParcelSupport;

import callbacks.RewardCallback;

import utils.AppUtils;

import compat.DelegateImpl;
import compat.PanelState;

import components.AppComponent;
import components.AppHolder;
import components.InstanceFactory;
import components.LoadRequest;

import app.wallpaper.Holder;
import app.wallpaper.WallpaperListFragment;

import enums.EnumOrdinals;

import handlers.EntryHandler;

import header.ByteReader;
import header.EndOfStreamException;

import httploader.UrlLoader;

import interstitial.InterstitialAdHandle;

import loaders.DataOpener;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.MultiLoaderFactory;
import loaders.OpenerLoader;
import loaders.ResourceLoader;
import loaders.SizedCache;
import loaders.UriFetcherFactory;
import loaders.UriLoader;

import logchannels.LogChannel;

import logging.LoggerOwner;

import measurement.ConfigFlag;
import measurement.ConfigFlags;
import measurement.DeferredTask;
import measurement.LevelSwitchMap;
import measurement.Logger;
import measurement.LoggingComponent;
import measurement.MeasurementHost;
import measurement.MeasurementPrefs;
import measurement.Scheduler;
import measurement.SessionManager;

import pager.PagerBinding;

import paging.PageAction;

import pool.PooledItem;

import registry.RegistryEntry;

import remote.RemoteClient;
import remote.RemoteServiceProxy;

import remotecall.RemoteCall;

import rewarded.RewardedAdHandle;
import rewarded.RewardedAdWrapper;

import scarcommon.ScarLoadListener;

import tasks.TaskResult;

import ui.ViewUtils;

import util.CharTables;

import viewcommands.ViewCommand;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.g;
import androidx.appcompat.view.menu.y_2;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.r;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.m_2;
import com.galsarex.wall_craft.ui.favorite.FavoritesListFragment;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperEventListener;
import com.galsarex.wall_craft.ui.wallpaperfullscreen.WallpaperFullScreenActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ActionDispatcher implements RemoteCall, LoaderFactory, UriFetcherFactory, ByteReader, WallpaperEventListener, InstanceFactory, ViewCommand, ScarLoadListener, RewardCallback, MenuItemHoverListener, PageAction, y_2 {
    /**
     * Created lazily by getInstance with kind 13, so the first constructor leaves its target
     * unset.
     */
    public static ActionDispatcher instance = null;
    /**
     * Set at start by the Application, before savePreference is called.
     */
    public static SharedPreferences.Editor editor;

    /**
     * Set once per instance; it selects the branch in the constructor, createModelLoader,
     * onAdLoaded and onWallpaperClick.
     */
    public final int kind;
    /**
     * Each method casts this to the type it expects, so calling a method that doesn't match what
     * this instance was built with throws ClassCastException.
     */
    public Object target;

    // Builds the target object that the given kind works on
    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            // A kind 7 dispatcher wraps one of these kind 4 dispatchers, and createModelLoader's
            // default branch hands that wrapped dispatcher to UrlLoader.
            case 4: {
                target = new SizedCache(500L, 0);
                break;
            }
            case 7: {
                target = new ActionDispatcher(4);
                break;
            }
            case 12: {
                char[] chars = CharTables.CHARS;
                // Starts as an empty deque that release offers pooled items back into.
                target = new ArrayDeque(0);
                break;
            }
            case 13: {
                // the target stays unset
                break;
            }
            case 14: {
                // Holds RegistryEntry objects, which findHandler scans in order.
                target = new ArrayList();
                break;
            }
            case 26: {
                target = new HashMap();
                break;
            }
            // Any other kind, including 3, gets a DataOpener, which kind 3 in createModelLoader
            // wraps in an OpenerLoader.
            default: {
                target = new DataOpener(7);
                break;
            }
        }
    }

    /**
     * Lets the caller supply the target directly, for example an InputStream for the byte-reading
     * methods or SharedPreferences for the ad-count getters.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 8 and keeps only the text view as target.
     */
    public ActionDispatcher(ConstraintLayout layout, TextView textView) {
        this.kind = 8;
        this.target = textView;
    }

    /**
     * Needs editor to be set first; apply() updates memory at once and writes to disk in the
     * background.
     */
    public static void savePreference(String key, String value) {
        editor.putString(key, value).apply();
    }

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static ActionDispatcher getInstance() {
        if (instance == null) {
            instance = new ActionDispatcher(13);
        }
        return instance;
    }

    @Override
    public final boolean advancePage(View view) {
        // The next index comes from the view passed in, but the page change goes to the pager held
        // by the PagerBinding target; the method returns true whether or not the page moved.
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = ((PagerBinding) this.target).viewPager;
        if (viewPager2.M) {
            viewPager2.b(nextItem);
        }
        return true;
    }

    @Override
    public final Object createProvider() {
        // Each call builds a new AppComponent from the application kept in the AppHolder target.
        Application application = ((AppHolder) this.target).application;
        return new AppComponent(application);
    }

    // Picks the log channel for the level, then logs with up to three arguments
    public final void logEvent(int level, String str, List list, boolean serviceSide, boolean monitored) {
        // The level passes through its enum ordinal into LevelSwitchMap to get a case number: 1 is
        // debug, 2 error, 3 warn, 4 verbose, and anything else info.
        int mapped = LevelSwitchMap.LEVELS[EnumOrdinals.ordinal(level)];
        LoggerOwner owner = (LoggingComponent) this.target;
        LogChannel channel;
        switch (mapped) {
            case 1:
                channel = owner.getLogger().debug;
                break;
            case 2:
                // For errors and warnings serviceSide takes priority; monitored only matters when
                // serviceSide is false.
                if (serviceSide) {
                    channel = owner.getLogger().errorService;
                    break;
                }
                if (!monitored) {
                    channel = owner.getLogger().error;
                    break;
                }
                channel = owner.getLogger().errorMonitor;
                break;
            case 3:
                if (serviceSide) {
                    channel = owner.getLogger().warnService;
                    break;
                }
                if (!monitored) {
                    channel = owner.getLogger().warn;
                    break;
                }
                channel = owner.getLogger().warnMonitor;
                break;
            case 4:
                channel = owner.getLogger().verbose;
                break;
            default:
                channel = owner.getLogger().info;
                break;
        }
        // Only lists of one to three items pass their elements as arguments; an empty list, or one
        // with four or more items, logs the bare message, so every item is dropped.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(str);
                    return;
                }
                channel.log(str, list.get(0), list.get(1), list.get(2));
                return;
            }
            channel.log(str, list.get(0), list.get(1));
            return;
        }
        channel.log(str, list.get(0));
    }

    @Override
    public final Loader createModelLoader(MultiLoaderFactory factory) {
        // Kind 3 wraps the DataOpener target. Kind 5 builds on the factory's Integer to
        // AssetFileDescriptor loader and needs a Context target. Kind 6 passes this dispatcher as
        // the Uri fetcher factory, so its target must be a ContentResolver for buildFetcher. Any
        // other kind passes a target that must be another dispatcher.
        switch (this.kind) {
            case 3: {
                DataOpener opener = (DataOpener) this.target;
                return new OpenerLoader(opener, 1);
            }
            case 5: {
                Loader loader = factory.build(Integer.class, AssetFileDescriptor.class);
                Context context = (Context) this.target;
                return new ResourceLoader(context, loader);
            }
            case 6:
                return new UriLoader(this);
            default:
                return new UrlLoader((ActionDispatcher) this.target);
        }
    }

    private final void markSlot(int slot) {
    }

    private final void clearSlot(int slot) {
    }

    @Override
    public final int readBytes(int byteCount, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        // Keeps reading because one read may return fewer bytes than asked; for example, byteCount
        // 8 with reads of 5 and then 3 fills the buffer in two passes.
        while (total < byteCount) {
            read = ((InputStream) this.target).read(buffer, total, byteCount - total);
            if (read == -1) {
                break;
            }
            total = total + read;
        }
        // End of stream throws only when no byte at all was read. A short read returns the partial
        // count, and byteCount 0 returns 0 without touching the stream.
        if (total == 0 && read == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    /**
     * Clears the item's references before pooling it, so a reused item carries nothing from its
     * last use; synchronized so concurrent releases don't interleave on the deque.
     */
    public final synchronized void release(PooledItem item) {
        item.source = null;
        item.result = null;
        ((ArrayDeque) this.target).offer(item);
    }

    // Falls back to 4 when the stored count is blank
    public final int getLoadMoreAdCount() {
        String str = ((SharedPreferences) this.target).getString("LoadMoreRewardedAdCount", "");
        int length = str.length();
        int n = 0;
        // Leading whitespace is skipped only to tell a blank value from a real one. Once a
        // non-whitespace character appears, the whole stored string is parsed, and
        // Integer.parseInt throws NumberFormatException if it isn't a plain decimal integer.
        while (n < length) {
            int codePointAt = str.codePointAt(n);
            if (Character.isWhitespace(codePointAt)) {
                n += Character.charCount(codePointAt);
                continue;
            }
            if (!((SharedPreferences) this.target).getString("LoadMoreRewardedAdCount", "").isEmpty()) {
                return Integer.parseInt(((SharedPreferences) this.target).getString("LoadMoreRewardedAdCount", ""));
            }
            break;
        }
        return 4;
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        // Reads the high byte first, because Java evaluates the left operand first; bytes 0x01
        // then 0x02 give 0x0102, which is 258.
        return this.readShort() << 8 | this.readShort();
    }

    public final boolean isRewardCooldownOver() {
        // Without a stored timestamp the cooldown is never reported as over.
        if (!this.hasStoredTimestamp()) {
            return false;
        }
        MeasurementHost host = (MeasurementHost) this.target;
        host.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        MeasurementPrefs prefs = host.prefs;
        MeasurementHost.checkInitialized(prefs);
        // Measures the time since storePendingEvent last recorded its timestamp and compares it
        // with the configured STALE_INTERVAL; an exactly equal value still counts as not over.
        long elapsed = currentTimeMillis - prefs.pendingEventTime.get();
        ConfigFlag flag = ConfigFlags.STALE_INTERVAL;
        return elapsed > host.config.getLong(null, flag);
    }

    @Override
    public final long skipBytes(long total) throws IOException {
        // A negative request skips nothing and returns 0.
        if (total < 0L) {
            return 0L;
        }
        long remaining = total;
        while (remaining > 0L) {
            InputStream stream = (InputStream) this.target;
            long skip = stream.skip(remaining);
            if (skip > 0L) {
                remaining -= skip;
            } else {
                // skip may return 0 before the end, so one byte is read to tell a pause from the
                // end. The result counts only bytes really passed; asking for 10 with 4 left
                // returns 4.
                if (stream.read() == -1) {
                    break;
                }
                --remaining;
            }
        }
        return total - remaining;
    }

    // Falls back to 4 when the stored count is blank
    public final int getWallpaperClickAdCount() {
        String str = ((SharedPreferences) this.target).getString("WallpaperItemClickAdCount", "");
        int length = str.length();
        int n = 0;
        while (n < length) {
            int codePointAt = str.codePointAt(n);
            if (Character.isWhitespace(codePointAt)) {
                n += Character.charCount(codePointAt);
                continue;
            }
            if (!((SharedPreferences) this.target).getString("WallpaperItemClickAdCount", "").isEmpty()) {
                return Integer.parseInt(((SharedPreferences) this.target).getString("WallpaperItemClickAdCount", ""));
            }
            break;
        }
        return 4;
    }

    @Override
    public final short readShort() throws IOException {
        // Returns one unsigned byte, 0 to 255, widened to short; end of stream throws instead of
        // returning -1.
        int read = ((InputStream) this.target).read();
        if (read == -1) {
            throw new EndOfStreamException();
        }
        return (short) read;
    }

    @Override
    public final void sendRequest(Object client, Object result) {
        try {
            ServiceClient serviceClient = (RemoteClient) client;
            TaskResult taskResult = (TaskResult) result;
            BaseProxy proxy = (RemoteServiceProxy) serviceClient.getService();
            // The parcel holds the interface token, then an int flag: 0 for no request, or 1
            // followed by the RequestParcel's own fields.
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(proxy.descriptor);
            int marker = ParcelSupport.marker;
            RequestParcel request = (RequestParcel) this.target;
            if (request == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                request.writeToParcel(obtain, 0);
            }
            try {
                // one-way call
                proxy.remote.transact(1, obtain, null, 1);
            } finally {
                // Recycled in finally, so the obtained Parcel goes back even if transact throws.
                obtain.recycle();
            }
            // The task is completed with null right after sending, since no reply parcel is
            // requested.
            taskResult.complete(null);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through sneakyThrow without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void notifyRewardEarned() {
        ((RewardedAdWrapper) this.target).listener.onUserEarnedReward();
    }

    @Override
    public final e_2 buildFetcher(Uri uri) {
        return new m_2(1, uri, (ContentResolver) this.target);
    }

    public final void storePendingEvent(String name, Bundle bundle) {
        MeasurementHost host = (MeasurementHost) this.target;
        Scheduler scheduler = host.scheduler;
        MeasurementHost.checkStarted(scheduler);
        scheduler.checkOnWorker();
        // Records the event only while the host is not ready; once it is ready the call does
        // nothing.
        if (!host.isReady()) {
            String uri;
            // An empty bundle stores nothing, which leaves any earlier stored event in place.
            if (bundle.isEmpty()) {
                uri = null;
            } else {
                // An empty name becomes the path auto, and each bundle key becomes a query
                // parameter; name open with a=1 gives open?a=1.
                String path = name.isEmpty() ? "auto" : name;
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                uri = builder.build().toString();
            }
            if (!TextUtils.isEmpty(uri)) {
                MeasurementPrefs prefs = host.prefs;
                MeasurementHost.checkInitialized(prefs);
                prefs.pendingEventUri.set(uri);
                MeasurementHost.checkInitialized(prefs);
                host.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The URI and the time are written together; hasStoredTimestamp and
                // isRewardCooldownOver later read this time.
                prefs.pendingEventTime.set(currentTimeMillis);
            }
        }
    }

    @Override
    public void onFavoriteClick(int position) {
        int currentKind = this.kind;
    }

    public final void handleSessionTick(boolean flag, long time) {
        SessionManager manager = (SessionManager) this.target;
        manager.checkOnWorker();
        manager.prepare();
        // A timeout at the given time marks the session expired and resets the host's session
        // state before the activity time moves forward.
        if (manager.getPrefs().isSessionTimedOut(time)) {
            manager.getPrefs().sessionExpired.set(true);
            manager.host.getSessionState().reset();
        }
        manager.getPrefs().lastActivityTime.set(time);
        // Also catches an expiry set earlier, such as one checkForegroundSession left in place
        // when the process was not in the foreground.
        if (manager.getPrefs().sessionExpired.get()) {
            this.startNewSession(time);
        }
    }

    @Override
    public final void onAdLoaded() {
        // Each kind stores its ad under the request's placement id in the shared concurrent map,
        // so a second load for the same placement replaces the first. Kind 19 stores a rewarded
        // ad, 21 an interstitial and any other kind a banner.
        switch (this.kind) {
            case 19: {
                LoadRequest request = (LoadRequest) this.target;
                ((ConcurrentHashMap) request.store.loadedAds).put(request.info.placementId, (RewardedAdHandle) request.ad);
                return;
            }
            case 21: {
                LoadRequest request = (LoadRequest) this.target;
                ((ConcurrentHashMap) request.store.loadedAds).put(request.info.placementId, (InterstitialAdHandle) request.ad);
                return;
            }
            default: {
                LoadRequest request = (LoadRequest) this.target;
                ((ConcurrentHashMap) request.store.loadedAds).put(request.info.placementId, (BannerAdHandle) request.ad);
                return;
            }
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusClosing) {
        MenuBuilder rootMenu = menu.k();
        int index = 0;
        // When k() returns another menu, that menu is used for the lookup, and the panel is fully
        // closed after callOnPanelClosed; otherwise closePanel gets allMenusClosing.
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        DelegateImpl delegate = (DelegateImpl) this.target;
        PanelState[] panels = delegate.panels;
        // A null panel array counts as empty, and null entries are skipped; when nothing matches,
        // the method returns without closing anything.
        int count = panels != null ? panels.length : 0;
        PanelState panel;
        while (true) {
            if (index >= count) {
                panel = null;
                break;
            }
            panel = panels[index];
            if (panel != null && panel.menu == menu) {
                break;
            }
            index++;
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
                delegate.closePanel(panel, true);
            } else {
                delegate.closePanel(panel, allMenusClosing);
            }
        }
    }

    public final synchronized EntryHandler findHandler(Class type) {
        int size = ((ArrayList) this.target).size();
        for (int n = 0; n < size; ++n) {
            RegistryEntry entry = (RegistryEntry) ((ArrayList) this.target).get(n);
            // The first match wins, and it can be a supertype of type, so entry order in the list
            // decides which handler is returned; the result is null when nothing matches.
            if (entry.type.isAssignableFrom(type)) {
                return entry.handler;
            }
        }
        return null;
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        // Acts only when k() returns the menu itself; the method returns true either way.
        if (menu == menu.k()) {
            DelegateImpl delegate = (DelegateImpl) this.target;
            if (delegate.hasActionBar) {
                Window.Callback callback = delegate.window.getCallback();
                if (callback != null && !delegate.destroyed) {
                    // 108 is the support action bar feature id
                    callback.onMenuOpened(108, menu);
                }
            }
        }
        return true;
    }

    /**
     * Cancels only the delayed task that onItemHoverEnter posted with this menu as its token.
     */
    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((CascadingMenuPopup) this.target).B.removeCallbacksAndMessages(menu);
    }

    public ActionDispatcher(ViewUtils viewUtils) {
        this.kind = 0;
        // getClass() makes a null viewUtils throw NullPointerException before its field is read.
        viewUtils.getClass();
        this.target = (BoundTarget) viewUtils.boundTarget;
    }

    @Override
    public final void onWallpaperClick(int position) {
        switch (this.kind) {
            case 10: {
                // An interstitial shows when the AdManager counter is a multiple of the configured
                // click count; otherwise the full-screen list opens. With the default count 4 and
                // the counter at 1, the first three clicks open directly and raise it to 2, 3 and
                // 4. The fourth click hits 4 % 4 = 0, shows the ad and resets the counter to 1.
                int remainder = AdManager.getInstance().failureCount % getInstance().getWallpaperClickAdCount();
                WallpaperListFragment wallpaperListFragment = (WallpaperListFragment) this.target;
                if (remainder == 0) {
                    AdManager.getInstance().showUnityInterstitial(wallpaperListFragment.h(), new Holder(this, position, 0));
                    AdManager.getInstance().failureCount = 1;
                } else {
                    Intent intent = new Intent(wallpaperListFragment.j(), WallpaperFullScreenActivity.class);
                    AppUtils.selectedPosition = position;
                    Log.d("msg", "onWallpaperClick position: " + position);
                    Log.d("msg", "onWallpaperClick wallpaperItemArrayList size: " + wallpaperListFragment.adapter.getData().size());
                    // The whole adapter list goes to the activity as JSON, while the position
                    // travels through the static AppUtils.selectedPosition rather than the intent.
                    intent.putExtra("wallpaper_list", wallpaperListFragment.gson.toJson(wallpaperListFragment.adapter.getData()));
                    intent.putExtra("is_from_downloaded", true);
                    wallpaperListFragment.O(intent);
                    AdManager.getInstance().failureCount++;
                }
                return;
            }
            default: {
                // Uses the same counting for the favorites list, with the is_from_favorites flag
                // instead of is_from_downloaded.
                int remainder = AdManager.getInstance().failureCount % getInstance().getWallpaperClickAdCount();
                FavoritesListFragment favoritesListFragment = (FavoritesListFragment) this.target;
                if (remainder == 0) {
                    AdManager.getInstance().showUnityInterstitial(favoritesListFragment.h(), new Holder(this, position, 15));
                    AdManager.getInstance().failureCount = 1;
                } else {
                    Intent intent2 = new Intent(favoritesListFragment.j(), WallpaperFullScreenActivity.class);
                    AppUtils.selectedPosition = position;
                    intent2.putExtra("wallpaper_list", favoritesListFragment.gson.toJson(favoritesListFragment.wallpaperAdapter.getData()));
                    intent2.putExtra("is_from_favorites", true);
                    favoritesListFragment.O(intent2);
                    AdManager.getInstance().failureCount++;
                }
                return;
            }
        }
    }

    public final void startNewSession(long time) {
        SessionManager manager = (SessionManager) this.target;
        manager.checkOnWorker();
        MeasurementHost host = manager.host;
        // Does nothing until the host is ready.
        if (!host.isReady()) {
            return;
        }
        manager.getPrefs().lastActivityTime.set(time);
        host.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Logger logger = manager.getLogger();
        Long elapsed = elapsedRealtime;
        logger.verbose.log("Session started, time", elapsed);
        // The session id is the start time in whole seconds, so 5000 ms gives 5. It is set as the
        // _sid user property, stored in prefs and sent with the _s event.
        long sessionId = time / 1000L;
        Long boxedSessionId = sessionId;
        manager.getEventLogger().setUserProperty(time, boxedSessionId, "auto", "_sid");
        manager.getPrefs().sessionId.set(sessionId);
        // Clearing the flag stops handleSessionTick from starting another session on its next
        // call.
        manager.getPrefs().sessionExpired.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        manager.getEventLogger().logEvent("auto", "_s", time, bundle);
        String referrer = manager.getPrefs().referrer.get();
        // A stored referrer adds a second _ssr event that carries it as _ffr.
        if (!TextUtils.isEmpty(referrer)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            manager.getEventLogger().logEvent("auto", "_ssr", time, bundle2);
        }
    }

    public final boolean hasStoredTimestamp() {
        MeasurementPrefs prefs = ((MeasurementHost) this.target).prefs;
        MeasurementHost.checkInitialized(prefs);
        // Zero or a negative value means nothing has been stored.
        return prefs.pendingEventTime.get() > 0L;
    }

    // Falls back to 4 when the stored count is blank
    public final int getWallpaperSwipeAdCount() {
        String str = ((SharedPreferences) this.target).getString("WallpaperItemSwipeAdCount", "");
        int length = str.length();
        int n = 0;
        while (n < length) {
            int codePointAt = str.codePointAt(n);
            if (Character.isWhitespace(codePointAt)) {
                n += Character.charCount(codePointAt);
                continue;
            }
            if (!((SharedPreferences) this.target).getString("WallpaperItemSwipeAdCount", "").isEmpty()) {
                return Integer.parseInt(((SharedPreferences) this.target).getString("WallpaperItemSwipeAdCount", ""));
            }
            break;
        }
        return 4;
    }

    public final void checkForegroundSession() {
        SessionManager manager = (SessionManager) this.target;
        manager.checkOnWorker();
        MeasurementPrefs prefs = manager.getPrefs();
        MeasurementHost host = manager.host;
        host.clock.getClass();
        // Acts only on timeout: the session is marked expired, and a new one starts at once only
        // if the process is in the foreground; otherwise it stays expired until handleSessionTick
        // starts one.
        if (prefs.isSessionTimedOut(System.currentTimeMillis())) {
            manager.getPrefs().sessionExpired.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                manager.getLogger().verbose.log("Detected application was in foreground");
                host.clock.getClass();
                this.startNewSession(System.currentTimeMillis());
            }
        }
    }

    public void updateFragment() {
        ((r) this.target).B.K();
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItem menuItem) {
        CascadingMenuPopup popup = (CascadingMenuPopup) this.target;
        Handler handler = popup.B;
        g none = null;
        // A null token clears every pending callback on the handler, including tasks posted for
        // other menus.
        handler.removeCallbacksAndMessages(null);
        ArrayList list = popup.D;
        int size = list.size();
        int n = 0;
        while (true) {
            if (n >= size) {
                n = -1;
                break;
            }
            if (menu == ((g) list.get(n)).b) {
                break;
            }
            n++;
        }
        // A menu that isn't in the popup's list schedules nothing.
        if (n == -1) {
            return;
        }
        n++;
        // Takes the entry after the hovered one, or null when the hovered one is last.
        g next = n < list.size() ? (g) list.get(n) : none;
        DeferredTask task = new DeferredTask(this, next, menuItem, menu, 7);
        // The task runs 200 ms later and is posted with the menu as token, so onItemHoverExit can
        // cancel it.
        long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        popup.B.postAtTime(task, menu, uptimeMillis);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so a checked throwable passes through without being
        // declared; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
