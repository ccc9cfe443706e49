/*
 * Adapters that render HTML text or a URL in a WebView, and HTML markup as styled text in a
 * TextView.
 */
package com.ixrolix.beehive.base.mvvm.bindingadapter.webview;

import android.databinding.BindingAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

public class ViewBindingAdapter {
    @BindingAdapter(value = {"render"})
    public static void loadHtml(WebView webView, String content) {
        if(!TextUtils.isEmpty(content)) {
            // Empty content is skipped, leaving the current page; otherwise the markup is loaded
            // as UTF-8 text/html.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    @BindingAdapter(value = {"renderUrl"})
    public static void loadUrl(WebView webView, String url) {
        if(!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @BindingAdapter(value = {"renderHtml"})
    public static void renderHtml(TextView textView, String content) {
        // Null is shown as empty text instead of reaching Html.fromHtml.
        textView.setText(Html.fromHtml(content == null ? "" : content));
    }
}
