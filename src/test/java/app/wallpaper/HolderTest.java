/*
 * Covers jobs of Holder, one class whose constructor overloads each set it up for a different job.
 * The jobs are codec listing, a bottom-sheet view action, JSON params writing, JPEG transcoding,
 * sending an event after a task, building an alert dialog, reference-counted release, a settings
 * table, text hashing, a growable long list, varint reading, response routing and failure logging.
 * Each test builds a Holder through the overload for one job and checks its output with real
 * platform types under Robolectric.
 */
package app.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import alert.AlertController;
import alert.AlertParams;
import alert.ThemedAlertDialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaFormat;
import android.os.Looper;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.View;

import cleanup.Releaser;

import com.google.android.gms.internal.ads.F_2;
import com.google.android.gms.internal.ads.Us;
import com.google.android.gms.internal.ads.b4;
import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.zt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodecList;

import resource.RecyclableResource;

import tasks.TaskResult;

import transcode.BytesResource;

/** Holder's roles other than opening the viewer, each through the kind that serves it. */
@RunWith(RobolectricTestRunner.class)
public class HolderTest {

    @Test
    public void codecListReadsThePlatformCodecsAndTheirFeatures() {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
        format.setFeatureEnabled(CodecCapabilities.FEATURE_AdaptivePlayback, true);
        // Registered with the shadow codec list before the Holder is built, so the list it reads
        // holds exactly this codec.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setColorFormats(new int[]{CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .setRequiredFeatures(new String[]{CodecCapabilities.FEATURE_AdaptivePlayback}).build())
                .build());
        Holder codecs = new Holder(false, false);

        assertEquals(1, codecs.getCodecCount());
        assertEquals("c2.test.avc.decoder", codecs.getCodecInfo(0).getName());
        CodecCapabilities caps = codecs.getCodecInfo(0).getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
        // Adaptive playback is enabled in the format and listed as required, while tunneled
        // playback is neither. That gives true, false and true.
        assertTrue(codecs.checkFeatureSupported(CodecCapabilities.FEATURE_AdaptivePlayback, MediaFormat.MIMETYPE_VIDEO_AVC, caps));
        assertFalse(codecs.checkFeatureSupported(CodecCapabilities.FEATURE_TunneledPlayback, MediaFormat.MIMETYPE_VIDEO_AVC, caps));
        assertTrue(codecs.checkFeatureRequired(CodecCapabilities.FEATURE_AdaptivePlayback, caps));
    }

    @Test
    public void viewActionSetsTheBottomSheetState() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // 3 is the expanded state.
        assertTrue(new Holder(3, behavior, 0).d(new View(RuntimeEnvironment.getApplication())));
        assertEquals(3, behavior.getState());
    }

    @Test
    public void writesParamsWithFirstLineCodeAndMapEntries() throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        // The code 7 goes into a firstline object placed before the map's entries, all inside a
        // params object.
        new Holder(7, Collections.singletonMap("slot", "banner"), 0).writeJson(writer);
        writer.endObject().close();
        assertEquals("{\"params\":{\"firstline\":{\"code\":7},\"slot\":\"banner\"}}", out.toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void compressesBitmapToJpegAndRecyclesTheSource() {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // A one-element array lets the anonymous resource record that recycle was called.
        boolean[] recycled = {false};
        RecyclableResource source = new RecyclableResource() {
            public Object get() { return bitmap; }
            public void recycle() { recycled[0] = true; }
        };
        // apply encodes the source's bitmap, returns a BytesResource and must recycle the source.
        byte[] jpeg = ((BytesResource) new Holder(0, (byte) 0).apply(source, null)).bytes;

        assertTrue(recycled[0]);
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        // Decoding the bytes back shows they form a whole image of the original 4 by 3 size.
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(4, decoded.getWidth());
        assertEquals(3, decoded.getHeight());
    }

    @Test
    public void sendsTheEventOnlyWhenTheTaskSucceeded() {
        byte[] event = {1, 2, 3};
        // The b4 lambda returns an e4_2 lambda that returns the event bytes. The 5 is the code the
        // service must record alongside the event.
        Holder sender = new Holder(5, (b4) () -> (e4_2) () -> event, 0);
        zt service = new zt();
        TaskResult ok = new TaskResult();
        ok.complete(service);
        TaskResult failed = new TaskResult();
        failed.fail(new Exception("offline"));

        // The successful task gives TRUE and sends, and the failed one gives FALSE without
        // sending, so exactly one event arrives.
        assertEquals(Boolean.TRUE, sender.then(ok));
        assertEquals(Boolean.FALSE, sender.then(failed));
        assertEquals(1, service.events.size());
        assertArrayEquals(event, service.events.get(0));
        assertEquals(Integer.valueOf(5), service.codes.get(0));
    }

    @Test
    public void alertDialogShowsParamsAndButtonClickDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Holder builder = new Holder(activity);
        // The builder's payload is its AlertParams, filled in directly before the dialog is
        // created.
        AlertParams params = (AlertParams) builder.payload;
        params.title = "Remove";
        params.message = "Remove from favourites?";
        params.positiveButtonText = "Yes";
        params.negativeButtonText = "No";
        int[] clicked = {0};
        params.positiveButtonListener = (dialog, which) -> clicked[0] = which;
        ThemedAlertDialog dialog = builder.createAlertDialog();
        dialog.show();
        AlertController shown = dialog.controller;

        assertEquals("Remove", shown.titleView.getText().toString());
        assertEquals("Remove from favourites?", shown.messageView.getText().toString());
        assertTrue(shown.negativeButton.isShown());
        assertEquals("Yes", shown.positiveButton.getText().toString());
        // The positive button passes -1, the platform's BUTTON_POSITIVE, to its listener.
        // Dismissal only shows after the main looper runs.
        shown.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, clicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void releaserRunsOnceWhenTheLastReferenceIsReleased() {
        int[] runs = {0};
        Holder ref = new Holder((Releaser) () -> runs[0]++, 1, 16);
        // With the 1 passed in plus one increment, two releases are needed before the releaser
        // runs.
        ref.increment();
        ref.release();
        assertEquals(0, runs[0]);
        ref.release();
        assertEquals(1, runs[0]);
    }

    @Test
    public void settingsTableGivesTheLimitOnlyOnceId7IsSet() {
        Holder table = new Holder(3, (byte) 0);
        // Setting ids 3, 10 and -1 leaves the limit at 65535. Only setting id 7 replaces it.
        table.setAt(3, 9);
        table.setAt(10, 1);
        table.setAt(-1, 1);
        assertEquals(65535, table.getLimit());
        table.setAt(7, 4096);
        assertEquals(4096, table.getLimit());
    }

    @Test
    public void textHashKeepsTheRollingHashOfEverySixTokenWindow() {
        String longLine = "The quick brown fox jumps over the lazy dog once more";
        // The long line has eleven tokens and so six full six-token windows. The short line has
        // two tokens, which the expected set treats as one window.
        String out = new Holder(10, 1).computeHash(new ArrayList<>(Arrays.asList(longLine, "Short, line!")));

        // The output is URL-safe Base64 of 4-byte big-endian hashes. Each is read as unsigned into
        // a set, so order and duplicates do not count.
        byte[] bytes = Base64.decode(out, Base64.URL_SAFE | Base64.NO_WRAP);
        TreeSet<Long> got = new TreeSet<>();
        for (int i = 0; i < bytes.length; i += 4) {
            got.add(ByteBuffer.wrap(bytes, i, 4).getInt() & 0xFFFFFFFFL);
        }
        // Lower-cased and split on spaces, the long line gives the expected tokens. The short line
        // is expected as "short" and "line", without its punctuation.
        String[] tokens = longLine.toLowerCase().split(" ");
        TreeSet<Long> want = new TreeSet<>();
        for (int start = 0; start + 6 <= tokens.length; start++) {
            want.add(windowHash(Arrays.copyOfRange(tokens, start, start + 6)));
        }
        want.add(windowHash(new String[]{"short", "line"}));
        assertEquals(want, got);
    }

    // Window hash straight from its definition: tokens offset by 2147483647, base 16785407, modulus 1073807359.
    private static long windowHash(String[] tokens) {
        // The running hash stays below 1073807359, about 2^30, so hash × 16785407 stays under
        // about 2^54 and cannot overflow a long.
        long hash = 0;
        for (String token : tokens) {
            hash = (hash * 16785407L + (Us.d(token) + 2147483647L) % 1073807359L) % 1073807359L;
        }
        return hash;
    }

    @Test
    public void longListGrowsAndChecksIndexAgainstSize() {
        Holder list = new Holder(2, 8);
        // Nine values go in, three one by one and six in bulk. Index 8 must read back and index 9
        // must fail with the size in the message.
        list.add(1);
        list.add(2);
        list.add(3);
        list.addAll(new long[]{4, 5, 6, 7, 8, 9});
        assertEquals(3, list.getLong(2));
        assertEquals(9, list.getLong(8));
        try {
            list.getLong(9);
            fail();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("Invalid index 9, size is 9", e.getMessage());
        }
    }

    @Test
    public void readsVarintsAndCountsTheBytesConsumed() {
        int[] data = {0x41, 0x23, 0x81, 0x04, 0x01, 0x00, 0x00, 0x00, 0x05, 0x00};
        int[] pos = {0};
        // The input a caller hands in: reads exactly length bytes from its data.
        F_2 input = (buffer, offset, length, allowEndOfInput) -> {
            for (int i = 0; i < length; i++) {
                buffer[offset + i] = (byte) data[pos[0]++];
            }
            return true;
        };
        Holder reader = new Holder(6, (byte) 0);

        // The three reads consume nine bytes in all, which count tracks.
        assertEquals(291, reader.readVarint(input));
        assertEquals(1, reader.readVarint(input));
        assertEquals(0x100000005L, reader.readVarint(input));
        assertEquals(9, reader.count);
        // The next read starts at the trailing 0x00 byte and returns Long.MIN_VALUE instead of a
        // value.
        assertEquals(Long.MIN_VALUE, reader.readVarint(input));
    }

    @Test
    public void responseGoesToTheReceiverUnderItsId() {
        ArrayList<String> received = new ArrayList<>();
        // The id 42 from the constructor and the string passed to p must reach the receiver
        // together in one call.
        new Holder(42, (ir) (id, response) -> received.add(id + ":" + response), 0).p("{\"ok\":true}");
        assertEquals(Collections.singletonList("42:{\"ok\":true}"), received);
    }

    @Test
    public void failureIsReportedUnderThePingerTag() {
        IllegalStateException failure = new IllegalStateException("no attribution");
        // After s, the first ErrorReporter log entry must carry this fixed message and the same
        // throwable.
        new Holder(0, null, 0).s(failure);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ErrorReporter").get(0);
        assertEquals("BufferingUrlPinger.attributionReportingManager", item.msg);
        assertEquals(failure, item.throwable);
    }
}
