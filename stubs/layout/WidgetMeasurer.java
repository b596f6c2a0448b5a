// Stand-in for ConstraintLayout's BasicMeasure.Measurer: measures a widget into a MeasureResult.
package layout;

import measure.MeasureResult;
import widgets.LayoutWidget;

public interface WidgetMeasurer {
    void measure(LayoutWidget widget, MeasureResult result);
}
