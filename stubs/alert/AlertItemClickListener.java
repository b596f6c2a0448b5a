// Stand-in for androidx.appcompat's alert list click handling: passes the tapped row to the params' listener.
package alert;

import android.view.View;
import android.widget.AdapterView;

public final class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertParams params;
    public final AlertController controller;

    public AlertItemClickListener(AlertParams params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.onClickListener.onClick(controller.dialogInterface, position);
        // A plain list closes on a tap; a single-choice list stays open for its buttons.
        if (!params.isSingleChoice) {
            controller.dialogInterface.dismiss();
        }
    }
}
