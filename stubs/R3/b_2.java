// Stand-in for a Firebase component: f is the factory that builds it.
package R3;

public final class b_2 {
    public final e_2 f;

    public b_2(e_2 f) {
        this.f = f;
    }
}
