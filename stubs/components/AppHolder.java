// Stand-in for a dependency-injection module holding the Application that its provider builds components from.
package components;

import android.app.Application;

public class AppHolder {
    public final Application application;

    public AppHolder(Application application) {
        this.application = application;
    }
}
