/*
 * Builds a single-choice dialog for the bike routing option. It preselects an entry from the
 * controller's current flags, and when the user picks one it writes both flags back to the
 * controller and then notifies the listener. The constructor runs all builder setup at once, so a
 * caller only needs to build or show the result.
 */
package de.belsanex.busguide.routeselection.detail;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.setting.ride.RideSettingController;

public class BikeSettingDialog extends MaterialDialog.Builder {

    public BikeSettingDialog(Context context, RideSettingController controller,
                             OnBikeSettingSelectListener listener) {
        super(context);
        init(context, controller, listener);
    }

    private void init(Context context, RideSettingController controller,
                      OnBikeSettingSelectListener listener) {
        // Index 0 is the default, and a later check overrides an earlier one, so when both flags
        // are set the index ends up as 2.
        int selectedOption = 0;
        if (controller.isAvoidMainStreet()) {
            selectedOption = 1;
        }
        if (controller.isPreferBikeway()) {
            selectedOption = 2;
        }
        title(R.string.title_bike_option);
        items(context.getString(R.string.title_setting_bike_option_shortest_way),
                context.getString(R.string.title_setting_bike_option_avoid_main_street));
        itemsCallbackSingleChoice(selectedOption, (d, itemView, which, text) -> {
            // Each flag is true only when the chosen label equals that flag's string resource, so
            // a label matching neither resource clears both flags.
            controller.setBikeOption(
                    getContext().getString(R.string.title_setting_bike_option_avoid_main_street).equals(text.toString()),
                    getContext().getString(R.string.title_setting_bike_option_prefer_bike_way).equals(text.toString()));
            listener.onSelectBikeSetting();
            return false;
        });
    }

    public interface OnBikeSettingSelectListener {

        void onSelectBikeSetting();
    }
}
