/*
 * A main-thread ContentObserver, one per process through Holder, that tells listeners whether the
 * navigation bar is showing each time the observed content changes. Listeners are kept in a lazily
 * created list without duplicates. Visibility is worked out from the gesture state given by
 * GestureUtils and from the bar height, both read through the stored application.
 */
package com.gyf.immersionbar;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class NavigationBarChangeObserver extends ContentObserver {
    public static final int d = 0;
    public ArrayList<OnNavigationBarListener> listeners;
    public Application application;

    public boolean registered = false;

    public NavigationBarChangeObserver() {
        // With a main-looper Handler, onChange and so every listener call run on the main thread.
        super(new Handler(Looper.getMainLooper()));
    }

    public static class Holder {
        public static final NavigationBarChangeObserver INSTANCE = new NavigationBarChangeObserver();
    }

    public void addOnNavigationBarListener(OnNavigationBarListener listener) {
        if (listener == null){
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // contains uses equals, so adding the same listener twice keeps one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (listeners != null && !listeners.isEmpty()) {
            GestureUtils.GestureBean state = GestureUtils.getGestureBean(application);
            boolean isVisible = false;
            // Parsed as !isGesture || (checkNavigation && height > 0). Without gestures the bar
            // counts as visible; with gestures it is visible only if checkNavigation is set and
            // the height is above zero. Example: gesture mode with a height of 0 gives false.
            if (!state.isGesture || state.checkNavigation && BarConfig.getNavigationBarHeightInternal(application) > 0) {
                isVisible = true;
            }
            for (OnNavigationBarListener listener : listeners) {
                listener.onNavigationBarChange(isVisible, state.type);
            }
        }
    }

    public void removeOnNavigationBarListener(OnNavigationBarListener listener) {
        // A null listener, or a list never created, is ignored.
        if (listener != null) {
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }
}
