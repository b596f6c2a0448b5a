// Stand-in for an application-scoped dependency-injection component, built on demand by a provider.
package components;

import android.app.Application;

public class AppComponent {
    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }
}
