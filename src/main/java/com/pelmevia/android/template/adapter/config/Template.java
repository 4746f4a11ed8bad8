/*
 * Holds process-wide settings that Apis and the list layouts read through one shared instance;
 * they are set at application start and then only read.
 */
package com.pelmevia.android.template.adapter.config;

/**
 * The app's settings: which client's layouts it shows (1 = blog rows, any other = jokes rows) and
 * the content server's address. CordovaApplication sets both at start.
 */
public class Template {

    private static final Template INSTANCE = new Template();

    private int mClient;
    private String mServer;

    public static Template getInstance() {
        return INSTANCE;
    }

    public int getClient() {
        return mClient;
    }

    public void setClient(int client) {
        mClient = client;
    }

    /**
     * The server's base address, ending in a slash.
     */
    public String getServer() {
        return mServer;
    }

    public void setServer(String server) {
        // A value without a trailing slash gets one and a value with one is kept, so request paths
        // can be appended directly.
        mServer = server.endsWith("/") ? server : server + "/";
    }
}
