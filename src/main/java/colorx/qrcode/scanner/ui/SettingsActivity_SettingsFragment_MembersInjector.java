/*
 * Fills the analytics field of a SettingsActivity.SettingsFragment that already exists, rather
 * than constructing one. injectMembers asks the provider for an Analytics on every call and hands
 * it to injectAnalytics.
 */
package colorx.qrcode.scanner.ui;

import colorx.qrcode.scanner.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_SettingsFragment_MembersInjector implements MembersInjector<SettingsActivity.SettingsFragment> {
  private final Provider<Analytics> analyticsProvider;

  public SettingsActivity_SettingsFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SettingsActivity.SettingsFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new SettingsActivity_SettingsFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SettingsActivity.SettingsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(SettingsActivity.SettingsFragment instance,
      Analytics analytics) {
    // This is a direct assignment, so the field must stay visible within this package.
    instance.analytics = analytics;
  }
}
