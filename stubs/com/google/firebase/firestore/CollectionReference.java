// Stand-in for Cloud Firestore (not served here): a collection is the query over all documents of its JSON file.
package com.google.firebase.firestore;

import java.io.File;

/** A collection: a Query with no ordering and no limit. */
public final class CollectionReference extends Query {
  CollectionReference(File file) {
    super(file);
  }
}
