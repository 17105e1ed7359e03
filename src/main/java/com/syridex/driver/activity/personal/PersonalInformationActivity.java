/*
 * Shows the driver's cached profile details and lets the driver change the avatar and sex, add a
 * phone number, or go on to change the password. Values are read from PrefUtils. A sex change is
 * sent with Request.setEdit and cached only after success. An avatar is picked only after the
 * camera and storage permissions are granted; it is decoded, posted over EventBus to
 * PersonalActivity, then uploaded. The sex field carries the chosen value from the dialog to
 * success, and isShow carries a denied permission request over to the next onStart, which asks
 * again.
 */
package com.syridex.driver.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.bean.MessageInfoEvent;
import com.syridex.driver.bean.UploadImgBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PictureDialog;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.tools.SexDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PersonalInformationActivity extends BaseActivity implements AsyncUtils.AsyncCallback{

    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * Set when the permission request is denied; the next onStart dismisses myDialog and requests
     * the permissions again.
     */
    private boolean isShow = false;
    @BindView(R.id.imgAvatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @BindView(R.id.relativeEmail)
    RelativeLayout relativeEmail;
    @BindView(R.id.relativeTel)
    RelativeLayout relativeTel;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvNotAdded)
    TextView tvNotAdded;
    /**
     * Request code for AddTelActivity, matched in onActivityResult to refresh the email and phone
     * rows.
     */
    private static final int ADD_TEL_CODE = 100;
    /**
     * Value sent by the latest edit request; success caches it only if the response code is true,
     * so a failed edit leaves the cached sex unchanged.
     */
    private int sex;

    @Override
    protected int attachLayoutRes(){
        return R.layout.act_personal_info;
    }

    @Override
    protected void initViews(){
        setTitle(getString(R.string.personalInfo));
        //头像、姓名、性别、车牌
        avatarDisplay(PrefUtils.getString("avatar"),imgAvatar);
        tvName.setText(PrefUtils.getString("last_name") + PrefUtils.getString("first_name"));
        // Any cached value other than 1, including 0, is shown as female.
        if(PrefUtils.getInt("sex") == 1){
            tvSex.setText(getString(R.string.male));
        }else{
            tvSex.setText(getString(R.string.female));
        }
        // isEmailOrTel leaves the phone row clickable only when an email is cached and the phone
        // number is empty. With both present, or with no email, it hides the not-added label and
        // arrow, shows the cached number and disables the row. It only hides and disables, so a
        // later call never brings the row back.
        isEmailOrTel();

        tvCarNumber.setText(PrefUtils.getString("number"));
    }

    //判断邮箱手机号状态
    private void isEmailOrTel(){
        //是否有邮箱
        if(!PrefUtils.getString("email").equals("")){
            tvEmail.setText(PrefUtils.getString("email"));
            //有邮箱 有手机号
            if(!PrefUtils.getString("tel").equals("")){
                tvNotAdded.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                tvTel.setText(PrefUtils.getString("tel"));
                // A disabled row ignores taps, so the relativeTel case in onViewClicked cannot
                // fire again.
                relativeTel.setEnabled(false);
            }
        }else{
            //没有邮箱，只显示手机号
            relativeEmail.setVisibility(View.GONE);
            tvNotAdded.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            // In this branch the phone row is filled and disabled even when the cached number is
            // empty.
            tvTel.setText(PrefUtils.getString("tel"));
            relativeTel.setEnabled(false);
        }
    }

    @Override
    protected void setRequest(){
        //不需要请求
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart(){
        super.onStart();
        // After a denied permission request, returning to the screen dismisses myDialog and asks
        // again; isShow is cleared first so a second denial sets it anew.
        if(isShow){
            myDialog.dismiss();
            isShow = false;
            setPermission();
        }
    }

    @OnClick({R.id.relativeAvatar, R.id.relativeSex, R.id.relativeTel, R.id.relativeChangePassword})
    public void onViewClicked(View view){
        switch(view.getId()){
            case R.id.relativeAvatar://头像
                setPermission();
                break;
            case R.id.relativeChangePassword://修改密码
                startNewAct(ChangePasswordActivity.class);
                break;
            case R.id.relativeSex://性别
                setSex();
                break;
            case R.id.relativeTel://手机号
                // Started for a result so onActivityResult can refresh the phone row under
                // ADD_TEL_CODE.
                startNewAct(AddTelActivity.class,null,ADD_TEL_CODE);
                break;
        }
    }

    //性别选择弹窗
    private void setSex(){
        final SexDialog sexDialog = new SexDialog(this);
        // setMale chooses sex 1 and setFemale chooses sex 0.
        sexDialog.setMale(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                sexDialog.dismiss();
                showLoading();
                sex = 1;
                // sex is assigned before the request so success knows what to cache; the loading
                // indicator is closed by success or fail.
                Request.setEdit(PersonalInformationActivity.this,sex,PersonalInformationActivity.this);
            }
        });
        sexDialog.setFemale(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                sexDialog.dismiss();
                showLoading();
                sex = 0;
                Request.setEdit(PersonalInformationActivity.this,sex,PersonalInformationActivity.this);
            }
        });
        sexDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        if(resultCode != RESULT_OK){
            return;
        }
        switch(requestCode){
            case ADD_TEL_CODE:
                // Rereads email and phone from PrefUtils; only a RESULT_OK return reaches this
                // point.
                isEmailOrTel();
                break;
            case PictureConfig.CHOOSE_REQUEST://图片选择结果
                if(data == null){
                    return;
                }
                // Only the first selected item is used, through its compressed file path.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                File file = new File(selectList.get(0).getCompressPath());
                final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());

                // Posting before the upload lets PersonalActivity show the new avatar at once;
                // this screen's own avatar changes only after the upload succeeds.
                EventBus.getDefault().post(new MessageInfoEvent(bitmap));
                showLoading();
                // The picked file itself is uploaded, and the response arrives in success under
                // UPLOAD_IMG.
                Request.setUploadImg(PersonalInformationActivity.this,file,2,PersonalInformationActivity.this);
                break;
        }
    }

    @Override
    public void success(int requestCode,JSONObject jo){
        closeLoading();
        switch(requestCode){
            case Request.EDIT:
                BaseBean baseBean = new Gson().fromJson(jo.toString(),BaseBean.class);
                if(baseBean.isCode()){
                    // Writes the pending value and then sets the label from the cache, so 1 shows
                    // male and 0 shows female.
                    PrefUtils.setInt("sex",sex);
                    if(PrefUtils.getInt("sex") == 1){
                        tvSex.setText(getString(R.string.male));
                    }else{
                        tvSex.setText(getString(R.string.female));
                    }
                }else{
                    toastShow(baseBean.getMsg());
                }
                break;
            case Request.UPLOAD_IMG:
                UploadImgBean uploadImgBean = new Gson().fromJson(jo.toString(),UploadImgBean.class);
                // If the upload fails, its message is shown, yet the bitmap already posted to
                // PersonalActivity stays on display there.
                if(uploadImgBean.isCode()){
                    // The server's image URL replaces the cached avatar, which PersonalActivity
                    // reads in initViews and overwrites after its next profile fetch.
                    PrefUtils.setString("avatar",uploadImgBean.getData().getImg_url());
                    avatarDisplay(PrefUtils.getString("avatar"),imgAvatar);
                }else{
                    toastShow(uploadImgBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void toLoginActivity(){
        // Same sign-out sequence as PersonalActivity: clears the cache, stops
        // ServiceKilledByAppStop, opens LoginActivity and calls CommonApp.finishAllActivity.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int requestCode,int httpCode,Header[] headers,Throwable throwable,JSONObject jo){
        // Only closes the loading indicator; a pending sex value is not cached.
        closeLoading();
    }


    //开启权限
    private void setPermission(){
        // RxPermissions emits a single true only when both camera and storage read are granted;
        // then the picture dialog opens, otherwise isShow is set and a prompt asks the driver to
        // allow the camera.
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>(){
                    @Override
                    public void onSubscribe(Disposable d){
                    }

                    @Override
                    public void onNext(Boolean aBoolean){
                        if(aBoolean){
                            new PictureDialog(PersonalInformationActivity.this).show();
                        }else{
                            isShow = true;
                            showPermission(getString(R.string.open_camera));
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        // An error shows the same prompt but leaves isShow false, so onStart does
                        // not ask again.
                        showPermission(getString(R.string.open_camera));
                    }

                    @Override
                    public void onComplete(){
                    }
                });
    }

}
