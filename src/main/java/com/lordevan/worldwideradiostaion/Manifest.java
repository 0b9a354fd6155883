package com.lordevan.worldwideradiostaion;

/**
 * Holds the app's own C2D_MESSAGE permission name as a string constant.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.lordevan.worldwideradiostaion.permission.C2D_MESSAGE";
    }
}
