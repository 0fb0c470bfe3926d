package com.syverix.toast

import android.view.View
import androidx.annotation.StringRes
import com.syverix.foundation.strings.StringsResource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * App-wide channel of toast messages: view models and fragments broadcast, the activity shows
 * them (see [ToastBroadcastCollector]). Messages sent while nothing shows them wait in the
 * channel until the activity is started again.
 */
@Singleton
class ToastBroadcastSource @Inject constructor(
    private val stringsResource: StringsResource,
) {
    /**
     * The capacity is unlimited, so trySend never suspends and never drops a message for lack of
     * room. A Channel hands each message to one collector only.
     */
    private val channel = Channel<ToastMessage>(Channel.UNLIMITED)

    val messages: Flow<ToastMessage> = channel.receiveAsFlow()

    fun broadcast(message: ToastMessage) {
        // The send result is ignored. With unlimited capacity, trySend fails only if the channel
        // is closed, and nothing here closes it.
        channel.trySend(message)
    }

    fun showSuccess(@StringRes messageId: Int, vararg formatArgs: Any) {
        // The string is resolved when it is broadcast, not when the toast is shown.
        broadcast(ToastMessage.Success(stringsResource.getString(messageId, *formatArgs)))
    }

    fun showError(@StringRes messageId: Int, rootView: View? = null) {
        showError(stringsResource.getString(messageId), rootView)
    }

    fun showError(message: String, rootView: View? = null) {
        broadcast(ToastMessage.Error(message, rootView))
    }
}
