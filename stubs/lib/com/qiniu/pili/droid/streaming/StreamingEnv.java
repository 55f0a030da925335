// Stand-in for the Qiniu Pili streaming SDK (a device's SDK, not loadable here): its process-wide start.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public final class StreamingEnv {
    /** The application context, set by {@link #init(Context)}. */
    static Context appContext;

    private StreamingEnv() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
