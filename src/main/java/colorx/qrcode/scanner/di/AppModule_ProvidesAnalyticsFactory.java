/*
 * Supplies Analytics to the Dagger graph by calling AppModule.providesAnalytics with a Context
 * taken from the injected provider. The instance get() path and the static providesAnalytics path
 * pass through the same null check. A module method that returns null therefore fails with
 * NullPointerException rather than handing null on.
 */
package colorx.qrcode.scanner.di;

import android.content.Context;

import colorx.qrcode.scanner.utils.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesAnalyticsFactory(AppModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Analytics get() {
    return providesAnalytics(module, appContextProvider.get());
  }

  public static AppModule_ProvidesAnalyticsFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidesAnalyticsFactory(module, appContextProvider);
  }

  public static Analytics providesAnalytics(AppModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesAnalytics(appContext));
  }
}
