/*
 * Pairs an item view with the renderer that inflated it, so binding reaches that renderer again
 * when the holder is reused.
 */
package de.belsanex.busguide.core.renderer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RendererViewHolder extends RecyclerView.ViewHolder {

    private Renderer renderer;

    public RendererViewHolder(View view, Renderer renderer) {
        super(view);
        this.renderer = renderer;
    }

    public Renderer getRenderer() {
        return renderer;
    }
}
