/*
 * Base for the app's dialogs, with BaseFragment's lifecycle minus the EventBus and loaders.
 * @Restore fields come from the arguments and then from saved state in onCreate. The layout is
 * inflated and bound in onCreateView and unbound in onDestroyView, and afterActivityCreate runs
 * once the activity exists.
 */
package com.pelmevia.app.cordova.view.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevia.android.frame.view.annotations.Restorer;

import butterknife.ButterKnife;

/**
 * A dialog that inflates getLayoutId(), binds it with ButterKnife and fills its @Restore fields
 * from the arguments.
 */
public abstract class GateDialogFragment extends DialogFragment {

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
        // Saved state is applied last, so on recreation it overrides the arguments.
        Restorer.restore(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Restorer.save(this, outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Shows this dialog, tagged with its class's simple name.
     */
    public void show(FragmentManager fm) {
        // The tag is the subclass's simple name, so a subclass named Foo is shown, and can be
        // found again, under "Foo".
        show(fm, getClass().getSimpleName());
    }
}
