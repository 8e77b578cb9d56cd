/*
 * A small working replacement of RecyclerItemDecoration's ItemDecorations (stubs/, see README): where the
 * decoration builders start.
 */
package com.github.magiepooh.recycleritemdecoration;

import android.content.Context;

public final class ItemDecorations {

    private ItemDecorations() {
    }

    public static VerticalItemDecoration.Builder vertical(Context context) {
        return new VerticalItemDecoration.Builder(context);
    }
}
