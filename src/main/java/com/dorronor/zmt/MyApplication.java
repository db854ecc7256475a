/*
 * Sets up process-wide state once when the app starts: a weak context and a ready flag for
 * DisplayUtils, Hawk storage, the download context, and FileDownloader with its connection
 * timeouts. Bugly crash reporting is started only when the stored protocol-consent flag is true.
 */
package com.dorronor.zmt;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.orhanobut.hawk.Hawk;
import com.tencent.bugly.crashreport.CrashReport;

import app.download.DownloadMessenger;

import java.lang.ref.WeakReference;

import util.DisplayUtils;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        DisplayUtils.contextRef = new WeakReference<>(this);

        // Hawk must be built before the consent read further down, which reads from it.
        Hawk.init(this).build();

        DisplayUtils.initialized = true;

        DownloadMessenger.appContext = getApplicationContext();
        // Both timeouts are in milliseconds, so 15000 means 15 seconds to connect and 15 seconds
        // to read.
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .readTimeout(15000)
                        .connectTimeout(15000)))
                .commit();

        // A setting can send the crash reports elsewhere: tests and local runs point it at this machine.
        if (System.getProperty("zmt.bugly.url") != null) {
            CrashReport.setServerUrl(System.getProperty("zmt.bugly.url"));
        }

        // 如果已经同意过协议了
        if (Hawk.get("AGREE_PROTOCOL_KEY", Boolean.FALSE)) {
            // 腾讯Bugly
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        }
    }
}
