// Stand-in for androidx.lifecycle's ViewModel: b() clears it; y/z are the lifecycle and registry it is attached to.
package androidx.lifecycle;

public class S_2 {
    public Object y;
    public Object z;
    public boolean cleared;

    public final void b() {
        cleared = true;
        onCleared();
    }

    protected void onCleared() {
    }
}
