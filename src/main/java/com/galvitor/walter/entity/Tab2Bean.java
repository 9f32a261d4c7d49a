/*
 * Groups ImgBean items under one title; Serializable so it can be passed whole.
 */
package com.galvitor.walter.entity;

import java.io.Serializable;
import java.util.List;

public class Tab2Bean implements Serializable {
    public String title;
    public List<ImgBean> imgList;
}
