/*
 * Plain bean for one sign, with each field null until its setter runs. Because it is Serializable,
 * a whole SignsItems can be put into an Intent or Bundle extra. The getters return exactly what
 * was set.
 */
package com.belnolio.moto.model.bo;

import java.io.Serializable;

/**
 * A sign of a category; imagePath is its asset path, content the HTML of a gesture page.
 */
public class SignsItems implements Serializable {

    private String id;
    private String title;
    private String imgs;
    private String imagePath;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
