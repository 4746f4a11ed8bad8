/*
 * Packs the article into a bundle and opens ShareFragment through Dialog.SHARE on the given
 * fragment manager.
 */
package com.pelmevia.app.cordova.tools;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.view.share.ShareFragment;

/**
 * Opens the general share dialog, as JokesShareHelper opens the jokes one.
 */
public class ShareHelper {

    public static void share(FragmentManager fm, Article article) {
        Bundle bundle = new Bundle();
        // A null article gives an empty bundle, so the dialog opens with no 'shareContent' entry.
        if (article != null) {
            bundle.putSerializable("shareContent", article);
        }
        Dialog.SHARE.build(ShareFragment.class, bundle).show(fm);
    }
}
