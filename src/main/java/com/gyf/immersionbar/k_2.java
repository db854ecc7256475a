package com.gyf.immersionbar;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class k_2 extends ContentObserver {
    public static final int d = 0;
    public ArrayList<OnNavigationBarListener> a;
    public Application b;

    public boolean c = false;

    public k_2() {
        super(new Handler(Looper.getMainLooper()));
    }

    public static class b_2 {
        public static final k_2 a = new k_2();
    }

    public void addOnNavigationBarListener(OnNavigationBarListener listener) {
        if (listener == null){
            return;
        }
        if (a == null) {
            a = new ArrayList<>();
        }
        if (!a.contains(listener)) {
            a.add(listener);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (a != null && !a.isEmpty()) {
            GestureUtils.GestureBean state = GestureUtils.getGestureBean(b);
            boolean isVisible = false;
            if (!state.isGesture || state.checkNavigation && BarConfig.getNavigationBarHeightInternal(b) > 0) {
                isVisible = true;
            }
            for (OnNavigationBarListener listener : a) {
                listener.onNavigationBarChange(isVisible, state.type);
            }
        }
    }

    public void removeOnNavigationBarListener(OnNavigationBarListener listener) {
        if (listener != null) {
            if (a != null) {
                a.remove(listener);
            }
        }
    }
}
