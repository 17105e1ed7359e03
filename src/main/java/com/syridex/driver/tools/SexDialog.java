/*
 * Bottom-anchored choice dialog. The constructor pins the window to the bottom of the screen at
 * full width and makes the cancel button close it. setMale and setFemale each attach a caller's
 * listener to their own button.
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
 * Bottom sheet for choosing the sex: setMale takes the male choice and setFemale the female one.
 */
public class SexDialog extends Dialog {

    public SexDialog(Activity context) {
        super(context, R.style.tools_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sex);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.btSexCancel).setOnClickListener(v -> dismiss());
    }

    //男
    public void setMale(View.OnClickListener listener) {
        // Nothing here closes the dialog after a choice, so the listener decides whether to
        // dismiss it; calling a setter again replaces that button's listener.
        findViewById(R.id.btMale).setOnClickListener(listener);
    }

    //女
    public void setFemale(View.OnClickListener listener) {
        findViewById(R.id.btFemale).setOnClickListener(listener);
    }
}
