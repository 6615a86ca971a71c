package com.ralsadex.edu.live.base;

import android.app.Fragment;

/**
 * Common base of the live screens' fragments, shown through the platform FragmentManager.
 */
public class BaseFragment extends Fragment {
}
