/*
 * Opens PrivacyPolicyActivity and checks that the WebView, which must be the first child of the
 * content view or the cast fails, has loaded the policy page. The page is read from the shadow's
 * last loaded URL.
 */
package colorx.qrcode.scanner.ui

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyActivityTest {
    @Test
    fun opensThePolicyAddress() {
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        val webView = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals("https://policy.example/qr_scanner/privacy_policy.html", shadowOf(webView).lastLoadedUrl)
    }
}
