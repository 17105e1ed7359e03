/*
 * Binds LanguageSettingActivity to its layout. The constructor looks up six CheckBox views and six
 * row views by id and stores the checkboxes in the activity's fields. It gives all twelve views a
 * debounced click listener that passes the clicked view to target.onViewClicked. Each view is also
 * kept in a private field so unbind can later detach its listener. The activity gets one callback
 * for every checkbox and row and must tell them apart by view id. unbind may run once, after which
 * the activity's checkbox fields are null.
 */
package com.syridex.driver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class LanguageSettingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared and makes a second unbind
     * throw.
     */
    private LanguageSettingActivity target;
    /**
     * The checkbox views are kept apart from the activity's typed fields so unbind can still reach
     * them for listener removal after those fields are nulled.
     */
    private View italyCheckboxView;
    private View englishCheckboxView;
    private View chineseCheckboxView;
    private View spainCheckboxView;
    private View frenchCheckboxView;
    private View arabicCheckboxView;
    /**
     * The six row views get only a listener and no activity field, so these private references are
     * the only handles unbind has on them.
     */
    private View relativeItalyView;
    private View relativeEnglishView;
    private View relativeChineseView;
    private View relativeSpainView;
    private View relativeFrenchView;
    private View relativeArabicView;

    @UiThread
    public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target) {
        // Uses the window's decor view as the search root, so every id below must already be in
        // the activity's inflated content when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanguageSettingActivity_ViewBinding(final LanguageSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException carrying this description if the id is
        // missing, so a layout without checkboxItaly fails here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.checkboxItaly, "field 'checkboxItaly' and method 'onViewClicked'");
        // castView checks that the found view is a CheckBox and throws otherwise, so changing the
        // widget type in the layout breaks binding at this step.
        target.checkboxItaly = Utils.castView(view, R.id.checkboxItaly, "field 'checkboxItaly'", CheckBox.class);
        italyCheckboxView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once; the anonymous listener captures target, which is why unbind must
        // clear it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkboxEnglish, "field 'checkboxEnglish' and method 'onViewClicked'");
        target.checkboxEnglish = Utils.castView(view, R.id.checkboxEnglish, "field 'checkboxEnglish'", CheckBox.class);
        englishCheckboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkboxChinese, "field 'checkboxChinese' and method 'onViewClicked'");
        target.checkboxChinese = Utils.castView(view, R.id.checkboxChinese, "field 'checkboxChinese'", CheckBox.class);
        chineseCheckboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkboxSpain, "field 'checkboxSpain' and method 'onViewClicked'");
        target.checkboxSpain = Utils.castView(view, R.id.checkboxSpain, "field 'checkboxSpain'", CheckBox.class);
        spainCheckboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkboxFrench, "field 'checkboxFrench' and method 'onViewClicked'");
        target.checkboxFrench = Utils.castView(view, R.id.checkboxFrench, "field 'checkboxFrench'", CheckBox.class);
        frenchCheckboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkboxArabic, "field 'checkboxArabic' and method 'onViewClicked'");
        target.checkboxArabic = Utils.castView(view, R.id.checkboxArabic, "field 'checkboxArabic'", CheckBox.class);
        arabicCheckboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Rows are looked up without a type check; tapping a row and tapping its checkbox both
        // reach the same onViewClicked, differing only in the view passed.
        relativeItalyView = Utils.findRequiredView(source, R.id.relativeItaly, "method 'onViewClicked'");
        relativeItalyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        relativeEnglishView = Utils.findRequiredView(source, R.id.relativeEnglish, "method 'onViewClicked'");
        relativeEnglishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        relativeChineseView = Utils.findRequiredView(source, R.id.relativeChinese, "method 'onViewClicked'");
        relativeChineseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        relativeSpainView = Utils.findRequiredView(source, R.id.relativeSpain, "method 'onViewClicked'");
        relativeSpainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        relativeFrenchView = Utils.findRequiredView(source, R.id.relativeFrench, "method 'onViewClicked'");
        relativeFrenchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        relativeArabicView = Utils.findRequiredView(source, R.id.relativeArabic, "method 'onViewClicked'");
        relativeArabicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageSettingActivity target = this.target;
        // Copying target to a local and nulling the field first means a second call throws here
        // instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any access to these activity fields sees null.
        target.checkboxItaly = null;
        target.checkboxEnglish = null;
        target.checkboxChinese = null;
        target.checkboxSpain = null;
        target.checkboxFrench = null;
        target.checkboxArabic = null;

        // Each listener is removed before its reference is dropped, because once the field is null
        // unbind has no way left to reach that view and its listener would keep pointing at the
        // activity.
        italyCheckboxView.setOnClickListener(null);
        italyCheckboxView = null;
        englishCheckboxView.setOnClickListener(null);
        englishCheckboxView = null;
        chineseCheckboxView.setOnClickListener(null);
        chineseCheckboxView = null;
        spainCheckboxView.setOnClickListener(null);
        spainCheckboxView = null;
        frenchCheckboxView.setOnClickListener(null);
        frenchCheckboxView = null;
        arabicCheckboxView.setOnClickListener(null);
        arabicCheckboxView = null;
        relativeItalyView.setOnClickListener(null);
        relativeItalyView = null;
        relativeEnglishView.setOnClickListener(null);
        relativeEnglishView = null;
        relativeChineseView.setOnClickListener(null);
        relativeChineseView = null;
        relativeSpainView.setOnClickListener(null);
        relativeSpainView = null;
        relativeFrenchView.setOnClickListener(null);
        relativeFrenchView = null;
        relativeArabicView.setOnClickListener(null);
        relativeArabicView = null;
    }
}
