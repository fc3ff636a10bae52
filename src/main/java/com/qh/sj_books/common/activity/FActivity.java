/*
 * Base activity that connects screens to FActivityPresenter for connectivity broadcasts and login
 * checks. Subclasses call readInfo, initView, init and load themselves. init creates the presenter
 * and an action list holding the connectivity action, and load registers the receiver through it,
 * so init must come before load. When a network is reported, netWorkConnect asks the presenter to
 * check the global user, and a failure with code 0 leads to the login screen.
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
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.login.activity.LoginActivity;
import com.qh.sj_books.user.model.UserInfo;
import com.zhy.m.permission.MPermissions;

import java.util.ArrayList;
import java.util.List;

public class FActivity extends AppCompatActivity implements IFactivity ,View.OnClickListener {
    protected List<String> actions = null;// 动作
    protected IFActivityPresenter mPresenter = null;
    protected Context context = null;//上下文关系

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void readInfo(){//读取上视图传递过来数据
    }

    @Override
    public void init() {
        // Passes itself both as the callback target and as the Context used to register and send
        // broadcasts.
        mPresenter = new FActivityPresenter(this, this);
        actions = new ArrayList<>();
        actions.add("android.net.conn.CONNECTIVITY_CHANGE");
    }
    @Override
    public void initView() {
        // Because binding happens here, subclasses must call super.initView before touching bound
        // views such as the toolbar.
        ButterKnife.bind(this);
    }
    @Override
    public void setListener(){
    }
    /**
     * 加载视图
     */
    protected void load() {
        // Registers one receiver for the life of the activity; it stays active until onDestroy or
        // toLoginView unregisters it.
        mPresenter.registerBroadReceiver(actions);
    }
    @Override
    public void onReceive(Context context, Intent intent){
    }
    @Override
    public void noNetWorkConnect() {
    }
    @Override
    public void netWorkConnect(int netType) {
        mPresenter.isLoginSuccess(AppInfo.userInfo);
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
        // The back key is always consumed and routed to onBack, whose default body does nothing,
        // so back does nothing unless a subclass overrides onBack.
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
    protected void onBack(){
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        mPresenter.unRegisterBroadReceiver();
    }

    protected void sendBroadcast(List<String>actions, Bundle bundle){
        mPresenter.sendBroadcast(actions,bundle);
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
        // Unregistering first stops further network callbacks from reaching this activity while it
        // finishes.
        mPresenter.unRegisterBroadReceiver();
        Intent intent =new Intent(this,LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        leftRight();
    }
//    请求权限
    protected void requestPermission(int phoneCallCode, String... permissions) {
        MPermissions.requestPermissions(this, phoneCallCode, permissions);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, results);
        super.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
