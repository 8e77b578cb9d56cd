package de.belsanex.busguide.ticket2.tag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.renderer.Renderer;

/**
 * A choice among a ticket's options that the presenter lists with the chosen one marked: the
 * persons, the zone relation, the bike box's booking period. A tap reports the choice's value.
 */
public class TicketTagChoiceRenderer extends Renderer<TicketTagChoiceRenderer.Choice> {

    public static final class Choice {
        final String text;
        final boolean selected;
        final Object value;

        public Choice(String text, boolean selected, Object value) {
            this.text = text;
            this.selected = selected;
            this.value = value;
        }
    }

    private final TicketTagListener listener;

    public TicketTagChoiceRenderer(TicketTagListener listener) {
        this.listener = listener;
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.list_item_ticket_tag_check, parent, false);
    }

    @Override
    public void render(Choice choice) {
        ((TextView) getView().findViewById(R.id.title)).setText(choice.text);
        getView().findViewById(R.id.check).setVisibility(choice.selected ? View.VISIBLE : View.INVISIBLE);
        getView().setOnClickListener(v -> listener.onChoiceClick(choice.value));
    }
}
