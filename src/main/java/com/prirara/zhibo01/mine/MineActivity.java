/*
 * Shows the user's profile screen (avatar, nickname, sex, age) and saves edits back to the server.
 * onCreate binds the layout and sets up a handler that posts "imageUri" on EventBus. initData
 * draws a placeholder avatar and routes every clickable row to onClick, and initInfo then fills
 * the views from the cached "image" preference and the "user/user_info/get" reply. Edits change
 * only the text views and preferences until the save button reads them back and posts
 * "user/user_info/update". When a cropped image was picked, imageFile is set and it is uploaded
 * first, so the update carries its URL.
 */
package com.prirara.zhibo01.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.qiniu.android.http.ResponseInfo;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.UserInfoBean;
import com.prirara.zhibo01.databinding.ActivityMineBinding;
import com.prirara.zhibo01.utils.ConstantUtils;
import com.prirara.zhibo01.utils.MyCallBack;
import com.prirara.zhibo01.utils.MyDialog;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.QnUploadHelper;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.utils.ToastUtil;
import com.prirara.zhibo01.utils.payutils.PayUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created from activity_mine in onCreate; every other method reads or writes views through it,
     * so none may run before onCreate.
     */
    ActivityMineBinding binding;
    /**
     * A single picker instance is kept so the permission and activity results forwarded below
     * reach the same picker that startChooser launched.
     */
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * Set only by onCropImage; null means no new avatar was chosen, which sends save down the
     * branch that reuses the cached "image" URL. It is reset to null after a successful update.
     */
    private File imageFile = null;
    /**
     * Built on the main thread in onCreate; its callback ignores what and obj, so any message it
     * receives just posts "imageUri".
     */
    private Handler handler;

    /**
     * @param requestCode  请求码，用于表示不同情况的请求
     * @param permissions  需要申请的权限
     * @param grantResults 结果（申请成功未别）
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The picker only learns whether its storage or camera permission was granted through this
        // call.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * @param requestCode 请求码，与startActivityForResult()的请求码一致，用于表示哪个Activity返回的结果
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chooser and crop results come back as activity results, and the picker needs them to run
        // the onPickImage and onCropImage callbacks given in startChooser.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine);
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                EventBus.getDefault().post("imageUri");
                return false;
            }
        });
        // initData runs first so the placeholder is drawn and listeners are set. initInfo's cached
        // or server avatar then loads into the same view and replaces it.
        initData();
        initInfo();
    }

    public void initInfo() {
        // A non-empty cached avatar URL is shown at once, before the network reply arrives. The
        // empty default skips this on first use.
        if (!TextUtils.isEmpty(SharedPreferencesHelper.get("image", "").toString())) {
            Glide.with(this).load(SharedPreferencesHelper.get("image", "")).bitmapTransform(new CropCircleTransformation(this)).into(binding.headimg);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", SharedPreferencesHelper.get("user_id", ""));
        ObservableUtils.GetToFormAsyn(this, "user/user_info/get", params, new ResultCallBack() {
            @Override
            public void success(Object response) {
                JSONObject obj = JSONObject.parseObject(response.toString());
                // Only a code of 200 updates the screen; any other code leaves the views as they
                // are, with nothing logged.
                int code = obj.getInteger("code");
                if (code == 200) {
                    UserInfoBean bean = JSONObject.parseObject(obj.getString("data"), UserInfoBean.class);
                    // The server's "未填写" placeholder is shown as the prompt "请设置". Save reads
                    // these text views back as they are, so whatever is shown here is what gets
                    // sent.
                    if ("未填写".equals(bean.getNickname())) {
                        binding.name.setText("请设置");
                    } else {
                        binding.name.setText(bean.getNickname());
                    }
                    if ("未填写".equals(bean.getSex())) {
                        binding.sextv.setText("请设置");
                    } else {
                        binding.sextv.setText(bean.getSex());
                    }
                    if ("未填写".equals(bean.getAge())) {
                        binding.age.setText("请设置");
                    } else {
                        binding.age.setText(bean.getAge());
                    }
                    // Only a real image URL is displayed and cached under "image", which initInfo
                    // and the no-new-image save branch both reuse.
                    if (!"未填写".equals(bean.getImg())) {
                        Glide.with(MineActivity.this).load(bean.getImg()).bitmapTransform(new CropCircleTransformation(MineActivity.this)).into(binding.headimg);
                        SharedPreferencesHelper.put("image", bean.getImg());
                    }
                }
            }

            @Override
            public void failed(Object response) {
                // Failures are only logged; the views keep the placeholder or cached avatar.
                Log.e("pyf", response.toString());
            }
        });
    }

    public void initData() {
        // Circle-cropped placeholder shown until a cached or server avatar replaces it.
        Glide.with(this).load(R.drawable.cat).bitmapTransform(new CropCircleTransformation(this)).into(binding.headimg);
        binding.nicheng.setOnClickListener(this);
        binding.left.setOnClickListener(this);
        binding.ageupdate.setOnClickListener(this);
        binding.sex.setOnClickListener(this);
        binding.imgrl.setOnClickListener(this);
        binding.save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, but a view equals only one binding field, so exactly one
        // branch runs per click.
        if (v == binding.left) {
            finish();
        }
        if (v == binding.nicheng) {
            // The new nickname only updates the view and the "nicheng" preference; the server sees
            // it when save is pressed.
            MyDialog.getDialogUtils().showDialog2(this, "", "修改昵称", "请输入新昵称", "取消", "确定", new MyCallBack() {
                @Override
                public void callback(Object input) {
                    binding.name.setText(input.toString());
                    SharedPreferencesHelper.put("nicheng", input.toString());
                }
            });
        }
        if (v == binding.ageupdate) {
            MyDialog.getDialogUtils().showDialog2(this, "", "修改年龄", "请输入年龄", "取消", "确定", new MyCallBack() {
                @Override
                public void callback(Object input) {
                    // Rejected input leaves the age view unchanged, e.g. "0" or "07" fails while
                    // "25" passes.
                    if (!IsNumber(input.toString())) {
                        ToastUtil.showShortToast("输入有误");
                    } else {
                        binding.age.setText(input.toString());
                        SharedPreferencesHelper.put("age", input.toString());
                    }
                }
            });
        }
        if (v == binding.sex) {
            // The sex choice is left to MyDialog, which is handed the sextv view to work on.
            MyDialog.getDialogUtils().SexDialog(this, binding.sextv);
        }
        if (v == binding.imgrl) {
            startChooser(binding.headimg);
        }
        if (v == binding.save) {
            // The three values are taken at click time and captured by the callbacks below, so
            // edits made while the upload runs are not sent.
            String nicheng = binding.name.getText().toString();
            String sex = binding.sextv.getText().toString();
            String age = binding.age.getText().toString();
            if (imageFile != null) {
                // The profile update waits until the upload has produced a URL. If the upload
                // fails, uploadImg never calls back and nothing is saved.
                uploadImg(imageFile, new MyCallBack() {
                    @Override
                    public void callback(Object imageUrl) {
                        // An empty URL stops the save silently.
                        if (!TextUtils.isEmpty(imageUrl.toString())) {
                            // This sends "imageUri" through the handler before the profile update
                            // has been sent or answered.
                            Message message = handler.obtainMessage();
                            message.obj = imageUrl;
                            message.what = 1;
                            handler.sendMessage(message);
                            // Emits the URL once. subscribeOn(io) creates it off the main thread,
                            // and observeOn(mainThread) delivers onNext on the UI thread, where
                            // the update request is started.
                            Observable.create(new Observable.OnSubscribe<Object>() {
                                @Override
                                public void call(Subscriber<? super Object> subscriber) {
                                    subscriber.onNext(imageUrl);
                                    subscriber.onCompleted();
                                }
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<Object>() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtil.showShortToast(e.getMessage());
                                        }

                                        @Override
                                        public void onNext(Object result) {
                                            Log.e("imageFile", result.toString());

                                            // The same keys as the no-image branch below, with img
                                            // set to the freshly uploaded URL.
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("user_id", SharedPreferencesHelper.get("user_id", ""));
                                            params.put("nickname", nicheng);
                                            params.put("img", result.toString());
                                            params.put("sex", sex);
                                            params.put("age", age);

                                            ObservableUtils.PostToJSONAsyn(MineActivity.this, "user/user_info/update", params, new ResultCallBack() {
                                                @Override
                                                public void success(Object response) {
                                                    // On success the new URL becomes the cached avatar
                                                    // and imageFile is cleared. The next save without a
                                                    // new pick then takes the else branch and resends
                                                    // this URL.
                                                    SharedPreferencesHelper.put("image", result.toString());
                                                    imageFile = null;
                                                    EventBus.getDefault().post("imageUri");
                                                    ToastUtil.showShortToast("修改成功");
                                                }

                                                @Override
                                                public void failed(Object response) {
                                                    Log.e("pyf", response.toString());
                                                    ToastUtil.showShortToast(response.toString());
                                                }
                                            });
                                        }
                                    });

                        }
                    }
                });

            } else {
                // No new image was picked, so the update reuses the cached avatar URL.
                Log.e("imageFile", "isnull");
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", SharedPreferencesHelper.get("user_id", ""));
                params.put("nickname", nicheng);
                // With no cached avatar, the server's own "未填写" placeholder is sent, which
                // initInfo treats as no image.
                if (TextUtils.isEmpty(SharedPreferencesHelper.get("image", "").toString())) {
                    params.put("img", "未填写");
                } else
                    params.put("img", SharedPreferencesHelper.get("image", ""));
                params.put("sex", sex);
                params.put("age", age);
                ObservableUtils.PostToJSONAsyn(this, "user/user_info/update", params, new ResultCallBack() {
                    @Override
                    public void success(Object response) {
                        // This branch posts "name" rather than "imageUri".
                        EventBus.getDefault().post("name");
                        ToastUtil.showShortToast("修改成功");
                    }

                    @Override
                    public void failed(Object response) {
                        Log.e("pyf", response.toString());
                        ToastUtil.showShortToast(response.toString());
                    }
                });
            }
        }
    }

    /**
     * Opens the picker. Only a finished crop changes state: the preview and imageFile.
     */
    private void startChooser(ImageView view) {
        imagePicker.startChooser(this, new ImagePicker.Callback() {
            //选择图片后回调
            @Override
            public void onPickImage(Uri imageUri) {
            }

            //裁剪图片后回调
            @Override
            public void onCropImage(Uri imageUri) {
                // Previews the cropped image at once. The file built from the URI path is uploaded
                // only when save is pressed.
                Glide.with(MineActivity.this).load(imageUri).bitmapTransform(new CropCircleTransformation(MineActivity.this)).into(binding.headimg);
                imageFile = new File(imageUri.getPath());
            }

            //自定义裁剪配置
            @Override
            public void cropConfig(CropImage.ActivityBuilder builder) {
                // Forces a square crop with a 1:1 ratio, a rectangle shape with guidelines and
                // multi-touch off, and a requested output size of 500 by 500.
                builder
                        .setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(500, 500)
                        .setAspectRatio(1, 1);

            }

            //用户拒绝授权回调
            @Override
            public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
            }
        });
    }

    /**
     * Accepts only digit strings without a leading zero, e.g. "18" → true, "0" → false, "" →
     * false, "-3" → false. The doubled [0-9]* matches the same as one, and there is no upper
     * bound, so "999" passes.
     */
    private boolean IsNumber(String str) {
        String regex = "^[1-9][0-9]*[0-9]*$";
        return str.matches(regex);
    }

    /**
     * Upload key is the stored user_name followed by PayUtils.getOutTradeNo(). On success the
     * callback gets ConstantUtils.QINIU prefixed to the returned url; on failure only a toast is
     * shown and the callback is never called.
     */
    public void uploadImg(File file, MyCallBack callBack) {
        QnUploadHelper.uploadPic(file, SharedPreferencesHelper.get("user_name", "") + PayUtils.getOutTradeNo(), new QnUploadHelper.UploadCallBack() {
            @Override
            public void success(String url) {
                Log.i("image_uri", ConstantUtils.QINIU + url);
                callBack.callback(ConstantUtils.QINIU + url);
            }

            @Override
            public void fail(String key, ResponseInfo info) {
                Log.i("key", "key:" + key + "\ninfo.error:" + info.error);
                ToastUtil.showShortToast("上传失败：" + info.error);
            }
        });
    }
}
