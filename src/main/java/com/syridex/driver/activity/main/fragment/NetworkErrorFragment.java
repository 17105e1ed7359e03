/*
 * Shows a fixed network-error layout with no arguments, view bindings or requests.
 */
package com.syridex.driver.activity.main.fragment;

import android.os.Bundle;

import com.syridex.driver.R;
import com.syridex.driver.activity.BaseFragment;

/**
 * 网络断开相关
 */
public class NetworkErrorFragment extends BaseFragment {

    
    public static NetworkErrorFragment newInstance() {
        // An empty bundle is still attached, so getArguments returns a non-null value for this
        // fragment.
        Bundle args = new Bundle();
        NetworkErrorFragment fragment = new NetworkErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_network_error;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setRequest() {

    }

    
}
