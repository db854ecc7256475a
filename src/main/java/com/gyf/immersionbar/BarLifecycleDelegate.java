/*
 * Wraps one ImmersionBar, built for an Activity, a support or framework Fragment, or a
 * DialogFragment of either kind, and forwards resume, configuration-change and destroy calls to
 * it. After onDestroy the bar is dropped, and later forwarding calls do nothing.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

public class BarLifecycleDelegate implements Runnable {
    public ImmersionBar immersionBar;

    /**
     * Any other argument type leaves immersionBar null, so every forwarding method does nothing.
     * DialogFragment is tested inside each Fragment branch because a DialogFragment is also a
     * Fragment, and it needs its own constructor.
     */
    public BarLifecycleDelegate(Object obj) {
        if (obj instanceof Activity) {
            if (immersionBar == null) {
                immersionBar = new ImmersionBar((Activity) obj);
            }
        } else if (obj instanceof Fragment) {
            if (immersionBar == null) {
                if (obj instanceof androidx.fragment.app.DialogFragment) {
                    immersionBar = new ImmersionBar(((androidx.fragment.app.DialogFragment) obj));
                } else {
                    immersionBar = new ImmersionBar(((Fragment) obj));
                }
            }
        } else if (obj instanceof android.app.Fragment) {
            if (immersionBar == null) {
                if (obj instanceof DialogFragment) {
                    immersionBar = new ImmersionBar(((DialogFragment) obj));
                } else {
                    immersionBar = new ImmersionBar(((android.app.Fragment) obj));
                }
            }
        }
    }

    public void onResume() {
        if (immersionBar != null) {
            immersionBar.onResume();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (immersionBar != null) {
            immersionBar.onConfigurationChanged(newConfig);
        }
    }

    public void onDestroy() {
        if (immersionBar != null) {
            immersionBar.onDestroy();
            // Clearing the bar makes a repeated onDestroy harmless and stops a later onResume from
            // reaching a destroyed bar.
            immersionBar = null;
        }
    }

    @Override
    public void run() {
        if (immersionBar != null) {
            if (immersionBar.getActivity() != null) {
                new BarConfig(immersionBar.getActivity());
                // Always ends in a NullPointerException.
                throw null;
            }
        }
    }
}
