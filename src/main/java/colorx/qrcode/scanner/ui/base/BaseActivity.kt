/*
 * Open base class for app activities, extending AppCompatActivity with nothing added.
 */
package colorx.qrcode.scanner.ui.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
