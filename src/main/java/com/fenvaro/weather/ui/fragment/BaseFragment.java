/*
 * Base for pager pages that tracks when a page becomes visible, combining the user-visible hint
 * with view creation. onViewCreated stores the first view and, if the hint is already true, fires
 * the first-visible hook and then a visible change. setUserVisibleHint fires the hooks later, once
 * a view exists, and reports hidden only after a visible state. onDestroyView resets this tracking
 * so the next view starts with first-visible again. onCreateView also records the status bar and
 * navigation bar heights for subclasses.
 */
package com.fenvaro.weather.ui.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvaro.weather.utils.NavBarUtil;
import com.fenvaro.weather.utils.WeatherUtils;

public abstract class BaseFragment extends Fragment {
    public static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * True from a visible-change callback until the matching hidden one. The hidden callback is
     * suppressed while this is false.
     */
    public boolean isFragmentVisible;
    public boolean isReuseView;
    public boolean isFirstVisible;
    /**
     * Non-null marks a live view. Until it is set, setUserVisibleHint only records the hint.
     */
    public View rootView;
    /**
     * Zero when no navigation bar is shown. Both heights are recomputed on each onCreateView.
     */
    public int navHeight = 0;
    public int staHeight = 0;


    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }


    /**
     * Precondition: the fragment is attached, since getActivity is used directly. Only heights are
     * compared; for example, a real height of 2400 against an app height of 2274 returns true.
     */
    public boolean isNavigationBarShow() {
        //获取屏幕分辨率
        Display display = this.getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        //获取所有屏幕分辨率（包括被虚拟按键遮挡的区域）
        display.getRealSize(realSize);
        //比较差值，判断是否显示虚拟按键
        return realSize.y != size.y;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the defaults before any view exists, including reuse turned on.
        initVariable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        staHeight = NavBarUtil.getStatusBarHeight(getContext());
        if (NavBarUtil.isShowNavBar(getContext())) {
            navHeight = NavBarUtil.getNavigationBarHeight(getContext());
        } else {
            navHeight = 0;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets every flag, including isReuseView, which onDestroyView leaves as it is.
        initVariable();
        WeatherUtils.fixInputMethodManagerLeak(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView and isFirstVisible makes the next view of this fragment fire
        // onFragmentFirstVisible again.
        rootView = null;
        isFirstVisible = true;
        isFragmentVisible = false;
        WeatherUtils.fixInputMethodManagerLeak(getContext());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only the first onViewCreated of a view lifetime evaluates visibility. The first-visible
        // hook always runs before the visible-change hook.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }

        // When reuse is on, super receives the view stored for the current view lifetime.
        if (isReuseView && rootView != null) {
            view = rootView;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    public void reuseView(boolean isReuse) {
        isReuseView = isReuse;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is not lost: onViewCreated reads it through
        // getUserVisibleHint.
        if (rootView == null) {
            return;
        }


        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }

        // Fires on every call with true, even repeated ones, and returns before the hidden branch.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }

        // Reports hidden once, and only after a visible state, so repeated false hints do not
        // repeat the callback.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * No-op hooks for subclasses to override.
     */
    public void onFragmentFirstVisible() {

    }


    public void onFragmentVisibleChange(boolean isVisible) {

    }

}
