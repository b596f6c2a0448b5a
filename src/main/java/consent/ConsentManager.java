package consent;

import android.app.Activity;

import bindings.KindHolder;

import M2.S_2;

/**
 * State of one consent-information update; its listeners (callbacks.KindCallback kind 2,
 * callbacks.KindRunnable kind 4) end in callback.
 */
public final class ConsentManager {
    public Activity activity;
    public KindHolder callback;
    public Object parameters;
    public S_2 consentInformation;
}
