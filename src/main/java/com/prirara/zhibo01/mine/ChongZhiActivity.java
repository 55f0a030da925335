/*
 * Lets the user pick one of six top-up amounts (10, 20, 50, 100, 200 or 500 yuan), highlights the
 * chosen tile and shows its amount on the pay button. All six tiles, the pay button and the back
 * button share one click handler, which tells them apart by view identity. Tapping pay opens the
 * payment result screen without passing the chosen amount, and back closes the screen.
 */
package com.prirara.zhibo01.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prirara.zhibo01.R;
import com.prirara.zhibo01.databinding.ActivityChongZhiBinding;

public class ChongZhiActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityChongZhiBinding binding;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chong_zhi);

        initData();
    }


    /**
     * Registers this activity as the listener for all eight clickable views, so onClick must
     * branch on which one was tapped.
     */
    public void initData(){
        binding.chongzhi1.setOnClickListener(this);
        binding.chongzhi2.setOnClickListener(this);
        binding.chongzhi3.setOnClickListener(this);
        binding.chongzhi4.setOnClickListener(this);
        binding.chongzhi5.setOnClickListener(this);
        binding.chongzhi6.setOnClickListener(this);
        binding.zhifu.setOnClickListener(this);
        binding.left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-ifs. Each tapped view matches at most one
        // of them, so at most one branch runs per tap.
        if(v == binding.chongzhi1){
            setColor(binding.chongzhi1,binding.chongzhi11,binding.chongzhi12);
            // The label is built from fixed text. Tapping the third tile, for example, yields
            // "立即支付:50元", and the amount is not kept in any field.
            binding.zhifu.setText("立即支付:"+"10"+"元");
        }
        if(v == binding.chongzhi2){
            setColor(binding.chongzhi2,binding.chongzhi21,binding.chongzhi22);
            binding.zhifu.setText("立即支付:"+"20"+"元");
        }
        if(v == binding.chongzhi3){
            setColor(binding.chongzhi3,binding.chongzhi31,binding.chongzhi32);
            binding.zhifu.setText("立即支付:"+"50"+"元");
        }
        if(v == binding.chongzhi4){
            setColor(binding.chongzhi4,binding.chongzhi41,binding.chongzhi42);
            binding.zhifu.setText("立即支付:"+"100"+"元");
        }
        if(v == binding.chongzhi5){
            setColor(binding.chongzhi5,binding.chongzhi51,binding.chongzhi52);
            binding.zhifu.setText("立即支付:"+"200"+"元");
        }
        if(v == binding.chongzhi6){
            setColor(binding.chongzhi6,binding.chongzhi61,binding.chongzhi62);
            binding.zhifu.setText("立即支付:"+"500"+"元");
        }
        if(v == binding.zhifu){
            // Opens the result screen whether or not a tile was selected first.
            startActivity(new Intent(this,ZhiFuResultActivity.class));
        }
        if(v == binding.left){
            finish();
        }
    }
    /**
     * Enforces a single selection. It first resets all six tiles to the unselected background with
     * blue text, then gives the passed tile the selected background and white text. The reset must
     * come first, or it would overwrite the highlight. layout, text and text1 are expected to be
     * one tile and its two labels.
     */
    public void setColor(View layout,TextView text,TextView text1){
        binding.chongzhi1.setBackground(getResources().getDrawable(R.drawable.bg_blue_4_10));
        binding.chongzhi11.setTextColor(ContextCompat.getColor(this,R.color.blue));
        binding.chongzhi12.setTextColor(ContextCompat.getColor(this,R.color.blue));

        binding.chongzhi2.setBackground(getResources().getDrawable(R.drawable.bg_blue_4_10));
        binding.chongzhi21.setTextColor(ContextCompat.getColor(this,R.color.blue));
        binding.chongzhi22.setTextColor(ContextCompat.getColor(this,R.color.blue));

        binding.chongzhi3.setBackground(getResources().getDrawable(R.drawable.bg_blue_4_10));
        binding.chongzhi31.setTextColor(ContextCompat.getColor(this,R.color.blue));
        binding.chongzhi32.setTextColor(ContextCompat.getColor(this,R.color.blue));

        binding.chongzhi4.setBackground(getResources().getDrawable(R.drawable.bg_blue_4_10));
        binding.chongzhi41.setTextColor(ContextCompat.getColor(this,R.color.blue));
        binding.chongzhi42.setTextColor(ContextCompat.getColor(this,R.color.blue));

        binding.chongzhi5.setBackground(getResources().getDrawable(R.drawable.bg_blue_4_10));
        binding.chongzhi51.setTextColor(ContextCompat.getColor(this,R.color.blue));
        binding.chongzhi52.setTextColor(ContextCompat.getColor(this,R.color.blue));

        binding.chongzhi6.setBackground(getResources().getDrawable(R.drawable.bg_blue_4_10));
        binding.chongzhi61.setTextColor(ContextCompat.getColor(this,R.color.blue));
        binding.chongzhi62.setTextColor(ContextCompat.getColor(this,R.color.blue));


        layout.setBackground(getResources().getDrawable(R.drawable.bg_blue_4_10_2));
        text.setTextColor(ContextCompat.getColor(this,R.color.white));
        text1.setTextColor(ContextCompat.getColor(this,R.color.white));
    }
}
