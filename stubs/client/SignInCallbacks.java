// Stand-in for Play services' client sign-in callbacks: a binder whose sign-in response reaches onSignInComplete on its handler's thread.
package client;

import android.os.Handler;

import signin.SignInResponse;
import signin.ipc.SignInStub;

public class SignInCallbacks extends SignInStub {
    public static final String DESCRIPTOR = "signin.ISignInCallbacks";
    public final Handler handler;
    public SignInResponse response;

    public SignInCallbacks(Handler handler) {
        super();
        this.handler = handler;
        attachInterface(this, DESCRIPTOR);
    }

    public void onSignInComplete(SignInResponse response) {
        this.response = response;
    }
}
