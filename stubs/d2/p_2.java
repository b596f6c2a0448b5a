// Stand-in for Firebase components' ComponentRuntime: a container of instances by type.
package d2;

import java.util.HashMap;

public final class p_2 implements R3.c_2 {
    private final HashMap<Class, Object> instances = new HashMap<>();

    public p_2 put(Class type, Object instance) {
        instances.put(type, instance);
        return this;
    }

    @Override
    public Object b(Class type) {
        return instances.get(type);
    }
}
