/*
 * Injects the application object from an application-wide component when onCreate runs. The
 * component manager holds a supplier that builds the component with an ApplicationContextModule
 * wrapping this application. generatedComponent() obtains the component through that manager.
 * hiltInternalInject() runs before super.onCreate(), so fields are filled before the rest of
 * startup runs. The injected flag makes repeat calls do nothing.
 */
package colorx.qrcode.scanner;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated class.
 * The component is built from DaggerQRScannerApplication_HiltComponents_SingletonC on first use.
 */
public abstract class Hilt_QRScannerApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * Final and created with the object, so componentManager() can return it without any null check
   * or lock.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerQRScannerApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_QRScannerApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Subclasses that override onCreate must call this one, or injection never happens.
   */
  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call back into this method cannot inject
      // twice.
      injected = true;
      ((QRScannerApplication_GeneratedInjector) generatedComponent()).injectQRScannerApplication(UnsafeCasts.<QRScannerApplication>unsafeCast(this));
    }
  }
}
