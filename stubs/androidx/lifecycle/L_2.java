// Stand-in for androidx.lifecycle's saved-state attach helper: attaches a reused model to the registry and lifecycle.
package androidx.lifecycle;

public final class L_2 {
    public static void a(S_2 model, Object registry, Object lifecycle) {
        if (model != null) {
            model.z = registry;
            model.y = lifecycle;
        }
    }
}
