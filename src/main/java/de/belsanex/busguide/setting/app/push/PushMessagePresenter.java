package de.belsanex.busguide.setting.app.push;

import de.belsanex.busguide.core.baseclasses.BasePresenter;

/**
 * Decides which screen a tapped push notification opens.
 */
public class PushMessagePresenter extends BasePresenter<PushMessagePresenter.View> {

    /**
     * The message text is not needed to pick the screen; the screens load their data themselves.
     */
    public void handlePush(PushType type, String message) {
        if (view == null || type == null) return;

        switch (type) {
            case REPORT:
                view.showTrafficReportView();
                break;
            case DISRUPTION:
                view.showTrafficDisruptionView();
                break;
            case MESSAGING:
                view.showMessagingView();
                break;
            case SPECIAL:
                view.showSpecialTrafficInfoView();
                break;
            case ACCESSIBLE:
            case PLANNED:
            case SHORT_TERM:
                view.showTrafficInfoView(type);
                break;
        }
    }

    public interface View extends BasePresenter.BaseView {
        void showTrafficReportView();

        void showTrafficDisruptionView();

        void showMessagingView();

        void showSpecialTrafficInfoView();

        /**
         * Opens the current-info section of the given type.
         */
        void showTrafficInfoView(PushType type);
    }
}
