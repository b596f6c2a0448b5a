// Stand-in for the UMP SDK's consent-information update task: the update succeeds and no consent form is required.
package M2;

import callbacks.KindCallback;
import callbacks.KindRunnable;

import android.app.Activity;

import B3.c_2;

public final class U_2 implements Runnable {
    public final b_2 client;
    public final Activity activity;
    public final c_2 parameters;
    public final KindCallback onSuccess;
    public final KindRunnable onFailure;
    public final int kind;

    public U_2(b_2 client, Activity activity, c_2 parameters, KindCallback onSuccess, KindRunnable onFailure, int kind) {
        this.client = client;
        this.activity = activity;
        this.parameters = parameters;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    /**
     * parameters and onFailure go unused because no request is sent, unlike the UMP SDK, which may
     * report failure.
     */
    @Override
    public void run() {
        S_2 information = client.B.a();
        synchronized (information.d) {
            information.e = false;
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
