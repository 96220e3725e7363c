/*
 * A Firebase messaging service whose only work is logging each newly issued registration token
 * through AppLog.
 */
package weltarex.wordpress.com.fcm

import com.google.firebase.messaging.FirebaseMessagingService

import weltarex.wordpress.com.utils.AppLog

class MyFirebaseInstanceIdService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppLog.log("onNewToken: $token")
    }
}
