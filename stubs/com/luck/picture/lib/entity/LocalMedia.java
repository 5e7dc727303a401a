// Stand-in for the image picker library's LocalMedia (PictureSelector; not served): one picked
// image, L = the path (a URI string) to read it from.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String L() {
        return path;
    }
}
