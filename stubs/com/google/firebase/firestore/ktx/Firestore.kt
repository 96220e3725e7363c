// Stand-in for Cloud Firestore KTX (not served here): Firebase.firestore gives the device-local FirebaseFirestore.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

/** The default FirebaseFirestore. */
val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
