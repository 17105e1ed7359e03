// Stand-in for MobSDK's tools (com.mob.tools.utils, not served by any registry): strings from the
// context that MobSDK.init kept.
package com.mob.tools.utils;

import com.mob.MobSDK;

public class Strings {

    public static String getString(int resId) {
        return MobSDK.getContext().getString(resId);
    }
}
