package com.fenvaro.weather.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenvaro.weather.listener.MainListener;

import weather.core.base.app.LocationHelper;

/**
 * Base of the page fragments: the view is inflated from getLayoutResourceID(), then setUpView()
 * and setUpData() run. It holds the screens' shared weather state, the page position and the
 * host that shows the other fragments (when the activity is one).
 */
public abstract class BaseStatedFragment extends Fragment {
    public LocationHelper mWeatherViewModel;
    public MainListener mMainListener;
    public int mPosition;
    private View mContentView;

    public abstract int getLayoutResourceID();

    public abstract void setUpView();

    public abstract void setUpData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mWeatherViewModel = new ViewModelProvider(requireActivity()).get(LocationHelper.class);
        if (context instanceof MainListener) {
            mMainListener = (MainListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(getLayoutResourceID(), container, false);
        setUpView();
        setUpData();
        return mContentView;
    }

    public View getContentView() {
        return mContentView;
    }
}
