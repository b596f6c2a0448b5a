// Stand-in for androidx.lifecycle's ViewModelProvider: w is the extras key of a model's store key.
package androidx.lifecycle;

public final class T_2 {
    public static final String w = "androidx.lifecycle.ViewModelProvider.DefaultKey";
}
