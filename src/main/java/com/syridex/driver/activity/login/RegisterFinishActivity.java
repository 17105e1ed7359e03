/*
 * Lets a new driver upload photos of identity and vehicle documents, then finish registration with
 * a job number. Tapping one of the ten image slots records its code in img_type and asks for
 * camera and storage permission. If permission is granted, PictureDialog opens. The chosen picture
 * comes back through onActivityResult and is uploaded with that code. The UPLOAD_IMG reply stores
 * the returned URL in the matching field and shows the image. submit checks the required URLs
 * before sending the job number. A refused permission is asked for again when the screen next
 * starts, using isShow.
 */
package com.syridex.driver.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.bean.UploadImgBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PictureDialog;
import com.syridex.driver.tools.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class RegisterFinishActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

    @BindView(R.id.imgIDPositive)
    ImageView imgIDPositive;
    @BindView(R.id.imgIDNegative)
    ImageView imgIDNegative;
    @BindView(R.id.imgDriverLicensePositive)
    ImageView imgDriverLicensePositive;
    @BindView(R.id.imgDriverLicenseNegative)
    ImageView imgDriverLicenseNegative;
    @BindView(R.id.imgDrivingLicensePositive)
    ImageView imgDrivingLicensePositive;
    @BindView(R.id.imgDrivingLicenseNegative)
    ImageView imgDrivingLicenseNegative;
    @BindView(R.id.editJobNumber)
    EditText editJobNumber;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.imgQualificationNegative)
    ImageView imgQualificationNegative;
    @BindView(R.id.imgQualificationPositive)
    ImageView imgQualificationPositive;
    @BindView(R.id.imgOtherWorkProofNegative)
    ImageView imgOtherWorkProofNegative;
    @BindView(R.id.imgOtherWorkProofPositive)
    ImageView imgOtherWorkProofPositive;

    /**
     * Server URLs of uploaded photos; each is null until its upload succeeds, and submit tests
     * them for null.
     */
    private String IDPositive;
    private String IDNegative;
    private String DriverLicensePositive;
    private String DriverLicenseNegative;
    private String DrivingLicensePositive;
    private String DrivingLicenseNegative;
    private String QualificationPositive;
    private String QualificationNegative;
    private String OtherWorkProofPositive;
    private String OtherWorkProofNegative;

    /**
     * Read from the "type" extra, which RegisterBasicInformationActivity fills with its chosen
     * category id.
     */
    private int type;

    @Override
    protected void initViews() {
        setTitle(getString(R.string.documentUpload));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // Submit is wired here by hand rather than through the @OnClick list below.
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_register_finish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.imgIDPositive, R.id.imgIDNegative, R.id.imgDriverLicensePositive, R.id.imgDriverLicenseNegative,
            R.id.imgDrivingLicensePositive, R.id.imgDrivingLicenseNegative,R.id.imgQualificationPositive,
            R.id.imgQualificationNegative,R.id.imgOtherWorkProofPositive,R.id.imgOtherWorkProofNegative})
    public void onViewClicked(View view) {
        // Codes 3 to 12 name the slot; the same code is sent with the upload and used in success
        // to pick the field to fill. Example: a tap on imgDriverLicenseNegative sets 6, and its
        // reply fills DriverLicenseNegative.
        switch (view.getId()) {
            case R.id.imgIDPositive:
                img_type = 3;
                break;
            case R.id.imgIDNegative:
                img_type = 4;
                break;
            case R.id.imgDriverLicensePositive:
                img_type = 5;
                break;
            case R.id.imgDriverLicenseNegative:
                img_type = 6;
                break;
            case R.id.imgDrivingLicensePositive:
                img_type = 7;
                break;
            case R.id.imgDrivingLicenseNegative:
                img_type = 8;
                break;
            case R.id.imgQualificationPositive:
                img_type = 9;
                break;
            case R.id.imgQualificationNegative:
                img_type = 10;
                break;
            case R.id.imgOtherWorkProofPositive:
                img_type = 11;
                break;
            case R.id.imgOtherWorkProofNegative:
                img_type = 12;
                break;
        }
        // All ten slots share this path, so the permission request runs on each tap, even after it
        // was granted.
        setPermission();
    }

    private void submit() {
        // Seven photos are required; the two qualification photos and the positive
        // other-work-proof photo may be missing. The job number is not checked and may be empty.
        if (IDPositive == null
                || IDNegative == null
                || DriverLicensePositive == null
                || DriverLicenseNegative == null
                || DrivingLicensePositive == null
                || DrivingLicenseNegative == null
                || OtherWorkProofNegative == null) {
            toastShow(getString(R.string.pleaseDocumentUpload));
            return;
        }
        String jobNumber = editJobNumber.getText().toString();
        showLoading();
        // Only the job number is sent here; each photo was uploaded when it was picked.
        Request.setRegisterFinish(this, jobNumber, RegisterFinishActivity.this);
    }

    /**
     * Shared by onViewClicked, onActivityResult and success; its value when the reply arrives
     * decides which field is filled.
     */
    private int img_type;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // Only the picture selector's result is handled. The first selected item's compressed
            // file is uploaded, so the selector has to return a compress path.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia l = selectList.get(0);
                File file = new File(l.getCompressPath());
                showLoading();
                Request.setUploadImg(this, file, img_type, this);
            }
        }
    }

    /**
     * Set when permission is refused; the next onStart, for example after the user leaves and
     * returns, closes myDialog and asks again.
     */
    private boolean isShow = false;

    @Override
    protected void onStart() {
        super.onStart();
        if (isShow) {
            myDialog.dismiss();
            isShow = false;
            setPermission();
        }
    }

    @Override
    public void success(int requestCode, JSONObject response) {
        closeLoading();
        Gson gson = new Gson();
        switch (requestCode) {
            case Request.REGISTER_FINISH:
                BaseBean bean = gson.fromJson(response.toString(), BaseBean.class);
                // On success, the flow moves to RegisterSuccessActivity and this screen finishes.
                if (bean.isCode()) {
                    startNewAct(RegisterSuccessActivity.class);
                    finish();
                } else {
                    toastShow(bean.getMsg());
                }
                break;
            case Request.UPLOAD_IMG:
                // A failure reply may carry no data, so only its message is shown.
                UploadImgBean imgBean = gson.fromJson(response.toString(), UploadImgBean.class);
                if (!imgBean.isCode()) {
                    toastShow(imgBean.getMsg());
                    break;
                }
                // Codes outside 3 to 12, such as the default 0, match no case, and the returned
                // URL is dropped.
                switch (img_type) {
                    case 3:
                        IDPositive = imgBean.getData().getImg_url();
                        imgDisplay(IDPositive, imgIDPositive);
                        break;
                    case 4:
                        IDNegative = imgBean.getData().getImg_url();
                        imgDisplay(IDNegative, imgIDNegative);
                        break;
                    case 5:
                        DriverLicensePositive = imgBean.getData().getImg_url();
                        imgDisplay(DriverLicensePositive, imgDriverLicensePositive);
                        break;
                    case 6:
                        DriverLicenseNegative = imgBean.getData().getImg_url();
                        imgDisplay(DriverLicenseNegative, imgDriverLicenseNegative);
                        break;
                    case 7:
                        DrivingLicensePositive = imgBean.getData().getImg_url();
                        imgDisplay(DrivingLicensePositive, imgDrivingLicensePositive);
                        break;
                    case 8:
                        DrivingLicenseNegative = imgBean.getData().getImg_url();
                        imgDisplay(DrivingLicenseNegative, imgDrivingLicenseNegative);
                        break;
                    case 9:
                        QualificationPositive = imgBean.getData().getImg_url();
                        imgDisplay(QualificationPositive, imgQualificationPositive);
                        break;
                    case 10:
                        QualificationNegative = imgBean.getData().getImg_url();
                        imgDisplay(QualificationNegative, imgQualificationNegative);
                        break;
                    case 11:
                        OtherWorkProofPositive = imgBean.getData().getImg_url();
                        imgDisplay(OtherWorkProofPositive, imgOtherWorkProofPositive);
                        break;
                    case 12:
                        OtherWorkProofNegative = imgBean.getData().getImg_url();
                        imgDisplay(OtherWorkProofNegative, imgOtherWorkProofNegative);
                        break;
                }
                break;

        }
    }

    @Override
    public void toLoginActivity() {
        // Logging out means clearing preferences and stopping the service before LoginActivity
        // opens and CommonApp finishes the open activities.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int requestCode, int error_code, Header[] headers, Throwable throwable, JSONObject response) {
        // Only hides the loading view; after a failed upload the slot keeps its earlier URL, if
        // any.
        closeLoading();
    }

    private void setPermission() {
        // RxPermissions emits a single Boolean, which is true only if both permissions are
        // granted.
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    new PictureDialog(RegisterFinishActivity.this).show();
                } else {
                    // Marks the refusal so onStart asks again when the user comes back.
                    isShow = true;
                    showPermission(getString(R.string.open_camera));
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error shows the same prompt but leaves isShow false, so onStart does not ask
                // again.
                showPermission(getString(R.string.open_camera));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
