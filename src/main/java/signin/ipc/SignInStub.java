/*
 * Receives Binder transactions and either passes them to an overridable handleTransaction or
 * decodes sign-in callback parcels, depending on which constructor built the object. The String
 * constructor sets variant 0 and attaches this object under the given descriptor, while the
 * no-argument constructor sets variant 1, the callback mode. Both modes first split system codes
 * from interface codes in the same way. In mode 1 only code 8 acts on what it reads: it posts the
 * response to the handler of this object, which must then be a SignInCallbacks.
 */
package signin.ipc;

import signin.SignInResponse;
import signin.SignInPayload;
import signin.SignInUpdate;

import dispatch.DispatchRunnable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import client.SignInCallbacks;
import connection.ConnectionInfo;
import parceling.ParcelHelper;

public abstract class SignInStub extends Binder implements IInterface {
    // 0: generic stub that hands calls to handleTransaction, 1: sign-in callback stub
    public final int variant;

    public SignInStub() {
        super();
        this.variant = 1;
    }

    /**
     * Hook for variant 0. Returning false tells Binder the code was not handled, so subclasses
     * override it to accept their own codes.
     */
    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        int i = this.variant;
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (this.variant) {
            case 0:
                // Codes above IBinder.LAST_CALL_TRANSACTION go to Binder's own handling first and
                // skip the interface check. If Binder does not handle them,
                // they still fall through.
                if (i > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    // enforceInterface throws SecurityException when the caller's token does not
                    // match, before any argument is read.
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransaction(i, parcel, parcel2);
            default:
                if (i > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                switch (i) {
                    case 3:
                        // Parcelables are read in the order the sender wrote them: connection info
                        // first, then the payload.
                        final ConnectionInfo connectionInfo = ParcelHelper.readParcelable(parcel, ConnectionInfo.CREATOR);
                        final SignInPayload payload = ParcelHelper.readParcelable(parcel, SignInPayload.CREATOR);
                        ParcelHelper.finishReading(parcel);
                        break;
                    case 4: {
                        final Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
                        ParcelHelper.finishReading(parcel);
                        break;
                    }
                    case 6: {
                        final Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
                        ParcelHelper.finishReading(parcel);
                        break;
                    }
                    case 7: {
                        final Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
                        final GoogleSignInAccount googleSignInAccount = ParcelHelper.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                        ParcelHelper.finishReading(parcel);
                        break;
                    }
                    case 8:
                        final SignInResponse response = ParcelHelper.readParcelable(parcel, SignInResponse.CREATOR);
                        ParcelHelper.finishReading(parcel);
                        // The cast throws ClassCastException unless this stub is a
                        // SignInCallbacks.
                        final SignInCallbacks callbacks = (SignInCallbacks) this;
                        // The response is handled later on the handler's thread instead of on the
                        // Binder thread that delivered it.
                        callbacks.handler.post(new DispatchRunnable(callbacks, 24, response));
                        break;
                    case 9:
                        final SignInUpdate update = ParcelHelper.readParcelable(parcel, SignInUpdate.CREATOR);
                        ParcelHelper.finishReading(parcel);
                        break;
                    default:
                        return false;
                }
                // Only recognised codes reach this point; unknown ones have already returned false
                // without writing a reply.
                parcel2.writeNoException();
                return true;
        }
    }

    /**
     * attachInterface makes queryLocalInterface in the same process return this object. It also
     * gives getInterfaceDescriptor the value s, which the token check uses.
     */
    public SignInStub(final String s) {
        super();
        this.variant = 0;
        this.attachInterface((IInterface) this, s);
    }
}
