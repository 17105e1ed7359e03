/*
 * Shows login codes grouped under headers. BaseSectionQuickAdapter calls convertHead for header
 * entries and convert for all others, and every entry is a LoginCodeGroupBean.
 */
package com.syridex.driver.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syridex.driver.R;
import com.syridex.driver.bean.LoginCodeBean;
import com.syridex.driver.bean.LoginCodeGroupBean;

import java.util.List;

public class LoginCodeAdapter extends BaseSectionQuickAdapter<LoginCodeGroupBean, BaseViewHolder> {

    public LoginCodeAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LoginCodeGroupBean item) {
        helper.setText(R.id.tv_code_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginCodeGroupBean item) {

        // A non-header entry carries its LoginCodeBean.ItemsBean in t. Its name and code fill the
        // title and content views.
        LoginCodeBean.ItemsBean itemsBean = item.t;

        helper.setText(R.id.tv_code_title, itemsBean.getName());
        helper.setText(R.id.tv_code_content, itemsBean.getCode());
    }
}
