/*
 * Exposes KeyModule.provide as a factory for the view-model key string, null-checked through
 * Dagger's Preconditions.
 */
package colorx.qrcode.scanner.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RecentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the shared factory until create() first touches it, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final RecentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
