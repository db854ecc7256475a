/*
 * A headless framework Fragment that passes its host's lifecycle to a BarLifecycleDelegate.
 * Configuration changes and resume are forwarded, and onDestroyView destroys and releases the
 * delegate. While no delegate is set, each callback does only the superclass work.
 */
package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

public final class BarLifecycleFragment extends Fragment {
    public BarLifecycleDelegate delegate;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (delegate != null) {
            getResources().getConfiguration();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (delegate != null) {
            delegate.onDestroy();
            // Released so that a later resume or configuration change of this fragment forwards
            // nothing.
            delegate = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }
}
