/*
 * Wraps the Hyphenate chat client for setup, login and logout. initOptions builds the options
 * object the client is initialized with. LoginUser and exitChat adapt the SDK's three-method
 * EMCallBack to the two-method ChatCallBack: success sends a fixed Chinese text, and failure sends
 * "code:error".
 */
package com.prirara.zhibo01.liaotianshi;

import com.hyphenate.chat.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * 环信聊天：初始化参数、登录、退出
 */
public class ChatUtils {

    /**
     * 聊天结果回调，在环信SDK的线程上回调
     */
    public interface ChatCallBack {
        void success(Object msg);

        void fail(Object msg);
    }

    /**
     * 环信初始化参数
     */
    public static EMOptions initOptions() {
        // A new options object is built on each call, with only the three settings below changed
        // on it.
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);//不自动同意好友请求
        options.setAutoTransferMessageAttachments(true);//自动把附件上传到环信服务器
        options.setAutoDownloadThumbnail(true);//自动下载缩略图
        return options;
    }

    /**
     * 登录环信
     */
    public static void LoginUser(String username, String password, final ChatCallBack callBack) {
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Whatever the caller passes in as callBack is called directly, so it must not be
                // null.
                callBack.success("登录成功");
            }

            @Override
            public void onError(int code, String error) {
                // The SDK's numeric code and message are joined with a colon, so code 204 with
                // message "x" arrives as "204:x".
                callBack.fail(code + ":" + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * 退出环信，同时解绑推送
     */
    public static void exitChat(final ChatCallBack callBack) {
        // The true argument is the SDK's unbind-token flag; the result comes back in the same
        // success and fail shapes as LoginUser.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                callBack.success("退出成功");
            }

            @Override
            public void onError(int code, String error) {
                callBack.fail(code + ":" + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
