/*
 * Builds SharedViewModel instances for Dagger: get() pulls an AppDatabase and an Analytics from
 * the stored providers and passes them to newInstance, which calls the constructor.
 */
package colorx.qrcode.scanner;

import colorx.qrcode.scanner.db.AppDatabase;
import colorx.qrcode.scanner.utils.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<Analytics> analyticsProvider;

    public SharedViewModel_Factory(Provider<AppDatabase> databaseProvider, Provider<Analytics> analyticsProvider) {
        this.databaseProvider = databaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public SharedViewModel get() {
        // Both providers are queried on every call, and newInstance always uses new, so each get()
        // returns a fresh view model.
        return newInstance(databaseProvider.get(), analyticsProvider.get());
    }

    public static SharedViewModel_Factory create(Provider<AppDatabase> databaseProvider, Provider<Analytics> analyticsProvider) {
        return new SharedViewModel_Factory(databaseProvider, analyticsProvider);
    }

    /**
     * Lets callers that already hold both dependencies build the view model without a factory
     * instance.
     */
    public static SharedViewModel newInstance(AppDatabase database, Analytics analytics) {
        return new SharedViewModel(database, analytics);
    }
}
