package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Registers a receiver for broadcasts sent by other apps (the SMS retriever is Play services). */
object ReceiverUtils {
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter?) =
        ContextCompat.registerReceiver(context, receiver, filter!!, ContextCompat.RECEIVER_EXPORTED)
}
