package com.zalvelor.token.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.zalvelor.token.MainActivity;

/**
 * Base of every tab page. Pages call initView from onCreateView after binding their views.
 */
public class BaseFragment extends Fragment {

    /**
     * init view
     */
    public void initView(View view) {
    }

    /**
     * The page must sit in MainActivity, or the cast throws.
     */
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}
