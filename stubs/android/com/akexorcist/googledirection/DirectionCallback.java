/*
 * Stand-in for com.akexorcist.googledirection.DirectionCallback (akexorcist GoogleDirectionLibrary): the answer of a
 * route request, delivered on the main thread.
 */
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.model.Direction;

public interface DirectionCallback {
    void onDirectionSuccess(Direction direction);

    void onDirectionFailure(Throwable t);
}
