/*
 * Loads the page named by the url extra, as DialogYinShi passes it, into a WebView with JavaScript
 * on; ivBack finishes the activity.
 */
package top.lorrenia.privacy;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import top.lorrenia.model_privacy.R;

/**
 * Shows the web page of the "url" extra (user agreement / privacy policy).
 */
public class WebCusActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_cus);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        WebView webView = findViewById(top.lorrenia.caitigame.R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
