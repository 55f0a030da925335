// Stand-in for the Hyphenate chat SDK (its native library cannot load here): the answer to a sign-in or sign-out.
package com.hyphenate.chat;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
