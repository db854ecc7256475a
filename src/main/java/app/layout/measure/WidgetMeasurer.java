package app.layout.measure;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import o.e_2;
import o.f_2;

/**
 * Centralizes measure logic.
 */
public class WidgetMeasurer {

    public final ArrayList<e_2> measureWidgets = new ArrayList<>();
    public f_2 layout;
    /**
     * One Measure is reused for every call, so its fields hold only the latest widget's values.
     */
    public Measure measure = new Measure();

    public WidgetMeasurer(f_2 layout) {
        this.layout = layout;
    }

    public static class Measure {
        public e_2.b_2 horizontalBehavior;
        public e_2.b_2 verticalBehavior;
        public int horizontalDimension;
        public int verticalDimension;
        public int measuredWidth;
        public int measuredHeight;
        public int baseline;
        public boolean measuredHasBaseline;
        public boolean flag;
        public int pass;
    }

    /**
     * Measurer handed in by the layout; it is measured through ConstraintLayout.c_2.
     */
    public interface MeasureCallback {
    }

    /**
     * measurer must be a ConstraintLayout.c_2 or the cast throws. flag starts false, so the result
     * is false unless the callback sets it; pass is reset to 0 afterward.
     */
    public final boolean measureWidget(MeasureCallback measurer, e_2 widget, int measurePassType) {
        measure.horizontalBehavior = widget.r();
        measure.verticalBehavior = widget.y();
        measure.horizontalDimension = widget.z();
        measure.verticalDimension = widget.q();
        measure.flag = false;
        measure.pass = measurePassType;

        boolean horizontalMatchConstraint = measure.horizontalBehavior == e_2.b_2.MATCH_CONSTRAINT;
        boolean verticalMatchConstraint = measure.verticalBehavior == e_2.b_2.MATCH_CONSTRAINT;
        boolean horizontalWithRatio = horizontalMatchConstraint && widget.a0 > 0;
        boolean verticalWithRatio = verticalMatchConstraint && widget.a0 > 0;
        // A MATCH_CONSTRAINT side with a0 above 0 and a t value of 4 is handed to the callback as
        // FIXED.
        if (horizontalWithRatio && widget.t[0] == 4) {
            measure.horizontalBehavior = e_2.b_2.FIXED;
        }
        if (verticalWithRatio && widget.t[1] == 4) {
            measure.verticalBehavior = e_2.b_2.FIXED;
        }

        ((ConstraintLayout.c_2) measurer).b(widget, measure);

        widget.Z(measure.measuredWidth);
        widget.U(measure.measuredHeight);
        widget.G = measure.measuredHasBaseline;
        widget.R(measure.baseline);

        measure.pass = 0;
        return measure.flag;
    }

    public final void layoutContainer(f_2 constraintWidgetContainer, int pass, int paddingX, int paddingY) {
        // j0 and k0 are saved before X(0) and W(0) and restored only after Y and Z are set.
        int prex = constraintWidgetContainer.j0;
        int prey = constraintWidgetContainer.k0;
        constraintWidgetContainer.X(0);
        constraintWidgetContainer.W(0);
        constraintWidgetContainer.Y = paddingX;
        int x = constraintWidgetContainer.j0;
        // Y is the larger of paddingX and j0 as read after X(0): paddingX 8 with j0 12 gives 12.
        if (paddingX < x) {
            constraintWidgetContainer.Y = x;
        }
        constraintWidgetContainer.Z = paddingY;
        int y = constraintWidgetContainer.k0;
        if (paddingY < y) {
            constraintWidgetContainer.Z = y;
        }
        constraintWidgetContainer.X(prex);
        constraintWidgetContainer.W(prey);
        layout.Q0 = pass;
        layout.c0();
    }

    public void measureChildren(f_2 constraintWidgetContainer) {
        // Refilled on every call with only the widgets that are MATCH_CONSTRAINT on either axis.
        measureWidgets.clear();
        int widgetsSize = constraintWidgetContainer.N0.size();
        for (int i = 0; i < widgetsSize; i++) {
            e_2 widget = constraintWidgetContainer.N0.get(i);
            e_2.b_2 horizontalBehavior = widget.r();
            if (horizontalBehavior == e_2.b_2.MATCH_CONSTRAINT || widget.y() == e_2.b_2.MATCH_CONSTRAINT) {
                measureWidgets.add(widget);
            }
        }
        constraintWidgetContainer.k0();
    }
}
