// Stand-in for Google Mobile Ads' remote mediation-adapter listener (a binder interface): the ad events an adapter reports.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface Ta {
    void A(int errorCode) throws RemoteException;

    void Q2(Bundle error) throws RemoteException;

    void o() throws RemoteException;

    void c() throws RemoteException;

    void b() throws RemoteException;

    void l() throws RemoteException;
}
