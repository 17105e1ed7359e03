// Stand-in for ShareSDK's OnekeyShare module (shipped as source into the app's package, not served by
// any registry): lets the app change the content before it is shared to a platform.
package com.syridex.driver.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
