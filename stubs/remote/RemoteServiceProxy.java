// Stand-in for an AIDL proxy of a Play services remote service.
package remote;

import android.os.IBinder;

import binder.BaseProxy;

public class RemoteServiceProxy extends BaseProxy {
    public static final String DESCRIPTOR = "remote.IRemoteService";

    public RemoteServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
