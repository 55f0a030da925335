/*
 * Builds two AlertDialogs from data-bound layouts through one lazily created shared instance.
 * showDialog2 pre-fills a text field and passes the typed text to a MyCallBack on confirm.
 * SexDialog writes a fixed choice into a given TextView. The instance keeps no state, so every
 * call inflates a fresh layout and dialog.
 */
package com.prirara.zhibo01.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.prirara.zhibo01.R;
import com.prirara.zhibo01.databinding.DialogSexSettingBinding;
import com.prirara.zhibo01.databinding.LayoutMyDialogBinding;

/**
 * 输入框和性别选择对话框
 */
public class MyDialog {
    private static MyDialog dialogUtils;

    private MyDialog() {
    }

    /**
     * Created on the first call and returned on every later one.
     */
    public static MyDialog getDialogUtils() {
        if (dialogUtils == null) {
            dialogUtils = new MyDialog();
        }
        return dialogUtils;
    }

    /**
     * 带输入框的对话框
     *
     * @param context
     * @param text         输入框里原有的文字
     * @param title        标题
     * @param hint         输入框提示
     * @param negativeText 取消按钮文字
     * @param positiveText 确定按钮文字
     * @param callBack     点击确定后收到输入的文字
     */
    public void showDialog2(Context context, String text, String title, String hint, String negativeText, String positiveText, MyCallBack callBack) {
        LayoutMyDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_my_dialog, null, false);
        binding.title.setText(title);
        binding.content.setText(text);
        binding.content.setHint(hint);
        binding.cancel.setText(negativeText);
        binding.confirm.setText(positiveText);
        // The dialog is created before the listeners so that the lambdas can capture it to dismiss
        // it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        // Cancel only dismisses, and the callback is not called; the same holds for any other way
        // of closing the dialog.
        binding.cancel.setOnClickListener(v -> dialog.dismiss());
        binding.confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // Read after dismissal, the field still holds its text; an empty field is passed as
            // "".
            callBack.callback(binding.content.getText().toString());
        });
        dialog.show();
    }

    /**
     * 性别选择，选中的“男”或“女”写进textView
     */
    public void SexDialog(Context context, TextView textView) {
        DialogSexSettingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_sex_setting, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        // Each choice sets the text and closes the dialog; closing it without a choice leaves the
        // TextView unchanged.
        binding.man.setOnClickListener(v -> {
            textView.setText("男");
            dialog.dismiss();
        });
        binding.woman.setOnClickListener(v -> {
            textView.setText("女");
            dialog.dismiss();
        });
        dialog.show();
    }
}
