/*
 * Builds MainViewModel instances for Dagger, taking a SettingsPreferencesUtils from the stored
 * provider each time get runs.
 */
package colorx.qrcode.scanner;

import colorx.qrcode.scanner.utils.SettingsPreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SettingsPreferencesUtils> prefsUtilProvider;

  public MainViewModel_Factory(Provider<SettingsPreferencesUtils> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  @Override
  public MainViewModel get() {
    // Asks the provider on every call, so each call returns a new view model; whether the
    // preferences object is shared depends on its binding.
    return newInstance(prefsUtilProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<SettingsPreferencesUtils> prefsUtilProvider) {
    return new MainViewModel_Factory(prefsUtilProvider);
  }

  public static MainViewModel newInstance(SettingsPreferencesUtils prefsUtil) {
    return new MainViewModel(prefsUtil);
  }
}
