// Stand-in for PictureSelector 2.2.x (entity.LocalMedia), written for this project.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** A picked file: its path, the path of its compressed copy (when compression was asked for) and its MIME type. */
public class LocalMedia implements Serializable {
    private final String path;
    private final String pictureType;
    private String compressPath;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getPictureType() {
        return pictureType;
    }
}
