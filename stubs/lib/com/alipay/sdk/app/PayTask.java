// Stand-in for the payment SDK's PayTask (billing): no payment can be made here, so it answers every order unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Takes an order string of URL-encoded key=value pairs joined by '&amp;', whose biz_content is a
 * JSON object holding out_trade_no and total_amount, and answers a map with resultStatus, result
 * and memo. It answers "6001" (not paid) with a memo saying why; "4000" when the order string
 * lacks the trade number or the amount.
 */
public class PayTask {

    /**
     * Tests only: when a test sets this to true, orders are answered as paid ("9000"). Main code
     * never sets it.
     */
    public static volatile boolean answerPaidForTests = false;

    /**
     * The activity would host the SDK's own payment screens; this stand-in shows none.
     */
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        String outTradeNo = null;
        String totalAmount = null;
        try {
            JSONObject biz = new JSONObject(parse(orderInfo).get("biz_content"));
            outTradeNo = biz.optString("out_trade_no", null);
            totalAmount = biz.optString("total_amount", null);
        } catch (Exception e) {
            // Falls through to the "4000" answer below.
        }
        if (outTradeNo == null || outTradeNo.isEmpty() || totalAmount == null || totalAmount.isEmpty()) {
            answer.put("resultStatus", "4000");
            answer.put("result", "");
            answer.put("memo", "订单参数错误");
            return answer;
        }
        if (!answerPaidForTests) {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "本机未接入支付服务，订单" + outTradeNo + "未付款");
            return answer;
        }
        try {
            JSONObject response = new JSONObject();
            response.put("code", "10000");
            response.put("msg", "Success");
            response.put("out_trade_no", outTradeNo);
            response.put("total_amount", totalAmount);
            response.put("trade_no", "T" + System.currentTimeMillis());
            JSONObject result = new JSONObject();
            result.put("alipay_trade_app_pay_response", response);
            answer.put("resultStatus", "9000");
            answer.put("result", result.toString());
            answer.put("memo", "");
        } catch (Exception e) {
            answer.put("resultStatus", "4000");
            answer.put("result", "");
            answer.put("memo", e.getMessage());
        }
        return answer;
    }

    private static Map<String, String> parse(String orderInfo) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
