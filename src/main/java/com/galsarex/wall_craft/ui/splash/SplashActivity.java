/*
 * Shows the splash layout, then starts a consent-information update and logs device and build
 * details. A ConsentManager collects the activity, a continuation callback that carries the
 * saved-state bundle, the request parameters wrapping the debug settings, and the consent
 * information. The update task is built with success and failure callbacks on that manager and
 * handed to the consent client's executor. After that hand-off, the code logs an MD5 hex digest of
 * the Android ID and sets AppConfig.isDebug from the app's debuggable flag.
 */
package com.galsarex.wall_craft.ui.splash;

import callbacks.KindCallback;
import callbacks.KindRunnable;

import bindings.SlotHolder;

import B3.a_2;

import views.ViewFinder;

import M2.S_2;
import M2.U_2;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.KindHolder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galsarex.wall_craft.R;

import config.AppConfig;

import consent.ConsentManager;

import compat.CompatActivity;

import f4.d_2;

import views.SplashBinding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends CompatActivity {
    public static final int INITIAL_VALUE = 0;
    public int stage = INITIAL_VALUE;
    public SplashBinding binding;
    public d_2 remoteConfig;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        int missingId = R.id.ivWallpaper;
        if (((ImageView) ViewFinder.findChildViewById(R.id.ivWallpaper, inflate)) != null) {
            missingId = R.id.progress;
            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(R.id.progress, inflate);
            if (linearProgressIndicator != null) {
                ConstraintLayout rootView = (ConstraintLayout) inflate;
                // The binding keeps only the root and the progress bar. The wallpaper image is
                // checked for presence but not stored.
                binding = new SplashBinding(rootView, linearProgressIndicator);

                setContentView(rootView);

                KindHolder consentCallback = new KindHolder(this, 26, bundle);
                // The consent manager keeps the activity and the callback that goes on once consent
                // is settled; that callback also carries the saved-state bundle.
                ConsentManager request = new ConsentManager();
                request.activity = this;
                request.callback = consentCallback;

                a_2 debugSettingsBuilder = new a_2(this);
                // The consent debug settings are configured and built before the request
                // parameters wrap them.
                debugSettingsBuilder.b = 1;
                debugSettingsBuilder.c.add("058CA2327B22851F8484950EC1F2178F");
                debugSettingsBuilder.c.add("23A08815B007ED5E8B490225C12CF35D");
                debugSettingsBuilder.c.add("23A08815B007ED5E8B490225C12CF35D");
                B3.b_2 debugSettings = debugSettingsBuilder.a();

                SlotHolder settings = new SlotHolder(1, false);
                settings.w = debugSettings;
                request.parameters = new B3.c_2(settings);

                S_2 consentInformation = M2.b_2.c(this).B.a();
                request.consentInformation = consentInformation;
                B3.c_2 parameters = (B3.c_2) request.parameters;
                // Both outcomes of the update are routed back to the same manager, with kind 2 on
                // success and kind 4 on failure.
                KindCallback onSuccess = new KindCallback(request, 2);
                KindRunnable onFailure = new KindRunnable(request, 4);

                synchronized (consentInformation.d) {
                    consentInformation.e = true;
                }
                M2.b_2 consentClient = consentInformation.b;

                U_2 updateTask = new U_2(consentClient, this, parameters, onSuccess, onFailure, 0);
                // The update runs on the client's executor, so the code after this line does not
                // wait for the update to finish.
                consentClient.x.execute(updateTask);
                // Settings.Secure.ANDROID_ID, read by its key string.
                String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
                String deviceHash = "";

                try {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    md5.update(androidId.getBytes());
                    byte[] digest = md5.digest();
                    StringBuilder stringBuilder = new StringBuilder();
                    // Each digest byte is masked to 0–255 and padded to two hex digits. For
                    // example, byte -1 becomes 255, giving "ff", and byte 10 gives "a", padded to
                    // "0a". The 16 MD5 bytes give 32 characters.
                    for (byte b : digest) {
                        String hexString = Integer.toHexString(b & 255);
                        while (hexString.length() < 2) {
                            hexString = "0" + hexString;
                        }
                        stringBuilder.append(hexString);
                    }
                    deviceHash = stringBuilder.toString();
                } catch (NoSuchAlgorithmException e) {
                    // If MD5 is unavailable, deviceHash keeps its initial value and is logged as is.
                    e.printStackTrace();
                }
                // The hash is uppercased for the log only; deviceHash itself stays lowercase.
                Log.i("getDeviceHashTagId", "getDeviceHashTagId deviceId: " + deviceHash.toUpperCase());

                // Read from the installed app's FLAG_DEBUGGABLE bit, so it does not depend on the
                // consent result.
                AppConfig.isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                Log.d("isDebug", "onCreate isDebug: " + AppConfig.isDebug + "  " + getPackageName());
                return;
            }
        }
        // Reached only if the wallpaper image or the progress bar is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
