/*
 * Sets up process-wide state at startup. It stores the application context in a static field for
 * getAppContext, constructs a SharedPreferencesHelper over the "data" name, and initialises
 * StreamingEnv and then the EMClient chat SDK. Chat setup first looks up the current process name,
 * so the SDK is initialised only in the process named after the package.
 */
package com.prirara.zhibo01;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.prirara.zhibo01.liaotianshi.ChatUtils;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;

import java.util.Iterator;
import java.util.List;

public class MyApplication extends Application {
    public static Context context;
    private boolean isInit = false;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(MyApplication.this);
        context = getApplicationContext();
        // The constructed helper is not kept in any field here.
        new SharedPreferencesHelper(context, "data");
        StreamingEnv.init(getApplicationContext());
        initHuanXin2();
    }

    public static Context getAppContext() {
        return context;
    }

    private void initHuanXin2() {
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);//不自动同意好友请求
        options.setAutoTransferMessageAttachments(true);//自动把附件上传到环信服务器
        options.setAutoDownloadThumbnail(true);//自动下载缩略图
        // context is reassigned to the Application itself, replacing the value stored in onCreate
        // before the process check uses it.
        context = this;
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
        // Other processes of the app, such as a remote service, also run onCreate, and returning
        // here keeps the SDK from being initialised in them. A null name, when no running process
        // matches the pid, also skips initialisation.
        if (processAppName == null || !processAppName.equalsIgnoreCase(context.getPackageName())) {
            return;
        }
        //初始化环信
        EMClient.getInstance().init(context, options);
        //初始化成功之后开启DEBUG模式
        EMClient.getInstance().setDebugMode(true);

    }

    /**
     * Uses the same process check as initHuanXin2, takes its options from ChatUtils.initOptions,
     * and adds the isInit flag so that repeated calls in one process initialise at most once.
     */
    private void initHuanXin() {
        //初始化环信

        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
        // 如果APP启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的APP会在以包名为默认的process name下运行，如果查到的process name不是APP的process name就立即返回
        if (processAppName == null || !processAppName.equalsIgnoreCase(context.getPackageName())) {
            return;
        }
        if (isInit) {
            return ;
        }
        //初始化环信
        EMClient.getInstance().init(context, ChatUtils.initOptions());
        //初始化成功之后开启DEBUG模式
        EMClient.getInstance().setDebugMode(true);
        isInit = true;
    }

    /**
     * Scans getRunningAppProcesses for the entry whose pid equals pID and returns its process name
     * at the first match, or null if none matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }
}
