package com.calravo.peep.entity.livestream;

/**
 * The page that shows the live streams of the selected cameras in one place.
 */
public class StreamData {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
