// Stand-in for the PictureSelector library 2.x (not served by any registry): one picked image; its
// compressed path is null when the selection did not ask for compression.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
