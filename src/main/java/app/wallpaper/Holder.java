/*
 * Bundles many small jobs into one class whose meaning depends on which constructor built it: each
 * constructor fixes what payload holds and what count means, and each method then casts payload to
 * the type it expects, so a method used on an instance built for another role can fail with a
 * ClassCastException. The roles include a growable long list, a flag-marked int table, a reference
 * count, a varint reader, a bitmap compressor, a lazily cached codec list, an alert dialog
 * builder, a token-window hasher and a click handler. Among the methods, only onComplete reads
 * kind; the others go by payload and count alone.
 */
package app.wallpaper;

import adsmanager.AdsBaseManager;

import adutil.JsonUtils;
import adutil.JsonWritable;
import adutil.Logger;

import alert.AlertController;
import alert.AlertItemClickListener;
import alert.AlertParams;
import alert.ChoiceItemAdapter;
import alert.ThemedAlertDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController.RecycleListView;

import app.buffers.Transformer;

import app.dashboard.ads.DashboardActionDispatcher;

import app.wallpaper.ads.ActionDispatcher;

import checks.Checks;

import cleanup.Releaser;

import codec.MediaCodecListProvider;

import com.google.android.gms.internal.ads.F_2;
import com.google.android.gms.internal.ads.Kw;
import com.google.android.gms.internal.ads.Us;
import com.google.android.gms.internal.ads.Y5;
import com.google.android.gms.internal.ads.Z5;
import com.google.android.gms.internal.ads.b4;
import com.google.android.gms.internal.ads.dx;
import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.gG;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.w2_2;
import com.google.android.gms.internal.ads.zt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.galsarex.wall_craft.ui.dashboard.DashboardFragment;
import com.galsarex.wall_craft.ui.favorite.FavoritesListFragment;
import com.galsarex.wall_craft.ui.wallpaperfullscreen.WallpaperFullScreenActivity;

import utils.AppUtils;

import continuation.TaskContinuation;

import eventlog.EventBuilder;

import options.LoadOptions;

import resource.RecyclableResource;

import services.ServiceRegistry;

import ads.OnCompleteListener;
import tasks.TaskResult;

import transcode.BytesResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

public final class Holder implements MediaCodecListProvider, Transformer, TaskContinuation, Kw, OnCompleteListener, gG, JsonWritable {
    /**
     * Selects the branch in onComplete; constructors set it either to a fixed code or to the
     * caller's value.
     */
    public int kind;
    /**
     * Untyped state whose real type is fixed by the constructor, e.g. long[] for the list methods,
     * int[] for setAt and getLimit, a Releaser for release, MediaCodecInfo[] once the codec list
     * is loaded.
     */
    public Object payload;
    /**
     * Reused per role: list size, flag bitmask, reference count, bytes consumed by readVarint,
     * JPEG quality, theme id, queue capacity, or the position opened on click.
     */
    public int count;

    /**
     * Stores the three values as given; it differs from the next constructor only in argument
     * order.
     */
    public Holder(int count, Object payload, int kind) {
        this.kind = kind;
        this.count = count;
        this.payload = payload;
    }

    public Holder(Object payload, int count, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.count = count;
    }

    /**
     * Leaves payload null so the codec methods load it lazily; count becomes 1 if either flag is
     * set and 0 otherwise, and that is the value they pass to MediaCodecList.
     */
    public Holder(boolean returnBytes, boolean compressBuffer) {
        this.kind = 13;
        this.count = (returnBytes || compressBuffer) ? 1 : 0;
    }

    /**
     * For kind 8, count is only the initial capacity of the long[] and the list size stays 0; for
     * any other kind, count is kept as the limit that computeHash uses for its queue.
     */
    public Holder(int count, int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.payload = new long[count];
                break;
            default:
                this.payload = new Y5(2);
                this.count = count;
                break;
        }
    }

    /**
     * Rejects a null manager through Checks.notNull before storing it.
     */
    public Holder(AdsBaseManager adsBaseManager, int count) {
        this.kind = 19;
        Checks.notNull(adsBaseManager);
        this.payload = adsBaseManager;
        this.count = count;
    }

    /**
     * The byte argument only tells this constructor apart from Holder(int, int). Kind 3 gets a
     * ten-slot int table with no flags set, kind 6 a jn(8) whose a array readVarint reads into,
     * kind 16 a zero count and null payload, and any other kind JPEG at quality 100 for apply.
     */
    public Holder(int kind, byte ignoredPad) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.payload = new int[10];
                break;
            case 6:
                this.payload = new jn(8);
                break;
            case 16:
                this.count = 0;
                break;
            default:
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                this.payload = format;
                this.count = 100;
                break;
        }
    }

    public Holder(ArrayList encodedValues) {
        this.kind = 2;
        this.count = 0;
        this.payload = encodedValues;
    }

    /**
     * Resolves the default theme first; the two-argument constructor then resolves that result
     * again before wrapping the context.
     */
    public Holder(Context context) {
        this(context, ThemedAlertDialog.resolveTheme(context, 0));
    }

    /**
     * count keeps themeResId as passed, not the resolved value, and createAlertDialog hands it to
     * ThemedAlertDialog; the wrapped context inside AlertParams carries the resolved theme.
     */
    public Holder(Context context, int themeResId) {
        this.kind = 17;

        this.payload = new AlertParams(new ContextThemeWrapper(context,
                ThemedAlertDialog.resolveTheme(context, themeResId)));
        this.count = themeResId;
    }

    @Override
    public final int getCodecCount() {
        MediaCodecInfo[] codecInfos = (MediaCodecInfo[]) this.payload;
        if (codecInfos == null) {
            codecInfos = new MediaCodecList(this.count).getCodecInfos();
            this.payload = codecInfos;
        }
        return codecInfos.length;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean checkFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // mimeType is ignored; only the given capabilities are asked.
        return capabilities.isFeatureSupported(feature);
    }

    /**
     * Passes count to H on the BottomSheetBehavior held in payload and always returns true.
     */
    @Override
    public final boolean d(View view) {
        ((BottomSheetBehavior) this.payload).H(this.count);

        return true;
    }

    @Override
    public final void writeJson(JsonWriter writer) throws IOException {
        // The params object stays open while the map is written, so the firstline entry with code
        // set to count comes first, the payload map's entries follow inside the same object, and
        // the last endObject closes params.
        writer.name("params").beginObject();

        writer.name("firstline").beginObject();
        writer.name("code").value(this.count);
        writer.endObject();

        JsonUtils.writeMap(writer, (Map) this.payload);

        writer.endObject();
    }

    /**
     * Compresses with the format and quality held in payload and count (JPEG at 100 when built by
     * Holder(int, byte)'s default branch); the source resource is recycled only after compress has
     * written its bytes into the stream.
     */
    @Override
    public final RecyclableResource apply(RecyclableResource resource, LoadOptions options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.payload, this.count, byteArrayOutputStream);
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * On success it sends one event built from the task's result and bytes taken from payload,
     * tagged with count, and returns TRUE; on failure nothing is sent and it returns FALSE.
     */
    @Override
    public final Object then(TaskResult task) {
        Boolean result;
        if (task.isSuccessful()) {
            zt service = (zt) task.getResult();
            byte[] eventBytes = ((e4_2) ((b4) this.payload).b()).d();
            EventBuilder eventBuilder = new EventBuilder(service, eventBytes);
            eventBuilder.code = this.count;
            eventBuilder.send();
            result = Boolean.TRUE;
        } else {
            result = Boolean.FALSE;
        }

        return result;
    }

    @Override
    public final boolean checkFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    @Override
    public final void onComplete() {
        // Every branch stores count in AppUtils.selectedPosition and passes the adapter's data as
        // JSON under wallpaper_list; kind 0 adds is_from_downloaded, kind 14 adds no flag, and any
        // other kind is treated as the favorites list with is_from_favorites.
        switch (this.kind) {
            case 0:
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.payload;
                Intent intent = new Intent(((WallpaperListFragment) actionDispatcher.target).j(), WallpaperFullScreenActivity.class);
                // The assignment to selectedPosition sits inside the log message, so it still runs
                // although the line looks like logging only.
                Log.d("msg", "onWallpaperClick position: " + (AppUtils.selectedPosition = this.count));
                WallpaperListFragment wallpaperListFragment = (WallpaperListFragment) actionDispatcher.target;
                Log.d("msg", "onWallpaperClick wallpaperItemArrayList size: " + wallpaperListFragment.adapter.getData().size());
                intent.putExtra("wallpaper_list", wallpaperListFragment.gson.toJson(wallpaperListFragment.adapter.getData()));
                intent.putExtra("is_from_downloaded", true);
                wallpaperListFragment.O(intent);
                break;
            case 14:
                DashboardActionDispatcher dashboardDispatcher = (DashboardActionDispatcher) this.payload;
                Intent intent1 = new Intent(((DashboardFragment) dashboardDispatcher.target).j(), WallpaperFullScreenActivity.class);
                Log.d("msg", "onWallpaperClick position: " + this.count);
                AppUtils.selectedPosition = this.count;
                DashboardFragment dashboardFragment = (DashboardFragment) dashboardDispatcher.target;
                intent1.putExtra("wallpaper_list", dashboardFragment.gson.toJson(dashboardFragment.adapter.getData()));
                dashboardFragment.O(intent1);
                break;
            default:
                ActionDispatcher favoritesDispatcher = (ActionDispatcher) this.payload;
                Intent intent2 = new Intent(((FavoritesListFragment) favoritesDispatcher.target).j(), WallpaperFullScreenActivity.class);
                AppUtils.selectedPosition = this.count;
                FavoritesListFragment favoritesListFragment = (FavoritesListFragment) favoritesDispatcher.target;
                intent2.putExtra("wallpaper_list", favoritesListFragment.gson.toJson(favoritesListFragment.wallpaperAdapter.getData()));
                intent2.putExtra("is_from_favorites", true);
                favoritesListFragment.O(intent2);
                break;
        }
    }

    /**
     * Copies the collected AlertParams onto the dialog's controller; title, icon and message are
     * pushed into their views only when those views already exist, otherwise they are just stored
     * on the controller.
     */
    public ThemedAlertDialog createAlertDialog() {
        AlertParams params = (AlertParams) this.payload;
        ThemedAlertDialog alertDialog = new ThemedAlertDialog(params.context, this.count);
        AlertController alertController = alertDialog.controller;
        View view = params.customTitleView;
        // A custom title view takes the place of both title and icon, which are then skipped.
        if (view != null) {
            alertController.customTitleView = view;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                alertController.title = title;
                TextView titleView = alertController.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params.icon;
            if (icon != null) {
                alertController.icon = icon;
                ImageView iconView = alertController.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    alertController.iconView.setImageDrawable(icon);
                }
            }
        }

        String message = params.message;
        if (message != null) {
            alertController.message = message;
            TextView messageView = alertController.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }

        String positiveText = params.positiveButtonText;
        if (positiveText != null) {
            alertController.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, params.positiveButtonListener);
        }

        String negativeText = params.negativeButtonText;
        if (negativeText != null) {
            alertController.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, params.negativeButtonListener);
        }

        // The list view is built only when an adapter was given, and item clicks are wired only
        // when an onClickListener is set.
        if (params.adapter != null) {
            RecycleListView inflate = (RecycleListView) params.inflater.inflate(alertController.listLayout, null);

            // Single-choice lists use the single-choice item layout and also get
            // CHOICE_MODE_SINGLE below.
            int itemLayout = params.isSingleChoice ? alertController.singleChoiceItemLayout : alertController.listItemLayout;

            ListAdapter listAdapter = params.adapter;
            if (listAdapter == null) {
                listAdapter = new ChoiceItemAdapter(params.context, itemLayout, android.R.id.text1, null);
            }

            alertController.adapter = listAdapter;

            alertController.checkedItem = params.checkedItem;

            if (params.onClickListener != null) {
                inflate.setOnItemClickListener(new AlertItemClickListener(params, alertController));
            }

            if (params.isSingleChoice) {
                inflate.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }

            alertController.listView = inflate;
        }
        int viewLayoutResId = params.viewLayoutResId;
        // Zero means no custom view layout was requested.
        if (viewLayoutResId != 0) {
            alertController.viewLayoutResId = viewLayoutResId;
            alertController.viewSpacingSpecified = false;
        }
        alertDialog.setCancelable(params.cancelable);
        // A cancelable dialog can also be dismissed by touching outside it.
        if (params.cancelable) {
            alertDialog.setCanceledOnTouchOutside(true);
        }
        // Cancel and dismiss listeners are cleared; only the key listener is carried over from
        // params.
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);
        final DialogInterface.OnKeyListener onKeyListener = params.onKeyListener;
        if (onKeyListener != null) {
            alertDialog.setOnKeyListener(onKeyListener);
        }
        return alertDialog;
    }

    /**
     * Paired with release, where count is a reference count; both are synchronized so concurrent
     * calls do not lose updates.
     */
    public final synchronized void increment() {
        this.count++;
    }

    /**
     * Returns slot 7 only if setAt has marked it, since bit 7 is 128. Example: after setAt(7,
     * 16384) count has 128 set and this returns 16384; before that it returns 65535.
     */
    public final int getLimit() {
        return (count & 128) != 0 ? ((int[]) payload)[7] : 65535;
    }

    /**
     * Runs the Releaser in payload when the decremented count is zero or below, e.g. count 1 drops
     * to 0 and triggers it; a null payload skips the run.
     */
    public final synchronized void release() {
        int i = this.count - 1;
        this.count = i;
        if (i <= 0) {
            Releaser releaser = (Releaser) this.payload;
            if (releaser != null) {
                releaser.run();
            }
        }
    }

    /**
     * Out-of-range ids are ignored. Each accepted id sets bit id in count so getLimit can tell a
     * stored value from the default; for the ten-slot table ids 0 to 9 are valid.
     */
    public final void setAt(int id, int value) {
        if (id < 0 || id >= ((int[]) payload).length) {
            return;
        }
        count |= 1 << id;
        ((int[]) payload)[id] = value;
    }

    /**
     * Lowercases each string with Locale.US and joins them with newlines, then splits again, so a
     * string containing newlines becomes several lines and trailing empty lines are dropped.
     */
    public final String computeHash(ArrayList<String> strings) {
        String join;
        StringBuilder sb = new StringBuilder();
        int size = strings.size();
        for (int i = 0; i < size; i++) {
            sb.append(strings.get(i).toLowerCase(Locale.US));
            sb.append('\n');
        }

        String[] split = sb.toString().split("\n");

        // If every string was empty, e.g. two empty strings join to two newlines which split to
        // nothing, the result is the empty string.
        if (split.length != 0) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4096);
            Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 10);
            w2_2 comparatorNew = new w2_2(3);
            // count serves as both the queue's initial capacity, which PriorityQueue requires to
            // be at least 1, and the limit handed to dx.I.
            int limit = this.count;
            PriorityQueue<Z5> queue = new PriorityQueue<>(limit, comparatorNew);

            for (int i3 = 0; i3 < split.length; i3++) {
                String[] line = Us.M(split[i3], false);

                if (line.length != 0) {
                    // Short lines give one window of all their tokens; longer lines start with
                    // tokens 0 to 5 and slide by one, so an eight-token line yields windows
                    // starting at 0, 1 and 2.
                    if (line.length < 6) {
                        long fnvHash = dx.N(line, line.length);
                        String hashedLine = dx.t(line, 0, line.length);
                        dx.I(limit, fnvHash, hashedLine, line.length, queue);
                    } else {
                        long fnvHash2 = dx.N(line, 6);
                        String hashedLine = dx.t(line, 0, 6);
                        dx.I(limit, fnvHash2, hashedLine, 6, queue);
                        // Roll the hash one token forward over a six-token window
                        for (int iiMinus1 = 1; iiMinus1 < line.length - 5; iiMinus1++) {
                            long previous_token = Us.d(line[iiMinus1 - 1]);
                            long new_token = Us.d(line[iiMinus1 + 5]);
                            // Removes the outgoing token's term scaled by dx.c(5, 16785407L),
                            // adding 1073807359 first so the difference stays non-negative; the
                            // next lines multiply by 16785407 and add the incoming token, all
                            // modulo 1073807359.
                            long subtract = (fnvHash2 + 1073807359 - (previous_token + 2147483647) % 1073807359 * dx.c(5, 16785407L) % 1073807359) % 1073807359;
                            long multiply = (subtract * 16785407) % 1073807359;
                            long add = (multiply + (new_token + 2147483647) % 1073807359) % 1073807359;
                            fnvHash2 = add;

                            String hashedLine2 = dx.t(line, iiMinus1, 6);
                            dx.I(limit, fnvHash2, hashedLine2, 6, queue);
                        }
                    }
                }
            }

            // Each queued entry's b field is converted by n1 on the Y5 in payload and written to
            // the Base64 stream; the first write error is logged and ends the loop, keeping what
            // was written so far.
            for (Z5 entry : queue) {
                try {
                    base64OutputStream.write(((Y5) payload).n1(entry.b));
                } catch (IOException e) {
                    Logger.error("Error while writing hash to byteStream", e);
                    break;
                }
            }
            // The Base64 stream must be closed before the buffer is read so its last encoded bytes
            // are flushed into it.
            try {
                base64OutputStream.close();
            } catch (IOException e) {
                Logger.error("HashManager: Unable to convert to Base64.", e);
            }

            try {
                byteArrayOutputStream.close();
                join = byteArrayOutputStream.toString();
            } catch (IOException e) {
                Logger.error("HashManager: Unable to convert to Base64.", e);
                join = "";
            } catch (Throwable th) {
                throw th;
            }
        } else {
            join = "";
        }
        return join;
    }

    /**
     * Hands count and the response, which must be a String, to ir.b.
     */
    @Override
    public final void p(Object resp) {
        ((ir) this.payload).b(this.count, (String) resp);
    }

    /**
     * Bounds are checked against the list size in count, not the array length: with capacity 16
     * and three values, index 3 throws.
     */
    public final long getLong(int i) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException("Invalid index " + i + ", size is " + this.count);
        }
        return ((long[]) this.payload)[i];
    }

    /**
     * Consumes one length-marked integer: a zero first byte returns Long.MIN_VALUE after reading
     * that byte without adding to count; otherwise count grows by the total bytes read, 2 for the
     * bytes 0x41 0x23.
     */
    public final long readVarint(F_2 extractorInput) {
        jn scratch = (jn) this.payload;
        extractorInput.F(scratch.a, 0, 1, false);
        int first = scratch.a[0] & 255;
        if (first == 0) {
            return Long.MIN_VALUE;
        }
        // The leading set bit of the first byte tells how many more bytes follow
        int mask = 128;
        int extraBytes = 0;
        while ((first & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // Clears the marker bit so only the value bits stay. For bytes 0x41 0x23, mask is 0x40 and
        // extraBytes is 1, so value is 0x01 and then becomes (1 << 8) + 0x23 = 291.
        // value is a long: up to seven more bytes carry up to 56 value bits.
        long value = first & (mask ^ (-1));
        extractorInput.F(scratch.a, 1, extraBytes, false);
        for (int i = 1; i <= extraBytes; i++) {
            value = (value << 8) + (scratch.a[i] & 255);
        }
        this.count += extraBytes + 1;
        return value;
    }

    /**
     * Reports the failure under a fixed tag through the shared error reporter and does not
     * rethrow.
     */
    @Override
    public final void s(Throwable th) {
        ServiceRegistry.instance.errorReporter.report("BufferingUrlPinger.attributionReportingManager", th);
    }

    /**
     * Doubles the array when it is full, e.g. four values in a four-slot array grow it to eight
     * before the fifth is stored at index 4.
     */
    public final void add(long value) {
        int size = this.count;
        long[] values = (long[]) this.payload;
        if (size == values.length) {
            this.payload = Arrays.copyOf(values, size + size);
        }
        long[] grown = (long[]) this.payload;
        int index = this.count;
        this.count = index + 1;
        grown[index] = value;
    }

    /**
     * Grows to the larger of double the length and the size needed, e.g. length 4 holding 3 values
     * plus 6 new gives max(8, 9) = 9, then copies the new values after the current ones.
     */
    public final void addAll(long[] values) {
        int newSize = this.count + values.length;
        long[] current = (long[]) this.payload;
        int length = current.length;
        if (newSize > length) {
            this.payload = Arrays.copyOf(current, Math.max(length + length, newSize));
        }
        System.arraycopy(values, 0, (long[]) this.payload, this.count, values.length);
        this.count = newSize;
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        MediaCodecInfo[] codecInfos = (MediaCodecInfo[]) this.payload;
        if (codecInfos == null) {
            MediaCodecList mediaCodecList = new MediaCodecList(this.count);
            codecInfos = mediaCodecList.getCodecInfos();
            this.payload = codecInfos;
        }
        return codecInfos[index];
    }
}
