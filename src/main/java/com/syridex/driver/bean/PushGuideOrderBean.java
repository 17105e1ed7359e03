package com.syridex.driver.bean;

/**
 * A guide-order offer pushed over the socket (push code 13). MainActivity queues it and hands its
 * JSON to DirectorGrabOrdersFragment, which reads it as DirectorDetailBean.DataBean, hence the
 * superclass.
 */
public class PushGuideOrderBean extends DirectorDetailBean.DataBean {

    private int order_type;

    public int getOrder_type() {
        return order_type;
    }
}
