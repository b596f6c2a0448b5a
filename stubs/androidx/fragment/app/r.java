// Stand-in for an androidx.fragment type; only its field B (a fragment) is used, by ActionDispatcher.updateFragment.
package androidx.fragment.app;

public class r {
    public p_2 B;
}
