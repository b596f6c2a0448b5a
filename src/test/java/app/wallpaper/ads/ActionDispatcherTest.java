/*
 * Each test builds an ActionDispatcher from an int kind, alone or with a wrapped object, and
 * checks the behaviour that pairing selects. Several tests read the public target field to inspect
 * state the dispatcher keeps, such as a cache, a deque or a list. Timing tests advance the paused
 * main looper's clock through idle instead of sleeping. Log tests read back what Robolectric's
 * ShadowLog captured.
 */
package app.wallpaper.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.*;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import adstore.AdStore;
import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.g;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import api.RequestParcel;
import banner.BannerAdHandle;
import com.galsarex.wall_craft.R;
import compat.DelegateImpl;
import compat.PanelState;
import components.AppComponent;
import components.AppHolder;
import components.LoadRequest;
import handlers.EntryHandler;
import header.EndOfStreamException;
import interstitial.InterstitialAdHandle;
import loaders.MultiLoaderFactory;
import loaders.SizedCache;
import measurement.Logger;
import measurement.LoggingComponent;
import measurement.MeasurementHost;
import measurement.SessionManager;
import pager.PagerBinding;
import pool.PooledItem;
import registry.RegistryEntry;
import remote.RemoteClient;
import remote.RemoteServiceProxy;
import rewarded.RewardedAdHandle;
import rewarded.RewardedAdWrapper;
import scar.AdInfo;
import tasks.TaskResult;
import ui.ViewUtils;

import java.io.*;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {
    /**
     * The Robolectric application is the context for the views, hosts and AppHolder built below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void advancePageMovesPagerOnlyWhileInputIsOn() {
        ViewPager2 pager = new ViewPager2(app, null);
        // Three blank items leave the pager room to move from item 0 to item 1; the adapter only
        // has to produce plain views.
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public int getItemCount() { return 3; }
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) { return new RecyclerView.ViewHolder(new View(app)) {}; }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {}
        });
        ActionDispatcher dispatcher = new ActionDispatcher(new PagerBinding(pager), 0);
        // From item 0, advancePage moves to item 1 and returns true.
        assertTrue(dispatcher.advancePage(pager));
        assertEquals(1, pager.getCurrentItem());
        // Once M is false, advancePage still returns true but the pager stays on item 1.
        pager.M = false;
        assertTrue(dispatcher.advancePage(pager));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void providerBuildsComponentOnHeldApplication() {
        // createProvider returns an AppComponent whose application is the very instance the
        // AppHolder holds, compared by identity.
        assertSame(app, ((AppComponent) new ActionDispatcher(new AppHolder(app), 0).createProvider()).application);
    }

    @Test
    public void logEventPicksChannelByLevelAndPassesUpToThreeArgs() {
        ActionDispatcher dispatcher = new ActionDispatcher(new LoggingComponent(new Logger("T6")), 0);
        // With the fourth argument true, this ERROR event goes to the T6-svc tag, and its two args
        // are joined after the message as "e: 1, 2".
        dispatcher.logEvent(Log.ERROR, "e", Arrays.asList(1, 2), true, true);
        // With the fourth argument false and the fifth true, the same level goes to T6-mon
        // instead.
        dispatcher.logEvent(Log.ERROR, "e", Arrays.asList(1, 2, 3), false, true);
        dispatcher.logEvent(Log.WARN, "w", Arrays.asList("a"), false, false);
        // Four args are more than the three passed on, so the message is logged as a bare "d".
        dispatcher.logEvent(Log.DEBUG, "d", Arrays.asList(1, 2, 3, 4), false, false);
        // An empty arg list also gives the bare message.
        dispatcher.logEvent(Log.VERBOSE, "v", new ArrayList(), false, false);
        // A level that is not a known priority, such as 99, is written at INFO, priority 4.
        dispatcher.logEvent(99, "i", Arrays.asList("x"), false, false);
        // Each item renders as priority then message; Log.ERROR is 6, WARN 5, INFO 4, DEBUG 3 and
        // VERBOSE 2.
        assertEquals("[6 e: 1, 2]", logs("T6-svc"));
        assertEquals("[6 e: 1, 2, 3]", logs("T6-mon"));
        assertEquals("[5 w: a, 3 d, 2 v, 4 i: x]", logs("T6"));
    }

    @Test
    public void modelLoadersOpenTheirModels() throws Exception {
        // Each loader must return the three bytes "abc" written to this temp file.
        File file = File.createTempFile("model", ".bin");
        Files.write(file.toPath(), "abc".getBytes());
        MultiLoaderFactory factory = new MultiLoaderFactory();
        // Kind 3 needs no target and opens a File directly as a stream.
        assertEquals("abc", text(new ActionDispatcher(3).createModelLoader(factory).open(file)));
        // kind 6 opens through its own buildFetcher and ContentResolver
        assertEquals("abc", text(new ActionDispatcher(app.getContentResolver(), 6).createModelLoader(factory).open(Uri.fromFile(file))));
        // kind 7 parses URLs once, into the cache of its kind 4 dispatcher
        ActionDispatcher urls = new ActionDispatcher(7);
        URL url = file.toURI().toURL();
        assertEquals("abc", text(urls.createModelLoader(factory).open(url)));
        // The target of urls is itself an ActionDispatcher whose target is a SizedCache; the
        // parsed URL is stored there under itself.
        assertSame(url, ((SizedCache) ((ActionDispatcher) urls.target).target).get(url));
        // Kind 5, given the application, opens a drawable resource id as an AssetFileDescriptor; a
        // positive length shows the resource was found.
        assertTrue(((AssetFileDescriptor) new ActionDispatcher(app, 5).createModelLoader(factory).open(R.drawable.image_1)).getLength() > 0);
    }

    @Test
    public void streamReaderReadsBigEndianSkipsAndSignalsTheEnd() throws Exception {
        ActionDispatcher reader = new ActionDispatcher(new ByteArrayInputStream(new byte[] {0x12, 0x34, (byte) 0xff, 1, 2, 3}), 0);
        // 0x12 and 0x34 combine high byte first into 0x1234, which is 4660.
        assertEquals(0x1234, reader.readUnsignedShort());
        // Here readShort consumes one byte, 0xff, and returns it unsigned as 255.
        assertEquals(255, reader.readShort());
        // Skipping the byte 1 leaves 2 and 3 in the stream.
        assertEquals(1, reader.skipBytes(1));
        byte[] buffer = new byte[4];
        // Asking for 4 bytes when 2 remain returns 2, the count actually read, with 2 in buffer[0]
        // and 3 in buffer[1].
        assertEquals(2, reader.readBytes(4, buffer));
        assertEquals(3, buffer[1]);
        // At the end of the stream, skipping reports 0 instead of throwing, and a negative count
        // skips nothing.
        assertEquals(0, reader.skipBytes(5));
        assertEquals(0, reader.skipBytes(-1));
        // Unlike skips, reads throw EndOfStreamException once the stream is empty.
        assertThrows(EndOfStreamException.class, reader::readShort);
        assertThrows(EndOfStreamException.class, () -> reader.readBytes(1, buffer));
    }

    @Test
    public void releaseClearsTheItemAndPoolsIt() {
        // Kind 12 keeps an ArrayDeque as its target.
        ActionDispatcher pool = new ActionDispatcher(12);
        PooledItem item = new PooledItem();
        item.source = "s";
        item.result = "r";
        // release nulls source and result before queueing the item, so a reused item carries
        // nothing over.
        pool.release(item);
        assertNull(item.source);
        assertNull(item.result);
        assertSame(item, ((ArrayDeque) pool.target).poll());
    }

    @Test
    public void pendingEventStoredWhileNotReadyCoolsDownAfterStaleInterval() {
        MeasurementHost host = new MeasurementHost(app);
        ActionDispatcher dispatcher = new ActionDispatcher(host, 0);
        Bundle bundle = new Bundle();
        // An empty bundle stores nothing: no timestamp is kept and the cooldown is not over.
        dispatcher.storePendingEvent("", bundle);
        assertFalse(dispatcher.hasStoredTimestamp());
        assertFalse(dispatcher.isRewardCooldownOver());
        bundle.putString("a", "1");
        // With a key in the bundle and the host not ready, the event is stored with a timestamp;
        // the empty name gives the URI "auto?a=1".
        dispatcher.storePendingEvent("", bundle);
        assertEquals("auto?a=1", host.prefs.pendingEventUri.get());
        assertTrue(dispatcher.hasStoredTimestamp());
        assertFalse(dispatcher.isRewardCooldownOver());
        // A stored time one day (86,400,000 ms) plus one second old is past the interval, so the
        // cooldown reports over.
        host.prefs.pendingEventTime.set(System.currentTimeMillis() - 86_400_000L - 1000L);
        assertTrue(dispatcher.isRewardCooldownOver());
        // Once the host is ready, storePendingEvent leaves the stored URI as it was.
        host.ready = true;
        dispatcher.storePendingEvent("later", bundle);
        assertEquals("auto?a=1", host.prefs.pendingEventUri.get());
    }

    @Test
    public void sendRequestCallsRemoteBinderOneWayThenCompletesTask() {
        List<Object> seen = new ArrayList<>();
        // A local Binder plays the remote side: it checks the interface token, rejects a parcel
        // whose leading int is 0, and records the code, the flags and the bundle's k value.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface(RemoteServiceProxy.DESCRIPTOR);
                if (data.readInt() == 0) {
                    throw new RemoteException("no request");
                }
                seen.addAll(Arrays.asList(code, flags, data.readBundle().getString("k")));
                return true;
            }
        };
        RemoteClient client = new RemoteClient(new RemoteServiceProxy(remote));
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        TaskResult task = new TaskResult();
        new ActionDispatcher(new RequestParcel(extras), 0).sendRequest(client, task);
        // The request goes out as transaction code 1 with FLAG_ONEWAY, and the bundle arrives
        // intact.
        assertEquals(Arrays.asList(1, IBinder.FLAG_ONEWAY, "v"), seen);
        // The task completes only after the binder call returns.
        assertTrue(task.isSuccessful());
        TaskResult failed = new TaskResult();
        // With a null request the binder throws; sendRequest passes the RemoteException on and
        // leaves the task unsuccessful.
        assertThrows(RemoteException.class, () -> new ActionDispatcher(null, 0).sendRequest(client, failed));
        assertFalse(failed.isSuccessful());
    }

    @Test
    public void rewardReachesTheWrappersListener() {
        boolean[] earned = {false};
        // notifyRewardEarned reaches the listener that was given to RewardedAdWrapper.
        new ActionDispatcher(new RewardedAdWrapper(() -> earned[0] = true), 0).notifyRewardEarned();
        assertTrue(earned[0]);
    }

    @Test
    public void sessionTickAfterTimeoutStartsANewSessionOnce() {
        MeasurementHost host = new MeasurementHost(app);
        // A ready host with a stored referrer and 5 ms of engaged time.
        host.ready = true;
        host.prefs.referrer.set("ref");
        host.getSessionState().engagedMillis = 5L;
        SessionManager manager = new SessionManager(host, new Logger("T6"));
        ActionDispatcher sessions = new ActionDispatcher(manager, 0);
        // Two ticks 1,000 ms apart: the first starts a session and the second starts none, so only
        // one _s event is logged.
        sessions.handleSessionTick(true, 12_345_678L);
        sessions.handleSessionTick(true, 12_346_678L);
        // Starting the session resets engaged time to 0.
        assertEquals(0L, host.getSessionState().engagedMillis);
        // The session id is the tick time in seconds: 12,345,678 ms / 1000 = 12345.
        assertEquals(12345L, (long) host.prefs.sessionId.get());
        assertEquals(12345L, manager.getEventLogger().userProperties.get("_sid"));
        assertFalse(host.prefs.sessionExpired.get());
        List<SessionManager.Event> events = manager.getEventLogger().events;
        assertEquals(2, events.size());
        assertEquals("_s" + 12345L, events.get(0).name + events.get(0).params.getLong("_sid"));
        // The second event, _ssr, carries the stored referrer under _ffr.
        assertEquals("_ssr ref", events.get(1).name + " " + events.get(1).params.getString("_ffr"));
        // long after the last activity, a foreground process starts the next session at once
        sessions.checkForegroundSession();
        // The foreground check adds two more events, bringing the count to 4.
        assertEquals(4, events.size());
    }

    @Test
    public void onAdLoadedFilesEachHandleUnderItsPlacement() {
        AdStore store = new AdStore();
        Object[] ads = {new RewardedAdHandle(), new InterstitialAdHandle(), new BannerAdHandle()};
        // Kind 19 goes with the rewarded handle, 21 with the interstitial and 20 with the banner.
        int[] kinds = {19, 21, 20};
        for (int i = 0; i < 3; i++) {
            AdInfo info = new AdInfo();
            info.placementId = "p" + i;
            // onAdLoaded files the ad in the store's loadedAds under the AdInfo's placement id.
            new ActionDispatcher(new LoadRequest(store, info, ads[i]), kinds[i]).onAdLoaded();
            assertSame(ads[i], store.loadedAds.get("p" + i));
        }
    }

    @Test
    public void menuCloseFindsPanelByRootMenuAndRootOpenIsReported() {
        Window window = Robolectric.buildActivity(android.app.Activity.class).create().get().getWindow();
        List<String> calls = new ArrayList<>();
        MenuBuilder root = new MenuBuilder(app), sub = new MenuBuilder(app);
        sub.parent = root;
        // The proxied callback records only two-argument calls, as the method name, the first
        // argument and whether the second is the root menu; methods returning boolean return
        // false.
        window.setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Window.Callback.class}, (proxy, method, args) -> {
            if (args != null && args.length == 2) {
                calls.add(method.getName() + " " + args[0] + " " + (args[1] == root));
            }
            return method.getReturnType() == boolean.class ? false : null;
        }));
        DelegateImpl delegate = new DelegateImpl(window);
        PanelState other = new PanelState(5), panel = new PanelState(0);
        other.menu = sub;
        panel.menu = root;
        // A null slot and a panel holding the submenu come before the root's panel, so the lookup
        // has to match the panel by its root menu.
        delegate.panels = new PanelState[] {null, other, panel};
        ActionDispatcher menus = new ActionDispatcher(delegate, 0);
        panel.isOpen = true;
        // Closing the root menu closes its panel but leaves the root menu itself open.
        menus.onCloseMenu(root, false);
        assertFalse(panel.isOpen || root.closed);
        panel.isOpen = true;
        // Closing a submenu resolves its parent root, closes the root's panel and also closes the
        // root.
        menus.onCloseMenu(sub, false);
        assertFalse(panel.isOpen);
        assertTrue(root.closed);
        delegate.hasActionBar = true;
        // With an action bar present, onOpenSubMenu returns true for both menus.
        assertTrue(menus.onOpenSubMenu(sub));
        assertTrue(menus.onOpenSubMenu(root));
        // Across all the calls above, one onPanelClosed for panel 0 and one onMenuOpened with 108
        // are recorded, each with the root menu as the second argument.
        assertEquals(Arrays.asList("onPanelClosed 0 true", "onMenuOpened 108 true"), calls);
    }

    @Test
    public void findHandlerReturnsTheFirstAssignableEntry() {
        // Kind 14 keeps an ArrayList of RegistryEntry as its target; findHandler walks it in
        // insertion order and returns the first handler whose class is assignable from the query,
        // or null.
        ActionDispatcher registry = new ActionDispatcher(14);
        EntryHandler numbers = new EntryHandler() {}, any = new EntryHandler() {};
        ((ArrayList) registry.target).add(new RegistryEntry(Number.class, numbers));
        // String is not a Number, so with only the Number entry the lookup gives null.
        assertNull(registry.findHandler(String.class));
        ((ArrayList) registry.target).add(new RegistryEntry(Object.class, any));
        // Integer matches the Number entry first, even though Object would match too.
        assertSame(numbers, registry.findHandler(Integer.class));
        assertSame(any, registry.findHandler(String.class));
    }

    @Test
    public void hoverOpensSubmenuAfter200msUnlessPointerLeaves() {
        CascadingMenuPopup popup = new CascadingMenuPopup();
        MenuBuilder root = new MenuBuilder(app), shown = new MenuBuilder(app), sub = new MenuBuilder(app);
        popup.D.add(new g(root));
        popup.D.add(new g(shown));
        MenuItemImpl item = (MenuItemImpl) root.add("more");
        item.subMenu = sub;
        sub.closed = true;
        // Kind 7 on the popup: hovering an item schedules its submenu to open 200 ms later on the
        // main looper.
        ActionDispatcher hover = new ActionDispatcher(popup, 7);
        hover.onItemHoverEnter(root, item);
        idle(199);
        // At 199 ms nothing has run yet.
        assertFalse(shown.closed);
        idle(1);
        // At 200 ms the second menu in D is closed and the item's submenu is opened.
        assertTrue(shown.closed);
        assertFalse(sub.closed);
        shown.closed = false;
        hover.onItemHoverEnter(root, item);
        // Leaving the item before the delay cancels the pending open, so shown stays open after
        // 200 ms.
        hover.onItemHoverExit(root, item);
        idle(200);
        assertFalse(shown.closed);
    }

    @Test
    public void viewUtilsConstructorTakesOnlyABoundTarget() {
        ViewUtils viewUtils = new ViewUtils();
        viewUtils.boundTarget = new BoundTarget();
        // The one-argument constructor takes viewUtils.boundTarget as its target.
        assertSame(viewUtils.boundTarget, new ActionDispatcher(viewUtils).target);
        viewUtils.boundTarget = "other";
        // A boundTarget that is not a BoundTarget fails the cast in the constructor.
        assertThrows(ClassCastException.class, () -> new ActionDispatcher(viewUtils));
    }

    /**
     * Renders each captured log item for the tag as "priority message", in order, inside list
     * brackets.
     */
    private static String logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.type + " " + item.msg);
        }
        return out.toString();
    }

    /**
     * Reads a loader's result, which must be an InputStream, fully into a String in the platform
     * charset.
     */
    private static String text(Object stream) throws Exception {
        return new String(((InputStream) stream).readAllBytes());
    }

    /**
     * Advances the paused main looper's clock by millis and runs the tasks that fall due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
