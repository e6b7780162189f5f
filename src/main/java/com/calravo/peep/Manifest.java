/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.calravo.peep;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.calravo.peep.permission.C2D_MESSAGE";
    }
}
