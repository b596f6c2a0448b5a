/*
 * Keeps an integer `kind` tag and three untyped slots (`third`, `first`, `second`) that each
 * constructor fills for one role. The roles cover key builders, ad requests and ad error
 * forwarding, image header probing over a file descriptor, object pooling, view-model lookup,
 * widget measurement, timed-cue lookup, splash remote-config handling and reflective socket calls.
 * Most methods cast the slots to the types their role expects, so a method only works on a holder
 * built by the matching constructor; on any other holder the casts fail. Only `clone` and
 * `onRequestError` read `kind` to choose a branch. The companion object holds APK hashing and
 * app-set preference helpers that use no instance state.
 */
package app.ads

import adrequest.AdRequestData
import ads.AdManager
import ads.UnityInitListener
import adclient.ClientLog as AdLog
import adutil.VersionParcel
import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.L_2
import androidx.lifecycle.O_2
import androidx.lifecycle.S_2
import androidx.lifecycle.T_2
import androidx.lifecycle.V_2
import androidx.lifecycle.W
import arraypool.ByteArrayPool
import bitmap.ImageSource
import bitmap.PooledInputStream
import callback.SplashCallback
import checks.Checks
import client.CallbackTarget
import client.ResultSink
import client.TaskProvider
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.google.android.gms.internal.ads.Dc
import com.google.android.gms.internal.ads.E4_2
import com.google.android.gms.internal.ads.Ec
import com.google.android.gms.internal.ads.Ex
import com.google.android.gms.internal.ads.Gx
import com.google.android.gms.internal.ads.Ho
import com.google.android.gms.internal.ads.Hx
import com.google.android.gms.internal.ads.Hy
import com.google.android.gms.internal.ads.Lr
import com.google.android.gms.internal.ads.Qj
import com.google.android.gms.internal.ads.Qv
import com.google.android.gms.internal.ads.Rw
import com.google.android.gms.internal.ads.Ry
import com.google.android.gms.internal.ads.S1_2
import com.google.android.gms.internal.ads.Sh
import com.google.android.gms.internal.ads.Ta
import com.google.android.gms.internal.ads.Us
import com.google.android.gms.internal.ads.X4
import com.google.android.gms.internal.ads.ac
import com.google.android.gms.internal.ads.ap
import com.google.android.gms.internal.ads.ax
import com.google.android.gms.internal.ads.az
import com.google.android.gms.internal.ads.eB
import com.google.android.gms.internal.ads.f4_2
import com.google.android.gms.internal.ads.q6
import com.google.android.gms.internal.ads.qz
import com.google.android.gms.internal.ads.tz
import com.google.android.gms.internal.ads.uz
import com.google.android.gms.internal.ads.v2
import com.google.android.gms.internal.ads.vr
import com.google.android.gms.internal.ads.w2_2
import com.google.android.gms.internal.ads.yr
import com.google.android.gms.internal.ads.z6
import com.google.android.gms.internal.ads.zh
import com.google.android.gms.internal.measurement.c_2
import com.google.firebase.FirebaseApp
import com.galsarex.wall_craft.ui.splash.SplashActivity
import com.unity3d.ads.UnityAds
import checks.ThreadChecks as ThreadGuard
import config.AppConfig
import core.ValueProvider
import errors.AdLoadError
import factory.ObjectFactory
import factory.PooledObject
import com.bumptech.glide.load.ImageHeaderParser as HeaderParser
import input.ContentInfo
import installations.InstallationsProvider
import jobs.TaskJob
import launch.DelayedLauncher
import layout.WidgetMeasurer
import loader.LoadSource
import loader.LoadTarget
import measure.MeasureResult
import measurement.PoolResetter
import measurement.RequestCallback
import measurement.RequestInfo
import measurement.UploadManager
import pool.ObjectPool
import app.wallpaper.ads.ActionDispatcher
import resource.ResourceSpec
import schedule.PeriodicJob
import session.SessionCoordinator
import session.SessionProvider
import session.SessionSettings
import session.SessionStore
import tasks.CompletionListener
import tasks.PendingTask
import tasks.TaskResult
import tasks.TaskSource
import viewmodel.EmptyViewModelExtras
import viewmodel.MutableViewModelExtras
import viewmodel.ViewModelExtras
import widgets.LayoutWidget
import widgets.WidgetContainer
import utils.AppUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocket

class MultiTypeHolder : ValueProvider, ImageSource, CompletionListener, RequestCallback, S1_2, TaskProvider, CallbackTarget, ResultSink, ContentInfo, Cloneable {
    /**
     * Role tag set by every constructor; among this holder's methods only `clone` (tag 27) and
     * `onRequestError` (tag 8) branch on it, so for other methods the caller must pair the holder
     * with the right constructor.
     */
    @JvmField
    var kind: Int = 0
    /**
     * Untyped slot whose content depends on the constructor, for example a `Context`, the key
     * parameters, a `ByteArrayPool`, the cue list, the ad listener or the widget list.
     */
    @JvmField
    var third: Any? = null
    /**
     * Untyped slot, for example the key material, the ad unit `String`, the header parser list,
     * the interleaved cue times or the shared `MeasureResult`.
     */
    @JvmField
    var first: Any? = null
    /**
     * Untyped slot, for example the optional `Integer` ID requirement, the descriptor rewinder,
     * the sorted cue times, the single-thread executor or the root `WidgetContainer`.
     */
    @JvmField
    var second: Any? = null

    /**
     * Leaves all three slots null; `clone` uses this form and fills the slots afterwards.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * `flag` is not read; the slots end up null, the same state as the one-argument form.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.third = null
        this.first = null
        this.second = null
    }

    /**
     * `options` is not stored; this builds tag 20 with the context in `third`, the version info in
     * `second` and the ad settings in `first`.
     */
    constructor(context: Context, versionInfo: VersionParcel, adSettings: z6, options: Qj) {
        this.kind = 20
        this.third = context
        this.second = versionInfo
        this.first = adSettings
    }

    /**
     * Tag 16; the `adListener` kept in `third` is the object `notifyAdFailedToLoad` and the
     * `reportAdLoadError` methods call into.
     */
    constructor(adListener: Ta) {
        this.kind = 16
        this.third = adListener
    }

    /**
     * `reporter` is not stored; `component` and `settings` are the two slots `buildAdInfo` reads.
     */
    constructor(
        component: ac,
        settings: Sh,
        reporter: Rw,
    ) {
        this.kind = 22
        this.third = component
        this.first = settings
    }

    /**
     * General three-slot form; `second` stays null, which the key builders read as "no ID
     * requirement".
     */
    constructor(thirdValue: Any?, kind: Int, firstValue: Any?) {
        this.kind = kind
        this.third = thirdValue
        this.first = firstValue
    }

    /**
     * The argument order is `second`, `third`, `first`, which differs from the order of the
     * parameter names' slots in the other general constructors, so callers must match it exactly.
     */
    constructor(secondValue: Any?, thirdValue: Any?, firstValue: Any?, kind: Int) {
        this.kind = kind
        this.third = thirdValue
        this.first = firstValue
        this.second = secondValue
    }

    /**
     * `flag` is not read; unlike the previous form, the arguments come in `third`, `first`,
     * `second` order.
     */
    constructor(thirdValue: Any?, firstValue: Any?, secondValue: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.third = thirdValue
        this.first = firstValue
        this.second = secondValue
    }

    /**
     * Tag 25; `type` is not stored.
     */
    constructor(values: HashMap<*, *>, source: az, handler: Hy, type: Class<*>) {
        this.kind = 25
        this.third = values
        this.first = source
        this.second = handler
    }

    /**
     * Tag 23 with a queue in `first` and a `ThreadPoolExecutor` whose core and maximum size are
     * both 1, so queued `Runnable`s run one at a time in submission order. The one-second
     * keep-alive never ends that single core thread.
     */
    constructor() {
        this.kind = 23
        this.first = ArrayDeque<Any>()
        this.second = null
        val taskQueue = LinkedBlockingQueue<Runnable>()
        this.third =
            ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, taskQueue)
    }

    /**
     * `runAsync` submits its work to the single-thread executor in `second`. The scheduler in
     * `first` starts `PeriodicJob` with zero delay, so the job also runs once right after
     * construction.
     */
    constructor(context: Context) {
        this.kind = 0
        val service = Executors.newSingleThreadScheduledExecutor()
        this.first = service
        this.second = Executors.newSingleThreadExecutor()
        this.third = context

        // runs once a day
        service.scheduleAtFixedRate(PeriodicJob(this, 4), 0L, 86400L, TimeUnit.SECONDS)
    }

    /**
     * Work starts during construction: `E4_2` is built with this holder and the context, `ax`
     * wraps it, and the executor runs it at once. `third` keeps a reference to that same `ax`
     * object.
     */
    constructor(
        context: Context,
        executor: Executor,
        source: f4_2,
        settings: X4,
    ) {
        this.kind = 14
        this.first = settings
        this.second = source
        val callable = E4_2(this, 0, context)
        val taskRunner = ax(callable)
        executor.execute(taskRunner)
        this.third = taskRunner
    }

    /**
     * `third` is an unmodifiable copy of the entries. `first` stores each entry's `b` and `c` at
     * positions 2i and 2i+1, and `second` is a sorted copy of all those values. For entries with
     * (b,c) = (0,5) and (2,3), `first` is [0,5,2,3] and `second` is [0,2,3,5].
     */
    constructor(list: ArrayList<*>) {
        this.kind = 13
        this.third = Collections.unmodifiableList(ArrayList(list))
        val len = list.size
        // Two longs per entry; `y` walks the list and reads index 2i+1, so the array length must
        // stay twice the list size.
        val arr = LongArray(len + len)
        this.first = arr
        var i = 0
        while (i < list.size) {
            val entry = list[i] as v2
            val arr1 = this.first as LongArray
            arr1[i + i] = entry.b
            arr1[i + i + 1] = entry.c
            ++i
        }
        // Sorting a copy keeps the pairing in `first` intact, while `a()` and `x(i)` read the
        // sorted copy.
        val keys = (this.first as LongArray).copyOf()
        this.second = keys
        keys.sort()
    }

    /**
     * Tag 12 holds the store, the factory and the default creation extras that `getViewModel`
     * reads from `third`, `first` and `second`.
     */
    constructor(store: W, factory: V_2, defaultCreationExtras: ViewModelExtras) {
        this.kind = 12
        this.third = store
        this.first = factory
        this.second = defaultCreationExtras
    }

    /**
     * The `LinkedHashSet` in `third` is the same object passed to `SessionCoordinator`, which is
     * kept in `second`; the scheduled executor goes to `first`.
     */
    constructor(
        app: FirebaseApp,
        installations: InstallationsProvider,
        generator: SessionProvider,
        store: SessionStore,
        context: Context,
        settings: SessionSettings,
        executor: ScheduledExecutorService,
    ) {
        this.kind = 29
        val listeners = LinkedHashSet<Any?>()
        this.third = listeners
        this.second = SessionCoordinator(app, installations, generator, store, context, listeners, settings, executor)
        this.first = executor
    }

    /**
     * Uses the empty extras when the caller supplies none.
     */
    constructor(store: W, factory: V_2) : this(store, factory, EmptyViewModelExtras.EMPTY)

    /**
     * `collectWrapWidgets` refills the list in `third`, `measureWidget` overwrites the single
     * `MeasureResult` in `first` on every call, and `applyLayoutBounds` lays out the root
     * container in `second`.
     */
    constructor(container: WidgetContainer) {
        this.kind = 4
        this.third = ArrayList<Any>()
        this.first = MeasureResult()
        this.second = container
    }

    /**
     * `bundle` is not stored; `onComplete` later reads the activity, the date format and the
     * calendar from these slots.
     */
    constructor(activity: SplashActivity, format: SimpleDateFormat, calendar: Calendar, bundle: Bundle?) {
        this.kind = 7
        this.second = activity
        this.third = format
        this.first = calendar
    }

    /**
     * `pool` and `parsers` are checked for null before they are stored. Wrapping the descriptor in
     * Glide's rewinder lets `getOrientation`, `getImageType` and `decodeBitmap` each read from the
     * start of the file.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, pool: ByteArrayPool) {
        this.kind = 5
        Checks.checkNotNull("Argument must not be null", pool)
        this.third = pool
        Checks.checkNotNull("Argument must not be null", parsers)
        this.first = parsers
        this.second = ParcelFileDescriptorRewinder(descriptor)
    }

    /**
     * Tag 2 with the source in `second`, the spec in `first` and the target in `third`.
     */
    constructor(source: LoadSource, spec: ResourceSpec, target: LoadTarget) {
        this.kind = 2
        this.second = source
        this.first = spec
        this.third = target
    }

    /**
     * Per the error texts, `third` holds the parameters, `first` the key material and `second` the
     * optional `Integer` ID requirement. All checks run before the variant is matched, so a size
     * or ID mismatch fails with `GeneralSecurityException`, whereas an unmatched variant fails
     * with `IllegalStateException`.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesEaxKey(): Ex {
        if (third == null || first == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        // `Hx.a` must equal the length of the key material's `w.a` array; for example, `a = 16`
        // with 32 bytes fails here, before any ID check.
        if ((third as Hx).a != ((first as Lr).w as eB).a.size) {
            throw GeneralSecurityException("Key size mismatch")
        }
        // An ID must be present exactly when `a()` on the parameters is true; either mismatch is
        // rejected by this check or the next one.
        if ((third as Hx).a() && second == null) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!(third as Hx).a() && second != null) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement")
        }

        // `Gx.z` selects the fixed `Ry.a` and ignores `second`, while `Gx.y` and `Gx.x` pass the
        // ID to `Ry.a` and `Ry.b` respectively.
        val outputPrefixType: eB
        if ((third as Hx).c === Gx.z) {
            outputPrefixType = Ry.a
        } else if ((third as Hx).c === Gx.y) {
            val idRequirementInt = second as Int?
            outputPrefixType = Ry.a(idRequirementInt)
        } else if ((third as Hx).c === Gx.x) {
            val idRequirementInt = second as Int?
            outputPrefixType = Ry.b(idRequirementInt)
        } else {
            throw IllegalStateException(
                "Unknown AesEaxParameters.Variant: " + (third as Hx).c,
            )
        }
        // The built key keeps the same `Integer` from `second`, which is null for the `Gx.z` path.
        return Ex(third as Hx, first as Lr, outputPrefixType, second as Int?)
    }

    /**
     * Runs the same slot, size and ID checks as `buildAesEaxKey`, applied to `uz` parameters.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): qz {
        if (third == null || first == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        if ((third as uz).a != ((first as Lr).w as eB).a.size) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if ((third as uz).a() && second == null) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!(third as uz).a() && second != null) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement")
        }

        // Four variants: `tz.e` selects the fixed `Ry.a`, `tz.d` and `tz.c` both pass the ID to
        // `Ry.a`, and `tz.b` passes it to `Ry.b`.
        val outputPrefixType: eB
        if ((third as uz).c === tz.e) {
            outputPrefixType = Ry.a
        } else if ((third as uz).c === tz.d) {
            val idRequirementInt = second as Int?
            outputPrefixType = Ry.a(idRequirementInt)
        } else if ((third as uz).c === tz.b) {
            val idRequirementInt = second as Int?
            outputPrefixType = Ry.b(idRequirementInt)
        } else if ((third as uz).c === tz.c) {
            val idRequirementInt = second as Int?
            outputPrefixType = Ry.a(idRequirementInt)
        } else {
            throw IllegalStateException(
                "Unknown HmacParameters.Variant: " + (third as uz).c
            )
        }
        return qz(third as uz, first as Lr, outputPrefixType, second as Int?)
    }


    /**
     * Synchronized with the holder's other synchronized members, so clearing `second` and issuing
     * the request happen as one step. The ad unit comes from `first`, the requester from `third`,
     * and the `Ho` callback is built around this holder.
     */
    @Synchronized
    fun loadAd(request: AdRequestData, i: Int) {
        this.second = null
        val options = ap(i)
        val callback = Ho(this, 27)
        val adUnit = first as String
        (third as q6).i(request, adUnit, options, callback)
    }

    /**
     * Takes `info` from `h()` on the settings in `first` and the context from the component in
     * `third`. It then builds `Dc` on that context to obtain `ec`, and combines fields of `info`,
     * `ec` and the component into the `yr` result.
     */
    fun buildAdInfo(): yr {
        val info = (first as Sh).h()
        val context = ((third as ac).x as vr).v
        val dc = Dc(context)
        val ec: Ec = dc.a()
        return yr(
            info.d, info.f, ec.j, ((third as ac).x as vr).B, info.j
        )
    }

    /**
     * Length of the sorted times in `second`, which is twice the entry count for the list
     * constructor; `x` reads indexes below this value.
     */
    override fun a(): Int {
        return (second as LongArray).size
    }

    /**
     * Hands a `TaskJob` built with this holder and the source to the executor in `second`, then
     * returns the source's task without waiting for the job.
     */
    override fun runAsync(): PendingTask {
        val source = TaskSource()
        val job = TaskJob(this, 5, source)
        (second as ExecutorService).execute(job)
        return source.task
    }

    /**
     * Always `null`, whatever the slots hold.
     */
    override fun getOrNull(): Any? {
        return null
    }

    /**
     * Only tag 27 gets a new holder with cloned slot objects, including a new list holding a clone
     * of every element of `second`. Every other tag falls through to `Object.clone`.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        when (kind) {
            27 -> {
                val sampleObj = (third as c_2).clone() as c_2
                val measurementHolder = MultiTypeHolder(27)
                measurementHolder.third = sampleObj
                measurementHolder.first = sampleObj.clone() as c_2
                measurementHolder.second = ArrayList<c_2>()
                for (it in second as ArrayList<c_2>) {
                    (measurementHolder.second as ArrayList<c_2>).add(it.clone() as c_2)
                }
                return measurementHolder
            }
            else -> {
                // `Object.clone` copies fields shallowly, so the copy shares its slot objects with
                // the original; `Cloneable` is implemented, so this call does not throw.
                return super.clone()
            }
        }

    }

    /**
     * Rewinds first so that bytes already read by the header probes do not shift where decoding
     * starts; the padding rectangle passed to the decoder is `null`.
     */
    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return BitmapFactory.decodeFileDescriptor(
            (second as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor,
            null,
            options)
    }

    /**
     * Empty; nothing is returned to the pool here.
     */
    override fun release() {
    }

    /**
     * Returns whatever `third` holds, cast to a nullable `Uri`.
     */
    override fun getUri(): Uri? {
        return third as Uri?
    }

    /**
     * Tries the parsers in list order, each on a freshly opened pooled stream, and returns the
     * first result other than -1. -1 is also the result for an empty list or when no parser knows
     * the orientation, and a thrown error ends the loop and propagates.
     */
    @Throws(IOException::class)
    override fun getOrientation(): Int {
        val rewinder = second as ParcelFileDescriptorRewinder
        val pool = third as ByteArrayPool
        val parsers = first as ArrayList<*>
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as HeaderParser
            var stream: PooledInputStream? = null
            // each parser reads from a freshly rewound descriptor
            val orientation = try {
                // The stream borrows its buffer from the `pool` in `third`, and the parser
                // receives the same pool.
                stream = PooledInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                parser.getOrientation(stream, pool)
            } catch (t: Throwable) {
                stream?.release()
                rewinder.rewindAndGet()
                throw t
            }
            // Runs on both the normal path and the error path: the buffer goes back to the pool
            // and the descriptor is rewound for the next parser or reader.
            stream?.release()
            rewinder.rewindAndGet()
            // -1 means this parser gave no answer, so the loop moves on to the next one.
            if (orientation != -1) {
                return orientation
            }
        }
        return -1
    }

    /**
     * Returns `first` cast to a nullable `ClipDescription`.
     */
    override fun getDescription(): ClipDescription? {
        return first as ClipDescription?
    }

    /**
     * Empty; this holder keeps no state to reset.
     */
    override fun reset() {
    }

    /**
     * `source` and `headers` are not passed on; both branches call the `UploadManager` in `second`
     * with the `String` in `third`.
     */
    override fun onRequestError(
        source: String,
        statusCode: Int,
        error: IOException?,
        response: ByteArray?,
        headers: MutableMap<String, String>?
    ) {
        // Tag 8 reports an upload result with the flag `true` and the list in `first`; every other
        // tag reports a config result with the `RequestInfo` in `first`.
        when (kind) {
            8 -> {
                val uploads = first as ArrayList<*>
                (second as UploadManager).onUploadResult(true, statusCode, error, response, (third as String), uploads)
            }
            else -> {
                val requestInfo = first as RequestInfo
                (second as UploadManager).onConfigResult((third as String), statusCode, error, response, requestInfo)
            }
        }
    }

    /**
     * Returns `second` cast to a nullable `Uri`.
     */
    override fun getDataUri(): Uri? {
        return second as Uri?
    }

    /**
     * Follows the same per-parser rewind and release pattern as `getOrientation`, but stops at the
     * first type other than `UNKNOWN`.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        val rewinder = second as ParcelFileDescriptorRewinder
        val pool = third as ByteArrayPool
        val parsers = first as ArrayList<*>
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as HeaderParser
            var stream: PooledInputStream? = null
            val type = try {
                stream = PooledInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                parser.getType(stream)
            } catch (t: Throwable) {
                stream?.release()
                rewinder.rewindAndGet()
                throw t
            }
            stream?.release()
            rewinder.rewindAndGet()
            // `UNKNOWN` means this parser gave no answer; an empty parser list or no match at all
            // also ends in `UNKNOWN`.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * Takes an instance from the pool in `second` and creates one with the factory in `third` only
     * when the pool gives `null`. The verbose log runs only when the `FactoryPools` tag is
     * loggable at that level.
     */
    fun acquire(): Any? {
        var acquired = (second as ObjectPool).acquire()
        if (acquired == null) {
            val factory = (third as ObjectFactory)
            acquired = factory.create()

            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + acquired.javaClass)
            }
        }
        // Clears the released flag that `recycle` sets, so a reused object reads as in use again.
        if (acquired is PooledObject) {
            acquired.getState().released = false
        }
        return acquired
    }

    /**
     * Looks up `key` in the store's map `a`; a stored model is reused only when it is an instance
     * of `modelClass`, and a missing entry (`null`) fails that test and leads to creation.
     */
    fun getViewModel(modelClass: Class<*>, key: String): S_2 {
        val viewModels = (third as W).a
        val existing = viewModels[key] as S_2?
        val factory = first as V_2
        // For an `O_2` factory with a non-null `y`, `L_2.a` is applied to the reused model before
        // it is returned; `z` must then be non-null, or `!!` throws.
        if (modelClass.isInstance(existing)) {
            val requeryFactory = factory as? O_2
            if (requeryFactory != null) {
                val lifecycle = requeryFactory.y
                if (lifecycle != null) {
                    L_2.a(existing, requeryFactory.z!!, lifecycle)
                }
            }
            return existing as S_2
        }
        // The new extras start from the defaults in `second` and add the key under `T_2.w`.
        val extras = MutableViewModelExtras(second as ViewModelExtras)
        extras.map.put(T_2.w, key)
        // Factories that lack an implementation of the two-argument `c` raise
        // `AbstractMethodError` at run time; that error is caught so the one-argument `b` is used
        // instead.
        val created: S_2 = try {
            factory.c(modelClass as Class<S_2>, extras)
        } catch (e: AbstractMethodError) {
            factory.b(modelClass as Class<S_2>)
        }
        // The new model replaces the map entry, and `b()` is called on any model it replaced.
        val previous = viewModels.put(key, created) as S_2?
        previous?.b()
        return created
    }

    /**
     * Looks the method up with `findPublicMethod`; when it is missing, not public or has an
     * unsuitable return type, the call is skipped. `IllegalAccessException` is swallowed.
     */
    fun callSocketMethodQuietly(
        socket: SSLSocket,
        vararg args: Any?,
    ) {
        try {
            val method = findPublicMethod(socket.javaClass) ?: return
            method.invoke(socket, *args)
        } catch (ignored: IllegalAccessException) {
        } catch (e: InvocationTargetException) {
            // A `RuntimeException` thrown inside the invoked method is rethrown unchanged; any
            // other exception from it is wrapped in an `AssertionError` with that exception as
            // cause.
            val target = e.targetException
            if (target is RuntimeException) {
                throw target
            }

            val thrownByInvokedMethod = AssertionError("Unexpected exception")
            thrownByInvokedMethod.initCause(target)
            throw thrownByInvokedMethod
        }
    }

    /**
     * Runs when the remote-config task finishes. Only on success are the remote values copied into
     * preferences and the AdMob id put into metadata; the ad startup and the delayed launch below
     * run whether the task succeeded or not.
     */
    override fun onComplete(task: TaskResult) {
        val successful = task.isSuccessful()
        val activity = (second as SplashActivity)
        //initialized configuration value
        if (successful) {
            Log.d("firebase", "Config params updated: ${task.getResult() as Boolean}")

            // Each static `savePreference` call is preceded by a `getInstance()` whose result is
            // not used.
            ActionDispatcher.getInstance()
            ActionDispatcher.savePreference("AdmobAppId", activity.remoteConfig.getString("AdmobAppId"))
            ActionDispatcher.getInstance()
            ActionDispatcher.savePreference("BannerAdId", activity.remoteConfig.getString("BannerAdId"))
            ActionDispatcher.getInstance()
            ActionDispatcher.savePreference("InterstitialAdId", activity.remoteConfig.getString("InterstitialAdId"))
            ActionDispatcher.getInstance()
            ActionDispatcher.savePreference("RewardedInterstitialAdId", activity.remoteConfig.getString("RewardedInterstitialAdId"))
            ActionDispatcher.getInstance()
            ActionDispatcher.savePreference("OpenAdId", activity.remoteConfig.getString("OpenAdId"))
            ActionDispatcher.getInstance()
            ActionDispatcher.savePreference("UnityInterstitialAdId", activity.remoteConfig.getString("UnityInterstitialAdId"))
            ActionDispatcher.getInstance()
            ActionDispatcher.savePreference("UnityGameId", activity.remoteConfig.getString("UnityGameId"))

            ActionDispatcher.getInstance()
            // These three counts are fixed values (3, 3 and 10) and are not read from remote
            // config.
            ActionDispatcher.savePreference("LoadMoreRewardedAdCount", "3")
            ActionDispatcher.getInstance()
            ActionDispatcher.savePreference("WallpaperItemClickAdCount", "3")
            ActionDispatcher.getInstance()
            ActionDispatcher.savePreference("WallpaperItemSwipeAdCount", "10")

            ActionDispatcher.getInstance()
            // `TodayDate` is the calendar's time from `first`, formatted with the date format in
            // `third`.
            val time = (first as Calendar).getTime()
            ActionDispatcher.savePreference("TodayDate", (third as SimpleDateFormat).format(time))

            // Reads the id back from the dispatcher's `SharedPreferences` target, with "" as the
            // default when none is stored.
            val admobKey =
                (ActionDispatcher.getInstance().target as SharedPreferences).getString("AdmobAppId", "")
            // An empty id leaves the metadata untouched.
            if (!admobKey!!.isEmpty()) {
                try {
                    val app = activity.getPackageManager()
                    // `getApplicationInfo` can throw `NameNotFoundException`, and `metaData` is
                    // `null` when the manifest declares none; both cases are only logged.
                    val ai = app.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
                    ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", admobKey)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("TAG", "Failed to load meta-data, NameNotFound: " + e.message)
                } catch (e: NullPointerException) {
                    Log.e("TAG", "Failed to load meta-data, NullPointer: " + e.message)
                }
            }

            // These logs read the stored values back, so they show what preferences hold, which
            // may differ from what remote config returned.
            Log.d("firebase", "Config AdmobAppId: ${(ActionDispatcher.getInstance().target as SharedPreferences).getString("AdmobAppId", "")}")
            Log.d("firebase", "Config getOpenAdId: ${(ActionDispatcher.getInstance().target as SharedPreferences).getString("OpenAdId", "")}")
            Log.d("firebase", "Config getInterstitialAdId: ${(ActionDispatcher.getInstance().target as SharedPreferences).getString("InterstitialAdId", "")}")
            Log.d("firebase", "Config getRewardedInterstitialAdId: ${(ActionDispatcher.getInstance().target as SharedPreferences).getString("RewardedInterstitialAdId", "")}")
            Log.d("firebase", "Config getBannerAdId: ${(ActionDispatcher.getInstance().target as SharedPreferences).getString("BannerAdId", "")}")
            Log.d("firebase", "Config getUnityGameId: ${(ActionDispatcher.getInstance().target as SharedPreferences).getString("UnityGameId", "")}")
            Log.d("firebase", "Config getUnityInterstitialAdId: ${(ActionDispatcher.getInstance().target as SharedPreferences).getString("UnityInterstitialAdId", "")}")

            // The three counts come from properties on the dispatcher instance, not from the
            // strings saved above.
            Log.d("firebase", "Config getLoadMoreRewardedAdCount: ${ActionDispatcher.getInstance().loadMoreAdCount}")
            Log.d("firebase", "Config getWallpaperItemClickAdCount: ${ActionDispatcher.getInstance().wallpaperClickAdCount}")
            Log.d("firebase", "Config getWallpaperItemSwipeAdCount: ${ActionDispatcher.getInstance().wallpaperSwipeAdCount}")
        }


        val VAN_INIT = SplashActivity.INITIAL_VALUE
        // Both branches start a `DelayedLauncher` with 5000. When online, Unity Ads is also
        // initialized with the stored game id, the `AppConfig` debug flag and a listener wrapping
        // the splash callback.
        if (AppUtils.isOnline(activity)) {
            AdManager.getInstance()
            val splashCallback = SplashCallback(activity, 6)

            //INIT AD
            if (AppUtils.isOnline(activity)) {
                UnityAds.initialize(activity, (ActionDispatcher.getInstance().target as SharedPreferences).getString("UnityGameId", ""), AppConfig.isDebug, UnityInitListener(splashCallback))
            }

            // Unity initialization is only requested here and is not awaited; the launcher starts
            // right after.
            val lc = DelayedLauncher(activity, 5000)
            lc.start()
        } else {
            val lc = DelayedLauncher(activity, 5000)
            lc.start()
        }
    }

    /**
     * `getMethod` searches only public methods, including inherited ones, using the name in
     * `first` and the parameter types in `second`; a `NoSuchMethodException` gives `null`.
     */
    fun findPublicMethod(type: Class<*>): Method? {
        val publicMethod = try {
            type.getMethod((first as String), *(second as Array<Class<*>>))
        } catch (ignored: NoSuchMethodException) {
            null
        }
        // only public methods with a matching return type are used
        if (publicMethod != null) {
            if (publicMethod.modifiers and Modifier.PUBLIC != 0) {
                // When `third` holds a `Class`, the method's return type must be assignable to it
                // or the result is `null`; when `third` is `null`, any return type is accepted.
                if (third != null && !(third as Class<*>).isAssignableFrom(
                        publicMethod.returnType)
                ) {
                    return null
                }
                return publicMethod
            }
        }
        return null
    }

    /**
     * A missing method becomes an `AssertionError` naming `first` and the socket, and an
     * `IllegalAccessException` is wrapped in an `AssertionError`. An `InvocationTargetException`
     * is not caught and reaches the caller.
     */
    fun callSocketMethod(socket: SSLSocket, vararg args: Any?): Any? {
        val method = try {
            findPublicMethod(socket.javaClass)
                ?: throw AssertionError("Method " + (first as String) + " not supported for object " + socket)
        } catch (e: Throwable) {
            throw e
        }


        // Returns whatever the invoked method returns, which is `null` for `void` methods.
        try {
            return method.invoke(socket, *args)
        } catch (e: IllegalAccessException) {
            val thrownByInvokedMethod = AssertionError("Unexpectedly could not call: $method")
            thrownByInvokedMethod.initCause(e)
            throw thrownByInvokedMethod
        }
    }

    /**
     * Sets the released flag that `acquire` clears, then returns the result of releasing the
     * instance to the pool in `second`.
     */
    fun recycle(instance: Any?): Boolean {
        if (instance is PooledObject) {
            instance.getState().released = true
        }
        // Unless the resetter in `first` has kind 25, the instance is treated as a `MutableList`
        // and emptied before it goes back to the pool.
        when ((first as PoolResetter).kind) {
            25 -> {}
            else -> (instance as MutableList<*>).clear()
        }
        return (second as ObjectPool).release(instance)
    }

    /**
     * The one `MeasureResult` in `first` is refilled from the widget's behaviors and size on every
     * call, so fields from the previous widget never carry over. The strategy goes back to 0
     * afterwards, and the return value says whether the measurer asked for a solver pass.
     */
    fun measureWidget(strategy: Int, widget: LayoutWidget, measurer: WidgetMeasurer): Boolean {
        val behaviors = widget.dimensionBehaviors
        (first as MeasureResult).horizontalBehavior = behaviors[0]
        (first as MeasureResult).verticalBehavior = behaviors[1]
        (first as MeasureResult).horizontalDimension = widget.getWidth()
        (first as MeasureResult).verticalDimension = widget.getHeight()
        (first as MeasureResult).measuredNeedsSolverPass = false
        (first as MeasureResult).measureStrategy = strategy
        // Behavior code 3 is what the code names match constraints; a side is treated as fixed
        // only when it also has `dimensionRatio > 0`.
        val isHorizontalMatchConstraints = (first as MeasureResult).horizontalBehavior == 3
        val isVerticalMatchConstraints = (first as MeasureResult).verticalBehavior == 3
        val horizontalDimensionFixed = isHorizontalMatchConstraints && widget.dimensionRatio > 0.0f
        val verticalDimensionFixed = isVerticalMatchConstraints && widget.dimensionRatio > 0.0f
        // A side switches to behavior 1 only when it is fixed and its resolved default is 4; for
        // example, a ratio of 1.5 with default 0 keeps behavior 3.
        val matchConstraintDefaults = widget.resolvedMatchConstraintDefault
        // a ratio-driven match-constraints dimension is measured as fixed
        if (horizontalDimensionFixed && matchConstraintDefaults[0] == 4) {
            (first as MeasureResult).horizontalBehavior = 1
        }
        if (verticalDimensionFixed && matchConstraintDefaults[1] == 4) {
            (first as MeasureResult).verticalBehavior = 1
        }

        // The measurer writes the measured width, height, baseline and solver-pass flag into the
        // shared result, and they are copied back to the widget next.
        measurer.measure(widget, (first as MeasureResult))
        widget.setWidth((first as MeasureResult).measuredWidth)
        widget.setHeight((first as MeasureResult).measuredHeight)
        widget.hasBaseline = (first as MeasureResult).measuredHasBaseline
        widget.setBaselineDistance((first as MeasureResult).measuredBaseline)
        (first as MeasureResult).measureStrategy = 0
        // Reads the flag the measurer left, after the strategy has been reset to 0.
        return (first as MeasureResult).measuredNeedsSolverPass
    }

    /**
     * `checkMainThread` is called before anything else, then `A(0)` is invoked on the listener in
     * `third`; a `RemoteException` is logged rather than thrown.
     */
    fun notifyAdFailedToLoad() {
        ThreadGuard.checkMainThread("#008 Must be called on the main UI thread.")
        AdLog.debug("Adapter called onAdFailedToLoad with error 0.")
        try {
            (third as Ta).A(0)
        } catch (remoteException: RemoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException)
        }
    }

    /**
     * Logs code, message and domain, converts the error to a parcel and passes it to `Q2` on the
     * listener in `third`. The conversion is inside the `try`, but only `RemoteException` is
     * caught.
     */
    fun reportAdLoadError(error: AdLoadError) {
        ThreadGuard.checkMainThread("#008 Must be called on the main UI thread.")
        AdLog.debug(
            "Adapter called onAdFailedToLoad with error. ErrorCode: "
                + error.code
                + ". ErrorMessage: "
                + (error.message as String?)
                + ". ErrorDomain: "
                + (error.domain as String?))
        try {
            val errorParcel = error.toErrorParcel()
            (third as Ta).Q2(errorParcel)
        } catch (remoteException: RemoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException)
        }
    }

    /**
     * Acts like `reportAdLoadError`: the same main-thread check, log text and `Q2` call on the
     * same listener in `third`.
     */
    fun reportAdLoadErrorSecond(error: AdLoadError) {
        ThreadGuard.checkMainThread("#008 Must be called on the main UI thread.")
        AdLog.debug(
            "Adapter called onAdFailedToLoad with error. ErrorCode: "
                + error.code
                + ". ErrorMessage: "
                + (error.message as String?)
                + ". ErrorDomain: "
                + (error.domain as String?))
        try {
            val errorParcel = error.toErrorParcel()
            (third as Ta).Q2(errorParcel)
        } catch (remoteException: RemoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException)
        }
    }

    /**
     * Acts like `reportAdLoadError`: the same main-thread check, log text and `Q2` call on the
     * same listener in `third`.
     */
    fun reportAdLoadErrorThird(error: AdLoadError) {
        ThreadGuard.checkMainThread("#008 Must be called on the main UI thread.")
        AdLog.debug(
            "Adapter called onAdFailedToLoad with error. ErrorCode: "
                + error.code
                + ". ErrorMessage: "
                + (error.message as String?)
                + ". ErrorDomain: "
                + (error.domain as String?))
        try {
            val errorParcel = error.toErrorParcel()
            (third as Ta).Q2(errorParcel)
        } catch (remoteException: RemoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException)
        }
    }

    /**
     * Zeroes the container's minimum sizes while width and height are set, then restores them with
     * negatives clamped to 0 (a `minWidth` of -5 comes back as 0, while 12 stays 12). Finally it
     * sets `pass` on the root in `second` and lays it out.
     */
    fun applyLayoutBounds(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val originalHorizontalPadding = container.minWidth
        val originalVerticalPadding = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        // Negative minimums are never written back; 0 takes their place.
        if (originalHorizontalPadding < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = originalHorizontalPadding
        }
        if (originalVerticalPadding < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = originalVerticalPadding
        }
        (second as WidgetContainer).pass = pass
        (second as WidgetContainer).layout()
    }

    /**
     * Returns the i-th value in sorted order from `second`; the two `Us.X` calls receive the
     * conditions i >= 0 and i below the array length.
     */
    override fun x(i: Int): Long {
        Us.X(i >= 0)
        Us.X(i < (second as LongArray).size)
        return (second as LongArray)[i]
    }

    /**
     * An entry is active when start <= `time` < end, using its pair in `first`. For entries (0,5)
     * and (2,3) at `time` 4, only the first is active, because its end 5 is greater than 4 while
     * the second's end 3 is not.
     */
    override fun y(time: Long): ArrayList<zh> {
        val result = ArrayList<zh>()
        val unpositioned = ArrayList<v2>()
        var i = 0
        while (i < (third as List<*>).size) {
            val indexInLongArray = i + i
            // The start bound is inclusive and the end bound is exclusive, so an entry ending
            // exactly at `time` is left out.
            if ((first as LongArray)[indexInLongArray] <= time) {
                if (time < (first as LongArray)[indexInLongArray + 1]) {
                    val entry = (third as List<*>)[i] as v2
                    val cue = entry.a
                    // -3.4028235E38f is `-Float.MAX_VALUE`; cues with that `e` value are held
                    // back, while all other active cues are added unchanged.
                    if (cue.e == -3.4028235E38f) {
                        unpositioned.add(entry)
                    } else {
                        result.add(cue)
                    }
                }
            }
            i++
        }
        // The held-back entries are ordered with `w2_2(1)` before positions are assigned, so their
        // order decides the `line` each one receives.
        Collections.sort(unpositioned, w2_2(1))
        // entries without a line position are stacked upwards from the bottom
        for (index in unpositioned.indices) {
            // The index-th sorted entry gets `line` -1 - index (-1, -2, -3 and so on), with the
            // next argument set to 1 and all other fields copied from its cue.
            val cue = unpositioned[index].a
            val line = (-1 - index).toFloat()
            result.add(
                zh(
                    cue.a,
                    cue.b,
                    cue.c,
                    cue.d,
                    line,
                    1,
                    cue.g,
                    cue.h,
                    cue.i,
                    cue.l,
                    cue.m,
                    cue.j,
                    cue.k,
                    cue.n,
                    cue.o
                )
            )
        }
        return result
    }

    /**
     * The list in `third` is cleared and rebuilt on every call, so it only ever reflects the
     * current children.
     */
    fun collectWrapWidgets(container: WidgetContainer) {
        val list = (third as ArrayList<LayoutWidget>)
        list.clear()
        val size = container.children.size
        var i = 0

        while (i < size) {
            val child = container.children[i] as LayoutWidget
            // A child is kept when either its horizontal or its vertical behavior is 3.
            if (child.dimensionBehaviors[0] == 3 || child.dimensionBehaviors[1] == 3) {
                list.add(child)
            }
            i++
        }
        // The flag is set even when no child matched.
        container.dependencyGraph.needsRebuild = true
    }

    companion object {
        @JvmField
        var sharedInstance: MultiTypeHolder? = null

        /**
         * Hashes the installed package file at `packageResourcePath` and returns the encoded
         * digest. A missing or unreadable file, an unavailable algorithm, an I/O error or an
         * `UnsupportedOperationException` all produce "".
         */
        @JvmStatic
        fun computeApkDigest(context: Context): String {
            // Check that APK file exists
            val packageFilePath = context.packageResourcePath
            // Checked before opening, so a package file that is missing or unreadable returns ""
            // without throwing.
            val packageFile = File(packageFilePath)
            if (!packageFile.exists() || !packageFile.canRead()) {
                return ""
            }
            return try {
                packageFile.inputStream().use { inputStream ->
                    val buffer = ByteArray(16384)
                    // The algorithm name is resolved at run time, and an unknown name surfaces as
                    // `NoSuchAlgorithmException`, which maps to "".
                    val messageDigest = MessageDigest.getInstance("SHA256")
                    var readBytes = inputStream.read(buffer)
                    while (readBytes != -1) {
                        messageDigest.update(buffer, 0, readBytes)
                        readBytes = inputStream.read(buffer)
                    }
                    // The digest bytes and their length go to `g` on the object from `Qv.d.d()`,
                    // and that result is returned. `use` closes the stream on every path.
                    val encoder = Qv.d.d()
                    val digest = messageDigest.digest()
                    encoder.g(digest.size, digest)
                }
            } catch (e: NoSuchAlgorithmException) {
                ""
            } catch (e: IOException) {
                ""
            } catch (e: UnsupportedOperationException) {
                ""
            }
        }

        /**
         * `context` must not be `null`, or `!!` throws `NullPointerException`; the preferences
         * file is private to the app.
         */
        @JvmStatic
        fun getAppSetPreferences(context: Context?): SharedPreferences? {
            return context!!.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
        }

        /**
         * Its preferences come from `getAppSetPreferences`, so it has the same non-null `context`
         * requirement.
         */
        @JvmStatic
        @Throws(AppSetIdException::class)
        fun storeLastUsedTime(context: Context?) {
            val sharedPreferences = getAppSetPreferences(context)
            val lastUsedTimeInfo = System.currentTimeMillis()
            // `commit` writes synchronously and reports success, unlike `apply`, so a failed write
            // can be detected here.
            val successfullyWritten =
                sharedPreferences!!.edit().putLong("app_set_id_last_used_time", lastUsedTimeInfo).commit()

            // A failed write is logged with the package name and then raised as
            // `AppSetIdException`, so callers see the failure.
            if (!successfullyWritten) {
                val packageName = context!!.packageName.toString()

                Log.e(
                    "AppSet",
                    "Failed to store app set ID last used time for App $packageName"
                )
                throw AppSetIdException("Failed to store the app set ID last used time.")
            }
        }
    }
}
