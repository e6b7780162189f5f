/*
 * Shows the payment session page from the launching intent inside a WebView and keeps navigation
 * within it. A nested client shows a progress dialog while each page loads. Leaving the screen, by
 * the back key or the up arrow, goes through a confirmation dialog that returns to the home
 * screen.
 */
package com.calravo.peep.subscription.sslSubscription;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.homePage.MainActivity;

public class SSLWebViewActivity extends AppCompatActivity {

    @BindView(R.id.ssl_webView)
    WebView ssl_webView;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sslweb_view);

        ButterKnife.bind(this);

        setSupportActionBarSSL();

        // The URL comes from the "ssl_url" extra that SslSubscriptionActivity puts in; with no
        // extras at all, nothing is loaded and no client is attached.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ssl_webView.loadUrl(extras.getString("ssl_url"));

            WebSettings webSettings = ssl_webView.getSettings();
            // JavaScript and DOM storage are switched on here, because the default WebView
            // settings leave both off.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);

            ssl_webView.setWebViewClient(new MyWebViewClient());
        }
    }

    private void setSupportActionBarSSL() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        // The title view is looked up by resource name inside the custom bar layout set just
        // above, so this lookup depends on setCustomView running first.
        TextView mTitle = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        mTitle.setText("Subscription");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow takes the same confirmation path as the back key.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // This replaces the default back behaviour, so the activity is not popped directly;
        // setCancelable(false) also stops the dialog from closing on the back key or an outside
        // tap.
        AlertDialog.Builder builder = new AlertDialog.Builder(SSLWebViewActivity.this);
        builder.setTitle("Exit Payment Method");
        builder.setMessage("Click yes to exit from payment and back to home").setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> {
                    // Yes opens MainActivity and finishes this screen; No only closes the dialog
                    // and leaves the payment page as it was.
                    Intent i = new Intent(SSLWebViewActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                })
                .setNegativeButton("No", (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Payment gateway pages use the default handling; everything else is loaded here
            if (url.contains("sslcommerz")) {
                // The base implementation returns false, which lets the WebView load the URL
                // itself; the other branch loads it explicitly and returns true to mark it as
                // handled.
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // One dialog serves every page start, so a redirect that starts a page before the
            // last one finished leaves no dialog that onPageFinished does not dismiss.
            if (progressDialog == null) progressDialog = Util.createProgressDialog(SSLWebViewActivity.this);
            progressDialog.show();

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressDialog.dismiss();

            super.onPageFinished(view, url);
        }
    }
}
