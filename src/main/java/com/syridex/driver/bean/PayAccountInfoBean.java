package com.syridex.driver.bean;

/**
 * Reply to the saved-payout-account query; only its success flag is read.
 */
public class PayAccountInfoBean extends BaseBean {
}
