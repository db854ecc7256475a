/*
 * Robolectric tests for two singletons in this package. The first asks BarFragmentRetriever twice
 * for a tagged support fragment and expects one shared instance. It then attaches a
 * BarLifecycleDelegate and expects the activity's teardown to clear both the fragment's delegate
 * and the delegate's immersionBar. The second registers one listener twice on
 * NavigationBarChangeObserver and expects one call per change, and none after removal.
 */
package com.gyf.immersionbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImmersionBarCopiesTest {

    @Test
    public void retrieverAddsOneFragmentWhoseLifecycleDrivesTheDelegate() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        SupportBarLifecycleFragment fragment = BarFragmentRetriever.Holder.INSTANCE.getSupportFragment(fm, "bar");
        // Drains the main looper so that whatever the retriever queued there has run before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(fragment, fm.findFragmentByTag("bar"));
        // Asking again with the same tag must hand back the fragment already added, not a new one.
        assertSame(fragment, BarFragmentRetriever.Holder.INSTANCE.getSupportFragment(fm, "bar"));

        BarLifecycleDelegate delegate = new BarLifecycleDelegate(controller.get());
        fragment.delegate = delegate;
        assertNotNull(delegate.immersionBar);
        // A pause and resume is run through without checks; only the full teardown below is
        // asserted.
        controller.pause().resume();
        controller.pause().stop().destroy();
        assertNull(fragment.delegate);
        assertNull(delegate.immersionBar);
    }

    @Test
    public void navigationObserverTellsEachListenerOnceUntilRemoved() {
        NavigationBarChangeObserver observer = NavigationBarChangeObserver.Holder.INSTANCE;
        observer.application = RuntimeEnvironment.getApplication();
        List<Boolean> shown = new ArrayList<>();
        OnNavigationBarListener listener = (show, type) -> shown.add(show);
        observer.addOnNavigationBarListener(listener);
        // Adding the same listener twice still gives a single entry after one change.
        observer.addOnNavigationBarListener(listener);
        observer.onChange(false);
        assertEquals(List.of(true), shown);
        observer.removeOnNavigationBarListener(listener);
        observer.onChange(false);
        assertEquals(1, shown.size());
    }
}
