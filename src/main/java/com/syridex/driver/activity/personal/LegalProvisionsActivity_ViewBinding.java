/*
 * Binds LegalProvisionsActivity to its layout. Seven views get both an activity field and a
 * debounced listener that forwards to onViewClicked, while tvTitle and btRight are only stored as
 * fields. Each clickable view is also kept in a private field so unbind can detach its listener.
 * unbind may run once; afterwards all nine activity fields are null and no view calls back into
 * the activity.
 */
package com.syridex.driver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class LegalProvisionsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeat call.
     */
    private LegalProvisionsActivity target;
    /**
     * One reference per clickable view, needed because unbind clears listeners on views whose
     * activity fields it has already nulled.
     */
    private View ibtBackView;
    private View titleRelativeView;
    private View softwareUseAgreementView;
    private View sharedCarDriverTermsView;
    private View personalTaxiAndPolicyView;
    private View personalGuideAndPolicyView;
    private View personalPrivacyAndPolicyView;

    @UiThread
    public LegalProvisionsActivity_ViewBinding(LegalProvisionsActivity target) {
        // Searches from the decor view, so all ids must be present in the activity's inflated
        // content before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LegalProvisionsActivity_ViewBinding(final LegalProvisionsActivity target, View source) {
        this.target = target;

        View view;
        // If ibtBack is missing, findRequiredView throws with this description; castView then
        // throws if the view is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.ibtBack, "field 'ibtBack' and method 'onViewClicked'");
        target.ibtBack = Utils.castView(view, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
        ibtBackView = view;
        // The listener captures target, so leaving it attached after unbind would keep the
        // activity reachable from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines lookup and type check; these two text views get no
        // listener, so no private reference is kept for them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);

        // titleRelative is listed in the activity's @OnClick ids, so it is wired like the rows
        // below.
        view = Utils.findRequiredView(source, R.id.titleRelative, "field 'titleRelative' and method 'onViewClicked'");
        target.titleRelative = Utils.castView(view, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
        titleRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each of the five rows takes the same steps: required lookup, cast to RelativeLayout,
        // store for unbind, then attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.relativeSoftwareUseAgreement, "field 'relativeSoftwareUseAgreement' and method 'onViewClicked'");
        target.relativeSoftwareUseAgreement = Utils.castView(view, R.id.relativeSoftwareUseAgreement, "field 'relativeSoftwareUseAgreement'", RelativeLayout.class);
        softwareUseAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeSharedCarDriverTerms, "field 'relativeSharedCarDriverTerms' and method 'onViewClicked'");
        target.relativeSharedCarDriverTerms = Utils.castView(view, R.id.relativeSharedCarDriverTerms, "field 'relativeSharedCarDriverTerms'", RelativeLayout.class);
        sharedCarDriverTermsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativePersonalTaxiAndPolicy, "field 'relativePersonalTaxiAndPolicy' and method 'onViewClicked'");
        target.relativePersonalTaxiAndPolicy = Utils.castView(view, R.id.relativePersonalTaxiAndPolicy, "field 'relativePersonalTaxiAndPolicy'", RelativeLayout.class);
        personalTaxiAndPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativePersonalGuideAndPolicy, "field 'relativePersonalGuideAndPolicy' and method 'onViewClicked'");
        target.relativePersonalGuideAndPolicy = Utils.castView(view, R.id.relativePersonalGuideAndPolicy, "field 'relativePersonalGuideAndPolicy'", RelativeLayout.class);
        personalGuideAndPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativePersonalPrivacyAndPolicy, "field 'relativePersonalPrivacyAndPolicy' and method 'onViewClicked'");
        target.relativePersonalPrivacyAndPolicy = Utils.castView(view, R.id.relativePersonalPrivacyAndPolicy, "field 'relativePersonalPrivacyAndPolicy'", RelativeLayout.class);
        personalPrivacyAndPolicyView = view;
        // The debounce spans these listeners, so two rows tapped almost together give one
        // onViewClicked call and one detail screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LegalProvisionsActivity target = this.target;
        // The local copy and early null make a second unbind fail fast with this message instead
        // of reaching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine fields are cleared, including the two text views that never had a listener.
        target.ibtBack = null;
        target.tvTitle = null;
        target.btRight = null;
        target.titleRelative = null;
        target.relativeSoftwareUseAgreement = null;
        target.relativeSharedCarDriverTerms = null;
        target.relativePersonalTaxiAndPolicy = null;
        target.relativePersonalGuideAndPolicy = null;
        target.relativePersonalPrivacyAndPolicy = null;

        // Listeners go before references: once a field is null, that view's listener could no
        // longer be removed.
        ibtBackView.setOnClickListener(null);
        ibtBackView = null;
        titleRelativeView.setOnClickListener(null);
        titleRelativeView = null;
        softwareUseAgreementView.setOnClickListener(null);
        softwareUseAgreementView = null;
        sharedCarDriverTermsView.setOnClickListener(null);
        sharedCarDriverTermsView = null;
        personalTaxiAndPolicyView.setOnClickListener(null);
        personalTaxiAndPolicyView = null;
        personalGuideAndPolicyView.setOnClickListener(null);
        personalGuideAndPolicyView = null;
        personalPrivacyAndPolicyView.setOnClickListener(null);
        personalPrivacyAndPolicyView = null;
    }
}
