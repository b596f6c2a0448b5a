// Stand-in for ConstraintLayout's ConstraintWidget: size, baseline and the per-axis behaviours (1 fixed, 3 match constraints).
package widgets;

public class LayoutWidget {
    public int[] dimensionBehaviors = {1, 1};
    public float dimensionRatio;
    // 4: the dimension follows the ratio.
    public int[] resolvedMatchConstraintDefault = {0, 0};
    public boolean hasBaseline;
    private int width;
    private int height;
    public int baselineDistance;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }
}
