/*
 * Shared base for the screen tests. Before each test it creates a ContentServer and points
 * Template at its address; after each test it ends any activity a subclass stored in mController,
 * then stops the server. All waiting goes through await, which steps the Robolectric main looper
 * and polls a condition while the server and other threads do their work in real time. Subclasses
 * combine show, row, tap and more, and failCalls switches the app between the server's real path
 * and a refused one.
 */
package com.pelmevia.app.cordova;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.pelmevia.android.template.adapter.config.Template;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Base of the screen tests: the content server stand-in, a host activity, and waiting on both. */
public abstract class Screens {

    /**
     * A fresh server is created for each test.
     */
    protected ContentServer mServer;
    /**
     * launch and show set this so stopAll can pause, stop and destroy the activity. JUnit makes a
     * new instance for each test, so it starts null and stays null when no activity is built.
     */
    protected ActivityController<? extends FragmentActivity> mController;

    @Before
    public void startServer() throws Exception {
        mServer = new ContentServer(0);
        // The app sends its requests to Template's server address, so this must run before any
        // activity is built.
        Template.getInstance().setServer(mServer.address());
    }

    @After
    public void stopAll() {
        if (mController != null) {
            mController.pause().stop().destroy();
        }
        mServer.stop();
    }

    /** Runs the main looper until the condition holds, the server and the database working meanwhile. */
    public static void await(String what, BooleanSupplier condition) {
        // The deadline is 10000 ms of wall clock. Each round idles the looper for 20 ms of virtual
        // time and then sleeps 10 ms of real time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idleFor advances the looper's clock and runs tasks that fall due, so delayed posts
            // fire. The condition is read after that, so even a condition already true costs one
            // step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The check comes after the condition, so a success on the last round still counts.
            // fail throws, which ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The real sleep gives work on other threads time to post back to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of leaving the loop spinning.
                throw new AssertionError(e);
            }
        }
    }

    /** Shows the fragment, with one argument, in a new activity of this class. */
    protected <F extends Fragment> F show(Class<? extends FragmentActivity> host, F fragment, String key, Serializable value) {
        // The controller is stored in mController so stopAll ends this activity.
        mController = Robolectric.buildActivity(host).setup();
        // A null key leaves the fragment without arguments, and value is then ignored.
        if (key != null) {
            Bundle args = new Bundle();
            args.putSerializable(key, value);
            fragment.setArguments(args);
        }
        // The fragment goes into the host's content view. executePendingTransactions makes the
        // commit take effect before the method returns, so the fragment's view exists for the
        // caller.
        mController.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        mController.get().getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    /** The row at this position of a list, once laid out. */
    public static View row(SuperRecyclerView list, int position) {
        // A position not yet laid out has no holder, so the method waits instead of returning
        // null.
        await("row " + position, () -> list.getRecyclerView().findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder holder = list.getRecyclerView().findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /** The text of the TextView with this id in the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The load-more listener that the fragment set on its list. */
    public static OnMoreListener more(SuperRecyclerView list) throws Exception {
        // The listener sits in SuperRecyclerView's private field mOnMoreListener. Reflection reads
        // it so a test can call the load-more callback directly; a renamed field makes
        // getDeclaredField throw.
        Field listener = SuperRecyclerView.class.getDeclaredField("mOnMoreListener");
        listener.setAccessible(true);
        return (OnMoreListener) listener.get(list);
    }

    /** Points the app at a path that the server refuses, so that each call fails, until undone. */
    protected void failCalls(boolean fail) {
        // The address is rebuilt from mServer.address() on every call, so false undoes any earlier
        // true and repeated trues never stack the suffix.
        Template.getInstance().setServer(mServer.address() + (fail ? "down/" : ""));
    }

    /** Taps a view, then lets the tap's debounce end. */
    public static void tap(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
