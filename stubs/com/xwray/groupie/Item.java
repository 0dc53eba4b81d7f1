// Stand-in for Groupie's Item (com.xwray.groupie), which no registry here serves: one row of a
// GroupAdapter, with its layout, its view holder and its binding.
package com.xwray.groupie;

import android.view.View;
import java.util.List;

public abstract class Item<VH extends GroupieViewHolder> {
    GroupAdapter<?> adapter;

    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    public void bind(VH viewHolder, int position, List<Object> payloads) {
        bind(viewHolder, position);
    }

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    public void notifyChanged() {
        notifyChanged(null);
    }

    public void notifyChanged(Object payload) {
        if (adapter != null) adapter.changed(this, payload);
    }
}
