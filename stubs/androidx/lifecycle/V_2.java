// Stand-in for androidx.lifecycle's ViewModelProvider.Factory: c creates with extras, b without.
package androidx.lifecycle;

import viewmodel.ViewModelExtras;

public interface V_2 {
    <T extends S_2> T b(Class<T> modelClass);

    default <T extends S_2> T c(Class<T> modelClass, ViewModelExtras extras) {
        return b(modelClass);
    }
}
