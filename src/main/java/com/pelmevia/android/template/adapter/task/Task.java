/*
 * Gives every Apis call one pattern: the callable runs on a shared pool thread, then exactly one
 * of onSuccess or onError is posted to the main looper.
 */
package com.pelmevia.android.template.adapter.task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a call off the main thread and answers on it.
 */
public class Task {

    /**
     * A cached pool creates threads as needed and reuses idle ones, so calls run in parallel with
     * no ordering between them.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public abstract static class OnResult<T> {

        public abstract void onSuccess(T t);

        /**
         * By default only logs; override it to react to a failure.
         */
        public void onError(Throwable e) {
            Log.w("Task", "call failed", e);
        }
    }

    public static <T> void run(final Callable<T> call, final OnResult<T> result) {
        // A handler is made per call; callbacks never run on the pool thread.
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T value = call.call();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            result.onSuccess(value);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            result.onError(e);
                        }
                    });
                }
            }
        });
    }
}
