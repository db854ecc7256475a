package app.layout.measure;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure;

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

    /**
     * The measurer is the one handed in by the layout. measuredNeedsSolverPass starts false, so the
     * result is false unless the callback sets it; measureStrategy is reset to 0 afterward.
     */
    public final boolean measureWidget(BasicMeasure.Measurer measurer, ConstraintWidget widget, int measurePassType) {
        measure.horizontalBehavior = widget.getHorizontalDimensionBehaviour();
        measure.verticalBehavior = widget.getVerticalDimensionBehaviour();
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        measure.measuredNeedsSolverPass = false;
        measure.measureStrategy = measurePassType;

        boolean horizontalMatchConstraint = measure.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatchConstraint = measure.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalWithRatio = horizontalMatchConstraint && widget.mDimensionRatio > 0;
        boolean verticalWithRatio = verticalMatchConstraint && widget.mDimensionRatio > 0;
        // A MATCH_CONSTRAINT side with mDimensionRatio above 0 and a resolved default of
        // MATCH_CONSTRAINT_RATIO_RESOLVED is handed to the callback as FIXED.
        if (horizontalWithRatio && widget.mResolvedMatchConstraintDefault[0] == ConstraintWidget.MATCH_CONSTRAINT_RATIO_RESOLVED) {
            measure.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalWithRatio && widget.mResolvedMatchConstraintDefault[1] == ConstraintWidget.MATCH_CONSTRAINT_RATIO_RESOLVED) {
            measure.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }

        measurer.measure(widget, measure);

        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.setHasBaseline(measure.measuredHasBaseline);
        widget.setBaselineDistance(measure.measuredBaseline);

        measure.measureStrategy = 0;
        return measure.measuredNeedsSolverPass;
    }

    public final void layoutContainer(ConstraintWidgetContainer constraintWidgetContainer, int pass, int paddingX, int paddingY) {
        // The minimum sizes are saved before they are set to 0 and restored after the size is set.
        int prex = constraintWidgetContainer.getMinWidth();
        int prey = constraintWidgetContainer.getMinHeight();
        constraintWidgetContainer.setMinWidth(0);
        constraintWidgetContainer.setMinHeight(0);
        constraintWidgetContainer.setWidth(paddingX);
        int x = constraintWidgetContainer.getMinWidth();
        // The width is the larger of paddingX and the minimum width as read after it was set to 0.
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
