/*
 * Registers RecentsViewModel with Hilt's view-model lookup in two halves. BindsModule puts the
 * instance into a map keyed by its class-name string, and KeyModule adds that same string to a key
 * set. The two strings must match exactly, or the key cannot find its binding.
 */
package colorx.qrcode.scanner.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecentsViewModel_HiltModules {
  private RecentsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("colorx.qrcode.scanner.ui.RecentsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RecentsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "colorx.qrcode.scanner.ui.RecentsViewModel";
    }
  }
}
