/*
 * Builds SettingsPreferencesUtils for the Dagger graph from a Context and an Analytics. get()
 * takes one value from each provider, in that order, and passes both to newInstance, which calls
 * the constructor. create wraps the two providers in a new factory, and newInstance can be called
 * directly when both values are at hand.
 */
package colorx.qrcode.scanner.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPreferencesUtils_Factory implements Factory<SettingsPreferencesUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  public SettingsPreferencesUtils_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SettingsPreferencesUtils get() {
    return newInstance(contextProvider.get(), analyticsProvider.get());
  }

  public static SettingsPreferencesUtils_Factory create(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    return new SettingsPreferencesUtils_Factory(contextProvider, analyticsProvider);
  }

  public static SettingsPreferencesUtils newInstance(Context context, Analytics analytics) {
    return new SettingsPreferencesUtils(context, analytics);
  }
}
