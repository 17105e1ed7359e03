/*
 * Wraps either a LoginCodeBean item or a header title as one entry of a sectioned list through
 * SectionEntity, plus a pos integer that stays 0 until set.
 */
package com.syridex.driver.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class LoginCodeGroupBean extends SectionEntity<LoginCodeBean.ItemsBean> {

    public LoginCodeGroupBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public LoginCodeGroupBean(LoginCodeBean.ItemsBean ItemsBean) {
        super(ItemsBean);
    }

    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
