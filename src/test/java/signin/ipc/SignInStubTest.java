/*
 * Checks binder round trips through SignInStub and SignInCallbacks by calling transact in-process
 * with parcels built as a remote caller would build them. Each request starts with an interface
 * token. Exceptions thrown while handling a call are written into the reply and rethrown by
 * readException, so the tests read errors from the reply. The tests cover a token check with a
 * subclass that multiplies the input, and a response delivered to the callbacks through the
 * main-looper handler. They also cover complete reads of other parcelables and the refusal of
 * unknown codes.
 */
package signin.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.BadParcelableException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import client.SignInCallbacks;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignInResponse;

/** SignInStub's binder round trips; what onTransact throws comes back in the reply, as from a remote call. */
@RunWith(RobolectricTestRunner.class)
public class SignInStubTest {

    /**
     * Serves as both the descriptor given to the stub and the token the caller writes, so the two
     * match.
     */
    private static final String SERVICE = "test.IDoubler";

    @Test
    public void genericStubChecksTheTokenAndHandsTheCallOn() throws Exception {
        SignInStub stub = new SignInStub(SERVICE) {
            @Override
            public boolean handleTransaction(int code, Parcel data, Parcel reply) {
                // Multiplies the code by the input: code 2 times 21 gives 42.
                reply.writeInt(code * data.readInt());
                return true;
            }
        };
        // A local query with the matching descriptor returns the stub itself.
        assertSame(stub, stub.queryLocalInterface(SERVICE));
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(SERVICE);
        data.writeInt(21);
        assertTrue(stub.transact(2, data, reply, 0));
        assertEquals(42, reply.readInt());

        Parcel other = Parcel.obtain();
        other.writeInterfaceToken("test.IOther");
        Parcel refused = Parcel.obtain();
        // A different token is refused, and the SecurityException lands in the reply parcel
        // instead of being thrown here.
        stub.transact(2, other, refused, 0);
        assertThrows(SecurityException.class, refused::readException);
    }

    @Test
    public void signInResponseReachesTheCallbacksOnTheirHandler() throws Exception {
        SignInCallbacks callbacks = new SignInCallbacks(new Handler(Looper.getMainLooper()));
        Parcel data = request();
        // The 1 marks a non-null parcelable ahead of its fields.
        data.writeInt(1);
        new SignInResponse(4).writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        assertTrue(callbacks.transact(8, data, reply, 0));
        reply.readException();
        // transact returns before delivery: the response is posted to the main-looper handler and
        // appears only after idling.
        assertNull(callbacks.response);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, callbacks.response.resultCode);
    }

    @Test
    public void otherCodesReadTheirParcelablesFullyAndUnknownOnesAreRefused() throws Exception {
        SignInCallbacks callbacks = new SignInCallbacks(new Handler(Looper.getMainLooper()));
        Parcel data = request();
        data.writeInt(1);
        new Status(0, "ok").writeToParcel(data, 0);
        // Each parcelable follows its own presence marker, and the handler must read both so
        // nothing is left over.
        data.writeInt(1);
        new GoogleSignInAccount("a@example.com").writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        assertTrue(callbacks.transact(7, data, reply, 0));
        reply.readException();

        Parcel extra = request();
        // A zero marker followed by a stray 99 is expected to come back as a
        // BadParcelableException in the reply.
        extra.writeInt(0);
        extra.writeInt(99);
        Parcel rejected = Parcel.obtain();
        callbacks.transact(4, extra, rejected, 0);
        assertThrows(BadParcelableException.class, rejected::readException);

        Parcel unknown = Parcel.obtain();
        // An unknown code returns false and writes nothing into the reply.
        assertFalse(callbacks.transact(5, request(), unknown, 0));
        assertEquals(0, unknown.dataSize());

        Parcel descriptor = Parcel.obtain();
        // The interface transaction needs no token and answers with the descriptor string.
        assertTrue(callbacks.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), descriptor, 0));
        assertEquals(SignInCallbacks.DESCRIPTOR, descriptor.readString());
    }

    private static Parcel request() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(SignInCallbacks.DESCRIPTOR);
        return data;
    }
}
