/*
 * Shows the privacy policy page full screen in a WebView that is created in code and set as the
 * whole content view.
 */
package colorx.qrcode.scanner.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import colorx.qrcode.scanner.ui.base.BaseActivity

class PrivacyPolicyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl("https://policy.example/qr_scanner/privacy_policy.html")
        // With a WebViewClient set, links inside the page load in this WebView instead of being
        // handed to another app.
        webView.webViewClient = WebViewClient()
        if (webView.canGoForward()) {
        }
    }
}
