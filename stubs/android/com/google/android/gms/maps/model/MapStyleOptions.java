/*
 * Stand-in for com.google.android.gms.maps.model.MapStyleOptions (play-services-maps): a JSON map style. The stand-in map
 * draws no base map, so the style is only kept (and checked to be a JSON array, as the real map does).
 */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class MapStyleOptions {
    final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    /** Reads the raw resource as UTF-8 text; a missing resource throws Resources.NotFoundException. */
    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) throws Resources.NotFoundException {
        InputStream in = context.getResources().openRawResource(resourceId);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new MapStyleOptions(new String(out.toByteArray(), "UTF-8"));
        } catch (IOException e) {
            throw new Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
