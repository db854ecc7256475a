package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for com.flipboard.bottomsheet.BottomSheetLayout of Flipboard's bottomsheet library
 * (not served here): a FrameLayout around the screen's content that shows a given view as a
 * sheet at its bottom, over a dimmed backdrop; a tap on the backdrop dismisses the sheet.
 */
public class BottomSheetLayout extends FrameLayout {

    private final View dim;
    private View sheetView;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim = new View(context);
        dim.setBackgroundColor(0x99000000);
        dim.setOnClickListener(v -> dismissSheet());
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    /** Shows sheetView at the bottom, in place of a sheet already showing. */
    public void showWithSheetView(View sheetView) {
        dismissSheet();
        ViewGroup.LayoutParams params = sheetView.getLayoutParams();
        int height = params != null ? params.height : LayoutParams.WRAP_CONTENT;
        addView(dim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        this.sheetView = sheetView;
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        removeView(sheetView);
        removeView(dim);
        sheetView = null;
    }
}
