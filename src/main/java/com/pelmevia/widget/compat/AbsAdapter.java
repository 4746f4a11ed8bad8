/*
 * Subclasses choose the layout and holder per view type, and binding is left to the holder itself.
 */
package com.pelmevia.widget.compat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView adapter whose subclasses give a layout and a holder per view type; it inflates
 * the layout and binds the holder by position.
 */
public abstract class AbsAdapter extends RecyclerView.Adapter<AbsViewHolder> {

    protected final Context mContext;

    public AbsAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId(int viewType);

    public abstract AbsViewHolder createViewHolder(View view, int viewType);

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        // Only the position is passed, so a holder reads its row's data from wherever its subclass
        // keeps it.
        holder.onBindView(position);
    }
}
