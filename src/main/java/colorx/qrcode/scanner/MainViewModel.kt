/*
 * Hilt-provided view model whose only content is the injected SettingsPreferencesUtils, exposed
 * publicly to callers.
 */
package colorx.qrcode.scanner

import androidx.lifecycle.ViewModel
import colorx.qrcode.scanner.utils.SettingsPreferencesUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel
@Inject
constructor(
    val prefsUtil: SettingsPreferencesUtils,
) : ViewModel()
