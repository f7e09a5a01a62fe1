/*
 * Dagger module that builds the app database and the analytics helper from the application
 * context, each scoped as a singleton so one instance is shared within its component.
 */
package colorx.qrcode.scanner.di

import android.content.Context
import colorx.qrcode.scanner.db.AppDatabase
import colorx.qrcode.scanner.utils.Analytics
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class AppModule {
    @Provides
    @Singleton
    fun providesAppDatabase(@ApplicationContext appContext: Context) =
        AppDatabase.createInstance(appContext)

    @Provides
    @Singleton
    fun providesAnalytics(@ApplicationContext appContext: Context) =
        Analytics(appContext)
}
