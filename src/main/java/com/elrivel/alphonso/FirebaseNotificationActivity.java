/*
 * Shows the title and message extras of the Intent that opened it, and loads the page named by its
 * URL extra in the layout's WebView. All of this happens once, in onCreate.
 */
package com.elrivel.alphonso;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a push message's title and message, and loads its webURL when it has one.
 */
public class FirebaseNotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_notification);

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvMessage = findViewById(R.id.tvMessage);
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvMessage.setText(getIntent().getStringExtra(Config.STR_MESSAGE));

        String webURL = getIntent().getStringExtra(Config.STR_KEY);
        // TextUtils.isEmpty treats null and an empty string alike, so a push that carries no page
        // leaves the WebView untouched.
        if (!TextUtils.isEmpty(webURL)) {
            WebView wv = findViewById(R.id.webview);
            wv.loadUrl(webURL);
        }
    }
}
