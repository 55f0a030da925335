/*
 * Shows the shipment tracking for one order: it posts the order id from the launching intent,
 * parses the JSON reply into a WuLiuBean and renders it. onCreate binds the layout and only then
 * starts the request, because both request callbacks write to the views through binding. initView
 * writes the waybill number and a carrier label and wires a copy-to-clipboard button. It then
 * fills four fixed trace slots and hands the traces between them to a WuLiuAdapter list. On
 * failure the same initView path renders a built-in sample bean instead.
 */
package com.prirara.zhibo01.commodity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.WuLiuAdapter;
import com.prirara.zhibo01.bean.WuLiuBean;
import com.prirara.zhibo01.databinding.ActivityWuLiuBinding;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WuLiuActivity extends AppCompatActivity {

    /**
     * Generated view binding for activity_wu_liu, assigned in onCreate and read by initView for
     * every label, the copy button and the list.
     */
    private ActivityWuLiuBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wu_liu);

        initData();
    }

    /**
     * Fills each slot whose trace exists; with fewer than three traces some slots stay empty.
     */
    public void initView(WuLiuBean wuLiuBean) {
        // Each comparison calls equals on the literal, so a null code falls through every branch
        // to the unknown-carrier label instead of throwing.
        final String shipperCode = wuLiuBean.getShipperCode();

        String shipperName;
        if ("SF".equals(shipperCode)) {
            shipperName = "顺丰快递";
        } else if ("HTKY".equals(shipperCode)) {
            shipperName = "百事快递";
        } else if ("ZTO".equals(shipperCode)) {
            shipperName = "中通快递";
        } else if ("STO".equals(shipperCode)) {
            shipperName = "申通快递";
        } else if ("YTO".equals(shipperCode)) {
            shipperName = "圆通快递";
        } else if ("YD".equals(shipperCode)) {
            shipperName = "韵达快递";
        } else if ("YZPY".equals(shipperCode)) {
            shipperName = "邮政快递包裹";
        } else if ("EMS".equals(shipperCode)) {
            shipperName = "EMS";
        } else if ("HHTT".equals(shipperCode)) {
            shipperName = "天天快递";
        } else if ("JD".equals(shipperCode)) {
            shipperName = "京东快递";
        } else if ("UC".equals(shipperCode)) {
            shipperName = "优速快递";
        } else if ("DBL".equals(shipperCode)) {
            shipperName = "德邦快递";
        } else if ("ZJS".equals(shipperCode)) {
            shipperName = "宅急送";
        } else {
            shipperName = "未知快递";
        }
        // The number field and the clipboard both get the raw logistic code; only the carrier code
        // is turned into a display name.
        binding.kuaidiNum.setText(wuLiuBean.getLogisticCode());
        binding.kuaidiType.setText(shipperName);

        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures wuLiuBean, and each initView call sets a new listener, so
                // the button copies the code of the bean passed most recently.
                ClipboardManager cpm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", wuLiuBean.getLogisticCode());
                cpm.setPrimaryClip(clipData);
                ToastUtil.showShortToast("复制成功");
            }
        });

        WuLiuBean.Details details = new WuLiuBean.Details();
        // The first trace fills slot 4. The last three traces fill slots 3, 2 and 1, so slot 1
        // always holds the final trace. A slot whose trace is missing is left empty.
        String date[];
        // Each slot splits AcceptTime at spaces and trims both parts. For a value shaped
        // yyyy-MM-dd HH:mm:ss, the date label keeps the last five characters (MM-dd) and the time
        // label drops the last three (:ss), leaving HH:mm. A value without a space, or with
        // shorter parts, makes the indexing or substring throw.
        if (wuLiuBean.getTraces().size() >= 1) {
            details = wuLiuBean.getTraces().get(0);
            Log.e("details",details.toString());
            date = details.getAcceptTime().split(" ");
            binding.date4.setText(date[0].substring(date[0].length() - 5));
            binding.time4.setText(date[1].substring(0, date[1].length() - 3));
            binding.message4.setText(details.getAcceptStation());
        }

        // With exactly three traces, index size - 3 is 0, so slot 3 repeats the trace already
        // shown in slot 4.
        if (wuLiuBean.getTraces().size() >= 3) {
            details = wuLiuBean.getTraces().get(wuLiuBean.getTraces().size() - 3);
            date = details.getAcceptTime().split(" ");
            binding.date3.setText(date[0].substring(date[0].length() - 5));
            binding.time3.setText(date[1].substring(0, date[1].length() - 3));
            binding.message3.setText(details.getAcceptStation());
        }

        // With exactly two traces, index size - 2 is 0, so slot 2 repeats slot 4.
        if (wuLiuBean.getTraces().size() >= 2) {
            details = wuLiuBean.getTraces().get(wuLiuBean.getTraces().size() - 2);
            date = details.getAcceptTime().split(" ");
            binding.date2.setText(date[0].substring(date[0].length() - 5));
            binding.time2.setText(date[1].substring(0, date[1].length() - 3));
            binding.message2.setText(details.getAcceptStation());
        }

        // With a single trace, slot 1 and slot 4 both show it.
        if (wuLiuBean.getTraces().size() >= 1) {
            details = wuLiuBean.getTraces().get(wuLiuBean.getTraces().size() - 1);
            date = details.getAcceptTime().split(" ");
            binding.date1.setText(date[0].substring(date[0].length() - 5));
            binding.time1.setText(date[1].substring(0, date[1].length() - 3));
            binding.message1.setText(details.getAcceptStation());
        }

        List<WuLiuBean.Details> list = new ArrayList<>();
        // Collects the traces that the slots skip, newest first: indices size - 4 down to 1, with
        // index 0 left out by i > 0. For seven traces this adds indices 3, 2 and 1. For four or
        // fewer traces the start is 0 or below, so the list stays empty.
        for (int i = wuLiuBean.getTraces().size() - 4; i > 0; i -- ) {
            list.add(wuLiuBean.getTraces().get(i));
        }
        // A fresh adapter and layout manager are set on every call, replacing whatever list an
        // earlier call showed.
        WuLiuAdapter adapter = new WuLiuAdapter(WuLiuActivity.this, list);
        binding.rcv.setLayoutManager(new LinearLayoutManager(WuLiuActivity.this));
        binding.rcv.setAdapter(adapter);
    }


    /**
     * Posts the order_id extra (or "" without one) to order/wuliu_info. A reply fills the screen
     * through initView; a failure is shown as a toast, followed by the sample data.
     */
    public void initData() {
        HashMap<String , Object> params = new HashMap<String, Object>();
        // The hasExtra check makes a launch without the extra still send the key, with an empty
        // value.
        params.put("order_id", getIntent().hasExtra("order_id") ? getIntent().getStringExtra("order_id") : "");
        ObservableUtils.PostToFormAsyn(WuLiuActivity.this, "order/wuliu_info", params, new ResultCallBack() {
            @Override
            public void success(Object json) {
                WuLiuBean wuLiuBean = new WuLiuBean();
                // The callback payload is turned back into text and bound to WuLiuBean by
                // fastjson's field matching before rendering.
                wuLiuBean = JSONObject.parseObject(json.toString(), WuLiuBean.class);
                initView(wuLiuBean);
            }

            @Override
            public void failed(Object json) {
                // The failure payload is shown through toString before the fallback is rendered.
                ToastUtil.showShortToast(json.toString());
                // 请求失败时显示示例物流数据
                WuLiuBean wuLiuBean = new WuLiuBean();
                String sampleJson = "{\n" +
                        "\t\"LogisticCode\": \"75313744962188\",\n" +
                        "\t\"ShipperCode\": \"ZTO\",\n" +
                        "\t\"Traces\": [{\n" +
                        "\t\t\"AcceptStation\": \"【深圳市】  【龙岗坂田】（0755-00000001、0755-00000002） 的 张三（13900000000） 已揽收\",\n" +
                        "\t\t\"AcceptTime\": \"2019-11-18 20:25:47\"\n" +
                        "\t}, {\n" +
                        "\t\t\"AcceptStation\": \"【深圳市】  快件离开 【龙岗坂田】 已发往 【深圳中心】\",\n" +
                        "\t\t\"AcceptTime\": \"2019-11-19 03:44:27\"\n" +
                        "\t}, {\n" +
                        "\t\t\"AcceptStation\": \"【深圳市】  快件已经到达 【深圳中心】\",\n" +
                        "\t\t\"AcceptTime\": \"2019-11-19 05:16:18\"\n" +
                        "\t}, {\n" +
                        "\t\t\"AcceptStation\": \"【深圳市】  快件离开 【深圳中心】 已发往 【深圳龙华二部】\",\n" +
                        "\t\t\"AcceptTime\": \"2019-11-19 07:58:35\"\n" +
                        "\t}, {\n" +
                        "\t\t\"AcceptStation\": \"【深圳市】  快件已经到达 【深圳龙华二部】\",\n" +
                        "\t\t\"AcceptTime\": \"2019-11-19 12:54:42\"\n" +
                        "\t}, {\n" +
                        "\t\t\"AcceptStation\": \"【深圳市】  【深圳龙华二部】 的李四-赵六（13800000000） 正在第1次派件, 请保持电话畅通,并耐心等待（95720为中通快递员外呼专属号码，请放心接听）\",\n" +
                        "\t\t\"AcceptTime\": \"2019-11-19 15:08:50\"\n" +
                        "\t}, {\n" +
                        "\t\t\"AcceptStation\": \"【深圳市】  快件已在 【深圳龙华二部】 签收, 签收人: 本人, 如有疑问请电联:13800000000 / 0755-00000003, 您的快递已经妥投。风里来雨里去, 只为客官您满意。上有老下有小, 赏个好评好不好？【请在评价快递员处帮忙点亮五颗星星哦~】\",\n" +
                        "\t\t\"AcceptTime\": \"2019-11-19 17:46:57\"\n" +
                        "\t}],\n" +
                        "\t\"State\": \"3\",\n" +
                        "\t\"EBusinessID\": \"YOUR_EBUSINESS_ID\",\n" +
                        "\t\"Success\": true\n" +
                        "}";
                // The sample holds seven traces, so the slots show the first and the last three,
                // and the list shows the three in between.
                wuLiuBean = JSONObject.parseObject(sampleJson, WuLiuBean.class);
                initView(wuLiuBean);
            }
        });
    }



}
