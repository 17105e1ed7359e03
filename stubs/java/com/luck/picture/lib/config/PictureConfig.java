// Stand-in for the PictureSelector library 2.x (not served by any registry): its constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_COMPRESS = "isCompress";
}
