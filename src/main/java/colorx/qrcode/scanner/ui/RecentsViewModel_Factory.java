/*
 * Builds RecentsViewModel for the Dagger graph from an AppDatabase and an Analytics. Each get()
 * pulls one value from each provider and passes both to newInstance, which calls the constructor.
 * create builds a factory from the two providers, and newInstance can also be called on its own
 * with values already at hand.
 */
package colorx.qrcode.scanner.ui;

import colorx.qrcode.scanner.db.AppDatabase;
import colorx.qrcode.scanner.utils.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentsViewModel_Factory implements Factory<RecentsViewModel> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<Analytics> analyticsProvider;

  public RecentsViewModel_Factory(Provider<AppDatabase> dbProvider,
      Provider<Analytics> analyticsProvider) {
    this.dbProvider = dbProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RecentsViewModel get() {
    return newInstance(dbProvider.get(), analyticsProvider.get());
  }

  public static RecentsViewModel_Factory create(Provider<AppDatabase> dbProvider,
      Provider<Analytics> analyticsProvider) {
    return new RecentsViewModel_Factory(dbProvider, analyticsProvider);
  }

  public static RecentsViewModel newInstance(AppDatabase db, Analytics analytics) {
    return new RecentsViewModel(db, analytics);
  }
}
