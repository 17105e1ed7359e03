package com.syridex.driver.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syridex.driver.R;

/**
 * One dialog layout for several uses: a message with one or two buttons, an amount entry (other
 * amount, table pricing) and an order reminder. Each setter shows the parts it needs and hides
 * the rest, so one instance can be configured again for another use.
 */
public class MyDialog extends Dialog {

    private TextView tvTitle, tvMessage, tvTime, tvClose;
    private EditText editAmount;
    private Button btCancel, btOk;

    public MyDialog(Context context) {
        super(context, R.style.tools_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my);
        tvTitle = findViewById(R.id.tvDialogTitle);
        tvMessage = findViewById(R.id.tvDialogMessage);
        tvTime = findViewById(R.id.tvDialogTime);
        tvClose = findViewById(R.id.tvDialogClose);
        editAmount = findViewById(R.id.editDialogAmount);
        btCancel = findViewById(R.id.btDialogCancel);
        btOk = findViewById(R.id.btDialogOk);
        btCancel.setOnClickListener(v -> dismiss());
        tvClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Shows the given parts and hides the others.
     */
    private void showParts(boolean title, boolean message, boolean amount, boolean time, boolean close, boolean cancel, boolean ok) {
        tvTitle.setVisibility(title ? View.VISIBLE : View.GONE);
        tvMessage.setVisibility(message ? View.VISIBLE : View.GONE);
        editAmount.setVisibility(amount ? View.VISIBLE : View.GONE);
        tvTime.setVisibility(time ? View.VISIBLE : View.GONE);
        tvClose.setVisibility(close ? View.VISIBLE : View.GONE);
        btCancel.setVisibility(cancel ? View.VISIBLE : View.GONE);
        btOk.setVisibility(ok ? View.VISIBLE : View.GONE);
    }

    //两个按钮: 取消关闭弹窗, 确定执行listener
    public void setContent(CharSequence msg, String cancelTxt, String okTxt, View.OnClickListener listener) {
        showParts(false, true, false, false, false, true, true);
        tvMessage.setText(msg);
        btCancel.setText(cancelTxt);
        btOk.setText(okTxt);
        btOk.setOnClickListener(listener);
    }

    //一个按钮
    public void setContent(String msg, String btnTxt, View.OnClickListener listener) {
        showParts(false, true, false, false, false, false, true);
        tvMessage.setText(msg);
        btOk.setText(btnTxt);
        btOk.setOnClickListener(listener);
    }

    //其他费用
    public void setOtherAmount(String amount, View.OnClickListener listener) {
        setAmount(R.string.otherAmount, amount, true, listener);
    }

    public String getOtherAmount() {
        return editAmount.getText().toString().trim();
    }

    /**
     * The table price must be entered, so there is no cancel button.
     */
    public void setTablePricing(String amount, View.OnClickListener listener) {
        setAmount(R.string.TablePricing, amount, false, listener);
    }

    public String getTablePricing() {
        return editAmount.getText().toString().trim();
    }

    private void setAmount(int title, String amount, boolean cancel, View.OnClickListener listener) {
        showParts(true, false, true, false, false, cancel, true);
        tvTitle.setText(title);
        editAmount.setText(amount);
        editAmount.setSelection(editAmount.getText().length());
        btCancel.setText(R.string.cancel);
        btOk.setText(R.string.ok);
        btOk.setOnClickListener(listener);
    }

    //订单提醒: 消息和出发时间, 自带关闭按钮
    public void setOrderPrompt(String msg, String time) {
        showParts(true, true, false, true, true, false, false);
        tvTitle.setText(R.string.tools_order_prompt);
        tvMessage.setText(msg);
        tvTime.setText(time);
    }
}
