package weather.core.base.app.screen.fragment;

import android.view.View;
import android.view.ViewGroup;

import weather.lib.base.core.ui.fragment.BaseFragment;

/**
 * A page of a detail pager, with a place for an ad among its rows.
 */
public abstract class BaseItemFragment extends BaseFragment {

    /** Ads are not shown (the ad SDK is a stand-in), so the ad's place stays hidden. */
    public void refreshAdView(ViewGroup adContainer) {
        adContainer.setVisibility(View.GONE);
    }
}
