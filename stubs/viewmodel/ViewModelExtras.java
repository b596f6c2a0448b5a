// Stand-in for androidx.lifecycle's CreationExtras: key/value extras handed to a view-model factory.
package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ViewModelExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
