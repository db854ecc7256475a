package com.gyf.immersionbar;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class k_2 extends ContentObserver {
    public static final int d = 0;
    public ArrayList<n_2> a;
    public Application b;

    public boolean c = false;

    public k_2() {
        super(new Handler(Looper.getMainLooper()));
    }

    public static class b_2 {
        public static final k_2 a = new k_2();
    }

    public void addOnNavigationBarListener(n_2 listener) {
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
            f_2.a_2 state = f_2.a(b);
            boolean isVisible = false;
            if (!state.a || state.b && a_2.b(b) > 0) {
                isVisible = true;
            }
            for (n_2 listener : a) {
                listener.a(isVisible, state.c);
            }
        }
    }

    public void removeOnNavigationBarListener(n_2 listener) {
        if (listener != null) {
            if (a != null) {
                a.remove(listener);
            }
        }
    }
}
