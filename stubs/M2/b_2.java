// Stand-in for the UMP SDK's consent client: one per process, with the consent information and the executor its update tasks run on.
package M2;

import android.content.Context;

public final class b_2 {
    private static b_2 instance;
    public final L_2 B;
    public final x_2 x = new x_2();

    private b_2() {
        this.B = new L_2(new S_2(this));
    }

    public static synchronized b_2 c(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
