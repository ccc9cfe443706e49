/*
 * Declares the app's custom permission name as a string constant.
 */
package com.ixrolix.beehive;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE="com.ixrolix.beehive.permission.MIPUSH_RECEIVE";
    }
}
