package de.belsanex.busguide.core.renderer;

/**
 * Makes a fresh renderer for each view holder of one view type.
 */
public interface RendererFactory<T> {
    Renderer<T> generateRenderer();
}
