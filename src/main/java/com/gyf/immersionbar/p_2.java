package com.gyf.immersionbar;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

public class p_2 implements Handler.Callback {
    public final String a = ImmersionBar.class.getName() + ".";

    public final Map<FragmentManager, o_2> c = new HashMap<>();

    public final Map<androidx.fragment.app.FragmentManager, q_2> d = new HashMap<>();

    public final Map<String, o_2> k = new HashMap<>();

    public final Map<String, q_2> m = new HashMap<>();

    public final Handler b;

    private p_2() {
        b = new Handler(Looper.getMainLooper(), this);
    }

    public static class b_2 {
        public static final p_2 a = new p_2();
    }

    public final q_2 a(androidx.fragment.app.FragmentManager fm, String tag) {
        q_2 current = (q_2) fm.findFragmentByTag(tag);
        if (current == null) {
            current = this.d.get(fm);
            if (current == null) {
                for (Fragment fragment : fm.getFragments()) {
                    if (fragment instanceof q_2) {
                        String tagFragment = fragment.getTag();
                        if (tagFragment == null) {
                            FragmentTransaction transaction = fm.beginTransaction();
                            transaction.remove(fragment);
                            transaction.commitAllowingStateLoss();
                        } else {
                            if (tagFragment.contains(".tag.notOnly.")) {
                                FragmentTransaction transaction = fm.beginTransaction();
                                transaction.remove(fragment);
                                transaction.commitAllowingStateLoss();
                            }
                        }
                    }
                }
                current = new q_2();
                this.d.put(fm, current);
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(current, tag);
                transaction.commitAllowingStateLoss();
                this.b.obtainMessage(2, fm).sendToTarget();
            }
        }
        return current;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 1:
                FragmentManager fm2 = (FragmentManager) msg.obj;
                this.c.remove(fm2);
                break;
            case 2:
                androidx.fragment.app.FragmentManager fm3 = (androidx.fragment.app.FragmentManager) msg.obj;
                this.d.remove(fm3);
                break;
            case 3:
                String parentName = (String) msg.obj;
                this.k.remove(parentName);
                break;
            case 4:
                String parentName2 = (String) msg.obj;
                this.m.remove(parentName2);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
