package app.layout.measure;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import java.util.ArrayList;

/**
 * Centralizes measure logic.
 */
public class WidgetMeasurer {

    public final ArrayList<ConstraintWidget> measureWidgets = new ArrayList<>();
    public ConstraintWidgetContainer layout;
    /**
     * One Measure is reused for every call, so its fields hold only the latest widget's values.
     */
    public Measure measure = new Measure();

    public WidgetMeasurer(ConstraintWidgetContainer layout) {
        this.layout = layout;
    }

    public static class Measure {
        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
        public ConstraintWidget.DimensionBehaviour verticalBehavior;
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
    public final boolean measureWidget(MeasureCallback measurer, ConstraintWidget widget, int measurePassType) {
        measure.horizontalBehavior = widget.getHorizontalDimensionBehaviour();
        measure.verticalBehavior = widget.getVerticalDimensionBehaviour();
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        measure.flag = false;
        measure.pass = measurePassType;

        boolean horizontalMatchConstraint = measure.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatchConstraint = measure.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalWithRatio = horizontalMatchConstraint && widget.mDimensionRatio > 0;
        boolean verticalWithRatio = verticalMatchConstraint && widget.mDimensionRatio > 0;
        // A MATCH_CONSTRAINT side with a0 above 0 and a t value of 4 is handed to the callback as
        // FIXED.
        if (horizontalWithRatio && widget.mResolvedMatchConstraintDefault[0] == 4) {
            measure.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalWithRatio && widget.mResolvedMatchConstraintDefault[1] == 4) {
            measure.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }

        BasicMeasure.Measure libraryMeasure = new BasicMeasure.Measure();
        libraryMeasure.horizontalBehavior = measure.horizontalBehavior;
        libraryMeasure.verticalBehavior = measure.verticalBehavior;
        libraryMeasure.horizontalDimension = measure.horizontalDimension;
        libraryMeasure.verticalDimension = measure.verticalDimension;
        libraryMeasure.measureStrategy = measure.pass;
        ((BasicMeasure.Measurer) measurer).measure(widget, libraryMeasure);
        measure.measuredWidth = libraryMeasure.measuredWidth;
        measure.measuredHeight = libraryMeasure.measuredHeight;
        measure.baseline = libraryMeasure.measuredBaseline;
        measure.measuredHasBaseline = libraryMeasure.measuredHasBaseline;
        measure.flag = libraryMeasure.measuredNeedsSolverPass;

        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.setHasBaseline(measure.measuredHasBaseline);
        widget.setBaselineDistance(measure.baseline);

        measure.pass = 0;
        return measure.flag;
    }

    public final void layoutContainer(ConstraintWidgetContainer constraintWidgetContainer, int pass, int paddingX, int paddingY) {
        // j0 and k0 are saved before X(0) and W(0) and restored only after Y and Z are set.
        int prex = constraintWidgetContainer.getMinWidth();
        int prey = constraintWidgetContainer.getMinHeight();
        constraintWidgetContainer.setMinWidth(0);
        constraintWidgetContainer.setMinHeight(0);
        constraintWidgetContainer.setWidth(paddingX);
        int x = constraintWidgetContainer.getMinWidth();
        // Y is the larger of paddingX and j0 as read after X(0): paddingX 8 with j0 12 gives 12.
        if (paddingX < x) {
            constraintWidgetContainer.setWidth(x);
        }
        constraintWidgetContainer.setHeight(paddingY);
        int y = constraintWidgetContainer.getMinHeight();
        if (paddingY < y) {
            constraintWidgetContainer.setHeight(y);
        }
        constraintWidgetContainer.setMinWidth(prex);
        constraintWidgetContainer.setMinHeight(prey);
        layout.setPass(pass);
        layout.layout();
    }

    public void measureChildren(ConstraintWidgetContainer constraintWidgetContainer) {
        // Refilled on every call with only the widgets that are MATCH_CONSTRAINT on either axis.
        measureWidgets.clear();
        int widgetsSize = constraintWidgetContainer.mChildren.size();
        for (int i = 0; i < widgetsSize; i++) {
            ConstraintWidget widget = constraintWidgetContainer.mChildren.get(i);
            ConstraintWidget.DimensionBehaviour horizontalBehavior = widget.getHorizontalDimensionBehaviour();
            if (horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || widget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                measureWidgets.add(widget);
            }
        }
        constraintWidgetContainer.invalidateGraph();
    }
}
