/*
 * Plain bean for one sign category, with each field null until its setter runs and each getter
 * returning what was stored. Nothing here splits imgs.
 */
package com.belnolio.moto.model.bo;

/**
 * A sign category read from the bundled signs list: imgs holds the cover image names, comma-separated.
 */
public class SingsInfo {

    private String id;
    private String type;
    private String title;
    /**
     * Stored as text, so it must be parsed before it is used in any arithmetic.
     */
    private String count;
    private String imgs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
