/*
 * Base adapter that holds the context, one shared LayoutInflater and the item list, and answers
 * count, item and id from that list.
 */
package de.belsanex.busguide.core.baseclasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list of items; subclasses only build the row views.
 */
public abstract class AbstractBaseAdapter<T> extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Null until setData; the list is stored as given, not copied.
     */
    protected List<T> objects;

    public AbstractBaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getData() {
        return objects;
    }

    /**
     * Replaces the items and redraws the list.
     */
    public void setData(List<T> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no data the list shows zero rows instead of failing.
        return objects == null ? 0 : objects.size();
    }

    @Override
    public T getItem(int position) {
        // Only valid for positions below getCount; with no data set it throws.
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData.
        return position;
    }
}
