package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorronor.zmt.ui.activity.WebActivity;

/**
 * Keeps http(s) links inside the page's WebView; other schemes (tel:, weixin:, …) go to an app
 * that handles them, if there is one.
 */
public class WebClient extends WebViewClient {
    public final WebActivity activity;

    public WebClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // no app for this scheme: the link does nothing
        }
        return true;
    }
}
