package com.gyf.immersionbar;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class j_2 implements Runnable {
    public h_2 a;

    public j_2(Object obj) {
        if (obj instanceof Activity) {
            if (a == null) {
                a = new h_2((Activity) obj);
            }
        } else if (obj instanceof Fragment) {
            if (a == null) {
                if (obj instanceof androidx.fragment.app.DialogFragment) {
                    a = new h_2(((androidx.fragment.app.DialogFragment) obj));
                } else {
                    a = new h_2(((Fragment) obj));
                }
            }
        } else if (obj instanceof android.app.Fragment) {
            if (a == null) {
                if (obj instanceof DialogFragment) {
                    a = new h_2(((DialogFragment) obj));
                } else {
                    a = new h_2(((android.app.Fragment) obj));
                }
            }
        }
    }

    public void c() {
        if (a != null) {
            a.n();
            if (!a.p && a.z) {
                if (a.s != null) {
                    if (OSUtils.isEMUI3_x() && a.s.x) {
                        a.f();
                    } else {
                        if (a.s.d != 4) {
                            a.i();
                        }
                    }
                }
            }
        }
    }

    public void a(Configuration newConfig) {
        if (a != null) {
            a.n();
            if (OSUtils.isEMUI3_x()) {
                if (!a.p && a.z && a.s.w) {
                    a.f();
                } else {
                    a.e();
                }
            } else {
                a.e();
            }
        }
    }

    public void b() {
        if (a != null) {
            if (a.a_5 != null) {
                e_2 layoutListener = a.x;
                if (layoutListener != null) {
                    if (layoutListener.b) {
                        layoutListener.a.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                        layoutListener.b = false;
                    }
                    a.x = null;
                }
                ArrayList<i_2> callbacks = d_2.b_2.a.a;
                if (callbacks != null) {
                    callbacks.remove(a);
                }
                k_2.b_2.a.removeOnNavigationBarListener(null);
            }
            if (a.r) {
                if (a.o != null) {
                    if (a.o.s.d != 4) {
                        a.o.i();
                    }
                }
            }
            a.z = false;
            a = null;
        }
    }

    @Override
    public void run() {
        if (a != null) {
            if (a.a_5 != null) {
                new a_2(a.a_5);
                // Always ends in a NullPointerException.
                throw null;
            }
        }
    }
}
