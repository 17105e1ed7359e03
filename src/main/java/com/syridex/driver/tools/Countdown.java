package com.syridex.driver.tools;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.syridex.driver.R;

/**
 * Locks the get-code button for the given seconds, showing the seconds left once a second, then
 * restores its text and enables it again.
 */
public class Countdown {

    private int seconds;
    private Button button;
    private Context context;

    public Countdown(int seconds, Button button, Context context) {
        this.seconds = seconds;
        this.button = button;
        this.context = context;
    }

    public void setCountDown() {
        final CharSequence text = button.getText();
        button.setEnabled(false);
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows the full count.
                button.setText(context.getString(R.string.tools_countdown, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setEnabled(true);
            }
        }.start();
    }
}
