/*
 * Supplies AppDatabase to the Dagger graph: each get() fetches a Context from its provider and
 * passes it, with the held AppModule, to providesAppDatabase. That static helper works without a
 * factory instance and rejects a null result from the module with NullPointerException through
 * Dagger's Preconditions.
 */
package colorx.qrcode.scanner.di;

import android.content.Context;

import colorx.qrcode.scanner.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesAppDatabaseFactory(AppModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    return providesAppDatabase(module, appContextProvider.get());
  }

  public static AppModule_ProvidesAppDatabaseFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidesAppDatabaseFactory(module, appContextProvider);
  }

  public static AppDatabase providesAppDatabase(AppModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppDatabase(appContext));
  }
}
