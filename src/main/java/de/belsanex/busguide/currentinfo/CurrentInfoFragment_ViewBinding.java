/*
 * Butter Knife binding for CurrentInfoFragment. The constructor finds the toolbar and five buttons
 * in the fragment's view, stores the toolbar and four of the buttons on the fragment, and wires
 * each button to its click method through a debouncing listener. The special traffic information
 * button is wired but has no fragment field. Each button is also kept in a private field, so
 * unbind can remove its listener after the fragment's references are cleared.
 */
package de.belsanex.busguide.currentinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class CurrentInfoFragment_ViewBinding implements Unbinder {
    private CurrentInfoFragment target;

    /**
     * The binding's own references to the buttons, used by unbind to detach listeners, including
     * the one button the fragment keeps no field for.
     */
    private View shortTermChangeButton;
    private View planChangeButton;
    private View liftDisruptionButton;
    private View trafficInfoButton;
    private View specialTrafficInformationButton;

    public CurrentInfoFragment_ViewBinding(CurrentInfoFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
        // findRequiredView fails with this description if the id is absent, so every one of these
        // buttons must exist in the layout.
        View shortTermChange = Utils.findRequiredView(source, de.belsanex.busguide.R.id.btn_short_term_change, "field 'shortTermChange' and method 'onShortTermChangeInfoClick'");
        target.shortTermChange = shortTermChange;
        shortTermChangeButton = shortTermChange;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens only one
        // screen.
        shortTermChange.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShortTermChangeInfoClick();
            }
        });
        View planChange = Utils.findRequiredView(source, de.belsanex.busguide.R.id.btn_plan_change, "field 'planChange' and method 'onPlanChangeInfoClick'");
        target.planChange = planChange;
        planChangeButton = planChange;
        planChange.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlanChangeInfoClick();
            }
        });
        View liftDisruption = Utils.findRequiredView(source, de.belsanex.busguide.R.id.btn_lift_disruption, "field 'liftDisruption' and method 'onLiftDisruptionInfoClick'");
        target.liftDisruption = liftDisruption;
        liftDisruptionButton = liftDisruption;
        liftDisruption.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLiftDisruptionInfoClick();
            }
        });
        View trafficInfo = Utils.findRequiredView(source, de.belsanex.busguide.R.id.btn_traffic_info, "field 'trafficInfo' and method 'onTrafficInfoClick'");
        target.trafficInfo = trafficInfo;
        trafficInfoButton = trafficInfo;
        trafficInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTrafficInfoClick();
            }
        });
        // Only a method is bound here, so the fragment gets no field for this view.
        View specialTrafficInformation = Utils.findRequiredView(source, de.belsanex.busguide.R.id.specialTrafficInformation, "method 'onSpecialTrafficInformationClick'");
        specialTrafficInformationButton = specialTrafficInformation;
        specialTrafficInformation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpecialTrafficInformationClick();
            }
        });
    }

    @Override
    public void unbind() {
        CurrentInfoFragment target = this.target;
        // A cleared target means the binding was already released, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.shortTermChange = null;
        target.planChange = null;
        target.liftDisruption = null;
        target.trafficInfo = null;

        // Removing the listeners stops the views from calling into the fragment after its view is
        // destroyed.
        shortTermChangeButton.setOnClickListener(null);
        shortTermChangeButton = null;
        planChangeButton.setOnClickListener(null);
        planChangeButton = null;
        liftDisruptionButton.setOnClickListener(null);
        liftDisruptionButton = null;
        trafficInfoButton.setOnClickListener(null);
        trafficInfoButton = null;
        specialTrafficInformationButton.setOnClickListener(null);
        specialTrafficInformationButton = null;
    }
}
