/*
 * Shows the completion screen for a finished order: the fare total, labeled by payment method, and
 * a blue header for order type 3. The host builds it with newInstance, passing JSON that is parsed
 * as MyOrdersDetailsBean, and registers a listener. ButterKnife binds the views in onCreateView,
 * and initViews fills them and stores order_id and orderType. The click handler uses those two
 * fields either to close the screen through the listener or to open the matching amount-detail
 * activity.
 */
package com.syridex.driver.activity.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseFragment;
import com.syridex.driver.activity.personal.AmountDetailActivity;
import com.syridex.driver.activity.personal.DirOrderAmountDetailActivity;
import com.syridex.driver.bean.MyOrdersDetailsBean;
import com.syridex.driver.tools.OrdersTools;

public class OrdersFinishFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tvAccountAmount)
    TextView tvAccountAmount;
    @BindView(R.id.ibtClose)
    ImageButton ibtClose;
    @BindView(R.id.tvSeeAmount)
    TextView tvSeeAmount;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.include_orders_finish)
    LinearLayout includeOrdersFinish;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Raw JSON from the arguments, kept so it can be forwarded unchanged to AmountDetailActivity.
     */
    private String message;
    private int order_id;
    private int orderType;
    private String type;


    /**
     * Only the JSON string goes into the arguments Bundle, so it survives recreation of the
     * fragment and is parsed again in initViews.
     */
    public static OrdersFinishFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        OrdersFinishFragment fragment = new OrdersFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        message = getArguments().getString("message");
        Gson gson = new Gson();
        // Gson returns null for a null or empty message. The method then stops early and order_id
        // and orderType stay 0, so tvSeeAmount still opens AmountDetailActivity.
        MyOrdersDetailsBean bean = gson.fromJson(message, MyOrdersDetailsBean.class);
        if (bean == null) {
            return;
        }
        // getData() and getFee() are not null-checked, so the parsed bean must carry both.
        order_id = bean.getData().getOrder_id();
        orderType = bean.getData().getOrder_type();
        // Pay method 1 prefixes the formatted total with the cash label, and any other value uses
        // the accounted-for label.
        if (bean.getData().getPay_method()==1){
            tvAccountAmount.setText(getString(R.string.cash) + OrdersTools.getAmount(getContext(),String.valueOf(bean.getData().getFee().getTotal_cost())));
        }else {
            tvAccountAmount.setText(getString(R.string.accountedFor) + OrdersTools.getAmount(getContext(),String.valueOf(bean.getData().getFee().getTotal_cost())));
        }
        // Order type 3 gets the blue header and white title. The same value picks the detail
        // screen in onViewClicked.
        if (bean.getData().getOrder_type()==3){
            relativeLayout.setBackgroundResource(R.drawable.bg_main_above_blue);
            tvFinish.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initViews writes to these bound fields, so they must be bound before it runs.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners. A second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.ibtClose, R.id.tvSeeAmount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtClose:
                // Throws NullPointerException if setOnFragmentInteractionListener was never
                // called.
                onFragmentInteractionListener.onBack();
                break;
            case R.id.tvSeeAmount:
                Bundle bundle=new Bundle();
                // Types other than 3 receive the whole JSON under "message"; type 3 receives only
                // order_id under "order_id".
                if (orderType!=3){
                    bundle.putString("message",message);
                    startNewAct(AmountDetailActivity.class,bundle);
                }else {
                    bundle.putInt("order_id",order_id);
                    startNewAct(DirOrderAmountDetailActivity.class,bundle);
                }

                break;
        }
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener listener) {
        onFragmentInteractionListener = listener;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_orders_finish;
    }

    @Override
    protected void setRequest() {

    }

    /**
     * Implemented by the host to close this screen when ibtClose is tapped.
     */
    public interface OnFragmentInteractionListener {
        void onBack();
    }
}
