/*
 * Base for the app's screens. onCreate fills @Restore fields first from the arguments and then
 * from saved state, onCreateView inflates and binds the layout, and onActivityCreated hands over
 * to afterActivityCreate. A fragment with public @Subscribe methods is on the default EventBus
 * only between onStart and onStop. Loaders started through loader() are kept by id and all stopped
 * in onDestroy, which also dismisses any progress dialog, so neither a callback nor a dialog
 * outlives the fragment.
 */
package com.pelmevia.app.cordova.view.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restorer;
import com.pelmevia.android.template.adapter.db.Where;
import com.pelmevia.android.template.adapter.task.Apis;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A screen: inflates getLayoutId(), binds it with ButterKnife, fills its @Restore fields from
 * the arguments, hears the EventBus while started and runs its loaders until destroyed.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Shared by every fragment in the process, so generated ids count up from 1 and never repeat
     * across screens.
     */
    private static final AtomicInteger LOADER_IDS = new AtomicInteger();

    private final SparseArray<SqlLoader> mLoaders = new SparseArray<>();
    /**
     * At most one progress dialog; null when none is showing.
     */
    private ProgressDialog mLoading;

    protected abstract int getLayoutId();

    /**
     * Runs once the activity is created and the views are bound.
     */
    protected void afterActivityCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Restorer.restore(this, getArguments());
        // Applied after the arguments, so on recreation the values saved on the way out win over
        // the original arguments.
        Restorer.restore(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        afterActivityCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus.register throws for a class with no subscriber methods, hence the check.
        if (hasSubscribers()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Only a fragment that onStart registered gets unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Restorer.save(this, outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Stops every loader so none calls back into a destroyed fragment.
        for (int i = 0; i < mLoaders.size(); i++) {
            mLoaders.valueAt(i).stop();
        }
        mLoaders.clear();
        hideLoading();
        super.onDestroy();
    }

    private boolean hasSubscribers() {
        // getMethods sees only public methods, inherited ones included, which matches the public
        // @Subscribe methods the bus registers.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    protected Apis apis() {
        return Apis.getInstance();
    }

    protected void showLoading() {
        // Does nothing while a dialog is already up or while the fragment has no activity.
        if (mLoading == null && getActivity() != null) {
            mLoading = ProgressDialog.show(getActivity(), null, null, true);
        }
    }

    protected void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
            mLoading = null;
        }
    }

    protected int genLoaderId() {
        return LOADER_IDS.incrementAndGet();
    }

    /**
     * Starts a loader of the type's rows that match; it calls back with the cursor now and on
     * each change of that table.
     */
    protected void loader(int id, Class<?> type, Where where, SqlLoader.CursorCallBack callBack) {
        // The caller chooses the id; reusing one stops and replaces the loader started under it.
        start(id, new SqlLoader(type, where.selection, where.args, where.orderBy, callBack));
    }

    /**
     * Starts a loader that calls back with the first matching row (or null).
     */
    protected <T> void loader(Class<T> type, Where where, SqlLoader.CallBack<T> callBack) {
        // Takes a fresh id on each call, so these loaders are never replaced, only stopped in
        // onDestroy.
        start(genLoaderId(), new SqlLoader(type, where.selection, where.args, where.orderBy, callBack));
    }

    private void start(int id, SqlLoader loader) {
        SqlLoader old = mLoaders.get(id);
        if (old != null) {
            old.stop();
        }
        mLoaders.put(id, loader);
        loader.start();
    }
}
