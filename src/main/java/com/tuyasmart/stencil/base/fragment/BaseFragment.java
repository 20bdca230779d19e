/*
 * An empty Fragment base for the app's fragments to extend.
 */
package com.tuyasmart.stencil.base.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
