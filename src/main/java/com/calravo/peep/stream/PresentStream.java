/*
 * Connects the stream screen to ModelStream: it shows the loading indicator before asking for a
 * URL, and in either callback hides it first, then shows an error or hands the stream to the view.
 */
package com.calravo.peep.stream;

import com.calravo.peep.entity.livestream.StreamData;

import java.util.List;

public class PresentStream implements StreamInterface {
    private ViewStream view;
    private ModelStream model;

     PresentStream(ViewStream view) {
        this.view = view;
        this.model = new ModelStream(PresentStream.this);
    }

    public void getStreamUrl(String token,List<Integer> cameraIds) {
        view.startLoading();
        model.getStream(token,cameraIds);
    }

    @Override
    public void onLoadFailed(String mes) {
        view.stopLoading();
        view.showError("");
    }

    @Override
    public void onStreamListLoadSuccess(StreamData streamData) {
        view.stopLoading();
        view.showStreamInOnePlace(streamData);
    }
}
