// Stand-in for ConstraintLayout's ConstraintWidgetContainer: the root widget; layout() keeps its minimums and stretches match-constraints children.
package widgets;

import java.util.ArrayList;

public class WidgetContainer extends LayoutWidget {
    public static final class DependencyGraph {
        public boolean needsRebuild;
    }

    public final ArrayList<LayoutWidget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int minWidth;
    public int minHeight;
    public int pass;

    /**
     * Unlike ConstraintLayout's solver, this only applies the minimums and stretches
     * match-constraints children to the container's size.
     */
    public void layout() {
        setWidth(Math.max(getWidth(), minWidth));
        setHeight(Math.max(getHeight(), minHeight));
        for (LayoutWidget child : children) {
            if (child.dimensionBehaviors[0] == 3) {
                child.setWidth(getWidth());
            }
            if (child.dimensionBehaviors[1] == 3) {
                child.setHeight(getHeight());
            }
        }
        dependencyGraph.needsRebuild = false;
    }
}
