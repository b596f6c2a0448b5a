// Stand-in for Play services' AIDL parcel helper; only its marker value is read.
package binder;

public final class ParcelSupport {
    public static int marker = 0;
}
