// Stand-in for androidx.lifecycle's MutableCreationExtras: a writable copy of other extras.
package viewmodel;

public final class MutableViewModelExtras extends ViewModelExtras {
    public MutableViewModelExtras(ViewModelExtras initial) {
        map.putAll(initial.map);
    }
}
