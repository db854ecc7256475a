/*
 * Registers itself on the root view's layout callbacks and tracks whether a soft keyboard is open,
 * notifying every non-null listener only when that state flips.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener{
	public final View rootView;
	public boolean keyboardOpen;
	public final List<KeyboardListener> listeners = new LinkedList<KeyboardListener>();

	public KeyboardVisibilityListener(View rootView) {
		this.rootView = rootView;
		keyboardOpen=false;
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	public void onGlobalLayout() {
		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);

		int screenHeight = rootView.getRootView().getHeight();
		int keypadHeight = screenHeight - (r.bottom-r.top);
		// A gap over 100 pixels between root height and visible frame counts as open, e.g. 2000 −
		// 1200 = 800; under 100 counts as closed, and exactly 100 leaves the state unchanged.
		if (!keyboardOpen && keypadHeight>100) {
			keyboardOpen = true;
			for(KeyboardListener l:listeners){
				if (l != null)
					l.onKeyboardShown(keypadHeight);
			}
		} else if (keyboardOpen && keypadHeight<100) {
			keyboardOpen = false;
			for(KeyboardListener l:listeners){
				if(null!=l){
					l.onKeyboardHidden();
				}
			}
		}
	}


	public interface KeyboardListener {
			void onKeyboardShown(int keypadHeight);
			void onKeyboardHidden();
	}
}
