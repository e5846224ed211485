package com.selvovik.co.db;

import android.net.Uri;

public class MyDatabase {
    public static final String BASE_CONTENT_URI = "content://";
    public static final String NAME = "MyDatabase";
    public static final int VERSION = 2;

    public static final String AUTHORITY = "com.sre.co.fileprovider";

    /**
     * Each path is appended in order as its own encoded segment after the authority.
     */
    private static Uri buildUri(String... paths) {
        Uri.Builder builder = Uri.parse(BASE_CONTENT_URI + AUTHORITY).buildUpon();
        for (String path : paths) {
            builder.appendPath(path);
        }
        return builder.build();
    }


    public static class UserProviderModel {
        public static final String ENDPOINT = "User";
        public static final Uri CONTENT_URI = buildUri(ENDPOINT);
    }
}
