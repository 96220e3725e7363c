// Stand-in for Cloud Firestore (not served here): no server; each collection is a JSON file on the device, <filesDir>/firestore/<collection>.json.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.firebase.FirebaseApp;
import java.io.File;

/**
 * The database: a directory <app filesDir>/firestore holding one file per collection, each a JSON
 * array of objects (the documents). A run fills these files; nothing is written here.
 */
public final class FirebaseFirestore {

  private final File directory;

  private FirebaseFirestore(File directory) {
    this.directory = directory;
  }

  /** The database of the default FirebaseApp (FirebaseApp.initializeApp must have run). */
  @NonNull
  public static FirebaseFirestore getInstance() {
    File filesDir = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
    return new FirebaseFirestore(new File(filesDir, "firestore"));
  }

  /** The collection stored in <collectionPath>.json; the file need not exist. */
  @NonNull
  public CollectionReference collection(@NonNull String collectionPath) {
    // Any path is accepted; Firestore rejects paths that do not name a collection.
    return new CollectionReference(new File(directory, collectionPath + ".json"));
  }
}
