// Stand-in for a view command (an accessibility view command): performs an action on a view.
package viewcommands;

import android.view.View;

public interface ViewCommand {
    boolean advancePage(View view);
}
