/*
 * Detail screen for one purchased ticket, driven by MyTicketDetailPresenter. The presenter pushes
 * data through the show* callbacks, and each callback writes into the inflated layout kept in
 * view. Most text slots go through the text helper, so a slot with no value disappears rather than
 * showing blank. Subclasses can change how the fragment is injected by overriding inject, and they
 * reuse view for their own widgets. The view, presenter binding and error dialog exist only from
 * onViewCreated to onDestroyView.
 */
package de.belsanex.busguide.ticket2.mytickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.bikebox.domain.places.BookingPeriodType;
import de.belsanex.lib.newticket.domain.models.OrderProduct;

import app.error.ErrorHandler;
import app.presenter.MyTicketDetailPresenter;

import java.util.Locale;

import solid.optional.Optional;

/**
 * A purchased ticket (the selected one) to show to the inspector: what it is, when and where it is
 * valid, its barcode (loaded when missing), the customer id of a purchase without login, and while
 * it is valid the ticket animation the configuration asks for.
 */
public class MyTicketDetailFragment extends TabFragment implements MyTicketDetailPresenter.MyTicketDetailView {

    /**
     * Both fields are written by the Dagger member injector, so they must not be private.
     */
    MyTicketDetailPresenter presenter;
    ErrorHandler errorHandler;

    /**
     * Set in onViewCreated and read by every show* callback and by subclasses. It is null before
     * that call.
     */
    protected View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_ticket_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before inject and before presenter.setView, so any callback that arrives from
        // then on can find its widgets.
        this.view = view;
        inject(view);
        AppToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(R.string.ticket_my_ticket));
        // Bound before the presenter gets its view, so errors from then on appear as a dialog.
        errorHandler.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
        presenter.setView(this);
    }

    /**
     * A hook that subclasses override to reach a component overload matching their own type.
     */
    protected void inject(View view) {
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the error handler, so no late presenter callback
        // reaches an unbound handler.
        presenter.destroy();
        errorHandler.destroy();
        super.onDestroyView();
    }

    /**
     * Hides the slot when the text is null or empty and shows it otherwise. For example, a missing
     * price yields GONE, and an empty string from validity does too.
     */
    private void text(int id, String text) {
        TextView textView = view.findViewById(id);
        textView.setText(text);
        textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showOrderProduct(OrderProduct orderProduct, Optional<String> hashedMail) {
        text(R.id.name, orderProduct.name());
        text(R.id.option, BookingPeriodType.text(getContext(), orderProduct.priceLevel()));
        text(R.id.valid_text, orderProduct.validText());
        text(R.id.validity, MyTicketsPagerFragment.validity(getContext(), orderProduct));
        // A German locale uses a decimal comma, so a price of 12.5 is shown as "12,50 €". A null
        // price hides the slot.
        text(R.id.price, orderProduct.finalPriceIncTax() == null ? null
                : String.format(Locale.GERMANY, "%.2f €", orderProduct.finalPriceIncTax()));
        text(R.id.description, orderProduct.description());
        // A pending order shows no barcode even if one is already present.
        text(R.id.barcode, orderProduct.isPending() ? null : orderProduct.barcode());
        // Takes at most the first 10 characters of the hashed mail; a 6-character value is used
        // whole. An empty Optional gives null, which hides the slot.
        text(R.id.customer_id, hashedMail.map(mail -> getString(R.string.ticket_anonymous_id, mail.substring(0, Math.min(10, mail.length()))))
                .orNull());
        // Boolean.TRUE.equals treats a null isExpired as not expired, so the label stays hidden.
        text(R.id.expired, Boolean.TRUE.equals(orderProduct.isExpired()) ? getString(R.string.ticket_expired) : null);
    }

    @Override
    public void showErrorView(Throwable throwable) {
        errorHandler.handleError(throwable);
    }

    @Override
    public void showPurchasedTicketNotFound() {
        // Reuses the name slot for the message; the other slots keep whatever they held.
        text(R.id.name, getString(R.string.error_ticket_not_found));
    }

    @Override
    public void showTicketAnimation(boolean shouldShowTicketAnimation) {
        view.findViewById(R.id.ticket_animation).setVisibility(shouldShowTicketAnimation ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDigitalErrorView() {
        StyledDialogUtil.displayErrorDialog(getContext(), R.string.ticket_barcode_error);
    }
}
