/*
 * Declares the method through which a SettingsActivity.SettingsFragment gets injected.
 */
package colorx.qrcode.scanner.ui;

public interface SettingsActivity_SettingsFragment_GeneratedInjector {
  void injectSettingsActivity_SettingsFragment(
      SettingsActivity.SettingsFragment settingsActivity_SettingsFragment);
}
