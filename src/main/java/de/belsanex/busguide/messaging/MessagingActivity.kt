/*
 * Lists the user's messages from MessageRepository, with a spinner and an error dialog driven by
 * the repository's states, and sends the text box's content through MessageSettingRepository. The
 * list subscription is made once in onCreate, and each onResume of a registered device asks for a
 * reload, so the subscription receives loading and then the new list or an error. Registration is
 * checked on every resume: an unregistered device is sent to LoginActivity once. The settings
 * action stacks MessagingSettingFragment over the content.
 */
package de.belsanex.busguide.messaging

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.AppToolbar
import de.belsanex.busguide.messaging.domain.model.Message
import de.belsanex.busguide.messaging.domain.model.isBroadcast
import de.belsanex.busguide.messaging.domain.repository.MessageRepository
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository
import de.belsanex.busguide.routeselection.fare.inflate
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.lib.newticket.utils.DateUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import javax.inject.Inject

/**
 * The messages to this device's user (a messaging push opens it), a box to write to the operator,
 * and the messaging settings. A device not registered for messaging goes to the login first.
 */
class MessagingActivity : BaseActivity() {

    @Inject
    lateinit var messageRepository: MessageRepository

    @Inject
    lateinit var settingRepository: MessageSettingRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * Holds the message subscription and every send request until onDestroy clears them.
     */
    private val disposables = CompositeDisposable()
    private val listAdapter = MessageAdapter()
    /**
     * Records that LoginActivity was already started, so onResume can tell a first visit from a
     * return without signing up.
     */
    private var loginAsked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messaging)
        (application as AppController).rootComponent().inject(this)

        findViewById<AppToolbar>(R.id.toolbar)!!.apply {
            setTitle(getString(R.string.messaging_title))
            setBackButton { onBackPressed() }
            setActionButton(getString(R.string.messaging_settings)) {
                // The fragment is added on top of the message content rather than replacing it.
                // The back stack entry lets back remove it again.
                supportFragmentManager.beginTransaction()
                    .add(R.id.messagingContent, MessagingSettingFragment())
                    .addToBackStack(null)
                    .commit()
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }
        errorPresenter.bind(Consumer { StyledDialogUtil.displayErrorDialog(this, it) })
        findViewById<View>(R.id.send)!!.setOnClickListener { send() }

        // This subscription lasts for the activity's life and receives the repository's latest
        // state at once. A loading state only shows the spinner. An idle state replaces the list,
        // using an empty list when the state holds no data. An error state goes to the dialog.
        messageRepository.messages()
            .subscribe { state ->
                findViewById<View>(R.id.loading)!!.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                when (state.type()) {
                    State.Type.IDLE -> listAdapter.setMessages(state.data().or(emptyList()))
                    State.Type.ERROR -> errorPresenter.handleError(state.error().get())
                    else -> Unit
                }
            }
            .addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // Example: on the first start without a user id, loginAsked is set and the login opens. If
        // the user signs up, the next resume finds the id and reloads. If the user backs out, the
        // next resume sees loginAsked and finishes.
        if (settingRepository.isRegistered()) {
            messageRepository.reload()
        } else if (loginAsked) {
            // back from the login without signing up: the messages are not for this device
            finish()
        } else {
            loginAsked = true
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    private fun send() {
        val text = findViewById<EditText>(R.id.messageText)!!
        // Blank text, including text of only spaces, is ignored. So is an unregistered device,
        // because send needs the stored user id.
        if (text.text.isBlank() || !settingRepository.isRegistered()) return
        settingRepository.send(text.text.toString())
            .compose(schedulerProvider.applySchedulers<Any>())
            .subscribe({
                // The box is cleared only after the server accepts the message, so a failed send
                // keeps the text for another try.
                text.setText("")
                StyledDialogUtil.displayNoticeDialog(this, R.string.messaging_sent)
            }, { errorPresenter.handleError(it) })
            .addTo(disposables)
    }

    override fun onDestroy() {
        disposables.clear()
        errorPresenter.destroy()
        super.onDestroy()
    }

    private class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var messages: List<Message> = emptyList()

        fun setMessages(messages: List<Message>) {
            this.messages = messages
            notifyDataSetChanged()
        }

        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_message)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages[position]
            val view = holder.itemView
            // Joins the parts that are present with " · ": the date as dd.MM.yyyy HH:mm via
            // DateUtils.germanyTimeZone, and the broadcast label for a broadcast. A dated
            // broadcast shows both parts; an undated direct message shows an empty line.
            view.findViewById<TextView>(R.id.date)!!.text = listOfNotNull(
                message.date?.let { DateUtils.germanyTimeZone("dd.MM.yyyy HH:mm", Locale.US).format(it) },
                if (message.isBroadcast()) view.context.getString(R.string.messaging_broadcast) else null
            ).joinToString(" · ")
            view.findViewById<TextView>(R.id.title)!!.text = message.title
            view.findViewById<TextView>(R.id.text)!!.text = message.text
        }
    }
}
