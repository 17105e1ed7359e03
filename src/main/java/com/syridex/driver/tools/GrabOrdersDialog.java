/*
 * A modal dialog whose views are looked up once in the constructor; grabOrdersSuccess swaps the
 * spinner for the success text and queues the close.
 */
package com.syridex.driver.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syridex.driver.R;

/**
 * Shown while an order is being grabbed. grabOrdersSuccess shows the success and closes the
 * dialog itself after a short delay.
 */
public class GrabOrdersDialog extends Dialog {

    private ProgressBar progressGrab;
    private TextView tvGrabState;

    public GrabOrdersDialog(Context context) {
        super(context, R.style.tools_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_grab_orders);
        // Taps outside do not close it; nothing here turns off back-key cancel.
        setCanceledOnTouchOutside(false);
        progressGrab = findViewById(R.id.progressGrab);
        tvGrabState = findViewById(R.id.tvGrabState);
    }

    public void grabOrdersSuccess() {
        progressGrab.setVisibility(View.GONE);
        tvGrabState.setText(R.string.tools_grab_success);
        tvGrabState.postDelayed(() -> {
            // The dialog may be closed before 1500 ms pass; dismiss runs only if it is still
            // showing.
            if (isShowing()) {
                dismiss();
            }
        }, 1500);
    }
}
