/*
 * Holds the preference key strings, which Java code reaches through the class name
 * SettingsActivityKt.
 */
@file:JvmName("SettingsActivityKt")

package colorx.qrcode.scanner.ui

const val KEY_AUTO_COPY = "auto_copy"

const val KEY_VIBRATION = "vibrate"

const val KEY_BEEP = "beep"

const val KEY_AUTO_OPEN_LINK = "auto_link_open"

const val KEY_CAMERA = "camera"

const val KEY_ADD_TO_RECENTS = "add_to_recents"
