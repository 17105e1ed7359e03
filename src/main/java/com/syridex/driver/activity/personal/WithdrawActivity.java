/*
 * Lets the user withdraw their stored balance to a bank card, a PayPal account or a WeChat
 * account, picked by the "WithdrawType" intent extra. initViews turns that type into accountType
 * and adjusts the hints, labels and visible fields to match. setRequest loads the saved payout
 * account for that accountType. The OK button checks the fields and sends the withdrawal. success
 * handles both responses by methodId and, when a withdrawal is accepted, returns RESULT_OK to the
 * caller and closes. setRequest, onViewClicked and success all read the accountType that initViews
 * sets.
 */
package com.syridex.driver.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.bean.PayAccountInfoBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.BankCardTextWatcher;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.tools.UserInfo;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 提现
 */

public class WithdrawActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

    @BindView(R.id.editWithdrawAmount)
    EditText editWithdrawAmount;
    @BindView(R.id.editCardNumber)
    EditText editCardNumber;
    @BindView(R.id.editCardholder)
    EditText editCardholder;
    @BindView(R.id.editBankAddress)
    EditText editBankAddress;
    @BindView(R.id.editBankCode)
    EditText editBankCode;
    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    @BindView(R.id.tvCardNumber)
    TextView tvCardNumber;
    @BindView(R.id.btOK)
    Button btOK;
    /**
     * Made visible only on the bank-card path of initViews.
     */
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    //1:银行卡 2:微信 3:PayPal
    private int accountType;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_withdraw;
    }

    @Override
    protected void initViews() {
        //mark:货币符号 WithdrawType:提现方式

        String getMark = getIntentStringValue("mark");
        // The hint is the cashWithdrawal label, the currency mark from the intent, and the stored
        // "amount" balance formatted by UserInfo.decimalFormatTwo.
        editWithdrawAmount.setHint(getString(R.string.cashWithdrawal) + getMark + UserInfo.decimalFormatTwo(PrefUtils.getString("amount")));
        //提现类型：银行卡 PayPal WeChat
        String getWithdrawType = getIntentStringValue("WithdrawType");
        // The type is compared against string resources, so either of the two bank-card strings
        // selects the card layout and accountType 1.
        if (getWithdrawType.equals(getString(R.string.BankCard)) || getWithdrawType.equals(getString(R.string.BankCard2))) {
            // The card-number watcher is attached only for bank cards; the other types reuse the
            // same field for a plain account id.
            BankCardTextWatcher.bind(editCardNumber);
            linearLayout.setVisibility(View.VISIBLE);
            //银行卡
            accountType = 1;
        } else {
            // Every non-card type relabels the number field as an account, then picks its hint and
            // accountType by matching the PayPal or WeChat string.
            tvCardNumber.setText(getString(R.string.account));
            if (getWithdrawType.equals(getString(R.string.Paypal))) {
                editCardNumber.setHint(getString(R.string.PleaseEnterPaypalAccount));
                //paypal
                accountType = 3;
            } else if (getWithdrawType.equals(getString(R.string.WeChat))) {
                editCardNumber.setHint(getString(R.string.PleaseEnterTheMicroSignal));
                //微信
                accountType = 2;
            }
        }
        //提现到 BankCard
        setTitle(getString(R.string.WithdrawalsTo) + " " + getWithdrawType);
    }

    @Override
    protected void setRequest() {
        // The loading indicator shown here is closed in success or in fail.
        showLoading();
        // The activity is passed both as context and as callback, so the reply comes back to
        // success with methodId PAY_ACCOUNT_INFO.
        Request.getPayAccountInfo(this, this, accountType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires btOK to onViewClicked through
        // WithdrawActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.btOK)
    public void onViewClicked() {
        String getWithdrawAmount = editWithdrawAmount.getText().toString();
        String getCardNumber = editCardNumber.getText().toString();
        String getCardholder = editCardholder.getText().toString();
        String getBankAddress = editBankAddress.getText().toString();
        String getBankCode = editBankCode.getText().toString();

        // The account field is required for every type; each failed check calls toastShow with the
        // empty field and returns before any request.
        if (getCardNumber.isEmpty()) {
            toastShow(editCardNumber);
            return;
        }
        if (accountType == 1) {
            // For bank cards, a blank amount falls back to the whole stored "amount" balance.
            // Holder name and bank address are required, and the bank code is never checked. For
            // PayPal or WeChat, a blank amount is passed on as it is.
            if (getWithdrawAmount.isEmpty()) {
                getWithdrawAmount = PrefUtils.getString("amount");
            }
            if (getCardholder.isEmpty()) {
                toastShow(editCardholder);
                return;
            }
            if (getBankAddress.isEmpty()) {
                toastShow(editBankAddress);
                return;
            }
        }
        showLoading();
        // The amount goes through decimalFormatTwo. All five field values are sent whatever the
        // type, and the server tells them apart by accountType.
        Request.setWithdrawals(this, UserInfo.decimalFormatTwo(getWithdrawAmount), getCardNumber, getCardholder, getBankAddress, getBankCode, accountType, this);
    }

    @Override
    public void success(int methodId, JSONObject response) {
        // Loading is closed before parsing, so it disappears whichever request answered.
        closeLoading();
        Gson gson = new Gson();
        switch (methodId) {
            case Request.PAY_ACCOUNT_INFO:       //收款账户信息
                PayAccountInfoBean payAccountInfoBean = gson.fromJson(response.toString(), PayAccountInfoBean.class);
                if (payAccountInfoBean.isCode()) {
                    switch (accountType) {
                        case 1:


                            break;
                    }

                }

                break;
            case Request.WITHDRAWALS:       //提现
                BaseBean baseBean = gson.fromJson(response.toString(), BaseBean.class);
                // isCode marks an accepted withdrawal: the caller receives RESULT_OK and this
                // screen finishes. The toast below runs in both cases, so the server's message is
                // shown whether or not the request was accepted.
                if (baseBean.isCode()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                toastShow(baseBean.getMsg());
                break;
        }

    }

    @Override
    public void toLoginActivity() {
        // Clears all preferences and stops ServiceKilledByAppStop before opening LoginActivity,
        // then finishes every open activity through CommonApp.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(),
                ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int methodId, int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        // Failures only hide the loading indicator and show no message; the form stays filled, so
        // the user can press OK again.
        closeLoading();
    }


}
