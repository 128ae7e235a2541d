/*
 * Keeps two lazily created fragments, one MainFragment and one StationFragment, and shows them
 * inside a FragmentManager. showFragment resolves the fragment for a tag through getFragmentByTag
 * and hands it to startShowFragment. That method adds the fragment when needed, pushes a
 * back-stack entry, shows it and commits at once, using the shared animations from getTransaction.
 * Any tag other than "MainFragment" maps to the one cached StationFragment, whose arguments are
 * rewritten on reuse. replaceMainFragment relies on mMainFragment already existing, so
 * getFragmentByTag or showFragment with "MainFragment" must run first.
 */
package com.fenvaro.weather.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.fragment.MainFragment;
import com.fenvaro.weather.ui.fragment.StationFragment;

import com.fenvaro.weather.ui.fragment.BaseStatedFragment;

public class FragmentControl {

    public FragmentManager mFragmentManager;

    public MainFragment mMainFragment;
    public StationFragment mStationFragment;

    public FragmentControl(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    private boolean findFragmentByTagBeNull(String tag) {
        return mFragmentManager.findFragmentByTag(tag) == null;
    }

    /**
     * Each call starts a new transaction with the open transition and the enter, exit and pop
     * animations. Both the show path and the replace path use it, so they animate the same way.
     */
    private FragmentTransaction getTransaction() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.setCustomAnimations(
                R.anim.ac_open_enter, R.anim.ac_open_exit,
                R.anim.ac_close_enter, R.anim.ac_close_exit);
        return transaction;
    }

    private void startShowFragment(int layout, String tag, BaseStatedFragment fragment) {

        try {
            FragmentTransaction transaction = getTransaction();

            // For any tag other than "MainFragment", every other attached fragment is detached
            // first, so only the target stays attached. The main fragment is shown over whatever
            // is already there.
            if (!tag.equals("MainFragment"))
                for (Fragment item : mFragmentManager.getFragments()) {
                if (item != null && item != fragment)
                    transaction.detach(item);
            }

            // Adding a fragment that is already added throws, so a cached fragment that is already
            // attached is only shown again.
            if (!fragment.isAdded()) {
                transaction.add(layout, fragment, tag);
            }

            // commitAllowingStateLoss lets the commit go through even after the activity state was
            // saved. executePendingTransactions then applies it at once, so the fragment is
            // attached when this method returns.
            transaction.addToBackStack(null).show(fragment).commitAllowingStateLoss();
            mFragmentManager.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached fragment for a tag and creates it on first use. Every tag other than
     * "MainFragment" shares one StationFragment. On reuse its arguments are replaced with the new
     * id and tag plus isLight=true. Example: showing tag "A" with id 3 and then tag "B" with id 7
     * reuses the same instance, now carrying param_id 7 and param_tag "B".
     */
    public BaseStatedFragment getFragmentByTag(String tag, int id) {
        if (tag.equals("MainFragment")) {
            if (mMainFragment == null) {
                mMainFragment = new MainFragment();
            }
            return mMainFragment;
        } else {
            if (mStationFragment == null) {
                mStationFragment = StationFragment.newInstance(tag, id);
            } else {
                Bundle args = new Bundle();
                args.putInt("param_id", id);
                args.putString("param_tag", tag);
                args.putBoolean("isLight", true);
                mStationFragment.setArguments(args);
            }
            return mStationFragment;
        }
    }

    public MainFragment getMainFragment() {
        return mMainFragment;
    }

    public StationFragment getStationFragment() {
        return mStationFragment;
    }

    /**
     * getMainFragment returns null until getFragmentByTag has created the main fragment. replace
     * removes the fragments already in that container, and unlike startShowFragment it adds no
     * back-stack entry.
     */
    public void replaceMainFragment(int layout, String tag) {
        FragmentTransaction transaction = getTransaction();
        transaction.replace(layout, getMainFragment(), tag);
        transaction.show(getMainFragment()).commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
    }

    public void showFragment(int layout, String tag, int id) {
        BaseStatedFragment fragment = getFragmentByTag(tag, id);
        if (fragment == null) return;
        startShowFragment(layout, tag, fragment);
    }
}
