/*
 * Edits one subscription through a presenter that sends it back to showSubscription. The list
 * adapter raises four actions: delete a line, save, set a weekday and pick lines. These go to the
 * presenter or open the line fragment. The toolbar's action button flips the edit mode that the
 * adapter shows. A successful save goes back, and errors are shown as styled dialogs.
 */
package de.belsanex.busguide.trafficinformation.subscription

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.TabFragment
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.topbar.AppToolbar
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionDetailPresenter
import de.belsanex.busguide.utils.StyledDialogUtil
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * A new or chosen subscription: its lines (removable in edit mode), the days, save.
 */
class SubscriptionDetailFragment : TabFragment(), SubscriptionDetailPresenter.View {

    /**
     * Set by the inject call in onViewCreated; used only after it.
     */
    @Inject
    lateinit var presenter: SubscriptionDetailPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    private var editMode = false

    /**
     * Created with the fragment, so it outlives the view. Its callbacks read presenter only when
     * called, after injection.
     */
    private val listAdapter = SubscriptionDetailAdapter(
        { presenter.deleteLine(it) },
        { presenter.save() },
        { presenter.setWeekday(it) },
        { getTabFragmentContainer()?.openFragment(SubscriptionLineFragment::class.java) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_subscription_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.activityComponent()?.viewComponent(ViewModule(view))?.inject(this)

        view.findViewById<AppToolbar>(R.id.toolbar)!!.apply {
            setTitle(getString(R.string.title_subscription))
            hideBrandingLogo()
            setBackButton(getOnBackClickListener())
            // Each tap flips editMode and relabels the button. The first tap turns edit mode on
            // and shows the ready label; the next turns it off and shows the edit label again.
            setActionButton(getString(R.string.button_title_edit_favs)) {
                editMode = !editMode
                listAdapter.changeEditMode(editMode)
                setActionButton(getString(if (editMode) R.string.button_title_edit_favs_ready else R.string.button_title_edit_favs))
            }
        }
        view.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        errorPresenter.bind(Consumer { StyledDialogUtil.displayErrorDialog(context, it) })
        presenter.setView(this)
    }

    override fun onDestroyView() {
        // The presenter is destroyed first, so no late result reaches the views. Detaching the
        // adapter lets the old RecyclerView release the adapter kept by the fragment.
        presenter.destroy()
        errorPresenter.destroy()
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
        super.onDestroyView()
    }

    override fun showSubscription(subscription: Subscription) {
        listAdapter.setData(subscription)
    }

    override fun saveSucceed() {
        activity?.onBackPressed()
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        // Looked up on each call; does nothing once the view is gone.
        view?.findViewById<View>(R.id.loading)?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
