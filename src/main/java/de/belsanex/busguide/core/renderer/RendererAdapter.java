/*
 * Composite RecyclerView adapter: its data list mixes renderer items with placeholders whose
 * position receives a whole sub-adapter's items. Every (adapter, local type) pair, including ones
 * copied from sub-adapters, is appended to internalTypeList, and its index there is the view type
 * RecyclerView sees. Creation and binding turn a flat position into a data index and offset, then
 * render locally or delegate to the sub-adapter, which may be nested further. Sub-adapters report
 * new types and full refreshes upward through observers.
 */
package de.belsanex.busguide.core.renderer;

import android.database.Observable;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An adapter that uses renderers as basic views to display
 */
public class RendererAdapter extends RecyclerView.Adapter<RendererViewHolder> {

    /**
     * setData keeps the caller's list itself; the placeholder map and realCount are computed only
     * at that point.
     */
    private List<Item> data;

    private SparseArray<RendererFactory> viewTypeToRendererFactoryMap = new SparseArray<>();
    /**
     * Numbers stored on placeholders; view types for placeholders come from the sub-adapter
     * instead.
     */
    private int lastSubAdapterType = 1;
    private int lastInternalItemType = 1;

    /**
     * Index in this list is the view type; entries are only appended, so indexes stay stable.
     * Pairs match by equals, which RendererAdapter leaves as identity.
     */
    private List<Pair<RendererAdapter, Integer>> internalTypeList = new ArrayList<>();


    /**
     * Data index of each placeholder, in ascending order because setData inserts them in order;
     * mapRealPositionToAdapterPosition depends on that order.
     */
    private Map<Integer, AdapterPlaceholder> internalPositionToSubAdapterMap = new LinkedHashMap<>();
    private int realCount = 0;

    private TypeChangeObservable typeChangeObservable = new TypeChangeObservable();

    public RendererAdapter() {
        data = new ArrayList<>();
    }

    public <T> RendererItemFactory<T> addRenderer(RendererFactory<T> rendererFactory) {
        viewTypeToRendererFactoryMap.put(lastInternalItemType, rendererFactory);
        addInternalType(this, lastInternalItemType);

        // The id is used and then incremented, so the first renderer gets 1 and the returned
        // factory stamps that id on its items.
        return new RendererItemFactory<>(lastInternalItemType++);
    }

    public AdapterPlaceholderFactory addSubAdapter(final RendererAdapter adapter) {

        // Copies the sub-adapter's current types as (sub, index) pairs; types it adds later arrive
        // through the observer below.
        int subAdapterTypeCount = adapter.getItemViewTypeCount();

        for (int i = 0; i < subAdapterTypeCount; i++) {
            addInternalType(adapter, i);
        }

        // Only onChanged is overridden, so the parent recounts and refreshes only when the
        // sub-adapter calls notifyDataSetChanged, as its setData does.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateRealCount();
                notifyDataSetChanged();
            }
        });

        adapter.registerTypeChangeObserver(new TypeChangeObserver() {
            @Override
            public void typeAdded(int type) {
                // Appending here also notifies this adapter's own observers, so a new type
                // propagates through every nesting level.
                addInternalType(adapter, type);
            }
        });

        return new AdapterPlaceholderFactory(lastSubAdapterType++, adapter);
    }

    private void addInternalType(RendererAdapter adapter, int type) {
        internalTypeList.add(new Pair<>(adapter, type));
        typeChangeObservable.notifyTypeAdded(internalTypeList.size() - 1);


    }

    @Override
    public int getItemCount() {
        return realCount;
    }

    private int getItemViewTypeCount() {
        return internalTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Pair<Integer, Integer> positionPair = mapRealPositionToAdapterPosition(position);
        Item item = data.get(positionPair.first);
        Pair<RendererAdapter, Integer> typePair;
        if (item instanceof AdapterPlaceholder) {
            AdapterPlaceholder adapterPlaceholder = (AdapterPlaceholder) item;
            // A placeholder's own type is ignored; the view type comes from the sub-adapter's type
            // at the offset.
            typePair = new Pair<>(adapterPlaceholder.getAdapter(),
                    adapterPlaceholder.getAdapter().getItemViewType(positionPair.second));
        } else {
            typePair = new Pair<RendererAdapter, Integer>(this, item.getType());
        }
        // Linear lookup per call; an item whose pair is not registered here, such as one built by
        // another adapter's factory, yields -1.
        return internalTypeList.indexOf(typePair);
    }

    protected void registerTypeChangeObserver(TypeChangeObserver typeChangeObserver) {
        typeChangeObservable.registerObserver(typeChangeObserver);
    }

    protected void unregisterTypeChangeObserver(TypeChangeObserver typeChangeObserver) {
        typeChangeObservable.unregisterObserver(typeChangeObserver);
    }



    public void setData(List<Item> data) {
        this.data =  data;

        // generate index to sub adapter map
        internalPositionToSubAdapterMap.clear();
        for (int i = 0; i < data.size(); i++) {
            Item item = data.get(i);
            if (item instanceof AdapterPlaceholder) {
                internalPositionToSubAdapterMap.put(i, (AdapterPlaceholder) item);
            }
        }
        updateRealCount();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RendererViewHolder holder, int position) {
        Pair<Integer, Integer> positionPair = mapRealPositionToAdapterPosition(position);
        Item item = data.get(positionPair.first);
        if (item instanceof AdapterPlaceholder) {
            ((AdapterPlaceholder) item).getAdapter().onBindViewHolder(holder, positionPair.second);
        } else {
            // The holder's renderer came from this item's factory, because RecyclerView created
            // the holder for this view type.
            holder.getRenderer().render(((RendererItem) item).getItem());
        }
    }

    @Override
    public RendererViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        Pair<RendererAdapter, Integer> typePair = internalTypeList.get(viewType);
        if (typePair.first.equals(this)) {
            // typePair.second is the local id, so this finds the factory registered by
            // addRenderer.
            Renderer renderer = viewTypeToRendererFactoryMap.get(typePair.second).generateRenderer();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = renderer.internalInflate(inflater, parent);
            return new RendererViewHolder(view, renderer);
        } else {
            return typePair.first.onCreateViewHolder(parent, typePair.second);
        }
    }

    /**
     * Returns (data index, offset inside that entry's sub-adapter). Walking the placeholders in
     * order converts the flat position to data-index space: a placeholder with n items fills n
     * flat slots but one data slot, so n - 1 is subtracted. Example: [A, P over 3, B] maps 0 to
     * (0,0), 2 to (1,1), and 4 to 4 - 2 = 2, which is B.
     */
    private Pair<Integer, Integer> mapRealPositionToAdapterPosition(int realPosition) {
        for (Map.Entry<Integer, AdapterPlaceholder> entry : internalPositionToSubAdapterMap.entrySet()) {
            if (realPosition < entry.getKey()) {
                // within this adapter
                return new Pair<>(realPosition, 0);
            } else if (realPosition >= entry.getKey() + entry.getValue().getAdapter().getItemCount()) {

                // only substract the subadapter if positions size is > 0
                if (entry.getValue().getAdapter().getItemCount() > 0) {
                    // not within this adapter
                    realPosition -= entry.getValue().getAdapter().getItemCount() - 1;
                } else {
                    // Example: [A, P over 0, B] maps flat position 1 to data index 2, skipping the
                    // empty placeholder.
                    realPosition++;
                }

            } else {
                // within this adapter (could also be on the placeholder)
                return new Pair<>(entry.getKey(), realPosition - entry.getKey());
            }
        }
        return new Pair<>(realPosition, 0);
    }

    private void updateRealCount() {
        // calculate real count
        realCount = data.size() - internalPositionToSubAdapterMap.size(); // subtract placeholders

        // Example: [A, P over 3 items, B] gives 3 - 1 + 3 = 5.
        for (AdapterPlaceholder adapterPlaceholder : internalPositionToSubAdapterMap.values()) {
            realCount += adapterPlaceholder.getAdapter().getItemCount();
        }
    }


    private static class AdapterPlaceholder extends Item {
        private RendererAdapter adapter;

        private AdapterPlaceholder(int type, RendererAdapter adapter) {
            super(type);
            this.adapter = adapter;
        }

        private RendererAdapter getAdapter() {
            return adapter;
        }
    }

    private static class RendererItem<T> extends Item {
        private T item;

        private RendererItem(T item, int type) {
            super(type);
            this.item = item;
        }

        private T getItem() {
            return item;
        }
    }

    /**
     * The constructor is private, so items are only made inside RendererAdapter, by the two
     * factory classes.
     */
    public static class Item {
        private int type;

        private Item(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }


    private static class TypeChangeObservable extends Observable<TypeChangeObserver> {
        public void notifyTypeAdded(int type) {
            // iterate backwards over the registered observers
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).typeAdded(type);
            }
        }

        public boolean hasObservers() {
            return !mObservers.isEmpty();
        }
    }

    private abstract static class TypeChangeObserver {
        public abstract void typeAdded(int type);
    }

    public static class RendererItemFactory<T> {

        private int type;

        private RendererItemFactory(int type) {
            this.type = type;
        }

        public Item create(T item) {
            return new RendererItem<T>(item, type);
        }
    }

    public static class AdapterPlaceholderFactory {

        private int type;
        private RendererAdapter adapter;

        private AdapterPlaceholderFactory(int type, RendererAdapter adapter) {
            this.type = type;
            this.adapter = adapter;
        }

        public Item create() {
            return new AdapterPlaceholder(type, adapter);
        }
    }
}
