/*
 * Shows five legal-document rows under the title set in initViews. Tapping a row opens
 * LegalProvisionsDetailActivity with an integer "tag" from 1 to 5 naming the document. The back
 * button closes the screen, and setRequest does no network work here.
 */
package com.syridex.driver.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;

/*
* 法律条款
* **/

public class LegalProvisionsActivity extends BaseActivity {

    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    @BindView(R.id.relativeSoftwareUseAgreement)
    RelativeLayout relativeSoftwareUseAgreement;
    @BindView(R.id.relativeSharedCarDriverTerms)
    RelativeLayout relativeSharedCarDriverTerms;
    @BindView(R.id.relativePersonalTaxiAndPolicy)
    RelativeLayout relativePersonalTaxiAndPolicy;
    @BindView(R.id.relativePersonalGuideAndPolicy)
    RelativeLayout relativePersonalGuideAndPolicy;
    @BindView(R.id.relativePersonalPrivacyAndPolicy)
    RelativeLayout relativePersonalPrivacyAndPolicy;

    @Override
    protected void initViews() {
        setTitle(getString(R.string.legalProvisions));
    }

    @Override
    protected void setRequest() {
    }

    /**
     * One handler serves every bound id; titleRelative has no case, so its clicks leave the switch
     * with no action.
     */
    @OnClick({R.id.ibtBack, R.id.titleRelative, R.id.relativeSoftwareUseAgreement, R.id.relativeSharedCarDriverTerms, R.id.relativePersonalTaxiAndPolicy, R.id.relativePersonalGuideAndPolicy, R.id.relativePersonalPrivacyAndPolicy})
    public void onViewClicked(View view) {
        // A fresh Bundle is built on each click; the back case leaves it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ibtBack:
                finish();
                break;
            case R.id.relativeSoftwareUseAgreement:
                // The detail screen turns tag 1 into the software use agreement title and sends
                // the same number in its request; values 2 to 5 below follow the same mapping in
                // its switch.
                bundle.putInt("tag", 1);
                startNewAct(LegalProvisionsDetailActivity.class, bundle);
                break;
            case R.id.relativeSharedCarDriverTerms:
                bundle.putInt("tag", 2);
                startNewAct(LegalProvisionsDetailActivity.class, bundle);
                break;
            case R.id.relativePersonalTaxiAndPolicy:
                bundle.putInt("tag", 3);
                startNewAct(LegalProvisionsDetailActivity.class, bundle);
                break;
            case R.id.relativePersonalGuideAndPolicy:
                bundle.putInt("tag", 4);
                startNewAct(LegalProvisionsDetailActivity.class, bundle);
                break;
            case R.id.relativePersonalPrivacyAndPolicy:
                bundle.putInt("tag", 5);
                startNewAct(LegalProvisionsDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_legal_provision;
    }
}
