/*
 * Base activity whose onCreate runs setStatusBar after super.onCreate. The default applies
 * StatusBarUtil.setTranslucentStatus, and subclasses can override setStatusBar to change or skip
 * that.
 */
package com.prirara.zhibo01.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prirara.zhibo01.utils.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();// 透明状态栏
    }

    // 透明状态栏
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
    }
}
