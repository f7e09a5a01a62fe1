/*
 * Entry point the activity component implements to inject a MainActivity.
 */
package colorx.qrcode.scanner;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
