// Stand-in for androidx.lifecycle's CreationExtras.Empty: the shared extras with no entries.
package viewmodel;

public final class EmptyViewModelExtras extends ViewModelExtras {
    public static final EmptyViewModelExtras EMPTY = new EmptyViewModelExtras();

    private EmptyViewModelExtras() {
    }
}
