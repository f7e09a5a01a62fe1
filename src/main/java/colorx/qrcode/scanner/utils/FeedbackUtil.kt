/*
 * Stores user feedback in Firebase Realtime Database.
 */
package colorx.qrcode.scanner.utils

import colorx.qrcode.scanner.model.Feedback

import com.google.firebase.Firebase
import com.google.firebase.database.database

object FeedbackUtil {
    fun sendFeedback(feedback: Feedback) {
        val ref = Firebase.database.getReference("feedback-3UG6QcSuvA")
        // push() makes a new unique child key, so every call adds a separate entry.
        ref.push().setValue(feedback)
    }
}
