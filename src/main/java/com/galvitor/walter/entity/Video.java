/*
 * Holds the two URLs of one feed entry.
 */
package com.galvitor.walter.entity;

public class Video {
    private String movUrl;
    private String visitUrl;


    public Video(String movUrl, String visitUrl) {
        this.movUrl = movUrl;
        this.visitUrl = visitUrl;
    }

    /**
     * This is the URL that HomeFrament passes to the player manager for playback and to the
     * downloader when the user saves the current video.
     */
    public String getMovUrl() {
        return movUrl;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    public void setMovUrl(String movUrl) {
        this.movUrl = movUrl;
    }

    public void setVisitUrl(String visitUrl) {
        this.visitUrl = visitUrl;
    }
}
