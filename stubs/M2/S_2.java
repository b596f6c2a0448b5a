// Stand-in for the UMP SDK's consent information: e is set while an update is requested, under the lock d.
package M2;

public final class S_2 {
    public final Object d = new Object();
    public boolean e;
    public final b_2 b;

    public S_2(b_2 client) {
        this.b = client;
    }
}
