/*
 * Finds or creates the headless SupportBarLifecycleFragment that a support FragmentManager holds
 * under a given tag, so each manager ends up with one. An added fragment is committed later, so a
 * new one waits in a pending map keyed by its manager until a main-thread message removes the
 * entry. A second call before the commit lands gets that pending fragment instead of making
 * another. Each of the four pending maps is cleared by its own message code in handleMessage.
 */
package com.gyf.immersionbar;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

public class BarFragmentRetriever implements Handler.Callback {
    public final String tagPrefix = ImmersionBar.class.getName() + ".";

    /**
     * Fragments added to a framework FragmentManager whose commit may not have run yet; message 1
     * drops an entry.
     */
    public final Map<FragmentManager, BarLifecycleFragment> pendingFragments = new HashMap<>();

    public final Map<androidx.fragment.app.FragmentManager, SupportBarLifecycleFragment> pendingSupportFragments = new HashMap<>();

    /**
     * Keyed by a name string rather than a manager; messages 3 and 4 clear these two maps.
     */
    public final Map<String, BarLifecycleFragment> pendingRemoveFragments = new HashMap<>();

    public final Map<String, SupportBarLifecycleFragment> pendingSupportRemoveFragments = new HashMap<>();

    public final Handler handler;

    private BarFragmentRetriever() {
        // The main looper puts the cleanup message in the queue after the transaction commit
        // scheduled just before it.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public static class Holder {
        /**
         * Built the first time Holder is loaded, and only once per process, under the
         * class-initialization rules.
         */
        public static final BarFragmentRetriever INSTANCE = new BarFragmentRetriever();
    }

    public final SupportBarLifecycleFragment getSupportFragment(androidx.fragment.app.FragmentManager fm, String tag) {
        // Lookup order: the fragment under the tag in the manager, then the pending entry for the
        // manager, and only then a new fragment.
        SupportBarLifecycleFragment current = (SupportBarLifecycleFragment) fm.findFragmentByTag(tag);
        if (current == null) {
            current = this.pendingSupportFragments.get(fm);
            if (current == null) {
                // Before adding, removes stray SupportBarLifecycleFragment instances that have no
                // tag or whose tag contains ".tag.notOnly."; tagged ones without that marker stay.
                for (Fragment fragment : fm.getFragments()) {
                    if (fragment instanceof SupportBarLifecycleFragment) {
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
                current = new SupportBarLifecycleFragment();
                this.pendingSupportFragments.put(fm, current);
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(current, tag);
                transaction.commitAllowingStateLoss();
                // Message 2 carries the manager; once the add is committed, findFragmentByTag
                // finds the fragment, so the pending entry is no longer needed.
                this.handler.obtainMessage(2, fm).sendToTarget();
            }
        }
        return current;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 1:
                FragmentManager fragmentManager = (FragmentManager) msg.obj;
                this.pendingFragments.remove(fragmentManager);
                break;
            case 2:
                androidx.fragment.app.FragmentManager supportFragmentManager = (androidx.fragment.app.FragmentManager) msg.obj;
                this.pendingSupportFragments.remove(supportFragmentManager);
                break;
            case 3:
                String parentName = (String) msg.obj;
                this.pendingRemoveFragments.remove(parentName);
                break;
            case 4:
                String supportParentName = (String) msg.obj;
                this.pendingSupportRemoveFragments.remove(supportParentName);
                break;
            default:
                // Returning false for unknown codes tells Handler the message was not consumed
                // here.
                handled = false;
                break;
        }
        return handled;
    }
}
