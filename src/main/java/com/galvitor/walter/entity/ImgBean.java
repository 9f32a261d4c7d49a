package com.galvitor.walter.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * Stores one image as a LitePal row with its id, full URL and thumbnail URL, and can be serialized
 * whole.
 */
public class ImgBean extends LitePalSupport implements Serializable {
    public String imgId;
    public String url;
    public String url_thumb;
    /**
     * Is never set by the constructor, so it starts false until a caller marks the image.
     */
    public boolean isCollect;

    public ImgBean(String imgId, String url, String url_thumb) {
        this.imgId = imgId;
        this.url = url;
        this.url_thumb = url_thumb;
    }
}
