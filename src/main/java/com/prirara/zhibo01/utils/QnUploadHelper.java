/*
 * Uploads a local image to Qiniu cloud storage under a given key and reports the outcome through
 * UploadCallBack. Each upload builds an UploadManager from the shared static configuration and
 * uses a token freshly signed by getToken. getToken encodes a JSON put policy with scope and
 * deadline as URL-safe Base64, signs it with HMAC-SHA1 using the secret key, and joins the result
 * with the access key. The configuration is fixed when the class loads and can be pointed at a
 * fixed upload host through a system property.
 */
package com.prirara.zhibo01.utils;

import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.File;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * @description 七牛云文件上传工具类
 */
public class QnUploadHelper {
    private static final String TAG = QnUploadHelper.class.getSimpleName();


    /**
     * The same algorithm name goes to both SecretKeySpec and Mac.getInstance, so the key and the
     * MAC agree.
     */
    private static final String MAC_NAME = "HmacSHA1";
    private static final String ENCODING = "UTF-8";
    /**
     * 用于七牛云上传数据,请求签名加密密钥
     */
    private static String BucketName = "images-zhibo";
    private static String AccessKey = "YOUR_QINIU_ACCESS_KEY";
    private static String SecretKey = "YOUR_QINIU_SECRET_KEY";


    /**
     * 默认上传配置
     */
    private static Configuration configuration = new Configuration.Builder().build();

    static {
        // zhibo.uploadhost (host:port) sends uploads to that host over plain http instead of the
        // default zone. It is read once, when this class is loaded.
        String uploadHost = System.getProperty("zhibo.uploadhost");
        // A missing or empty property keeps the default configuration built above.
        if (uploadHost != null && !uploadHost.isEmpty()) {
            configuration = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{uploadHost}))
                    .useHttps(false)
                    .build();
        }
    }


    /**
     * token的过期时间戳(秒)
     */
    private static long delayTimes = 3029414400L;


    /**
     * 七牛回调接口
     */
    public interface UploadCallBack {
        /**
         * Receives the key reported by the upload handler.
         */
        void success(String key);

        /**
         * info carries the status of the failed response.
         */
        void fail(String key, ResponseInfo info);
    }


    /**
     * 上传图片(图片路径)
     *
     * @param path      图片本地路径
     * @param key       上传图片保存的名字
     * @param callBack
     */
    public static void uploadPic(String path, final String key, final UploadCallBack callBack) {
        UploadManager uploadManager = new UploadManager(configuration);
        // A new token is signed for each upload; the final null passes no extra upload options.
        uploadManager.put(path, key, getToken(), new UpCompletionHandler() {
            public void complete(String uploadedKey, ResponseInfo responseInfo, JSONObject jsonObject) {
                Log.d(TAG, "response = " + jsonObject);
                // isOK selects the callback, and both callbacks receive the key the SDK reports
                // rather than the key argument.
                if (responseInfo.isOK()) {
                    callBack.success(uploadedKey);
                } else {
                    callBack.fail(uploadedKey, responseInfo);
                }
            }
        }, null);
    }

    /**
     * 上传图片(图片文件)
     *
     * @param file      图片文件
     * @param key       上传图片保存的名字
     * @param callBack
     */
    public static void uploadPic(File file, final String key, final UploadCallBack callBack) {
        UploadManager uploadManager = new UploadManager(configuration);
        uploadManager.put(file, key, getToken(), new UpCompletionHandler() {
            public void complete(String uploadedKey, ResponseInfo responseInfo, JSONObject jsonObject) {
                Log.d(TAG, "response = " + jsonObject);
                if (responseInfo.isOK()) {
                    callBack.success(uploadedKey);
                } else {
                    callBack.fail(uploadedKey, responseInfo);
                }
            }
        }, null);
    }

    /**
     * 获取七牛TokenAPI
     */
    public static String getToken() {
        String canonicalizedEncodedPutPolicy = "";
        try {
            // The policy holds only the fixed deadline and the bucket name as scope. The deadline
            // is a constant, not derived from the current time, so every token carries the same
            // expiry.
            JSONObject jsonrequest = new JSONObject();
            jsonrequest.put("deadline", delayTimes);
            jsonrequest.put("scope", BucketName);
            canonicalizedEncodedPutPolicy = UrlSafeBase64.encodeToString(jsonrequest.toString().getBytes());
            // The signature is computed over the encoded policy string rather than the raw JSON,
            // and is then Base64 encoded itself.
            String sign = UrlSafeBase64.encodeToString(HmacSHA1Encrypt(canonicalizedEncodedPutPolicy, SecretKey));
            // Token layout is accessKey:signature:encodedPolicy.
            return AccessKey + ":" + sign + ":" + canonicalizedEncodedPutPolicy;
        } catch (Exception e) {
            // Any JSON or crypto exception ends in an empty token, which uploadPic still passes to
            // the upload as is.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 使用HMAC-SHA1签名方法对encryptText进行签名
     *
     * @param encryptText 被签名的文本
     * @param encryptKey  密钥
     * @return 返回被加密后的字节数组
     * @throws Exception
     */
    public static byte[] HmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {

        // Key and text are both encoded as UTF-8, so the same strings give the same bytes whatever
        // the device's default charset is.
        byte[] data = encryptKey.getBytes(ENCODING);
        //根据给定的字节数组构造一个密钥,第二参数指定一个密钥算法的名称
        SecretKeySpec secretKey = new SecretKeySpec(data, MAC_NAME);
        //生成一个指定 Mac 算法 的 Mac 对象
        Mac mac = Mac.getInstance(MAC_NAME);
        //用给定密钥初始化 Mac 对象
        mac.init(secretKey);

        byte[] text = encryptText.getBytes(ENCODING);
        //完成 Mac 操作
        return mac.doFinal(text);
    }
}
