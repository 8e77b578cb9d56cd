/*
 * Binds a Row to the list_item_ticket_row view for the category, ticket-list and multi-ticket
 * screens, each of which supplies its own tap action.
 */
package de.belsanex.busguide.ticket2.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.renderer.Renderer;

/**
 * One row of the shop's catalogue: a category or a ticket, with a line below the name, opened on a
 * tap.
 */
public class CatalogueRowRenderer extends Renderer<CatalogueRowRenderer.Row> {

    /**
     * Holds what render reads; detail may be null, but onClick may not, since a tap runs it.
     */
    public static final class Row {
        final String title;
        final String detail;
        final Runnable onClick;

        public Row(String title, String detail, Runnable onClick) {
            this.title = title;
            this.detail = detail;
            this.onClick = onClick;
        }
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.list_item_ticket_row, parent, false);
    }

    @Override
    public void render(Row row) {
        ((TextView) getView().findViewById(R.id.title)).setText(row.title);
        TextView detail = getView().findViewById(R.id.detail);
        detail.setText(row.detail);
        // A null or empty detail hides the line: category rows pass null and show only the name.
        detail.setVisibility(row.detail == null || row.detail.isEmpty() ? View.GONE : View.VISIBLE);
        // Set on every render, replacing the previous listener, because a recycled view may now
        // show another row.
        getView().setOnClickListener(v -> row.onClick.run());
    }
}
