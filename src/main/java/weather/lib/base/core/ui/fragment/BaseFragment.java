package weather.lib.base.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page fragment that inflates its layout and then sets up its views and its data.
 */
public abstract class BaseFragment extends Fragment {

    private View mContentView;

    public abstract int getLayoutResourceID();

    public abstract void setUpView();

    public abstract void setUpData();

    /** The inflated layout, from onCreateView on. */
    public View getContentView() {
        return mContentView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(getLayoutResourceID(), container, false);
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView();
        setUpData();
    }
}
