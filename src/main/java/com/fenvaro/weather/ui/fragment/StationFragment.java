/*
 * Shows one child screen inside the R.id.station_fragment container, picked by a tag string. The
 * factory methods put the tag, and optionally an id, into the arguments; onAttach copies them into
 * fields, and setUpView uses the tag to reuse a child already registered under it or to build one
 * from a fixed list of names. The onShow* methods do the same for other sets of tags, some of them
 * pushing the change onto the back stack so that Back returns to the previous child. Every
 * transaction comes from getTransaction, so all of them use the same four animations.
 */
package com.fenvaro.weather.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.weather.R;

/**
 * StationFragment
 * 站点
 */
public class StationFragment extends BaseStatedFragment {
    public static final String TAG = "StationFragment";

    /**
     * Argument key for the tag of the child to show; the same tag also names the child in the
     * child fragment manager.
     */
    private static final String PARAM1 = "param_tag";
    private String tag;

    /**
     * Argument key for the id; only the hourly and daily children built in setUpView use it.
     */
    private static final String PARAM2 = "param_id";
    private int paramId;

    /**
     * With this factory the id key is absent, so onAttach reads paramId as 0 and an hourly or
     * daily child is built with id 0.
     */
    public static StationFragment newInstance(String tag) {
        StationFragment fragment = new StationFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1, tag);
        fragment.setArguments(args);
        return fragment;
    }

    public static StationFragment newInstance(String tag, int id) {
        StationFragment fragment = new StationFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1, tag);
        args.putInt(PARAM2, id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // With no arguments, tag stays null and paramId stays 0, so none of the names compared in
        // setUpView match.
        if (getArguments() != null) {
            tag = getArguments().getString(PARAM1);
            paramId = getArguments().getInt(PARAM2);
        }
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_station;
    }

    /**
     * Nothing to load here; the chosen child loads its own data.
     */
    @Override
    public void setUpData() {

    }

    @Override
    public void setUpView() {
        FragmentTransaction transaction = getTransaction();
        // Reusing a child already registered under this tag, for example after the fragment is
        // recreated, keeps a second copy from being placed on top of it.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            // A tag not named in this chain leaves fragment null, and nothing is committed.
            if ("ManageFragment".equals(tag)) {
                fragment = new ManageFragment();
            } else if ("CurrentFragment".equals(tag)) {
                fragment = new CurrentFragment();
            } else if ("HourlyFragment".equals(tag)) {
                fragment = HourlyFragment.newInstance(paramId);
            } else if ("DailyFragment".equals(tag)) {
                fragment = DailyFragment.newInstance(paramId);
            } else if ("HourlyListFragment".equals(tag)) {
                fragment = new HourlyListFragment();
            } else if ("DailyListFragment".equals(tag)) {
                fragment = new DailyListFragment();
            } else if (WidgetFragment.TAG.equals(tag)) {
                fragment = new WidgetFragment();
            } else if ("AqiFragment".equals(tag)) {
                fragment = new AqiFragment();
            } else if ("SettingFragment".equals(tag)) {
                fragment = new SettingFragment();
            } else if ("RadarFragment".equals(tag)) {
                fragment = new RadarFragment();
            } else if ("AlertFragment".equals(tag)) {
                fragment = new AlertFragment();
            }
        }

        // A new child is added to the container; a child that is already added is replaced into
        // the container under the same tag.
        if (fragment != null) {
            if (!fragment.isAdded()) {
                transaction.add(R.id.station_fragment, fragment, tag);
            } else {
                transaction.replace(R.id.station_fragment, fragment, tag);
            }

            // show() reverses any earlier hide; commit() only schedules the transaction, so the
            // child is not attached when this method returns.
            transaction.show(fragment).commit();
        }
    }

    /**
     * Handles five tags without a back-stack entry, so Back does not return to the previous child.
     * Here the hourly and daily children come from no-argument constructors and are given no id.
     */
    public void onShowFragmentFromIntent(String tag) {
        FragmentTransaction transaction = getTransaction();

        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            if ("CurrentFragment".equals(tag)) {
                fragment = new CurrentFragment();
            } else if (WidgetFragment.TAG.equals(tag)) {
                fragment = new WidgetFragment();
            } else if ("DailyFragment".equals(tag)) {
                fragment = new DailyFragment();
            } else if ("HourlyFragment".equals(tag)) {
                fragment = new HourlyFragment();
            } else if ("AlertFragment".equals(tag)) {
                fragment = new AlertFragment();
            }
        }

        if (fragment == null) {
            return;
        }

        // A child that is already added is only shown, not placed again.
        if (!fragment.isAdded()) {
            transaction.replace(R.id.station_fragment, fragment, tag);
        }

        transaction.show(fragment).commit();
    }

    /**
     * Handles the search, health and notification tags; any other tag that has no registered child
     * returns without a change.
     */
    public void onShowFragment(String tag) {
        FragmentTransaction transaction = getTransaction();

        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            if ("SearchFragment".equals(tag)) {
                fragment = new SearchFragment();
            } else if ("HealthFragment".equals(tag)) {
                fragment = new HealthFragment();
            } else if ("NotificationFragment".equals(tag)) {
                fragment = new NotificationFragment();
            }
        }

        if (fragment == null) {
            return;
        }

        // Unlike the intent variant, this path calls addToBackStack(null) before placing a fragment that is not
        // yet added.
        if (!fragment.isAdded()) {
            transaction.addToBackStack(null)
                    .replace(R.id.station_fragment, fragment, tag);
        }

        transaction.show(fragment).commit();
    }

    /**
     * Always ends with the manage screen shown under the fixed tag "ManageFragment", creating it
     * if none is registered.
     */
    public void onShowManageFragmentFromIntent() {
        FragmentTransaction transaction = getTransaction();

        Fragment fragment = getChildFragmentManager().findFragmentByTag("ManageFragment");
        if (fragment == null) {
            fragment = new ManageFragment();
        }

        if (!fragment.isAdded()) {
            transaction.replace(R.id.station_fragment, fragment, "ManageFragment");
        }

        transaction.show(fragment).commit();

    }


    /**
     * A new child is built only for the tag "HourlyFragment"; any other tag works only if a child
     * is already registered under it. An existing child keeps its own id, and the id given here is
     * ignored.
     */
    public void onShowHourlyFragment(String tag, int id) {
        FragmentTransaction transaction = getTransaction();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            if ("HourlyFragment".equals(tag)) {
                fragment = HourlyFragment.newInstance(id);
            }
        }

        if (fragment == null) {
            return;
        }
        if (!fragment.isAdded()) {
            transaction
                    .addToBackStack(null)
                    .replace(R.id.station_fragment, fragment, tag);
        }
        transaction.show(fragment).commit();
    }

    /**
     * Same as onShowHourlyFragment, but id and isNotification reach a newly built daily child
     * through its factory.
     */
    public void onShowDailyFragment(String tag, int id, boolean isNotification) {
        FragmentTransaction transaction = getTransaction();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            if ("DailyFragment".equals(tag)) {
                fragment = DailyFragment.newInstance(id, isNotification);
            }
        }

        if (fragment == null) {
            return;
        }
        if (!fragment.isAdded()) {
            transaction
                    .addToBackStack(null)
                    .replace(R.id.station_fragment, fragment, tag);
        }
        transaction.show(fragment).commit();
    }

    /**
     * Each call starts a fresh transaction on the child manager; the four animations are used for
     * enter, exit, pop-enter and pop-exit, in that order.
     */
    private FragmentTransaction getTransaction() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.ac_open_enter,
                R.anim.ac_open_exit,
                R.anim.ac_close_enter,
                R.anim.ac_close_exit);
        return transaction;
    }
}
