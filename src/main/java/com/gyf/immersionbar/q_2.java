package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class q_2 extends Fragment {

    public j_2 a;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (a != null) {
            getResources().getConfiguration();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (a != null) {
            a.a(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (a != null) {
            a.b();
            a = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (a != null) {
            a.c();
        }
    }
}
