/*
 * Sets up the process-wide pieces before any screen runs: the settings that Apis and the layouts
 * read, the database, and the image loader.
 */
package com.pelmevia.app.cordova;

import android.app.Application;
import android.content.Context;

import com.bm.jokes.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pelmevia.android.frame.datalayer.sql.SqlStore;
import com.pelmevia.android.template.adapter.config.Template;

public class CordovaApplication extends Application {

    public static Context CTX;

    @Override
    public void onCreate() {
        super.onCreate();
        // A static context for code that has none of its own; it is the application, so it lives
        // as long as the process.
        CTX = this;
        Template.getInstance().setClient(getResources().getInteger(R.integer.client));
        Template.getInstance().setServer(getString(R.string.server_address));
        // Must come before any SqlStore.getInstance call, which throws until then.
        SqlStore.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
