// Stand-in for Firebase's user-agent value extractor: v picks the value (0 target SDK, 1 min SDK, 2 form factor, else installer).
package F3;

public final class f_2 {
    public final int v;

    public f_2(int v) {
        this.v = v;
    }
}
