/*
 * Lets a signed-in user create, edit and start a live-broadcast room, with the screen state
 * rebuilt from SharedPreferences. initBuJu shows the creation form when no room_id is stored, and
 * the locked room view with a start button otherwise; it runs on resume and on fragment
 * transitions. Creating uploads the cropped cover, then posts the room data, and on success the
 * handler stores the returned room and stream values. Every network callback hands its result to
 * one Handler as a what code (0 failure, 1 created, 2 publish URL, 4 saved), which updates views
 * and preferences on the thread that built it. Starting fetches a publish URL for the stored
 * stream id and opens the streaming activity with it.
 */
package com.prirara.zhibo01.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.IDRenZheng;
import com.prirara.zhibo01.databinding.FragmentLiveBroadcastBinding;
import com.prirara.zhibo01.mine.LoginActivity;
import com.prirara.zhibo01.mine.ShiMingRenZhengActivity;
import com.prirara.zhibo01.utils.ConstantUtils;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.QnUploadHelper;
import com.prirara.zhibo01.utils.RequestManager;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.utils.ToastUtil;
import com.prirara.zhibo01.utils.payutils.PayUtils;
import com.prirara.zhibo01.zhibo.laliu.PLMediaPlayerActivity;
import com.prirara.zhibo01.zhibo.laliu.utils.PermissionChecker;
import com.prirara.zhibo01.zhibo.tuiliu.AVStreamingActivity;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles all of its own button clicks through onClick, which compares the clicked view against
 * each bound button in turn.
 */
public class LiveBroadcastFragment extends Fragment implements View.OnClickListener{

    private static final String TAG = "LiveBroadcastFragment";
    private FragmentLiveBroadcastBinding binding;
    private PermissionChecker mPermissionChecker = new PermissionChecker(getActivity());
    /**
     * Cover state for the form: the picked file, the upload key and the final URL. A null file
     * means no cover yet. For an existing room, initBuJu swaps in an instance with an empty-path
     * file and no key, which the save path reads as keeping the stored cover.
     */
    private IDRenZheng id;
    private ImagePicker imagePicker = new ImagePicker();
    private Handler handler;
    /**
     * Category ids in server order, so index 0 belongs to rb1 and so on up to index 3 for rb4.
     */
    private List<Integer> types;
    /**
     * Selected category id; -1 means none picked, which blocks both create and save.
     */
    private int type = -1;
    private ProgressDialog progressDialog;
    /**
     * Carries the delayed auto-dismiss posted by showProgressDialog.
     */
    private Handler dialogTimer = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_broadcast, container, false);
        types = new ArrayList<>();

        // Built in onCreateView, so it runs on that thread's looper and the network callbacks
        // below reach the views by sending it messages. A message whose what is never set keeps
        // the 0 it gets from obtainMessage, so request failures land in the what 0 branch.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                Log.e(TAG,"------------------------------------");
                Logger.e(message.obj.toString());
                Log.e(TAG,"------------------------------------");
                // Room created. The values saved here are what initBuJu later reads to rebuild the
                // locked room view. id's URL was set to the uploaded cover just before the create
                // request was sent.
                if (message.what == 1){
//                    把创建直播间返回的值存到缓存中
                    JSONObject object = JSONObject.parseObject(message.obj.toString());
                    SharedPreferencesHelper.put("zhibo_name", binding.zhiboname.getText().toString());
                    SharedPreferencesHelper.put("zhibo_introduce", binding.zhiboIntroduce.getText().toString());
                    SharedPreferencesHelper.put("qiniuStreamId",object.getString("qiniuStreamId"));
                    SharedPreferencesHelper.put("room_id", object.getString("room_id"));
                    SharedPreferencesHelper.put("RTMPPlayUrl",object.getString("RTMPPlayUrl"));
                    SharedPreferencesHelper.put("roomimg",id.getUrl());
                    SharedPreferencesHelper.put("category_id", type);
                    Log.e("ConstantUtils.ROOMIMG",SharedPreferencesHelper.get("roomimg","").toString());
//                    隐藏创建按钮，显示开播
                    binding.createBtn.setVisibility(View.GONE);
                    binding.rg.setVisibility(View.GONE);
                    binding.zhiboname.setEnabled(false);
                    binding.zhiboIntroduce.setEnabled(false);
                    ToastUtil.showLongToast("创建直播间成功");
                    binding.startBtn.setVisibility(View.VISIBLE);
                    dismissProgressDialog();

                }else if (message.what == 0){
//                    弹个吐司说创建失败
                    ToastUtil.showLongToast(message.obj.toString());
                    dismissProgressDialog();
                } else if (message.what == 2){
                    // obj is the raw publish response, passed on unparsed to the streaming screen.
                    tuiliu(message.obj.toString());

                } else if (message.what == 4){
                    // Edit saved. The response body is not inspected, so any success reply counts.
                    // The views return to the locked state, with the edit button back in place of
                    // save.
                    ToastUtil.showShortToast("保存成功");
                    SharedPreferencesHelper.put("zhibo_name", binding.zhiboname.getText().toString());
                    SharedPreferencesHelper.put("zhibo_introduce", binding.zhiboIntroduce.getText().toString());
                    SharedPreferencesHelper.put("roomimg",id.getUrl());
                    SharedPreferencesHelper.put("category_id", type);
                    binding.rg.setVisibility(View.GONE);
                    binding.zhiboname.setEnabled(false);
                    binding.zhiboIntroduce.setEnabled(false);
                    binding.bianji.setVisibility(View.VISIBLE);
                    binding.save.setVisibility(View.GONE);


                } else if (message.what == 10){
                    // obj here is cast to java.net.URI and loaded by Glide as the cover.
                    Glide.with(getContext()).load((URI)message.obj).into(binding.img);
                }
                else {
                    ToastUtil.showLongToast(message.obj.toString());
                }
                // Returning false lets Handler also run its own handleMessage, which does nothing
                // for a plain Handler.
                return false;
            }
        });

        // The category buttons are filled asynchronously, so they can appear after the view is
        // already shown.
        initIcon();


        return binding.getRoot();
    }

//    初始化直播间类型
    public void initIcon(){
        // The response data is a JSON array of objects with id and name. The first four fill rb1
        // to rb4 and their ids go into types. Entries past the fourth still add an id but get no
        // button.
        ObservableUtils.PostToFormAsyn(getContext(), "goods/getZhiboCategory", new ResultCallBack() {
            @Override
            public void success(Object data) {
                JSONArray array = JSONArray.parseArray(data.toString());
                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    types.add(jsonObject.getInteger("id"));

                    switch (i){
                        case 0:
                            binding.rb1.setVisibility(View.VISIBLE);
                            binding.rb1.setText(jsonObject.getString("name"));
                            break;
                        case 1:
                            binding.rb2.setVisibility(View.VISIBLE);
                            binding.rb2.setText(jsonObject.getString("name"));
                            break;
                        case 2:
                            binding.rb3.setVisibility(View.VISIBLE);
                            binding.rb3.setText(jsonObject.getString("name"));
                            break;
                        case 3:
                            binding.rb4.setVisibility(View.VISIBLE);
                            binding.rb4.setText(jsonObject.getString("name"));

                            break;
                    }

                }

                // Set only after types is filled. It maps each button to the id at the same index;
                // for example, checking rb3 sets type to types.get(2).
                binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId){
                            case R.id.rb1:
                                type = types.get(0);
                                break;
                            case R.id.rb2:
                                type = types.get(1);
                                break;
                            case R.id.rb3:
                                type = types.get(2);
                                break;
                            case R.id.rb4:
                                type = types.get(3);
                                break;
                        }
                    }
                });

            }

            @Override
            public void failed(Object msg) {
                // On failure no button is labelled and no listener is set, so type stays -1 unless
                // initBuJu restores it from preferences.
                Logger.e(msg.toString());
                ToastUtil.showShortToast(msg.toString());
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the layout from preferences each time the fragment resumes, for example after
        // the login or verification screens close.
        initBuJu();
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Also refreshes the layout on every fragment transition, not only on resume.
        initBuJu();
        return super.onCreateAnimation(transit, enter, nextAnim);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached once the view exists. initView also starts id as an empty cover
        // holder.
        initView();

    }

    /**
     * Three cases run in order. With no stored room_id the creation form is shown. With a stored
     * room, the locked room view is shown unless an edit is in progress. Finally, a logged-out
     * user gets the cover placeholder, the category buttons and empty fields on top of either
     * case.
     */
    public void initBuJu(){

//        根据直播间页面显示不同的布局
        if(TextUtils.isEmpty(SharedPreferencesHelper.get("room_id","").toString())){
            binding.createBtn.setVisibility(View.VISIBLE);
            binding.rg.setVisibility(View.VISIBLE);
            binding.startBtn.setVisibility(View.GONE);
            binding.zhiboname.setEnabled(true);
            binding.zhiboIntroduce.setEnabled(true);


        }else{
            binding.createBtn.setVisibility(View.GONE);
            binding.startBtn.setVisibility(View.VISIBLE);
            binding.addrl.setVisibility(View.GONE);
            binding.img.setVisibility(View.VISIBLE);
            // While the save button is visible an edit is in progress, so the cover, fields, category
            // and id picked during the edit are kept.
            if (binding.save.getVisibility() !=View.VISIBLE){
                Glide.with(getContext()).load(SharedPreferencesHelper.get("roomimg","").toString()).into(binding.img);
                binding.rg.setVisibility(View.GONE);
                binding.zhiboname.setEnabled(false);
                binding.zhiboIntroduce.setEnabled(false);
                // A non-null empty-path file with no key passes the cover check on save, and the
                // null key makes save reuse the stored cover URL instead of uploading.
                id = new IDRenZheng();
                id.setFile(new File(""));
                binding.zhiboname.setText(SharedPreferencesHelper.get("zhibo_name","").toString());
                binding.zhiboIntroduce.setText(SharedPreferencesHelper.get("zhibo_introduce","").toString());
                // A stored category id of 1 to 4 checks rb1 to rb4. Any other value, including the
                // default 0, checks no button but is still kept as type.
                type = Integer.parseInt(SharedPreferencesHelper.get("category_id",0).toString());
                switch (type){
                    case 1:
                        binding.rb1.setChecked(true);
                        break;
                    case 2:
                        binding.rb2.setChecked(true);
                        break;
                    case 3:
                        binding.rb3.setChecked(true);
                        break;
                    case 4:
                        binding.rb4.setChecked(true);
                        break;
                }
            }

        }

        // Checked last, so it overrides either branch above. For example, a logged-out user with a
        // stale room_id still sees the start button, but with cleared fields and the placeholder.
        if(!Boolean.valueOf(SharedPreferencesHelper.get("isLogin", false).toString())){
            binding.rg.setVisibility(View.VISIBLE);
            binding.addrl.setVisibility(View.VISIBLE);
            binding.img.setVisibility(View.GONE);
            binding.zhiboname.setText("");
            binding.zhiboIntroduce.setText("");
        }
    }
//    初始化控件
    public void initView(){
        // Fresh holder with no file and no key, so create is refused until a cover is cropped.
        id = new IDRenZheng();
        binding.createBtn.setOnClickListener(this);
        binding.startBtn.setOnClickListener(this);
        binding.bianji.setOnClickListener(this);
        binding.save.setOnClickListener(this);
        binding.uploadimg.setOnClickListener(this);

    }
//    推流
    public void tuiliu(String publishResponse){
        // Hands the raw publish response to the streaming screen under INPUT_TEXT, with QUIC
        // transfer switched off.
        Intent intent = new Intent(getActivity(),AVStreamingActivity.class);
        intent.putExtra("INPUT_TEXT", publishResponse);
        intent.putExtra("TRANSFER_MODE_QUIC", false);
        startActivity(intent);


    }

//    播放
    public void laliu(String videoPath){
        // Opens the player on videoPath.
        Intent intent = new Intent(getActivity(),PLMediaPlayerActivity.class);
        intent.putExtra("videoPath", videoPath);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded to both helpers so the picker can carry on with its chooser once its
        // permission request is answered.
        mPermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this,requestCode, permissions, grantResults);
    }

//    开启直播的准备步骤（对数据的一些判断
    public void getReady(){
        // The checks run in order (name, introduction, cover, category) on trimmed text, and only
        // the first failure is reported.
        String zhiboNameStr = binding.zhiboname.getText().toString().trim();
        String zhibojianIntroduce = binding.zhiboIntroduce.getText().toString().trim();

        if (TextUtils.isEmpty(zhiboNameStr)){
            ToastUtil.showLongToast("直播间名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(zhibojianIntroduce)){
            ToastUtil.showLongToast("直播间简介不能为空");
            return;
        }
        // The file is null until a crop succeeds; for an existing room it is the empty-path
        // placeholder instead.
        if (id.getFile()==null){
            ToastUtil.showLongToast("请上传直播间封面");
            return;
        }

        if (type == -1) {
            ToastUtil.showLongToast("请选择直播间类别");
            return;
        }

        // The spinner stays up through both the upload and the create request. It is closed by
        // handler branches 1 and 0, by the upload failure path, or by the 20 s timeout.
        showProgressDialog(getContext(), "创建直播间...");

        // The upload key was set in onClick before the chooser opened. The returned key is
        // appended to ConstantUtils.QINIU to form the cover URL, which is also stored on id.
        QnUploadHelper.uploadPic(id.getFile(), id.getKey(), new QnUploadHelper.UploadCallBack() {
            @Override
            public void success(String key) {
                String image_uri = ConstantUtils.QINIU + key;
                id.setUrl(image_uri);
                Log.i("image_uri",image_uri);
//                创建直播间
                HashMap<String, Object> map = new HashMap<>();
                map.put("roomName", zhiboNameStr);
                map.put("room_img",image_uri);
                map.put("user_id", SharedPreferencesHelper.get("user_id",""));
                map.put("description", zhibojianIntroduce);
                map.put("category_id", type);
                map.put("hx_id",SharedPreferencesHelper.get("huanxin_id",""));
                Log.e("mapmap",map.toString());
                // The message is taken before the request, so either callback only fills it in and
                // sends it.
                Message message = handler.obtainMessage();
                RequestManager.getInstance(getContext()).requestAsyn("zhibo/createStream",3,map,new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object result) {
//                        在这里进行判断
                        JSONObject data = JSONObject.parseObject(result.toString());
                        // Only a state of 1 counts as created. Any other value is reported as
                        // failure with a fixed text instead of the server's reply.
                        if (data.getInteger("state") == 1){
                            message.what = 1;
                            message.obj = result;
                        }else {
                            message.what = 0;
                            message.obj = "创建直播间失败";
                        }
                        handler.sendMessage(message);
                    }
                    @Override
                    public void onReqFailed(String errorMsg) {
                        // what stays 0, so the handler toasts errorMsg and closes the spinner.
                        message.obj = errorMsg;
                        handler.sendMessage(message);
                    }
                });
            }

            @Override
            public void fail(String key, ResponseInfo info) {
                // The create request is never sent, so the spinner is closed here.
                dismissProgressDialog();
                ToastUtil.showShortToast("图片上传失败："+info.error);
                Log.i("key:",key+"    info.error:"+info.error);
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Every button first requires isLogin; a logged-out click on any of them only opens the
        // login screen.
        if (!Boolean.valueOf(SharedPreferencesHelper.get("isLogin", false).toString())) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
//        创建直播间
        if (v == binding.createBtn){
            getReady();

        }
        if(v == binding.bianji){
            // Edit mode is entered only for an existing room. A visible save button is what tells
            // initBuJu and the cover button that an edit is in progress.
            if (!TextUtils.isEmpty(SharedPreferencesHelper.get("room_id", "").toString())) {

                binding.bianji.setVisibility(View.GONE);
                binding.save.setVisibility(View.VISIBLE);
                binding.zhiboname.setEnabled(true);
                binding.zhiboIntroduce.setEnabled(true);
                binding.rg.setVisibility(View.VISIBLE);
            }
        }

        if (v==binding.save){
            // Unlike getReady, these values are not trimmed, and no progress dialog is shown while
            // saving.
            final String roomName = binding.zhiboname.getText().toString();
            final String introduce = binding.zhiboIntroduce.getText().toString();
            if (TextUtils.isEmpty(roomName)){
                ToastUtil.showShortToast("直播间名不能为空");
                return;
            }
            if (TextUtils.isEmpty(introduce)){
                ToastUtil.showShortToast("直播间名简介不能为空");
                return;

            }

            if (type == -1){
                ToastUtil.showLongToast("请选择直播间类型");
                return;
            }
            if (id.getFile()==null){
                ToastUtil.showLongToast("请上传直播间封面");
                return;
            }
            // A null key means no new cover was picked since initBuJu reset id, so the stored
            // cover URL is reused without an upload. For example, changing only the name posts the
            // old roomimg.
            if (id.getKey() == null){
                update(roomName, introduce, SharedPreferencesHelper.get("roomimg", "").toString());
                return;
            }
            // A new cover was picked during the edit, so it is uploaded under the key set by the
            // cover button and then saved with the new URL. An upload failure only toasts, and the
            // form stays in edit mode.
            QnUploadHelper.uploadPic(id.getFile(), id.getKey(), new QnUploadHelper.UploadCallBack() {
                @Override
                public void success(String key) {
                    String image_uri = ConstantUtils.QINIU + key;
                    update(roomName, introduce, image_uri);
                }

                @Override
                public void fail(String key, ResponseInfo info) {
                    ToastUtil.showShortToast("图片上传失败："+info.error);
                }
            });
        }

//        开启直播
        if(v==binding.startBtn){

            // A publish URL is requested for the stored stream id. Success arrives as what 2 and
            // opens the streaming screen; failure arrives as what 0.
            Message message = handler.obtainMessage();
            if (!TextUtils.isEmpty(SharedPreferencesHelper.get("room_id", "").toString())){
                HashMap<String, Object> map = new HashMap<>();
                map.put("streamName",SharedPreferencesHelper.get("qiniuStreamId",""));
                RequestManager.getInstance(getContext()).requestAsyn("zhibo/getRTMPPublishURL",1,map, new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object result) {
                        message.obj = result;
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                    @Override
                    public void onReqFailed(String errorMsg) {
                        message.obj= errorMsg;
                        handler.sendMessage(message);
                    }
                });
            } else ToastUtil.showShortToast("直播间还未创建");


        }

        if(v == binding.uploadimg){
            // Picking a cover requires renzheng stored as 1; otherwise the user is offered the
            // real-name verification screen.
            if ((Integer)SharedPreferencesHelper.get("renzheng",-1) == 1){
                // For an existing room the cover is locked unless save is visible, so taps outside
                // edit mode are ignored.
                if (!TextUtils.isEmpty(SharedPreferencesHelper.get("room_id", "").toString()) && binding.save.getVisibility() != View.VISIBLE) {
                    return;
                }
//        初始化七牛的key值
                id.setKey(SharedPreferencesHelper.get("user_name", "") + PayUtils.getOutTradeNo());
                startChooser();
            }else {
                // Choosing yes opens the verification activity; choosing no just closes the
                // dialog.
                new AlertDialog.Builder(getContext())
                        .setTitle("是否进行实名认证？")
                        .setMessage("根据国家的相关法律规定，开启直播必须要进行实名认证审核，是否去申请开播？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getContext(), ShiMingRenZhengActivity.class);
                                getContext().startActivity(intent);
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
            }
        }
    }
//    更新直播间
    public void update(String roomName,String introduce, String uri){
        // The final cover URL is recorded on id before posting, because branch 4 stores
        // id.getUrl() as roomimg.
        id.setUrl(uri);
        HashMap<String, Object> map = new HashMap<>();
        map.put("roomname", roomName);
        map.put("description", introduce);
        map.put("category_id", type);
        map.put("room_img", uri);
        // uid comes from the stored user_id and is sent with the edited fields and the current
        // category.
        map.put("uid", SharedPreferencesHelper.get("user_id", "").toString());
        Message message = handler.obtainMessage();
        RequestManager.getInstance(getContext()).requestAsyn("zhibo/editRoomInfo", 1, map, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                message.what = 4;
                message.obj = result;
                handler.sendMessage(message);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // what stays 0, so the error is toasted; the dismiss call then finds no dialog
                // showing, since save never opened one.
                message.obj = errorMsg;
                handler.sendMessage(message);
            }
        });
    }


//    弹出图片选择器
    private void startChooser() {
        // The cover is taken from onCropImage only; onPickImage ignores the uncropped pick.
        imagePicker.startChooser(this, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {

            }

            @Override
            public void onCropImage(Uri imageUri) {
                binding.addrl.setVisibility(View.GONE);
                binding.img.setVisibility(View.VISIBLE);
                binding.img.refreshDrawableState();
                // Stores the cropped file for the later upload. Until a crop completes, id keeps
                // its earlier file.
                id.setFile(new File(imageUri.getPath()));
                binding.img.setImageURI(imageUri);

                Glide.with(getContext()).load(imageUri).into(binding.img);
            }

            @Override
            public void cropConfig(CropImage.ActivityBuilder builder) {
                // The crop box is fixed at 3:4, with guidelines and no multi-touch, and the output
                // is requested at 540 by 960.
                builder.setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(540,960)
                        .setAspectRatio(3,4);
            }

            @Override
            public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {

            }


        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes the chooser and crop results back into the picker, which then calls onCropImage.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * A single dialog instance is reused across calls. It cannot be cancelled by the user, but a
     * dismissal is posted for 20000 ms (20 s) after the latest show, so it closes on its own even
     * if no callback arrives.
     */
    public void showProgressDialog(Context context,String tis) {
        // Created once with the first context passed in, then reused for later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(tis);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Removing the pending timeout first restarts the 20 s window, so a timer from an earlier
        // show cannot close this one early.
        dialogTimer.removeCallbacksAndMessages(null);
        dialogTimer.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 20000);
    }

    public Boolean dismissProgressDialog() {
        // Returns true only if a showing dialog was closed. Callers here ignore the value, and
        // calling it when nothing is showing does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            return true;
        }
        return false;
    }

}
