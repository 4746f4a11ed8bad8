/*
 * Each row binds its views and becomes its own click listener in the constructor; onBindView and
 * onClick do nothing until a subclass overrides them.
 */
package com.pelmevia.widget.compat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A row holder that binds its fields with ButterKnife and listens to its item view's clicks.
 */
public abstract class AbsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public AbsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void onBindView(int position) {
    }

    @Override
    public void onClick(View v) {
    }
}
