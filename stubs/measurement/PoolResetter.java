// Stand-in for a pool's resetter: kind 25 keeps an instance as it is, any other kind clears it (a List) on release.
package measurement;

public final class PoolResetter {
    public final int kind;

    public PoolResetter(int kind) {
        this.kind = kind;
    }
}
