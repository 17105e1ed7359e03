/*
 * Shows a single status text when there is no order. newInstance stores the given string under
 * "work", and initViews writes it into tvWorkStatus. This relies on the view having been bound by
 * ButterKnife in onCreateView.
 */
package com.syridex.driver.activity.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syridex.driver.R;
import com.syridex.driver.activity.BaseFragment;

/**
 * @描述: 无订单
 */
public class NoOrderFragment extends BaseFragment {

    @BindView(R.id.tvWorkStatus)
    TextView tvWorkStatus;
    Unbinder unbinder;

    public static NoOrderFragment newInstance(String Info) {
        Bundle args = new Bundle();
        args.putString("work", Info);
        NoOrderFragment fragment = new NoOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_no_order;
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected void initViews() {
        // The key "work" must match the one newInstance uses, or the lookup returns no text.
        String work = getArguments().getString("work");
        tvWorkStatus.setText(work);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tvWorkStatus through the binding; unbind throws if called twice, so this must
        // stay the only unbind call for the binding.
        unbinder.unbind();
    }
}
