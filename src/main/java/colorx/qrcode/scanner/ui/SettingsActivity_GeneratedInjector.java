/*
 * Declares the method through which a SettingsActivity receives its dependencies.
 */
package colorx.qrcode.scanner.ui;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
