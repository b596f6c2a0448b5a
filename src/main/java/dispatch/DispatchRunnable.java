package dispatch;

import client.SignInCallbacks;

import signin.SignInResponse;

/**
 * Posted to the sign-in callbacks' handler; kind 24 hands the response to the callbacks there.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final SignInCallbacks callbacks;
    public final SignInResponse response;

    public DispatchRunnable(SignInCallbacks callbacks, int kind, SignInResponse response) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.response = response;
    }

    @Override
    public void run() {
        callbacks.onSignInComplete(response);
    }
}
