/*
 * Binds LegalProvisionsDetailActivity to its layout: ibtBack gets a field and a debounced listener
 * that calls onViewClicked, while the title views and the WebView are stored as fields only.
 * unbind may run once; it nulls all five activity fields and removes the one listener it holds.
 */
package com.syridex.driver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class LegalProvisionsDetailActivity_ViewBinding implements Unbinder {
    private LegalProvisionsDetailActivity target;
    /**
     * The only clickable view, kept so unbind can remove its listener after the activity field is
     * cleared.
     */
    private View ibtBackView;

    @UiThread
    public LegalProvisionsDetailActivity_ViewBinding(LegalProvisionsDetailActivity target) {
        // Binding from the decor view needs the layout, including mail_open_html, to be set first;
        // any missing id throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LegalProvisionsDetailActivity_ViewBinding(final LegalProvisionsDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ibtBack, "field 'ibtBack' and method 'onViewClicked'");
        target.ibtBack = Utils.castView(view, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
        ibtBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
        target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
        // The type check throws here if mail_open_html is not a WebView.
        target.mailOpenHtml = Utils.findRequiredViewAsType(source, R.id.mail_open_html, "field 'mailOpenHtml'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LegalProvisionsDetailActivity target = this.target;
        // A second unbind throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibtBack = null;
        target.tvTitle = null;
        target.btRight = null;
        target.titleRelative = null;
        target.mailOpenHtml = null;

        ibtBackView.setOnClickListener(null);
        ibtBackView = null;
    }
}
