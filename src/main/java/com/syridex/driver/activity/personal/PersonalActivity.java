/*
 * Shows the driver's profile summary and a button that switches the on-duty state, and sends taps
 * on its rows to other screens. initViews fills the views from values cached in PrefUtils.
 * setRequest then fetches the profile, and success rewrites that cache and the views from the
 * response. The isWork field holds the value the next button tap will send; setIsWork derives it
 * from the cached "is_work" on every onStart and after each successful response. An EventBus
 * subscription, registered in initViews and dropped in onDestroy, lets another screen push a new
 * avatar bitmap here.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.bean.MessageInfoEvent;
import com.syridex.driver.bean.PersonalBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.tools.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class PersonalActivity extends BaseActivity implements AsyncUtils.AsyncCallback{

    @BindView(R.id.imgAvatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.btClick)
    Button btClick;
    /**
     * Value the next on/off-duty tap sends; setIsWork makes it 1 when the cached "is_work" is 2
     * and 2 for any other cached value.
     */
    private int isWork;

    @Override
    protected int attachLayoutRes(){
        return R.layout.act_personal;
    }

    @Override
    protected void initViews(){
        setTitle(getString(R.string.personal));
        // Fills the screen from the PrefUtils cache so it shows data before the profile request
        // answers; the name is last name then first name with no separator, and the balance is the
        // currency mark followed by the amount formatted by UserInfo.decimalFormatTwo.
        avatarDisplay(PrefUtils.getString("avatar"),imgAvatar);
        tvName.setText(PrefUtils.getString("last_name") + PrefUtils.getString("first_name"));
        tvAmount.setText(PrefUtils.getString("mark")+ UserInfo.decimalFormatTwo(PrefUtils.getString("amount")));
        tvIntegral.setText(getString(R.string.score)+PrefUtils.getInt("score")+"TP");
        tvNumber.setText(PrefUtils.getString("number"));
        tvTel.setText(PrefUtils.getString("tel"));
        // OnInfoEvent only receives avatar bitmaps while this registration holds, which lasts
        // until onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Maps the cached state to the button label and to the value the next tap sends. Example:
     * cached "is_work" 2 gives the clickOutOfTheCar label and isWork 1; after a successful IS_WORK
     * response caches 1, the next call gives clickOnTheCar and isWork 2.
     */
    private void setIsWork(){
        if(PrefUtils.getInt("is_work") == 2){
            btClick.setText(getString(R.string.clickOutOfTheCar));
            isWork = 1;
        }else{
            btClick.setText(getString(R.string.clickOnTheCar));
            isWork = 2;
        }
    }

    /**
     * Receives the bitmap posted by PersonalInformationActivity after an image is picked, so the
     * avatar changes here before the upload finishes; a null event is ignored.
     */
    @Subscribe
    public void OnInfoEvent(final MessageInfoEvent event){
        if(event != null){
            imgAvatar.setImageBitmap(event.bitmap);
        }
    }

    @Override
    protected void setRequest(){
        // The loading indicator shown here is closed by success or fail, whichever answers the
        // PROFILE request.
        showLoading();
        Request.setProfile(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart(){
        super.onStart();
        // Runs on every return to this screen, so the button and phone number pick up values other
        // screens wrote to PrefUtils while this one was hidden.
        setIsWork();
        tvTel.setText(PrefUtils.getString("tel"));
    }

    @OnClick({R.id.relativePersonalInformation,R.id.relativeMyOrder,R.id.relativeMyPurse,R.id.relativeShare,R.id.relativeMyCourses,R.id.relativeSetting,R.id.btClick,R.id.relativeMsg})
    public void onViewClicked(View view){
        switch(view.getId()){
            case R.id.relativeMsg://消息
                startNewAct(MessageCenterActivity.class);
                break;
            case R.id.relativePersonalInformation://个人信息
                startNewAct(PersonalInformationActivity.class);
                break;
            case R.id.relativeMyOrder://我的订单
                // Started for a result with MainActivity.MAIN_CODE, so onActivityResult can pass
                // on what that screen returns.
                startNewAct(MyOrdersActivity.class,null,MainActivity.MAIN_CODE);
                break;
            case R.id.relativeMyPurse://我的钱包
                startNewAct(MyPurseActivity.class);
                break;
            case R.id.relativeShare://分享
                startNewAct(ShareActivity.class);
                break;
            case R.id.relativeMyCourses:
                startNewAct(MyCoursesActivity.class);
                break;
            case R.id.relativeSetting://设置
                startNewAct(SettingActivity.class);
                break;
            case R.id.btClick://点击上下班
                // With isWork 1 (cached "is_work" 2) and an empty cached phone number, no request
                // is sent and the add-phone dialog appears instead; otherwise isWork is sent, and
                // the cache only changes once the response succeeds.
                if(isWork == 1 && PrefUtils.getString("tel").equals("")){
                    //如果当前是上班状态，点击下班的时候 查询手机号，不是空才允许下班
                    setAddPhoneDialog();
                    return;
                }
                showLoading();
                Request.setIsWork(this,this,isWork);
                break;
        }
    }

    private void setAddPhoneDialog(){
        // Only the confirm action gets a listener here: it opens AddTelActivity and then dismisses
        // the dialog.
        myDialog.setContent(getString(R.string.addPhone), getString(R.string.later), getString(R.string.Ok), new View.OnClickListener(){
            @Override
            public void onClick(View v){
                startNewAct(AddTelActivity.class);
                myDialog.dismiss();
            }
        });
        myDialog.show();

    }

    @Override
    public void success(int requestCode, JSONObject jo){
        closeLoading();
        switch(requestCode){
            case Request.PROFILE:
                // On a true code every received field is written to PrefUtils first and the views
                // are then set from the same response, so other screens reading the cache see the
                // new values.
                PersonalBean personalBean = new Gson().fromJson(jo.toString(),PersonalBean.class);
                if(personalBean.isCode()){
                    PrefUtils.setString("avatar", personalBean.getData().getAvatar());
                    PrefUtils.setInt("is_work", personalBean.getData().getIs_work());
                    PrefUtils.setInt("sex", personalBean.getData().getSex());
                    PrefUtils.setInt("score", personalBean.getData().getScore());
                    PrefUtils.setString("first_name",personalBean.getData().getFirst_name());
                    PrefUtils.setString("last_name",personalBean.getData().getLast_name());
                    PrefUtils.setString("email",personalBean.getData().getEmail());
                    PrefUtils.setString("tel",personalBean.getData().getTel());
                    PrefUtils.setString("mark",personalBean.getData().getCurrency_mark());
                    PrefUtils.setString("amount",String.valueOf(personalBean.getData().getAmount()));
                    avatarDisplay(PrefUtils.getString("avatar"),imgAvatar);
                    tvName.setText(personalBean.getData().getLast_name() + personalBean.getData().getFirst_name());
                    tvAmount.setText(personalBean.getData().getCurrency_mark()+ UserInfo.decimalFormatTwo(String.valueOf(personalBean.getData().getAmount())));
                    tvIntegral.setText(getString(R.string.score)+personalBean.getData().getScore()+"TP");
                    tvNumber.setText(personalBean.getData().getCar_number());
                    tvTel.setText(personalBean.getData().getTel());
                    // Rederives the button label and isWork from the "is_work" value just cached.
                    setIsWork();
                }else{
                    toastShow(personalBean.getMsg());
                }
                break;
            case Request.IS_WORK:
                BaseBean baseBean = new Gson().fromJson(jo.toString(),BaseBean.class);
                if(baseBean.isCode()){
                    // The sent value is committed to the cache only on success; setIsWork then
                    // flips the label and the next value to send.
                    PrefUtils.setInt("is_work",isWork);
                    setIsWork();
                }else{
                    toastShow(baseBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void toLoginActivity(){
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int requestCode, int httpCode, Header[] headers, Throwable throwable, JSONObject jo){
        closeLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the returned Intent is read only on
        // RESULT_OK.
        if(resultCode != RESULT_OK){
            return;
        }
        // Passes on the order chosen in MyOrdersActivity to whoever started this screen: orderId
        // and status are copied (0 when absent), returned with RESULT_OK, and this screen
        // finishes.
        if(requestCode == MainActivity.MAIN_CODE){
            Intent intent = new Intent();
            intent.putExtra("orderId",data.getIntExtra("orderId",0));
            intent.putExtra("status",data.getIntExtra("status",0));
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
