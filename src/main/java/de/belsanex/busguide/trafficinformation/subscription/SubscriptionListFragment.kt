/*
 * Shows the user's traffic-disruption subscriptions with a push-notification switch, an add
 * button, pull-to-refresh and a toolbar-toggled edit mode. Dependencies are injected in
 * onViewCreated, and then the fragment registers as view with both presenters, which call back
 * into the show methods to render list, switch, loading and errors. Turning the switch on goes
 * through PushNotificationSettingPresenter: if notifications are enabled the subscription
 * presenter stores push as on, otherwise a dialog can open system settings for result and
 * onActivityResult rechecks. Every user action first leaves edit mode.
 */
package de.belsanex.busguide.trafficinformation.subscription

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.NotificationManagerCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.TabFragment
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.AppToolbar
import de.belsanex.busguide.setting.app.push.NotificationType
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionListPresenter
import de.belsanex.busguide.utils.StyledDialogUtil
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SubscriptionListFragment : TabFragment(), SubscriptionListPresenter.View, PushNotificationSettingPresenter.View {

    companion object {
        /**
         * Request code passed by showAppSettings and matched in onActivityResult to spot the
         * return from the system notification settings.
         */
        private const val EVAG_TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE: Int = 204
    }

    /**
     * The initializer writes the backing field directly, so the setter, which needs listAdapter,
     * only runs on later assignments and keeps adapter and toolbar label in sync.
     */
    private var editMode: Boolean = false
        set(value) {
            field = value

            listAdapter.changeEditMode(editMode)
            renderEditButton()
        }

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var presenter: SubscriptionListPresenter

    @Inject
    lateinit var pushNotificationSettingPresenter: PushNotificationSettingPresenter

    private val swipeRefreshLayoutExtension = SwipeRefreshLayoutExtension()

    /**
     * First callback handles a row tap: the presenter is told the selection before the detail
     * fragment opens. Second callback handles a delete in edit mode.
     */
    private val listAdapter = SubscriptionListAdapter({
        editMode = false
        presenter.select(it)
        getTabFragmentContainer()?.openFragment(SubscriptionDetailFragment::class.java)
    }, {
        presenter.delete(it)
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.subscription_list, container, false)

    /**
     * Presenters and the error presenter are released and the adapter detached before the view is
     * torn down.
     */
    override fun onDestroyView() {
        presenter.destroy()
        pushNotificationSettingPresenter.destroy()
        errorPresenter.destroy()
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.activityComponent()?.viewComponent(ViewModule(view))?.inject(this)

        view.findViewById<AppToolbar>(R.id.toolbar).apply {
            setTitle(getString(R.string.title_disruption_subscription))

            setBackButton(getOnBackClickListener())

            renderEditButton()
            setActionButton(View.OnClickListener {
                editMode = !editMode
            })
        }

        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }

        // Leaves edit mode first so an open delete state does not persist across the switch
        // change.
        view.findViewById<SwitchCompat>(R.id.pushSwitch).setOnClickListener {
            editMode = false

            // By the time the click listener runs the switch has already toggled, so isChecked is
            // the new state.
            val isOn = view.findViewById<SwitchCompat>(R.id.pushSwitch).isChecked

            // Switching on needs the OS-level notification check; switching off is stored
            // directly.
            if (isOn) {
                pushNotificationSettingPresenter.handleNotificationSettings(NotificationType.TrafficDisruptionEvag, context)
            } else {
                presenter.setPushEnable(false)
            }
        }

        view.findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            editMode = false
            presenter.create()
            getTabFragmentContainer()?.openFragment(SubscriptionDetailFragment::class.java)
        }

        swipeRefreshLayoutExtension.bind(view.findViewById(R.id.swipeRefreshLayout), {
            editMode = false
            presenter.reload()
        })

        // Views register last, after all widgets are wired, so presenter callbacks find a
        // configured layout.
        presenter.setView(this)
        pushNotificationSettingPresenter.setView(this)

        errorPresenter.bind(Consumer { errorMessage ->
            StyledDialogUtil.displayErrorDialog(this@SubscriptionListFragment.context, errorMessage)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Back from settings: if notifications are still off the switch is reset to false,
        // otherwise push is stored as enabled.
        if (EVAG_TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE == requestCode) {
            if (!NotificationManagerCompat.from(context!!).areNotificationsEnabled()) {
                view!!.findViewById<SwitchCompat>(R.id.pushSwitch).isChecked = NotificationManagerCompat.from(context!!).areNotificationsEnabled()
            } else {
                presenter.setPushEnable(true)
            }
        }
    }

    override fun showSubscriptions(enable: Boolean, list: List<Subscription>) {
        listAdapter.setData(list)

        // The info text is hidden only when push is on and there are items; for example, push on
        // with zero subscriptions leaves it visible.
        view!!.findViewById<TextView>(R.id.notificationInfo).visibility = if (enable && list.isNotEmpty()) View.GONE else View.VISIBLE

        // No subscriptions means nothing to edit, so the edit button is hidden.
        if (list.isEmpty()) {
            view!!.findViewById<AppToolbar>(R.id.toolbar).hideActionButton()
        } else {
            view!!.findViewById<AppToolbar>(R.id.toolbar).showActionButton()
        }
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        swipeRefreshLayoutExtension.showLoading(loading)
    }

    /**
     * With push off the list is hidden and the info text is forced visible; with push on its
     * visibility is left to showSubscriptions.
     */
    override fun showPushEnable(enable: Boolean) {
        view!!.findViewById<SwitchCompat>(R.id.pushSwitch).isChecked = enable
        view!!.findViewById<FrameLayout>(R.id.listLayout).visibility = if (enable) View.VISIBLE else View.GONE
        view!!.findViewById<TextView>(R.id.notificationInfo).text =
                getString(if (enable) R.string.notification_info_text_empty
                else R.string.notification_info_text)

        if (enable) {
            view!!.findViewById<AppToolbar>(R.id.toolbar).showActionButton()
        } else {
            view!!.findViewById<AppToolbar>(R.id.toolbar).hideActionButton()
            view!!.findViewById<TextView>(R.id.notificationInfo).visibility = View.VISIBLE
        }
    }

    override fun onNotificationDisabled(type: NotificationType) {
        // The dialog cannot be dismissed by tapping outside: yes opens the notification settings,
        // no unchecks the switch again.
        MaterialDialog.Builder(requireContext())
                .title(R.string.dialog_title_notice).content(R.string.dialog_disabled_notifications)
                .positiveText(R.string.dialog_button_yes).negativeText(R.string.dialog_button_no)
                .cancelable(false)
                .onPositive { _, _ -> pushNotificationSettingPresenter.openNotificationSettings(type, activity) }
                .onNegative { _, _ -> view!!.findViewById<SwitchCompat>(R.id.pushSwitch).isChecked = false }
                .show()

    }

    override fun onNotificationEnabled(type: NotificationType) {
        presenter.setPushEnable(true)
    }

    override fun showAppSettings(type: NotificationType, intent: Intent) {
        // Launched for result so onActivityResult can recheck the notification state on return.
        startActivityForResult(intent, EVAG_TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE)
    }

    private fun renderEditButton() {
        // Label switches between the ready and edit strings; nothing happens while no view exists.
        view?.findViewById<AppToolbar>(R.id.toolbar)?.setActionButton(getString((if (editMode) R.string.button_title_edit_favs_ready else R.string.button_title_edit_favs)))
    }
}
