/*
 * Bike-box variant of the ticket detail screen. It keeps the base layout and lifecycle, makes the
 * hidden new-PIN view visible, and routes taps on it to a RadboxTicketPresenter that it builds
 * itself from two injected repositories. The presenter reports back through showLoading and
 * showNewPin, which draw into the view the base class stored. That presenter lives only between
 * onViewCreated and onDestroyView.
 */
package de.belsanex.busguide.ticket2.mytickets;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository;
import de.belsanex.lib.bikebox.domain.places.NewPinResponse;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;

import app.presenter.RadboxTicketPresenter;

/**
 * A purchased bike-box ticket: the ticket as MyTicketDetailFragment shows it, and a new PIN for the
 * box on request.
 */
public class MyRadboxTicketDetailFragment extends MyTicketDetailFragment implements RadboxTicketPresenter.View {

    /**
     * Both repositories are filled by the inject override, which the base onViewCreated calls.
     * They must be set before the presenter is built from them.
     */
    TicketRepository2 myTicketsRepository;
    BikeBoxRepository bikeBoxRepository;

    private RadboxTicketPresenter radboxPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated has stored view and called inject, so both
        // repositories are already set here; building the presenter before the super call would
        // hand it null repositories.
        radboxPresenter = new RadboxTicketPresenter(myTicketsRepository, bikeBoxRepository);
        radboxPresenter.setView(this);
        View newPin = view.findViewById(R.id.new_pin);
        newPin.setVisibility(View.VISIBLE);
        newPin.setOnClickListener(v -> radboxPresenter.requestNewPin());
    }

    /**
     * The body matches the base version, but here `this` has this class's static type, so Java
     * picks the component's inject overload for this class at compile time and the repository
     * fields get filled as well.
     */
    @Override
    protected void inject(View view) {
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the PIN presenter first; the base class then releases its own presenter and error
        // handler.
        radboxPresenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Uses the view field that the base onViewCreated stored; it is not set before that call.
        view.findViewById(R.id.loading).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNewPin(NewPinResponse pinResponse) {
        // The PIN text goes in through a format string resource and is shown only once a response
        // arrives.
        TextView pin = view.findViewById(R.id.pin);
        pin.setText(getString(R.string.ticket_new_pin, pinResponse.getPin()));
        pin.setVisibility(View.VISIBLE);
    }
}
