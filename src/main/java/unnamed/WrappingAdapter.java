/*
 * Forwards a BaseAdapter's items but can hide all of them through a flag: getCount reports zero
 * while dataValid is false, and the other methods pass straight through. The constructor registers
 * an observer on the wrapped adapter, so the wrapper's own observers hear about its changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows the items of another adapter while dataValid holds, and none while it doesn't. An
 * AdapterDataObserver passes the wrapped adapter's changes on.
 */
public final class WrappingAdapter extends BaseAdapter {
    public final BaseAdapter wrapped;
    public boolean dataValid = true;

    public WrappingAdapter(BaseAdapter wrapped) {
        this.wrapped = wrapped;
        wrapped.registerDataSetObserver(new AdapterDataObserver(this));
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return dataValid ? wrapped.getCount() : 0;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // This isn't guarded by dataValid, so positions stay readable even while getCount reports
        // zero.
        return wrapped.getItem(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return wrapped.getItemId(position);
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        return wrapped.getView(position, convertView, parent);
    }
}
