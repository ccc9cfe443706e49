package com.ixrolix.beehive;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
