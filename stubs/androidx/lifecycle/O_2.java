// Stand-in for androidx.lifecycle's SavedStateViewModelFactory: creates through the no-argument constructor; y lifecycle, z registry.
package androidx.lifecycle;

public class O_2 implements V_2 {
    public Object y;
    public Object z;

    public O_2(Object lifecycle, Object registry) {
        this.y = lifecycle;
        this.z = registry;
    }

    @Override
    public <T extends S_2> T b(Class<T> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
