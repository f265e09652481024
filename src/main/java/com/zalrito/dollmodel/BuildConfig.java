package com.zalrito.dollmodel;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zalrito.dollmodel";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 20260711;
    public static final String VERSION_NAME = "0.3.3";
}
