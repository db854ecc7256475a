package com.dorronor.zmt;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

import app.download.DownloadMessenger;

import downloadcomponent.ComponentHolder;

import downloadconnection.UrlConnection;

import downloadinit.InitialParams;

import interceptors.DefaultInterceptor;

import java.lang.ref.WeakReference;

import storage.Store;
import storage.StoreBuilder;
import storage.StoreFacade;
import storage.StoreSerializer;

import util.DisplayUtils;

public class MyApplication extends Application {
    /**
     * 初始值
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        DisplayUtils.contextRef = new WeakReference<>(this);

        Store.facade = null;
        StoreBuilder imageConfig = new StoreBuilder(this);
        imageConfig.serializer = new StoreSerializer();
        imageConfig.interceptor = DefaultInterceptor.instance;
        Store.facade = new StoreFacade(imageConfig);

        DisplayUtils.initialized = true;

        DownloadMessenger.context = getApplicationContext();
        InitialParams.Builder builder = new InitialParams.Builder();
        ComponentHolder holder = ComponentHolder.Holder.INSTANCE;
        synchronized (holder) {
            holder.initialParams = new InitialParams(builder);
            holder.connectionCreator = null;
            holder.outputStreamCreator = null;
            holder.database = null;
            holder.idGenerator = null;
        }
        UrlConnection.Configuration connectionConfig = new UrlConnection.Configuration();
        connectionConfig.readTimeout = 15000;
        connectionConfig.connectTimeout = 15000;
        builder.connectionCreator = new UrlConnection.Creator(connectionConfig);

        // 如果已经同意过协议了
        if (Store.get("AGREE_PROTOCOL_KEY", Boolean.FALSE)) {
            // 腾讯Bugly
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        }
    }
}
