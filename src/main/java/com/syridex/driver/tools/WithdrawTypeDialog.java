/*
 * Bottom-anchored dialog with three withdrawal choices and a cancel button. The constructor pins
 * the window to the bottom at full width and makes cancel close it. Each setter looks up one
 * choice button by id and attaches a caller's listener.
 */
package com.syridex.driver.tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.syridex.driver.R;

/**
 * Bottom sheet for choosing how to withdraw: bank card, PayPal or WeChat. Each choice runs its
 * listener; the caller dismisses the dialog.
 */
public class WithdrawTypeDialog extends Dialog {

    public WithdrawTypeDialog(Activity context) {
        super(context, R.style.tools_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_withdraw_type);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cancel is the only button that closes the dialog by itself. Calling a setter again
        // replaces that button's earlier listener.
        findViewById(R.id.btWithdrawCancel).setOnClickListener(v -> dismiss());
    }

    public void setBankCard(View.OnClickListener listener) {
        findViewById(R.id.btBankCard).setOnClickListener(listener);
    }

    public void setPaypal(View.OnClickListener listener) {
        findViewById(R.id.btPaypal).setOnClickListener(listener);
    }

    public void setWechat(View.OnClickListener listener) {
        findViewById(R.id.btWechat).setOnClickListener(listener);
    }
}
