/*
 * Handles Firebase data messages by their clickAction value. "wordoftheday" payloads become a
 * WordDay row. "news" payloads become a Notification row plus a system notification that opens
 * PushContentActivity. Inserts run in IO coroutines that switch to Main for analytics, and their
 * exceptions go to a handler that prints them. The news path fills the pushMessage field first,
 * and sendNotification then reads that field for the intent extra and the title.
 */
package weltarex.wordpress.com.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import weltarex.wordpress.com.englishstudy.PushContentActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.models.Notification
import weltarex.wordpress.com.repository.AppDatabase
import weltarex.wordpress.com.repository.WordDay
import weltarex.wordpress.com.utils.AppLog

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Passed to every coroutine launched here, so a failing insert or analytics call is printed
     * rather than reaching the default uncaught-exception handling.
     */
    val exceptionHandler: CoroutineExceptionHandler = SpecialExceptionHandler()
    /**
     * Holds the last news message built by actionNews, which sendNotification reads. Each news
     * push replaces it.
     */
    private var pushMessage: Notification? = null

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppLog.logError("Token change: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data = remoteMessage.data

        // A missing or unrecognised clickAction matches no branch, so the message is dropped with
        // no row and no notification.
        when (data["clickAction"]) {
            "news" -> actionNews(data)
            "wordoftheday" -> actionWordOfTheDay(data)
        }

    }

    private fun actionWordOfTheDay(data: MutableMap<String, String>) {
        // The analytics event is logged only after the insert returns, so a throwing insert logs
        // no event.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val title = data["word"]
            // A missing ipa field is stored as null rather than slashes around the text "null".
            val ipa = data["ipa"]?.let { "/$it/" }
            val meaning = data["meaning"]
            val example = data["example"]
            val wordDay = WordDay(0, title, meaning, ipa, example)
            AppDatabase.getInstance(this@MyFirebaseMessagingService).wordDayDao().insert(wordDay)

            withContext(Dispatchers.Main) {
                val bundle = Bundle()
                bundle.putString("title", title)
                FirebaseAnalytics.getInstance(this@MyFirebaseMessagingService)
                    .logEvent("word_day", bundle)
            }
        }
    }

    private fun actionNews(data: MutableMap<String, String>) {
        // Locale.US keeps the digits and separators the same whatever the device locale is.
        val formatDate = SimpleDateFormat("MM/dd/yyyy • HH:mm", Locale.US)
        val calendar = Calendar.getInstance()
        pushMessage = Notification()
        pushMessage?.category = data["category"]
        pushMessage?.content = data["content"]
        // The title defaults to empty so it never shows as null. The other fields stay null when
        // absent.
        pushMessage?.title = data["title"] ?: ""
        pushMessage?.adsType = data["interest"]
        pushMessage?.receiveTime = System.currentTimeMillis()
        pushMessage?.receiveTimeDisplay = formatDate.format(calendar.time)
        pushMessage?.isRead = 0

        // run captures this exact object for the coroutine, so a later push that replaces
        // pushMessage does not change what gets inserted and logged.
        pushMessage?.run {
            CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                AppDatabase.getInstance(this@MyFirebaseMessagingService).notificationDao()
                    .insert(this@run)

                withContext(Dispatchers.Main) {
                    val bundle = Bundle()
                    bundle.putString("title", this@run.title)
                    FirebaseAnalytics.getInstance(this@MyFirebaseMessagingService)
                        .logEvent("receive_notification", bundle)
                }
            }
        }

        // This runs without waiting for the insert coroutine, so the notification can appear
        // before the row is stored.
        sendNotification()
    }

    /**
     * An unknown, OTHERS or null category gets the default emoji.
     */
    private fun getEmojiWithTitle(notification: Notification?): String {
        val emoji = when (notification?.category) {
            NotificationType.NEWS -> "\uD83C\uDF10 "
            NotificationType.MORAL -> "\uD83D\uDC3C "
            NotificationType.CELEBRITY -> "\uD83D\uDCBC "
            NotificationType.WORD -> "\uD83C\uDF93 "
            else -> "\uD83C\uDF41 "
        }

        return "$emoji ${notification?.title}"
    }

    private fun sendNotification() {
        // Converting the millisecond Long to Int keeps its low 32 bits, which may be negative. The
        // value is both the PendingIntent request code and the notification id, so separate pushes
        // don't replace each other unless those bits match.
        val requestCode = (System.currentTimeMillis()).toInt()
        val intent = Intent(this, PushContentActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("message", pushMessage)
        }
        // Android S and later require an explicit mutability flag. Older versions use
        // FLAG_UPDATE_CURRENT, so a matching PendingIntent gets the new extras.
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(this, requestCode, intent, pendingIntentFlags)

        // Every push shares one channel; only the notification id differs per message.
        val channelId = "weltarex"
        val title = getEmojiWithTitle(pushMessage)
        // This runs on every push. Recreating an existing channel id does not change the
        // importance it was first given.
        createNotificationChannel(channelId)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentText(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(title))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(
            requestCode,
            notificationBuilder.build().apply { flags = flags or android.app.Notification.FLAG_AUTO_CANCEL })
    }

    private fun createNotificationChannel(channelId: String) {
        val channelName = "weltarex"
        val channelDescription = "weltarex description"

        // Channels exist only from Android O. Below that, the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
            }

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private class SpecialExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // This only prints the trace; the failed work is not retried.
            exception.printStackTrace()
        }
    }
}
