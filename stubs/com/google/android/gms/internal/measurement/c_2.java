// Stand-in for Google Analytics measurement's event: its parameters; clone() copies the parameters.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public final class c_2 implements Cloneable {
    public HashMap<String, Object> params = new HashMap<>();

    @Override
    public c_2 clone() {
        try {
            c_2 copy = (c_2) super.clone();
            copy.params = new HashMap<>(params);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
