/*
 * Shows a web page in a WebView under a title bar; start packs a url and a title into the intent
 * extras that onCreate reads back. The title bar's left button closes the screen, JavaScript and
 * DOM storage are enabled, and page events go to a WebClient built with this activity.
 */
package com.dorronor.zmt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dorronor.zmt.R;

import app.ui.KeyboardHeightAdjuster;

import listeners.WebClient;

public class WebActivity extends AppCompatActivity {

    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.title_bar)
    public TitleBar title_bar;

    public String title;
    public String url;

    /**
     * The extra keys "url" and "title" must match the getStringExtra calls in onCreate.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this, getWindow().getDecorView());

        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.statusBarColor(R.color.white);
        statusBarConfig.statusBarDarkFont(true, 0.2F);
        // 绑定标题栏
        statusBarConfig.titleBar(title_bar).init();
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        // onRightClick is left empty, so only the left button does anything.
        title_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {

            }
        });

        title_bar.setTitle(title);
        new KeyboardHeightAdjuster(this);

        webView = findViewById(R.id.webView);
        // These settings are applied before loadUrl, so the first page load already runs with
        // them.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 支持js
        settings.setDomStorageEnabled(true); // 开启本地DOM存储
        // 不允许https页面加载http内容
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // 设置WebView监听
        webView.setWebViewClient(new WebClient(this));
        // 加载url
        webView.loadUrl(url);
    }
}
