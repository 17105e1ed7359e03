package com.syridex.driver.bean;

/**
 * 直约推单
 */
public class DirectorPushOrderBean {
}
