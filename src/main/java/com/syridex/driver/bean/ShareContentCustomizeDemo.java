/*
 * Implements the share-content callback with an onShare that leaves the platform and share
 * parameters exactly as they were passed.
 */
package com.syridex.driver.bean;

import cn.sharesdk.framework.Platform;

import com.syridex.driver.onekeyshare.ShareContentCustomizeCallback;

public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
    }

}
