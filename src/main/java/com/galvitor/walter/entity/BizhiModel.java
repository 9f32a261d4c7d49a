/*
 * Stores one row of the local LitePal database with an image reference and its type, and has
 * chainable setters.
 */
package com.galvitor.walter.entity;

import org.litepal.crud.LitePalSupport;

public class BizhiModel extends LitePalSupport {
    private String img;
    private String type;

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns this so that setImg and setType can be chained while a row is built before it is
     * saved.
     */
    public BizhiModel setImg(String img) {
        this.img = img;
        return this;
    }

    public BizhiModel setType(String type) {
        this.type = type;
        return this;
    }
}
