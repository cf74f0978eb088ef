package com.dallatra.iosvideo.imovies.activity;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments: tells a subclass when a pager shows or hides it.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onUserVisibilityChanged(isVisibleToUser);
    }

    /**
     * Called each time the host sets this fragment's user-visible hint.
     */
    public abstract void onUserVisibilityChanged(boolean isVisibleToUser);
}
