/*
 * Binds the time text, content text and ivNews image of a MessageCenterAdapter.ViewHolder to views
 * looked up by id in an inflated row. unbind nulls those three fields and the stored target.
 * Because target is then null, a second call throws IllegalStateException.
 */
package com.syridex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class MessageCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MessageCenterAdapter.ViewHolder target;

    @UiThread
    public MessageCenterAdapter$ViewHolder_ViewBinding(MessageCenterAdapter.ViewHolder target, View source) {
        this.target = target;

        // The field names differ from their ids: tvTime comes from tv_time and tvContent from
        // tv_content. A missing id throws, with the quoted name in the message.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvContent = null;
        target.ivNews = null;
    }
}
