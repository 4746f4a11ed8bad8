/*
 * Opens the share dialog built from Dialog.SHARE with JokesShareFragment, passing the article
 * under the "shareContent" key; a null article yields an empty bundle rather than a null one.
 */
package com.pelmevia.app.cordova.tools;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.view.share.JokesShareFragment;

public class JokesShareHelper {

    public static void share(FragmentManager fm, Article article) {
        Bundle bundle = new Bundle();
        if (article != null) {
            bundle.putSerializable("shareContent", article);
        }
        Dialog.SHARE.build(JokesShareFragment.class, bundle).show(fm);
    }
}
