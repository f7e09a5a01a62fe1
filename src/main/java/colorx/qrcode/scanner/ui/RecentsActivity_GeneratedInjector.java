/*
 * Declares the single method through which a RecentsActivity receives its dependencies.
 */
package colorx.qrcode.scanner.ui;

public interface RecentsActivity_GeneratedInjector {
  void injectRecentsActivity(RecentsActivity recentsActivity);
}
