/*
 * Screen actions PresentStream drives: loading indicator, error display and showing a stream.
 */
package com.calravo.peep.stream;

import com.calravo.peep.entity.livestream.StreamData;

public interface ViewStream {
    void startLoading();

    void stopLoading();

    void showError(String error);

    void showStreamInOnePlace(StreamData streamData);

}
