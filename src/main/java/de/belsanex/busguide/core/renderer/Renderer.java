/*
 * Base for item views: the adapter calls internalInflate once to create and keep the view, then
 * render for each bound item; getView is null until then.
 */
package de.belsanex.busguide.core.renderer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Renderer<T> {

    private View view;

    public abstract void render(T item);

    View internalInflate(LayoutInflater inflater, ViewGroup viewGroup) {
        view = inflate(inflater, viewGroup);
        return view;
    }

    public abstract View inflate(LayoutInflater inflater, ViewGroup viewGroup);

    public View getView() {
        return view;
    }


}
