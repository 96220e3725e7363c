// Stand-in for Firebase KTX (not served here): the receiver object for extensions such as Firebase.firestore.
package com.google.firebase.ktx

/** Receiver for the Firebase extension properties. */
object Firebase
