/*
 * WebView client for the browse page that shows a loading dialog while a page loads and hands
 * non-web links to other apps. Links starting with "http" stay in the WebView. Other schemes are
 * opened with a VIEW intent. "intent:" URIs are parsed and resolved implicitly, or replaced by
 * their http(s) fallback page, or by a store details link for their package.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;

import java.net.URISyntaxException;

public final class BrowseWebViewClient extends WebViewClient {
    public final BrowsePageActivity activity;
    /**
     * Created on the first resource load. Nothing here clears the field, so later loads through
     * this client reuse the dismissed dialog and show no new one.
     */
    public ProgressDialog progressDialog;

    public BrowseWebViewClient(BrowsePageActivity activity) { this.activity = activity; }

    @Override
    public final void onLoadResource(WebView view, String resp) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.activity);
            this.progressDialog.setMessage("Loading...");
            this.progressDialog.show();
        }
    }

    @Override
    public final void onPageFinished(WebView webview, String url) {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.cancel();
            this.progressDialog.dismiss();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix test covers both http and https. Returning false lets the WebView load the
        // page itself.
        if (url.startsWith("http")) {
            return false;
        } else {
            Uri uri = Uri.parse(url);
            BrowsePageActivity act = this.activity;
            PackageManager packageManager = act.getPackageManager();

            Intent intent = new Intent("android.intent.action.VIEW").setData(uri);
            // Any scheme that an installed app handles, for example a tel: link, is handed to that
            // app, and the WebView loads nothing.
            if (intent.resolveActivity(packageManager) != null) {
                this.activity.startActivity(intent);
                return true;
            } else if (url.startsWith("intent:")) {
                try {
                    Intent parsedIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // intents from web content may only be resolved implicitly
                    parsedIntent.setComponent(null);
                    parsedIntent.setSelector(null);
                    if (parsedIntent.resolveActivity(this.activity.getPackageManager()) != null) {
                        this.activity.startActivity(parsedIntent);
                        return true;
                    }

                    // If no app matches, the page named by browser_fallback_url is tried, but only
                    // when its scheme is http or https, compared without case.
                    String browserFallbackUrl = parsedIntent.getStringExtra("browser_fallback_url");
                    String fallbackScheme = browserFallbackUrl != null ? Uri.parse(browserFallbackUrl).getScheme() : null;
                    if ("http".equalsIgnoreCase(fallbackScheme) || "https".equalsIgnoreCase(fallbackScheme)) {
                        this.activity.pageWebView.loadUrl(browserFallbackUrl);
                        return true;
                    }

                    // Last resort: a store details link built from the intent's package, started
                    // only when some app can open it.
                    Intent marketIntent = new Intent("android.intent.action.VIEW")
                            .setData(Uri.parse("market://details?id=" + parsedIntent.getPackage()));

                    if (marketIntent.resolveActivity(packageManager) != null) {
                        this.activity.startActivity(marketIntent);
                    }
                } catch (URISyntaxException e) {
                    // malformed intent URIs are ignored
                }
                // Every intent: URL returns true, even when it is malformed or unmatched, so the
                // WebView never loads one itself.
                return true;
            } else {
                // Other schemes with no handler are dropped without any message.
                return true;
            }
        }
    }
}
