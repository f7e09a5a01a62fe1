/*
 * Registers SharedViewModel with Hilt's view model lookup through two Dagger modules: one binds
 * the class into a ViewModel map keyed by its fully qualified name, the other adds that same name
 * to a key set.
 */
package colorx.qrcode.scanner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedViewModel_HiltModules {
    private SharedViewModel_HiltModules() {}

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {}

        /**
         * This string key must match the value returned by KeyModule.provide(), since the map
         * entry and the key-set entry are paired by this name.
         */
        @Binds @IntoMap @StringKey("colorx.qrcode.scanner.SharedViewModel") @HiltViewModelMap
        public abstract ViewModel binds(SharedViewModel vm);
    }
    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {}

        /**
         * Adds the class name to the set marked HiltViewModelMap.KeySet, mirroring the map key
         * used in BindsModule.
         */
        @Provides @IntoSet @HiltViewModelMap.KeySet
        public static String provide() { return "colorx.qrcode.scanner.SharedViewModel"; }
    }
}
