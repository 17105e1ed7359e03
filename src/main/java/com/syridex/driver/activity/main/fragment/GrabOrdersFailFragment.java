/*
 * Shows a failed grab-order screen with a close button. newInstance passes a string under
 * "message". initViews swaps the failure text when that string is "cancel" and shrinks both texts
 * for any language other than "China". Closing is handed to the listener given through
 * setOnFragmentInteractionListener.
 */
package com.syridex.driver.activity.main.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syridex.driver.R;
import com.syridex.driver.activity.BaseFragment;
import com.syridex.driver.tools.PreferenceUtil;

/**
 * @描述: 抢单失败
 */
public class GrabOrdersFailFragment extends BaseFragment {

    @BindView(R.id.tvFail)
    TextView tvFail;
    Unbinder unbinder;
    @BindView(R.id.tv_time)
    TextView mTime;
    /**
     * onViewClicked calls this without a null check, so it must be set before the close button can
     * be tapped.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    public static GrabOrdersFailFragment newInstance(String Info) {
        Bundle args = new Bundle();
        args.putString("message", Info);
        GrabOrdersFailFragment fragment = new GrabOrdersFailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_grab_orders_fail;
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected void initViews() {
        String message = getArguments().getString("message");
        // Only the exact value "cancel" changes tvFail; any other message, including null, leaves
        // the layout's own text in place.
        if ("cancel".equals(message)) {
            tvFail.setText(getString(R.string.grabCancel));
        }
        String mLanguage = PreferenceUtil.isLanguage(getActivity());
        // For example, "China" keeps the layout sizes, while "Italy" switches both views to sp_12.
        // Passing the pixel value with COMPLEX_UNIT_PX keeps the size from being scaled a second
        // time.
        if (!mLanguage.equals("China")) {
            // getDimension returns pixels
            tvFail.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.sp_12));
            mTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.sp_12));
        }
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
        unbinder.unbind();
    }

    @OnClick(R.id.ibtClose)
    public void onViewClicked() {
        onFragmentInteractionListener.onBack();
    }

    /**
     * Implemented by the host to leave this screen when the close button is tapped.
     */
    public interface OnFragmentInteractionListener {
        void onBack();
    }
}
