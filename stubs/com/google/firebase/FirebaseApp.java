// Stand-in for Firebase (not served here): no project or server; it only keeps the application context for the other stand-ins.
package com.google.firebase;

import android.content.Context;
import androidx.annotation.NonNull;

/** The default app: holds the application context given to initializeApp. */
public final class FirebaseApp {
  private static FirebaseApp instance;

  private final Context applicationContext;

  private FirebaseApp(Context applicationContext) {
    this.applicationContext = applicationContext;
  }

  /** Makes the default app hold this application's context (one application per process). */
  @NonNull
  public static synchronized FirebaseApp initializeApp(@NonNull Context context) {
    // Each call replaces the default app; Firebase returns the existing one instead.
    instance = new FirebaseApp(context.getApplicationContext());
    return instance;
  }

  /** The default app; throws IllegalStateException before initializeApp. */
  @NonNull
  public static synchronized FirebaseApp getInstance() {
    if (instance == null) {
      throw new IllegalStateException("FirebaseApp.initializeApp(context) has not been called");
    }
    return instance;
  }

  @NonNull
  public Context getApplicationContext() {
    return applicationContext;
  }
}
