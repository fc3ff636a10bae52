/*
 * Base activity with a fixed setup template. onCreate calls initValue before the framework
 * onCreate, sets the layout from viewId, then runs readInfo, findViewId, setListener, init,
 * initView and loadView in that order. init builds the progress indicator and the presenter with
 * the connectivity action. The receiver is registered in onResume and unregistered in onPause, so
 * network and login callbacks arrive only while the screen is in the foreground.
 */
package com.qh.sj_books.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.progresshud.KProgressHUD;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.login.activity.LoginActivity;
import com.qh.sj_books.user.model.UserInfo;
import com.zhy.m.permission.MPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：符合规范的基类
 */
public class FCommonActivity extends AppCompatActivity implements IFactivity ,View.OnClickListener {
    protected List<String> actions = null;// 动作
    protected IFActivityPresenter ifActivityPresenter = null;  //接口实现
    protected Context context = null;//上下文关系
    /**
     * Stays -1 unless a subclass sets it in initValue; setContentView runs with this value.
     */
    protected int viewId = -1;//视图id
    /**
     * Read when init creates the indicator, so it must be set in initValue or readInfo to appear
     * as the label.
     */
    protected String loadingMsg = "";//等待提示信息
    protected KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initValue runs before anything else so a subclass can set viewId and loadingMsg before
        // they are read.
        initValue();
        super.onCreate(savedInstanceState);

        setContentView(viewId);
        readInfo();
        findViewId();
        // setListener runs before init, so at that point the presenter, the action list and the
        // progress indicator are still null.
        setListener();
        init();
        initView();
        loadView();

    }
    protected void initValue() {// 初始化值
    }
    @Override
    public void readInfo(){//读取上视图传递过来数据
    }
    protected void findViewId(){
        ButterKnife.bind(this);// 控件绑定注解
    }
    @Override
    public void init() {
        initProgressHud();
        ifActivityPresenter = new FActivityPresenter(this, this);
        actions=new ArrayList<String>();
        actions.add("android.net.conn.CONNECTIVITY_CHANGE");
    }
    @Override
    public void initView() {
    }
    protected void initProgressHud() {
        setDefaultProgressHud();
    }
    protected void setDefaultProgressHud() {// 双圆圈形进度提示
        hud = KProgressHUD.create(this);
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).
                setLabel(loadingMsg).setCancellable(false);
    }
    // 百分比样式
    protected void setDownloadProgressHud(int max) {
        hud = KProgressHUD.create(this);
        hud.setStyle(KProgressHUD.Style.PIE_DETERMINATE).setLabel(loadingMsg).setCancellable(false);
        // Replaces any existing indicator with a pie-style one whose maximum is max.
        hud.setMaxProgress(max);
    }
    @Override
    public void setListener(){
    }
    protected void loadView() {
    }
    @Override
    public void onReceive(Context context, Intent intent){
    }
    @Override
    public void noNetWorkConnect() {
    }
    @Override
    public void netWorkConnect(int netType) {
        ifActivityPresenter.isLoginSuccess(AppInfo.userInfo);
    }
    @Override
    public void onClick(View v){
    }
    protected void leftRight() {// 视图切换动画，进入动画和退出动画
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
    protected void Rightleft() {// 视图切换动画，进入动画和退出动画
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and sent to onBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    /**
     * Unlike FActivity, the default back handling here finishes the screen with the left-to-right
     * transition.
     */
    protected void onBack(){
        finish();
        leftRight();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter exists here because init ran during onCreate, which always precedes
        // onResume.
        ifActivityPresenter.registerBroadReceiver(actions);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ifActivityPresenter.unRegisterBroadReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // A second unregister after onPause does nothing, because the presenter clears its
        // receiver reference.
        ifActivityPresenter.unRegisterBroadReceiver();
    }

    protected void sendBroadcast(List<String>actions, Bundle bundle){
        ifActivityPresenter.sendBroadcast(actions,bundle);
    }
    @Override
    public void userInfoLoginSuccess(UserInfo userInfo) {
    }
    @Override
    public void userInfoLoginFail(int errorCode) {
        if(errorCode==0){
            toLoginView();
        }
    }
    /**
     * 转到登录界面
     */
    protected void toLoginView(){
        ifActivityPresenter.unRegisterBroadReceiver();
        Intent intent =new Intent(this,LoginActivity.class);
		// Intent.FLAG_ACTIVITY_CLEAR_TOP：
		//如果要启动的activity已经运行，
		//则把它之前的Activity都结束掉。
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        leftRight();
    }

    // 请求权限
    protected void requestPermission(int phoneCallCode, String... permissions) {
        MPermissions.requestPermissions(this, phoneCallCode, permissions);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, results);
        super.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
