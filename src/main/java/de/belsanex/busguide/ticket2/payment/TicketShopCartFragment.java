/*
 * Shows the cart and drives either a purchase or a devaluation, acting as the view for two
 * presenters. onViewCreated injects the dependencies and reads the devalue flag from the hosting
 * TicketActivity. That flag wires the buy button to cartPresenter.devalue() or
 * purchasePresenter.buy(), and only the matching view interface is registered. The presenters call
 * back the show methods, which toggle the one shared loading view, fill the adapter, set the total
 * and open dialogs. The confirmation dialog's order button calls buy() again, while cancelling
 * calls reset(). List events go to cartPresenter, the cart or the tab container.
 */
package de.belsanex.busguide.ticket2.payment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.ticket2.TicketActivity;
import de.belsanex.busguide.ticket2.payment.selection.TicketPaymentListFragment;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.models.OrderResponse;
import de.belsanex.lib.newticket.domain.models.PaymentMethod;
import de.belsanex.lib.newticket.domain.models.ShopCartItem;
import de.belsanex.lib.newticket.domain.repositories.ShopCart;

import app.error.ErrorHandler;
import app.presenter.PurchasePresenter;
import app.presenter.ShopCartPresenter;

import java.util.Locale;

import solid.optional.Optional;

/**
 * The cart and the checkout: the ticket with its quantity, the payment method, a voucher, the
 * total, and the purchase (the shop's price to confirm, then the payment). In a shop opened to
 * devalue, the rides of the selected multi-ticket to devalue instead.
 */
public class TicketShopCartFragment extends TabFragment implements ShopCartPresenter.ShopCartView,
        ShopCartPresenter.DevalueView, PurchasePresenter.PurchaseView, TicketShopCartListAdapter.Listener {

    /**
     * These four are filled by the inject call in onViewCreated, so every callback and click
     * handler below depends on that call having run first.
     */
    ShopCartPresenter cartPresenter;
    PurchasePresenter purchasePresenter;
    ErrorHandler errorHandler;
    ShopCart shopCart;

    /**
     * The adapter, the loading view, the total and the voucher field are assigned in onViewCreated
     * and used by the presenter callbacks afterwards.
     */
    private TicketShopCartListAdapter adapter;
    private View loading;
    private TextView total;
    private EditText voucher;
    /**
     * The flag is decided once per view. It chooses the toolbar title, the button action, the
     * voucher box and which presenter gets this fragment as its view.
     */
    private boolean devalue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_shop_cart, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        // Devalue mode needs both a TicketActivity host and its isDevalue() being true. Any other
        // host gets the purchase mode.
        devalue = getActivity() instanceof TicketActivity && ((TicketActivity) getActivity()).isDevalue();
        AppToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(devalue ? R.string.ticket_devalue : R.string.ticket_cart));
        loading = view.findViewById(R.id.loading);
        total = view.findViewById(R.id.total);
        voucher = view.findViewById(R.id.voucher);
        RecyclerView list = view.findViewById(R.id.list);
        // The adapter gets the same flag, so it drops the payment header and the price in devalue
        // mode.
        adapter = new TicketShopCartListAdapter(this, devalue);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Errors passed to errorHandler, as showError does, appear as styled error dialogs in this
        // fragment's context.
        errorHandler.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

        Button buy = view.findViewById(R.id.buy);
        // Vouchers belong to buying only, so the voucher box is hidden when devaluing.
        view.findViewById(R.id.voucher_box).setVisibility(devalue ? View.GONE : View.VISIBLE);
        // The voucher text is read at click time, so whatever the field holds when tapped is what
        // gets checked.
        view.findViewById(R.id.check_voucher).setOnClickListener(v -> purchasePresenter.checkVoucher(voucher.getText().toString()));
        // The cart view is registered in both modes, because the ticket row and its counts are
        // needed for buying and for devaluing.
        cartPresenter.setTicketView(this);
        // Only one presenter gets a view here, while onDestroyView still destroys both of them.
        if (devalue) {
            buy.setText(R.string.ticket_devalue);
            buy.setOnClickListener(v -> cartPresenter.devalue());
            // No total is shown when devaluing, which matches the blank price in the adapter's
            // item row.
            total.setVisibility(View.GONE);
            cartPresenter.setDevalueView(this);
        } else {
            buy.setOnClickListener(v -> purchasePresenter.buy());
            purchasePresenter.setView(this);
        }
    }

    @Override
    public void onDestroyView() {
        // All three are destroyed before super.onDestroyView(), while the views they may still
        // call into exist.
        cartPresenter.destroy();
        purchasePresenter.destroy();
        errorHandler.destroy();
        super.onDestroyView();
    }

    @Override
    public void showLoadingTicket() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTicket(ShopCartItem shopCartCheckout) {
        loading.setVisibility(View.GONE);
        // toBlocking().first() waits on this thread for the first emitted tag list. The adapter
        // uses those tags to decide which of the item's options it shows.
        adapter.setItem(shopCartCheckout, shopCart.getSelectedTags().toBlocking().first());
    }

    @Override
    public void showError(Throwable error) {
        loading.setVisibility(View.GONE);
        // The spinner is hidden first, so the error dialog is not shown over a loading state.
        errorHandler.handleError(error);
    }

    @Override
    public void showDevalueSuccess() {
        loading.setVisibility(View.GONE);
        // Only a TicketActivity can finish with the devaluation. Under any other host the spinner
        // just disappears.
        if (getActivity() instanceof TicketActivity) {
            ((TicketActivity) getActivity()).finishWithDevalue();
        }
    }

    @Override
    public void showDevalueError() {
        loading.setVisibility(View.GONE);
        StyledDialogUtil.displayErrorDialog(getContext(), R.string.error_devalue);
    }

    @Override
    public void showLoadingDevalue() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPaymentMethod(PaymentMethod paymentMethod) {
        adapter.setPaymentMethod(paymentMethod);
    }

    @Override
    public void showTotal(double total) {
        // The amount uses German formatting, so 12.5 becomes "12,50 €", which is then inserted
        // into the ticket_total string.
        this.total.setText(getString(R.string.ticket_total, String.format(Locale.GERMANY, "%.2f €", total)));
    }

    @Override
    public void showLoading(boolean loading) {
        // The purchase flow uses this to toggle the same loading view that the ticket and devalue
        // callbacks use.
        this.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showVoucherResult(boolean valid, boolean removed) {
        // removed is checked first, so removed=true shows the removed notice even when valid is
        // also true.
        StyledDialogUtil.displayNoticeDialog(getContext(), removed ? R.string.ticket_voucher_removed
                : valid ? R.string.ticket_voucher_valid : R.string.ticket_voucher_invalid);
    }

    @Override
    public void showAgeError(int minAge) {
        StyledDialogUtil.displayErrorDialog(getContext(), getString(R.string.ticket_age_error, minAge));
    }

    @Override
    public void showPriceLimitError(int maxValue, boolean mobilePayment) {
        // mobilePayment selects the mobile-operator limit text instead of the general one.
        // maxValue fills the placeholder in either text.
        StyledDialogUtil.displayErrorDialog(getContext(), getString(mobilePayment ? R.string.ticket_mno_limit_error
                : R.string.ticket_price_limit_error, maxValue));
    }

    @Override
    public void showConfirmation(OrderResponse order, PaymentMethod paymentMethod) {
        // The order's HTML gets a paragraph with the payment name appended. Order calls buy()
        // again, and both Cancel and dismissing the dialog (back or outside tap) call reset().
        new MaterialDialog.Builder(getContext())
                .title(R.string.ticket_confirm_title)
                .content(Html.fromHtml(order.html() + "<p>" + TicketShopCartListAdapter.name(getContext(), paymentMethod) + "</p>"))
                .positiveText(R.string.ticket_order)
                .negativeText(android.R.string.cancel)
                .onPositive((dialog, which) -> purchasePresenter.buy())
                .onNegative((dialog, which) -> purchasePresenter.reset())
                .cancelListener(dialog -> purchasePresenter.reset())
                .show();
    }

    @Override
    public void showPaymentPage(String url) {
        // Outside a tab container nothing opens and the cart stays in view.
        TabFragmentContainer container = getTabFragmentContainer();
        if (container != null) {
            Bundle args = new Bundle();
            // The payment URL travels to the web fragment as its argument under
            // TicketPaymentWebFragment.URL.
            args.putString(TicketPaymentWebFragment.URL, url);
            container.openFragment(TicketPaymentWebFragment.class, args);
        }
    }

    @Override
    public void showPurchased(Optional<OrderProduct> ticket, Optional<Throwable> error) {
        // An error present means the purchase went through but the ticket was not found, so a
        // different notice is shown. Either way, dismissing it finishes a TicketActivity with the
        // possibly empty ticket.
        StyledDialogUtil.displayNoticeDialog(getContext(), error.isPresent() ? R.string.ticket_purchased_not_found
                : R.string.ticket_purchased).setOnDismissListener(dialog -> {
            if (getActivity() instanceof TicketActivity) {
                ((TicketActivity) getActivity()).finishWithPurchase(ticket);
            }
        });
    }

    @Override
    public void onPaymentClick() {
        TabFragmentContainer container = getTabFragmentContainer();
        if (container != null) {
            // The payment list is opened on top of the cart, and choosing a method closes it
            // again.
            container.openFragment(TicketPaymentListFragment.class);
        }
    }

    @Override
    public void onDeleteClick(ShopCartItem item) {
        // The item's ticket is removed from the cart, then the container returns to its main
        // fragment instead of staying on this screen.
        shopCart.removeTicket(item.ticket());
        TabFragmentContainer container = getTabFragmentContainer();
        if (container != null) {
            container.backToMainFragment();
        }
    }

    @Override
    public void onIncrease() {
        // Both counter callbacks go to cartPresenter, so the quantity is changed in the presenter
        // and not in the adapter.
        cartPresenter.addTicket();
    }

    @Override
    public void onDecrease() {
        cartPresenter.removeTicket();
    }
}
