// Stand-in for the PictureSelector library 2.x (not served by any registry): the media types.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
