/*
 * Holds the three string fields read from the Map the pay SDK returns, for PayUtils.zhifu to test
 * and for logging.
 */
package com.prirara.zhibo01.utils.payutils;

import java.util.Map;

/**
 * 支付SDK返回的结果：resultStatus（9000为成功）、result、memo
 */
public class PayResultDetail {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResultDetail(Map<String, String> rawResult) {
        // A null map leaves all three fields null, which zhifu reports as a failure ending in
        // "null".
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // result has no getter, so toString is the only place its value shows.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
