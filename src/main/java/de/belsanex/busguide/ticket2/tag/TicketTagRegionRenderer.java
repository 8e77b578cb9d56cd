/*
 * Row for one region of a region ticket: its display text and long via name on two lines, with a
 * check mark when the region is selected. A tap reports the region to the listener as a choice.
 */
package de.belsanex.busguide.ticket2.tag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.renderer.Renderer;
import de.belsanex.lib.newticket.domain.models.Region;

/**
 * A region a region ticket is valid in, checked when it is the chosen one; a tap chooses it.
 */
public class TicketTagRegionRenderer extends Renderer<Region> {

    ImageView image;
    TextView textView;
    ImageView check;

    private final TicketTagListener listener;

    public TicketTagRegionRenderer(TicketTagListener listener) {
        this.listener = listener;
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_ticket_tag_check, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render(Region region) {
        textView.setText(region.displayText() + "\n" + region.viaTextLongName());
        // A null selected() counts as not selected. INVISIBLE keeps the mark's space, so the text
        // stays aligned.
        check.setVisibility(Boolean.TRUE.equals(region.selected()) ? View.VISIBLE : View.INVISIBLE);
        // The click listener is set again on every render, so a reused view reports the region it
        // currently shows.
        getView().setOnClickListener(v -> listener.onChoiceClick(region));
    }
}
