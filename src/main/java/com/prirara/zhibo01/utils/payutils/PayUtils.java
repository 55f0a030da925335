/*
 * Starts an Alipay app payment and interprets its result. payV2 builds an order string from the
 * amount and order number, runs the blocking PayTask on a new thread and passes the raw result map
 * to a MyCallBack. zhifu expects that map in a Message's obj and sorts it into success or failure.
 * getOutTradeNo makes order numbers for such calls.
 */
package com.prirara.zhibo01.utils.payutils;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.prirara.zhibo01.utils.MyCallBack;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 支付工具类
 */
public class PayUtils {
    /**
     * 支付宝应用ID
     */
    private static final String APPID = "YOUR_ALIPAY_APP_ID";
    /**
     * 支付成功的resultStatus
     */
    private static final String SUCCESS = "9000";

    /**
     * Counter for the middle four digits of getOutTradeNo, shared by all threads.
     */
    private static final AtomicInteger sequence = new AtomicInteger();
    private static final Random random = new Random();

    /**
     * 支付结果回调
     */
    public interface PayCallBack {
        void success(Object obj);

        void fail(Object obj);
    }

    /**
     * 发起支付。支付SDK会阻塞，所以在子线程里调用，callBack在该子线程收到SDK返回的Map
     *
     * @param activity
     * @param totalAmount 金额（元）
     * @param orderId     订单号，作为out_trade_no
     * @param callBack
     */
    public static void payV2(final Activity activity, float totalAmount, String orderId, final MyCallBack callBack) {
        final String orderInfo = buildOrderInfo(totalAmount, orderId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask is created on the new thread; payV2 blocks until the pay flow ends, and
                // true asks the SDK to show its loading view.
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                // Called on the new thread, not the main thread, so the callback must hand off
                // before touching views.
                callBack.callback(result);
            }
        }).start();
    }

    /**
     * 解析payV2回调的结果（msg.obj）：成功时回调PayResultDetail，否则回调失败原因
     */
    @SuppressWarnings("unchecked")
    public static void zhifu(Message msg, PayCallBack callBack) {
        // msg.obj must hold the Map from payV2. The checks run in order: success status first,
        // then the SDK memo, then a text built from the status, so a null map gives "支付失败：null".
        PayResultDetail detail = new PayResultDetail((Map<String, String>) msg.obj);
        if (SUCCESS.equals(detail.getResultStatus())) {
            callBack.success(detail);
        } else if (!TextUtils.isEmpty(detail.getMemo())) {
            callBack.fail(detail.getMemo());
        } else {
            callBack.fail("支付失败：" + detail.getResultStatus());
        }
    }

    /**
     * 生成不重复的商户订单号，如2019111820254700013852
     */
    public static String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // Builds 14 timestamp digits, then 4 sequence digits and 4 random digits, 22 in all. The
        // sequence wraps, so calls 1 and 10001 both give 0001, leaving the time and random parts
        // to tell them apart.
        return format.format(new Date())
                + String.format(Locale.US, "%04d", sequence.incrementAndGet() % 10000)
                + String.format(Locale.US, "%04d", random.nextInt(10000));
    }

    /**
     * 订单信息：key=value以&连接，value经URL编码
     */
    private static String buildOrderInfo(float totalAmount, String orderId) {
        // LinkedHashMap keeps insertion order, so the string starts with app_id and ends with
        // biz_content.
        Map<String, String> params = new LinkedHashMap<>();
        try {
            JSONObject biz = new JSONObject();
            biz.put("out_trade_no", orderId);
            // Locale.US forces a dot and two decimals, so 12.5f becomes "12.50" whatever the
            // device locale.
            biz.put("total_amount", String.format(Locale.US, "%.2f", totalAmount));
            biz.put("subject", "订单" + orderId);
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            params.put("app_id", APPID);
            params.put("method", "alipay.trade.app.pay");
            params.put("charset", "utf-8");
            params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            params.put("version", "1.0");
            params.put("biz_content", biz.toString());
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // URLEncoder turns spaces into "+" and reserved characters into %XX: the
                // timestamp's colons become %3A, and biz_content's braces and quotes are escaped
                // too.
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any exception yields an empty string, which payV2 still passes to the SDK.
            return "";
        }
    }
}
