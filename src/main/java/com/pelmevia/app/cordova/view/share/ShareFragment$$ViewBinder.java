/*
 * Binds the four share buttons of a ShareFragment layout to their handlers. For each button id,
 * bind finds the view in source and attaches a listener that calls the corresponding method on the
 * target.
 */
package com.pelmevia.app.cordova.view.share;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.jokes.R;

public class ShareFragment$$ViewBinder<T extends ShareFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * One view variable is reused across lookups. findRequiredView fails with the quoted method
     * name if any of the four ids is absent, so the layout must provide them all.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_friend_circle, "method 'onFriendCircle'");
        // Rapid repeat clicks are dropped by the debouncing listener, so a double tap triggers a
        // single share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onFriendCircle();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_qzone, "method 'onQzone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onQzone();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_wechat, "method 'onWeChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onWeChat();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_twitter, "method 'onWeiBo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onWeiBo();
            }
        });
    }

    /**
     * Empty because bind assigns no target fields, only click listeners.
     */
    @Override public void unbind(T target) {

    }
}
