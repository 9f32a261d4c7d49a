/*
 * Carries a show or hide flag; HomeFrament subscribes and resumes or pauses playback.
 */
package com.galvitor.walter.entity;

public class FragmentChangeEvent {

    public boolean isShow;

    public FragmentChangeEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
