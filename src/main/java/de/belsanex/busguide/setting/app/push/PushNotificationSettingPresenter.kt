/*
 * Tells its view whether the app may show notifications, and opens the notification settings
 * screen, falling back to the intent from applicationSetting() when the first attempt throws. Both
 * methods pass the notification type back to the view unchanged.
 */
package de.belsanex.busguide.setting.app.push

import android.content.Context
import android.content.Intent
import de.belsanex.busguide.core.baseclasses.BasePresenter
import de.belsanex.busguide.utils.applicationSetting
import de.belsanex.busguide.utils.areNotificationsEnabled
import de.belsanex.busguide.utils.notificationSetting

class PushNotificationSettingPresenter : BasePresenter<PushNotificationSettingPresenter.View>() {

    /**
     * A null context counts as enabled: the safe call yields null, and null != false is true.
     */
    fun handleNotificationSettings(type: NotificationType, context: Context?) =
            if (context?.areNotificationsEnabled() != false) {
                view.onNotificationEnabled(type)
            } else {
                view.onNotificationDisabled(type)
            }

    fun openNotificationSettings(type: NotificationType, context: Context?) {
        // Without a context no intent can be built, so the call does nothing.
        val ctx = context ?: return
        try {
            val intent = ctx.notificationSetting()
            view?.showAppSettings(type, intent)
        } catch (e: Throwable) {
            view?.showAppSettings(type, ctx.applicationSetting())
        }
    }

    interface View : BasePresenter.BaseView {
        fun onNotificationEnabled(type: NotificationType)
        fun onNotificationDisabled(type: NotificationType)
        fun showAppSettings(type: NotificationType, intent: Intent)
    }

}
