package com.gyf.immersionbar;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

public class j_2 implements Runnable {
    public ImmersionBar a;

    public j_2(Object obj) {
        if (obj instanceof Activity) {
            if (a == null) {
                a = new ImmersionBar((Activity) obj);
            }
        } else if (obj instanceof Fragment) {
            if (a == null) {
                if (obj instanceof androidx.fragment.app.DialogFragment) {
                    a = new ImmersionBar(((androidx.fragment.app.DialogFragment) obj));
                } else {
                    a = new ImmersionBar(((Fragment) obj));
                }
            }
        } else if (obj instanceof android.app.Fragment) {
            if (a == null) {
                if (obj instanceof DialogFragment) {
                    a = new ImmersionBar(((DialogFragment) obj));
                } else {
                    a = new ImmersionBar(((android.app.Fragment) obj));
                }
            }
        }
    }

    public void c() {
        if (a != null) {
            a.onResume();
        }
    }

    public void a(Configuration newConfig) {
        if (a != null) {
            a.onConfigurationChanged(newConfig);
        }
    }

    public void b() {
        if (a != null) {
            a.onDestroy();
            a = null;
        }
    }

    @Override
    public void run() {
        if (a != null) {
            if (a.getActivity() != null) {
                new BarConfig(a.getActivity());
                // Always ends in a NullPointerException.
                throw null;
            }
        }
    }
}
