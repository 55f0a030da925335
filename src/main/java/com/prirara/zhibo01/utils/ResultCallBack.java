package com.prirara.zhibo01.utils;

/**
 * 描述:ObservableUtils 请求结果的回调, success 收到响应字符串, failed 收到错误信息
 */
public interface ResultCallBack {
    void success(Object response);

    void failed(Object response);
}
