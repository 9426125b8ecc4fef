/*
 * Keeps a WrappingAdapter in step with the data it observes: each change or invalidation first
 * updates the adapter's dataValid flag, then calls the adapter's matching notify method.
 */
package unnamed;

import android.database.DataSetObserver;

public final class AdapterDataObserver extends DataSetObserver {
    public final WrappingAdapter adapter;

    public AdapterDataObserver(WrappingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        adapter.dataValid = true;
        adapter.notifyDataSetChanged();
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        adapter.dataValid = false;
        adapter.notifyDataSetInvalidated();
    }
}
