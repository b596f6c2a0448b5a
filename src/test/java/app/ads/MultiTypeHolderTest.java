/*
 * Exercises MultiTypeHolder, one class whose constructor overloads each set it up for a different
 * job. Each test builds a holder through the overload for one job, hands it the collaborators that
 * job needs and checks what comes out. The jobs are key building, ad loading and ad info, cue
 * lists, app set id storage, cloning, image header parsing and decoding, upload results, object
 * pooling, view model lookup, reflective socket calls, widget measurement, ad error reporting, APK
 * digests and session start. The shared fields first, second and third are read directly to see
 * what a job stored. Robolectric gives each test a fresh application, which matters because one
 * test turns the shared_prefs folder into a plain file.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.*;
import android.os.*;

import adrequest.AdRequestData;
import androidx.lifecycle.*;
import arraypool.ByteArrayPool;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.c_2;
import com.google.firebase.FirebaseApp;
import errors.AdLoadError;
import factory.*;
import installations.InstallationsProvider;
import measurement.*;
import pool.ObjectPool;
import session.*;
import tasks.PendingTask;
import viewmodel.*;
import widgets.*;

import java.io.*;
import java.lang.reflect.*;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** MultiTypeHolder's roles by kind, each run on its inputs through the types it needs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiTypeHolderTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** The key's output prefix and id, or the message of the failure. */
    private static String key(Object params, int keyLength, Integer id) {
        // A negative keyLength passes no key material at all. Otherwise the material is keyLength
        // zero bytes wrapped in eB and Lr, so a length other than the parameters' 16 is a size
        // mismatch.
        MultiTypeHolder h = new MultiTypeHolder(id, params, keyLength < 0 ? null : new Lr(new eB(new byte[keyLength])), 0);
        try {
            // uz parameters go to the HMAC builder and anything else to the AES-EAX builder. Both
            // results are flattened the same way, so one expected string form covers both.
            if (params instanceof uz) {
                qz k = h.buildHmacKey();
                // An empty prefix array prints as [] and a null id as null, which gives the
                // "[]null" expected for variants built without an id.
                return Arrays.toString(k.outputPrefix.a) + k.idRequirement;
            }
            Ex k = h.buildAesEaxKey();
            return Arrays.toString(k.outputPrefix.a) + k.idRequirement;
        } catch (GeneralSecurityException | IllegalStateException e) {
            return e.getMessage();
        }
    }

    @Test
    public void keyBuilders_prefixByVariant_badInputsRejected() {
        // The expected strings for id 7 are built from Ry.a and Ry.b in the same form key()
        // produces, so no prefix bytes are written out here.
        String tink = Arrays.toString(Ry.a(7).a) + 7;
        String crunchy = Arrays.toString(Ry.b(7).a) + 7;
        // Gx.y and Gx.x give the two prefixes with id 7. Gx.z, built without an id, gives no
        // prefix.
        assertEquals(List.of(tink, crunchy, "[]null"), List.of(key(new Hx(16, Gx.y), 16, 7), key(new Hx(16, Gx.x), 16, 7), key(new Hx(16, Gx.z), 16, null)));
        // For HMAC, tz.d and tz.c share the first prefix, tz.b gives the second and tz.e gives
        // none.
        assertEquals(List.of(tink, tink, crunchy, "[]null"), List.of(key(new uz(16, tz.d), 16, 7), key(new uz(16, tz.c), 16, 7), key(new uz(16, tz.b), 16, 7), key(new uz(16, tz.e), 16, null)));
        // The same three rejections are checked on one AES-EAX and one HMAC parameter set. They
        // are no key material, a 32-byte key against a 16-byte size, and a missing id for a
        // variant that needs one.
        for (Object p : new Object[] {new Hx(16, Gx.y), new uz(16, tz.d)}) {
            assertEquals("Cannot build without parameters and/or key material", key(p, -1, 1));
            assertEquals("Key size mismatch", key(p, 32, 1));
            assertTrue(key(p, 16, null).startsWith("Cannot create key without ID requirement"));
        }
        // The reverse case: variants that take no prefix are rejected when given an id.
        assertTrue(key(new Hx(16, Gx.z), 16, 1).startsWith("Cannot create key with ID requirement"));
        assertTrue(key(new uz(16, tz.e), 16, 1).startsWith("Cannot create key with ID requirement"));
        // A null variant is rejected with a message naming the variant type of each parameter
        // class.
        assertEquals("Unknown AesEaxParameters.Variant: null", key(new Hx(16, null), 16, 1));
        assertEquals("Unknown HmacParameters.Variant: null", key(new uz(16, null), 16, 1));
    }

    @Test
    public void adLoadRecordsTheCallback_adInfoJoinsSettingsDeviceApp() {
        // The empty unit id is the failing case. Its holder must end with second still null, while
        // the valid one gets a callback recorded.
        MultiTypeHolder h = new MultiTypeHolder(new q6(), 27, "unit-1");
        MultiTypeHolder bad = new MultiTypeHolder(new q6(), 27, "");
        // Seeding second with a stale value shows that loadAd clears it straight away, before any
        // callback arrives.
        h.second = bad.second = "stale";
        h.loadAd(new AdRequestData(), 1);
        bad.loadAd(new AdRequestData(), 1);
        assertNull(h.second);
        // Running the queued main-thread work is what leaves an Ho in second, with its holder
        // field pointing back at h.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(h, ((Ho) h.second).holder);
        // The empty unit id never gets a callback, even after the looper has drained.
        assertNull(bad.second);
        // The expected values trace back to the arguments: unit id, format and 42 from the Sh, and
        // version 2.1 from the vr built with it.
        yr info = new MultiTypeHolder(new ac(null, new vr(ctx, "2.1"), null, 0), new Sh("unit-2", "banner", 42L), new Rw()).buildAdInfo();
        assertEquals("unit-2 banner 2.1 42", info.adUnitId + " " + info.format + " " + info.appVersion + " " + info.requestTimeMillis);
        // Density must equal the context's display metrics exactly, with zero tolerance.
        assertEquals(ctx.getResources().getDisplayMetrics().density, info.density, 0f);
    }

    /**
     * Sets b to the start, c to the end and a to a zh holding the text and line. The remaining zh
     * arguments are fixed values, so a later assertion can check that they are carried through.
     */
    private static v2 cue(long start, long end, float line, String text) {
        v2 v = new v2();
        v.b = start;
        v.c = end;
        v.a = new zh(text, null, null, null, line, 0, 0, 0.1f, 1, 0.25f, 0.5f, 2, 0.75f, 5, 6);
        return v;
    }

    @Test
    public void cueList_activeAtATime_unpositionedStacked() {
        // Cues b and c get -Float.MAX_VALUE as their line, where a has 0.5.
        float none = -Float.MAX_VALUE;
        // In list order, a spans 0 to 1000, b 500 to 1500 and c 400 to 1200. Sorted, their
        // distinct times are 0, 400, 500, 1000, 1200, 1500: six values with 400 second, and index
        // 6 lies past the end.
        MultiTypeHolder h = new MultiTypeHolder(new ArrayList<>(List.of(cue(0, 1000, 0.5f, "a"), cue(500, 1500, none, "b"), cue(400, 1200, none, "c"))));
        assertEquals(6, h.a());
        assertEquals(400L, h.x(1));
        assertThrows(IllegalArgumentException.class, () -> h.x(6));
        List<zh> at = h.y(600);
        // At 600 all three overlap. a keeps 0.5, then c, which starts at 400, comes back as -1.0,
        // and b, starting at 500, as -2.0.
        assertEquals("a0.5 c-1.0 b-2.0", at.get(0).a + "" + at.get(0).e + " " + at.get(1).a + at.get(1).e + " " + at.get(2).a + at.get(2).e);
        zh moved = at.get(2);
        // The third result must still hold the fixed values cue() passed for f, l, m, j and k.
        assertEquals("1 0.25 0.5 2 0.75", moved.f + " " + moved.l + " " + moved.m + " " + moved.j + " " + moved.k);
        // At 1000, the end time of a, only two cues come back.
        assertEquals(2, h.y(1000).size());
    }

    @Test
    public void kind0DropsAStaleId_asyncJobIssuesAndStampsANewOne() throws Exception {
        // The seeded id has a last-used time of 1, long before the test runs, and the constructor
        // is expected to remove it.
        SharedPreferences prefs = MultiTypeHolder.getAppSetPreferences(ctx);
        prefs.edit().putString("app_set_id", "old").putLong("app_set_id_last_used_time", 1L).commit();
        // Captured before construction so the fresh timestamp can be compared against it.
        long start = System.currentTimeMillis();
        MultiTypeHolder h = new MultiTypeHolder(ctx);
        // The removal may finish after the constructor returns, so the test polls up to 500 times
        // at 10 ms each, about five seconds.
        for (int i = 0; i < 500 && prefs.contains("app_set_id"); i++) {
            Thread.sleep(10);
        }
        assertFalse(prefs.contains("app_set_id"));
        // second and first hold executor services. second is shut down and awaited so the task has
        // finished before its result is read, and first is just stopped.
        PendingTask task = h.runAsync();
        ((ExecutorService) h.second).shutdown();
        assertTrue(((ExecutorService) h.second).awaitTermination(5, TimeUnit.SECONDS));
        ((ExecutorService) h.first).shutdownNow();
        assertTrue(task.isSuccessful());
        // Reading with "old" as the default means a missing id could not match a freshly issued
        // one.
        assertEquals(prefs.getString("app_set_id", "old"), task.getResult());
        // The last-used time must be stamped during this test and not left at 1.
        assertTrue(prefs.getLong("app_set_id_last_used_time", 0L) >= start);
    }

    @Test
    public void appSetTime_failedWriteRaisesAppSetIdException() throws Exception {
        File dir = new File(ctx.getDataDir(), "shared_prefs");
        // A folder can only be deleted once it is empty, so its files go first. requireNonNull
        // fails the test if the folder is not there.
        for (File f : Objects.requireNonNull(dir.listFiles())) {
            f.delete();
        }
        // Replacing the folder with a plain file of the same name means no preference file can be
        // written. Both steps must succeed for the failure path to be reached.
        assertTrue(dir.delete() && dir.createNewFile());
        assertThrows(AppSetIdException.class, () -> MultiTypeHolder.storeLastUsedTime(ctx));
    }

    @Test
    public void clone_kind27CopiesEveryPart_othersShare() throws Exception {
        // Distinct params values in sample and event let the test tell copies from originals.
        c_2 sample = new c_2();
        sample.params.put("p", 1);
        c_2 event = new c_2();
        event.params.put("e", 2);
        ArrayList<c_2> events = new ArrayList<>(List.of(event));
        // With 27 as the last argument, the clone gets new objects: a separate third part, and a
        // new c_2 with equal params for each event in the list.
        MultiTypeHolder copy = (MultiTypeHolder) new MultiTypeHolder(events, sample, new c_2(), 27).clone();
        c_2 third = (c_2) copy.third;
        c_2 copied = ((List<c_2>) copy.second).get(0);
        assertTrue(third != copy.first && event != copied && event.params.equals(copied.params));
        // A write to the clone's third part must reach neither the original sample nor the clone's
        // first part, so none of them share a params map.
        third.params.put("p", 9);
        assertEquals(List.of(1, 1), List.of(sample.params.get("p"), ((c_2) copy.first).params.get("p")));
        // With 3 instead, clone hands back the very same event list object.
        assertSame(events, ((MultiTypeHolder) new MultiTypeHolder(events, sample, null, 3).clone()).second);
    }

    /** Reads the signature; a blind one never knows it. Orientation 6 stands for "found". */
    private static final class Sig implements ImageHeaderParser {
        /**
         * When false, getType reports UNKNOWN even for a PNG, so this parser never recognises the
         * file.
         */
        private final boolean sees;

        Sig(boolean sees) {
            this.sees = sees;
        }

        @Override
        public ImageType getType(InputStream in) throws IOException {
            // Bytes 1 to 3 of a PNG signature are the ASCII letters PNG. A short read leaves png
            // false.
            byte[] b = new byte[8];
            boolean png = in.read(b) == 8 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
            return sees && png ? ImageType.PNG : ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream in, ByteArrayPool pool) throws IOException {
            // Reads the header again through getType, so every call needs the stream positioned at
            // its first byte.
            return getType(in) == ImageType.PNG ? 6 : -1;
        }
    }

    @Test
    public void imageSource_eachParserAndDecodeReadFromTheStart() throws Exception {
        // A 3 by 2 red bitmap written as PNG gives a real file whose header the parsers can read
        // and whose pixels can be checked after decoding.
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = File.createTempFile("image", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Left open: closing it under Robolectric needs java.io opened to reflection.
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // The blind parser comes first and consumes the header. The second parser only sees PNG,
        // and only reports orientation 6, if the holder restarts from the beginning before asking
        // it.
        MultiTypeHolder h = new MultiTypeHolder(pfd, new ArrayList<>(List.of(new Sig(false), new Sig(true))), new ByteArrayPool());
        assertEquals(ImageHeaderParser.ImageType.PNG, h.getImageType());
        assertEquals(6, h.getOrientation());
        // After both parsers have read, decoding must still yield the full 3-pixel-wide red image.
        Bitmap decoded = h.decodeBitmap(null);
        assertEquals(List.of(3, Color.RED), List.of(decoded.getWidth(), decoded.getPixel(2, 1)));
        // Reuses the descriptor the first holder already read through. A list holding only the
        // blind parser must give UNKNOWN and -1 together.
        MultiTypeHolder blind = new MultiTypeHolder(pfd, new ArrayList<>(List.of(new Sig(false))), new ByteArrayPool());
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN + "-1", blind.getImageType() + "" + blind.getOrientation());
    }

    @Test
    public void requestResults_kind8SendsTheBatch_othersStoreTheConfig() {
        // The manager starts with two pending events, and the holder built with 8 carries only e1
        // as its batch.
        UploadManager manager = new UploadManager();
        manager.pending.addAll(List.of("e1", "e2"));
        // A 204 result removes exactly the batch's events from pending, leaving e2.
        new MultiTypeHolder(manager, "app-1", new ArrayList<>(List.of("e1")), 8).onRequestError("upload", 204, null, null, null);
        assertEquals(List.of("e2"), manager.pending);
        // Built with 9 and a RequestInfo, a 200 response with a body must store that body under
        // the app id.
        MultiTypeHolder config = new MultiTypeHolder(manager, "app-1", new RequestInfo(), 9);
        config.onRequestError("config", 200, null, new byte[] {4}, null);
        assertArrayEquals(new byte[] {4}, manager.configs.get("app-1"));
    }

    /**
     * A pooled object that is also a list, so clearing on recycle can be seen. It keeps one State
     * whose released flag the test reads.
     */
    static final class Item extends ArrayList<Object> implements PooledObject {
        private final State state = new State();

        @Override
        public State getState() {
            return state;
        }
    }

    @Test
    public void objectPool_createsWhenEmpty_marksAndClearsOnRecycle() {
        // The backing pool holds at most one free object. release only accepts into an empty
        // queue, and acquire returns null when the queue is empty.
        ArrayDeque<Object> free = new ArrayDeque<>();
        ObjectPool pool = new ObjectPool() {
            @Override
            public Object acquire() {
                return free.poll();
            }

            @Override
            public boolean release(Object instance) {
                return free.isEmpty() && free.add(instance);
            }
        };
        // The pool starts empty, so the first acquire has to come from the Item::new factory.
        MultiTypeHolder h = new MultiTypeHolder(pool, (ObjectFactory) Item::new, new PoolResetter(0), 3);
        Item item = (Item) h.acquire();
        item.add("x");
        // One recycle call must return true, mark the state released and empty the list.
        assertTrue(h.recycle(item) && item.getState().released && item.isEmpty());
        // The next acquire hands back the recycled instance, and released must be false again.
        assertSame(item, h.acquire());
        assertFalse(item.getState().released);
        item.add("y");
        // With the single slot taken and PoolResetter(25) in use, recycle returns false and the
        // item keeps "y".
        free.add("occupied");
        assertFalse(new MultiTypeHolder(pool, (ObjectFactory) Item::new, new PoolResetter(25), 3).recycle(item));
        assertEquals(List.of("y"), item);
    }

    /**
     * Two distinct S_2 subclasses let the test store a second model type under the same key.
     */
    public static class ModelA extends S_2 {
    }

    public static class ModelB extends S_2 {
    }

    @Test
    public void viewModels_createdWithKey_reusedReattached_replacedCleared() {
        // W's map a is read directly to see what is stored under each key.
        W store = new W();
        List<Object> keys = new ArrayList<>();
        // The factory records the key found in the extras under T_2.w, then returns whatever b
        // gives for the class.
        O_2 factory = new O_2(null, null) {
            @Override
            public <T extends S_2> T c(Class<T> modelClass, ViewModelExtras extras) {
                keys.add(extras.map.get(T_2.w));
                return b(modelClass);
            }
        };
        MultiTypeHolder h = new MultiTypeHolder(store, factory);
        // The first lookup creates ModelA, stores it under k and passes k to the factory in the
        // extras.
        S_2 a = h.getViewModel(ModelA.class, "k");
        assertEquals(List.of(a, "k"), List.of(store.a.get("k"), keys.get(0)));
        // The key must not leak into the shared EMPTY extras.
        assertTrue(EmptyViewModelExtras.EMPTY.map.isEmpty());
        // Values set on the factory after creation must reach the existing model on the next
        // lookup: z to z and y to y.
        factory.y = "lifecycle";
        factory.z = "registry";
        assertSame(a, h.getViewModel(ModelA.class, "k"));
        assertEquals("registry lifecycle", a.z + " " + a.y);
        // A different class under the same key replaces the stored model and clears the old one,
        // while the new one stays uncleared.
        S_2 b = h.getViewModel(ModelB.class, "k");
        assertTrue(b instanceof ModelB && a.cleared && !b.cleared);
    }

    @Test
    public void socketReflection_callsPublicMethodsByNameAndTypes() throws Exception {
        // An unconnected default TLS socket provides a real platform class whose public methods
        // can be looked up by name.
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        // The holder is given the parameter types, the expected return type (null where none is
        // checked) and the method name.
        MultiTypeHolder keepAlive = new MultiTypeHolder(new Class<?>[] {boolean.class}, null, "setKeepAlive", 0);
        keepAlive.callSocketMethod(socket, true);
        assertEquals(true, new MultiTypeHolder(new Class<?>[0], boolean.class, "getKeepAlive", 0).callSocketMethod(socket));
        MultiTypeHolder wrongReturn = new MultiTypeHolder(new Class<?>[0], String.class, "getKeepAlive", 0);
        // A method that matches by name and parameters but returns another type is not found, and
        // calling it raises AssertionError.
        assertNull(wrongReturn.findPublicMethod(socket.getClass()));
        assertThrows(AssertionError.class, () -> wrongReturn.callSocketMethod(socket));
        MultiTypeHolder alpn = new MultiTypeHolder(new Class<?>[] {String[].class}, null, "setAlpnProtocols", 0);
        Object bad = new String[] {""};
        // The same failing call shows how the two call styles differ. The quiet one throws the
        // IllegalArgumentException itself, while the other lets InvocationTargetException through.
        assertThrows(IllegalArgumentException.class, () -> alpn.callSocketMethodQuietly(socket, bad));
        Exception e = assertThrows(Exception.class, () -> alpn.callSocketMethod(socket, bad));
        assertTrue(e instanceof InvocationTargetException);
        // After close, setKeepAlive fails with an IOException, which the quiet call wraps in an
        // AssertionError.
        socket.close();
        AssertionError wrapped = assertThrows(AssertionError.class, () -> keepAlive.callSocketMethodQuietly(socket, false));
        assertTrue(wrapped.getCause() instanceof IOException);
    }

    @Test
    public void widgets_ratioMeasuredAsFixed_wrapChildrenCollected_boundsApplied() {
        // The holder is built for root, and widget is not yet one of its children when it is
        // measured.
        WidgetContainer root = new WidgetContainer();
        MultiTypeHolder h = new MultiTypeHolder(root);
        LayoutWidget widget = new LayoutWidget();
        // Both dimensions use behavior 3, with ratio 2 and a horizontal match default of 4. The
        // callback records which behaviors it is asked with.
        widget.dimensionBehaviors = new int[] {3, 3};
        widget.dimensionRatio = 2f;
        widget.resolvedMatchConstraintDefault = new int[] {4, 0};
        int[] asked = new int[2];
        // The callback fills in the result fields and only asks for a solver pass under strategy
        // 2.
        assertTrue(h.measureWidget(2, widget, (w, r) -> {
            asked[0] = r.horizontalBehavior;
            asked[1] = r.verticalBehavior;
            r.measuredWidth = 80;
            r.measuredHeight = 40;
            r.measuredBaseline = 30;
            r.measuredHasBaseline = true;
            r.measuredNeedsSolverPass = r.measureStrategy == 2;
        }));
        // Only the horizontal behavior reaches the callback changed, as 1. The vertical one stays
        // 3.
        assertArrayEquals(new int[] {1, 3}, asked);
        // The callback's width, height and baseline are copied onto the widget.
        assertEquals("80 40 30 true", widget.getWidth() + " " + widget.getHeight() + " " + widget.baselineDistance + " " + widget.hasBaseline);
        root.children.add(new LayoutWidget());
        root.children.add(widget);
        // Of the two children only the one set up above ends up in third, and the dependency graph
        // is flagged for rebuild.
        h.collectWrapWidgets(root);
        assertTrue(List.of(widget).equals(h.third) && root.dependencyGraph.needsRebuild);
        root.minWidth = -5;
        root.minHeight = 120;
        // Traced: the minimum width of -5 comes out as 0, the minimum height of 120 is kept, the
        // pass 7 is stored, and the height asked for, 100, is raised to 120.
        h.applyLayoutBounds(root, 7, 300, 100);
        assertEquals("0 120 7 120", root.minWidth + " " + root.minHeight + " " + root.pass + " " + root.getHeight());
    }

    @Test
    public void adErrors_reachListenerOnMainThreadOnly_remoteFailuresSwallowed() throws Exception {
        List<Object> calls = new ArrayList<>();
        boolean[] remoteFails = {false};
        // A dynamic proxy stands in for the Ta listener. It logs each call as the method name plus
        // the first argument, or the Bundle's code entry, and can be switched to throw
        // RemoteException.
        Ta listener = (Ta) Proxy.newProxyInstance(Ta.class.getClassLoader(), new Class<?>[] {Ta.class}, (p, m, a) -> {
            calls.add(m.getName() + (a[0] instanceof Bundle ? ((Bundle) a[0]).getInt("code") : a[0]));
            if (remoteFails[0]) {
                throw new RemoteException();
            }
            return null;
        });
        MultiTypeHolder h = new MultiTypeHolder(listener);
        h.notifyAdFailedToLoad();
        AdLoadError error = new AdLoadError(3, "No fill.", "com.google.android.gms.ads");
        h.reportAdLoadError(error);
        h.reportAdLoadErrorSecond(error);
        h.reportAdLoadErrorThird(error);
        // For one error, all three report methods must make the same listener call with the same
        // argument.
        assertEquals(List.of("A0", "Q23", "Q23", "Q23"), calls);
        remoteFails[0] = true;
        // When the listener throws RemoteException, a report on the main thread still returns
        // normally. The call is counted, so it was made and the failure absorbed.
        h.reportAdLoadError(error);
        // The same report from a plain thread fails before reaching the listener, which is why the
        // count stays at 5.
        FutureTask<Object> offMain = new FutureTask<>(() -> {
            h.reportAdLoadError(error);
            return null;
        });
        new Thread(offMain).start();
        assertEquals("#008 Must be called on the main UI thread.", assertThrows(ExecutionException.class, offMain::get).getCause().getMessage());
        assertEquals(5, calls.size());
    }

    @Test
    public void apkDigest_kind14ComputesItAtOnce_missingApkGivesEmpty() throws Exception {
        byte[] apk = Files.readAllBytes(new File(ctx.getPackageResourcePath()).toPath());
        // Expected value: SHA-256 over the whole installed APK, printed as 64 lowercase hex digits
        // with leading zeros kept.
        String expected = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(apk)));
        assertEquals(expected, MultiTypeHolder.computeApkDigest(ctx));
        // Runnable::run executes submitted work at once on this thread. The future in third is
        // therefore already done, and get with a zero timeout succeeds.
        MultiTypeHolder h = new MultiTypeHolder(ctx, (Executor) Runnable::run, new f4_2(), new X4());
        assertEquals(expected, ((ax) h.third).get(0, TimeUnit.SECONDS));
        // A context whose package path names a file that does not exist must make the digest an
        // empty string rather than throw.
        Context noApk = new ContextWrapper(ctx) {
            @Override
            public String getPackageResourcePath() {
                return new File(ctx.getCacheDir(), "missing.apk").getPath();
            }
        };
        assertEquals("", MultiTypeHolder.computeApkDigest(noApk));
    }

    @Test
    public void kind29StartsASession() throws Exception {
        // The single-thread scheduler runs whatever the constructor submits. shutdown plus
        // awaitTermination waits for that work before the store is checked.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        SessionStore store = new SessionStore();
        MultiTypeHolder h = new MultiTypeHolder(new FirebaseApp(), new InstallationsProvider(), new SessionProvider(), store, ctx, new SessionSettings(), executor);
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertNotNull(store.sessionId);
        // The coordinator in second must share the very listener collection kept in third.
        assertSame(h.third, ((SessionCoordinator) h.second).listeners);
    }
}
