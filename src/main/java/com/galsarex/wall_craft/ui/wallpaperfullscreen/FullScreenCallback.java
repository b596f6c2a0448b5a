/*
 * One callback type backs four interfaces, and the meaning of source and target depends on which
 * method a caller uses. onResult receives the grant result for a set-wallpaper option, with a
 * PermissionRequestClickListener as source and the sheet as target, and starts the download in
 * mode 0, 1 or 2. create builds either an e4.a_2 from a key and a value read from the device
 * (branch 3) or a component inside a trace section. g covers three task continuations: a fetch
 * with custom headers (branch 5), recording the fetch status (branch 6), and one realtime
 * connection attempt (any other branch).
 */
package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import c3.j_2;

import com.google.firebase.FirebaseCommonRegistrar;

import d2.p_2;

import g4.k_2;
import g4.m_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;

import app.ui.PermissionHelper;
import app.ui.ResultCallback;

/**
 * Callback shared by several callers; {@code branch} selects the behaviour.
 */
public final class FullScreenCallback implements ResultCallback, R3.e_2, U2.g, U2.a_2 {
    /**
     * Picks the behaviour within onResult, create and g; c never reads it.
     */
    public final int branch;
    /**
     * Holds a different type in each use. Each method casts source and target to what its branch
     * expects, so a mismatched pair fails with ClassCastException.
     */
    public final Object source;
    public final Object target;

    public FullScreenCallback(Object obj, int branch, Object obj2) {
        this.branch = branch;
        this.source = obj;
        this.target = obj2;
    }

    @Override
    public void onResult(boolean granted) {
        switch (this.branch) {
            case 0: {
                FullScreenActionListener listener = ((PermissionRequestClickListener) this.source).owner;
                // Branch 0 dismisses the sheet before showing the dialog; branches 1 and 2
                // do it the other way round. The mode passed to startDownload equals the branch.
                if (granted) {
                    ((j_2) this.target).dismiss();
                    WallpaperFullScreenActivity activity = listener.activity;
                    Dialog dialog = activity.dialog;
                    // dialog stays null until FullScreenActionListener branch 0 has run.
                    // The isShowing check keeps a second grant from calling show twice.
                    if (dialog != null && !dialog.isShowing()) {
                        activity.dialog.show();
                    }
                    // The URI comes from the pager position at the moment the grant arrives, not
                    // at the moment of the tap.
                    WallpaperFullScreenActivity.startDownload(activity,
                            activity.wallpapers.get(((ViewPager2) activity.binding.pager)
                                    .getCurrentItem()).getFileUri(), 0);
                } else {
                    // A denial leaves the sheet open and points the user to the settings dialog.
                    PermissionHelper.showSettingsDialog(listener.activity);
                }
                return;
            }
            case 1: {
                FullScreenActionListener listener = ((PermissionRequestClickListener) this.source).owner;
                if (granted) {
                    WallpaperFullScreenActivity activity = listener.activity;
                    Dialog dialog = activity.dialog;
                    if (dialog != null && !dialog.isShowing()) {
                        activity.dialog.show();
                    }
                    ((j_2) this.target).dismiss();
                    WallpaperFullScreenActivity.startDownload(activity,
                            activity.wallpapers.get(((ViewPager2) activity.binding.pager)
                                    .getCurrentItem()).getFileUri(), 1);
                } else {
                    PermissionHelper.showSettingsDialog(listener.activity);
                }
                return;
            }
            default: {
                FullScreenActionListener listener = ((PermissionRequestClickListener) this.source).owner;
                if (granted) {
                    WallpaperFullScreenActivity activity = listener.activity;
                    Dialog dialog = activity.dialog;
                    if (dialog != null && !dialog.isShowing()) {
                        activity.dialog.show();
                    }
                    ((j_2) this.target).dismiss();
                    WallpaperFullScreenActivity.startDownload(activity,
                            activity.wallpapers.get(((ViewPager2) activity.binding.pager)
                                    .getCurrentItem()).getFileUri(), 2);
                } else {
                    PermissionHelper.showSettingsDialog(listener.activity);
                }
                return;
            }
        }
    }

    @Override
    public U2.h_2 c(Object result) {
        g4.c_2 cache = (g4.c_2) this.source;
        g4.d_2 container = (g4.d_2) this.target;
        synchronized (cache) {
            cache.c = com.bumptech.glide.d_2.q(container);
        }
        return com.bumptech.glide.d_2.q(container);
    }

    @Override // R3.e_2
    public final Object create(R3.c_2 componentContainer) {
        int type = this.branch;
        String value = "";
        // Branch 3 builds a key/value pair, and extractor.v chooses which device fact fills the
        // value. The value stays empty when that fact is unavailable.
        if (type == 3) {
            Context context = (Context) ((p_2) componentContainer).b(Context.class);
            F3.f_2 extractor = (F3.f_2) this.target;
            switch (extractor.v) {
                case 0:
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    if (applicationInfo != null) {
                        // For example, an app targeting SDK 34 yields "34".
                        value = String.valueOf(applicationInfo.targetSdkVersion);
                    }
                    break;
                case 1:
                    ApplicationInfo minSdkInfo = context.getApplicationInfo();
                    if (minSdkInfo != null) {
                        value = String.valueOf(minSdkInfo.minSdkVersion);
                    }
                    break;
                case 2:
                    // The checks run in order and the first matching feature wins. The embedded
                    // check runs only on API 26 and up, and a device with none of these features
                    // keeps the empty value.
                    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                        value = "tv";
                    } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                        value = "watch";
                    } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                        value = "auto";
                    } else if (Build.VERSION.SDK_INT >= 26
                            && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                        value = "embedded";
                    }
                    break;
                default:
                    // When the package manager reports no installer, the value stays empty.
                    String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                    if (installerPackageName != null) {
                        value = FirebaseCommonRegistrar.a(installerPackageName);
                    }
                    break;
            }
            return new e4.a_2((String) this.source, value);
        }
        String sectionName = (String) this.source;
        R3.b_2 component = (R3.b_2) this.target;
        try {
            // The finally block keeps begin and end paired on this thread even if create throws;
            // an unclosed section would break the nesting of later sections.
            Trace.beginSection(sectionName);
            return component.f.create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public Object g(U2.h_2 task) {
        try {
            switch (this.branch) {
                case 5: {
                    HashMap customHeaders = (HashMap) this.target;
                    // Delegates with 0L as the second argument and the caller's header map.
                    return ((g4.h_2) this.source).b(task, 0L, customHeaders);
                }
                case 6: {
                    g4.h_2 fetchHandler = (g4.h_2) this.source;
                    Date fetchTime = (Date) this.target;
                    // The status written is -1 plus the fetch time on success, 2 when the failure
                    // is an f4.g, and 1 for any other exception. A failed task that reports no
                    // exception writes nothing. Every write holds metadata.b.
                    if (task.h()) {
                        k_2 metadata = fetchHandler.g;
                        synchronized (metadata.b) {
                            metadata.a.edit().putInt("last_fetch_status", -1)
                                    .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                        }
                    } else {
                        Exception exception = task.e();
                        if (exception != null) {
                            if (exception instanceof f4.g) {
                                k_2 metadata = fetchHandler.g;
                                synchronized (metadata.b) {
                                    metadata.a.edit().putInt("last_fetch_status", 2).apply();
                                }
                            } else {
                                k_2 metadata = fetchHandler.g;
                                synchronized (metadata.b) {
                                    metadata.a.edit().putInt("last_fetch_status", 1).apply();
                                }
                            }
                        }
                    }
                    // Returns the task unchanged, so the caller sees the original outcome.
                    return task;
                }
                default: {
                    m_2 realtimeClient = (m_2) this.source;
                    U2.p_2 connectionTask = (U2.p_2) this.target;
                    Integer responseCode = null;
                    HttpURLConnection connection = null;
                    // Opens the realtime stream and always records the outcome of the attempt.
                    try {
                        // A failed connection task becomes an IOException, which the catch below
                        // logs; responseCode then stays null.
                        if (!connectionTask.h()) {
                            throw new IOException(connectionTask.e());
                        }
                        synchronized (realtimeClient) {
                            // The flag is set for the length of this attempt, and the finally
                            // block clears it on every exit path.
                            realtimeClient.b = true;
                        }
                        connection = (HttpURLConnection) connectionTask.f();
                        responseCode = connection.getResponseCode();
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            synchronized (realtimeClient) {
                                realtimeClient.c = 8;
                            }
                            realtimeClient.o.d(0, k_2.f);
                            realtimeClient.j(connection).d();
                        }
                    } catch (IOException e) {
                        Log.d("FirebaseRemoteConfig",
                                "Exception connecting to real-time RC backend. Retrying the connection...",
                                e);
                    } finally {
                        m_2.b(connection);
                        synchronized (realtimeClient) {
                            realtimeClient.b = false;
                        }
                        // A null code (no response was read) always counts as retryable; otherwise
                        // m_2.d decides. Because a null code is retryable, the check below unboxes
                        // responseCode only when it is non-null.
                        boolean retryable = responseCode == null || m_2.d(responseCode);
                        if (retryable) {
                            realtimeClient.k(new Date(System.currentTimeMillis()));
                        }
                        // This branch runs only for a non-retryable code other than 200. For 403
                        // the message comes from the connection's error stream, and any other code
                        // uses the formatted text. connection is non-null here, because
                        // responseCode is set only after connection is assigned. This branch calls
                        // g, and every other case calls h.
                        if (!retryable && responseCode != HttpURLConnection.HTTP_OK) {
                            String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                    responseCode);
                            String errorMessage = responseCode == HttpURLConnection.HTTP_FORBIDDEN ? m_2.f(connection.getErrorStream()) : message;
                            new f4.h_2(responseCode, 0, errorMessage);
                            realtimeClient.g();
                        } else {
                            realtimeClient.h();
                        }
                    }
                    // The returned value does not depend on the outcome of the attempt.
                    return com.bumptech.glide.d_2.q(null);
                }
            }
        } catch (Throwable thrown) {
            // g declares no checked exceptions, so any throwable, checked or not, is passed on
            // as-is through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it throws nothing itself. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
