package de.belsanex.busguide.core.di;

import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.feedback.FeedbackFragment;
import de.belsanex.busguide.imprint.ImprintEtsFragment;
import de.belsanex.busguide.netplan.LinePlanFragment;
import de.belsanex.busguide.ticket2.user.CallingCodeFragment;
import de.belsanex.busguide.ticket2.user.TicketAccountFragment;
import de.belsanex.busguide.ticket2.user.TicketChangePasswordFragment;
import de.belsanex.busguide.ticket2.user.TicketLoginFragment;
import de.belsanex.busguide.ticket2.user.TicketRegistrationFragment;

/**
 * Subcomponent of one fragment view.
 */
public interface ViewComponent {
    void inject(HtmlCodeWebFragment htmlCodeWebFragment);

    void inject(FeedbackFragment feedbackFragment);

    void inject(LinePlanFragment linePlanFragment);

    void inject(ImprintEtsFragment imprintEtsFragment);

    void inject(TicketLoginFragment ticketLoginFragment);

    void inject(TicketRegistrationFragment ticketRegistrationFragment);

    void inject(TicketAccountFragment ticketAccountFragment);

    void inject(TicketChangePasswordFragment ticketChangePasswordFragment);

    void inject(CallingCodeFragment callingCodeFragment);
}
