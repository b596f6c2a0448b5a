package consent;

import android.app.Activity;

import com.google.android.gms.internal.measurement.K1_2;

import M2.S_2;

/**
 * State of one consent-information update; its listeners (callbacks.KindCallback kind 2,
 * callbacks.KindRunnable kind 4) end in callback.
 */
public final class ConsentManager {
    public Activity activity;
    public K1_2 callback;
    public Object parameters;
    public S_2 consentInformation;
}
