/*
 * String constants naming the app's two custom permissions, grouped in a nested permission class.
 */
package com.syridex.driver;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.syridex.driver.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.syridex.driver.permission.JPUSH_MESSAGE";
    }
}
