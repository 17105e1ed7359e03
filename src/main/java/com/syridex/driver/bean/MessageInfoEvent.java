/*
 * Carries one Bitmap in a public field, set at construction.
 */
package com.syridex.driver.bean;

import android.graphics.Bitmap;

public class MessageInfoEvent {

    public MessageInfoEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap bitmap;
}
