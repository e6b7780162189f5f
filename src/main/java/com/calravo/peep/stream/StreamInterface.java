/*
 * Callbacks by which ModelStream reports a loaded stream or a failure.
 */
package com.calravo.peep.stream;

import com.calravo.peep.entity.livestream.StreamData;

public interface StreamInterface {
    void onLoadFailed(String mes);

    void onStreamListLoadSuccess(StreamData streamData);
}
