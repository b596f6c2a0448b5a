// Stand-in for the UMP SDK's ConsentDebugSettings.Builder: b is the debug geography, c the hashed test-device ids.
package B3;

import android.content.Context;

import java.util.ArrayList;

public final class a_2 {
    public final Context context;
    public int b;
    public final ArrayList<String> c = new ArrayList<>();

    public a_2(Context context) {
        this.context = context;
    }

    public b_2 a() {
        return new b_2(b, new ArrayList<>(c));
    }
}
