package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics: Google's analytics is a remote measurement service, and its SDK
 * does nothing without that backend and the project's Google app configuration, which the project
 * does not have. Each event and its parameters are written to the log under the tag
 * "FirebaseAnalytics".
 */
public final class FirebaseAnalytics {
  private static final String TAG = "FirebaseAnalytics";
  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    StringBuilder event = new StringBuilder(name);
    if (params != null) {
      for (String key : params.keySet()) {
        event.append(' ').append(key).append('=').append(params.get(key));
      }
    }
    Log.i(TAG, event.toString());
  }
}
