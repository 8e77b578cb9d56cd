package de.belsanex.busguide.ticket2.tag;

import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.renderer.Renderer;

/**
 * A heading of a ticket's options (the ticket's name and description, the tariff note, the bike
 * box place): a title and a text below it.
 */
public class TicketTagHeaderRenderer extends Renderer<Pair<String, String>> {

    TextView title;
    TextView detail;

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_ticket_tag_header, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render(Pair<String, String> item) {
        title.setText(item.first);
        detail.setText(item.second);
        detail.setVisibility(item.second == null || item.second.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
