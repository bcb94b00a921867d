package com.melroza.app;

/** Build-time configuration constants. */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.melroza.app";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 24;
    public static final String VERSION_NAME = "0.1.0-beta";
    /** Base URL of the hosted application. */
    public static final String API_BASE_URL = "https://webapp.example";
}
