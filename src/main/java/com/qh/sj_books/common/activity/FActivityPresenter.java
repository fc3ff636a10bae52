/*
 * Presenter shared by the base activities: it owns one dynamically registered broadcast receiver,
 * sends broadcasts and decides the login state. The inner receiver turns the system connectivity
 * action into noNetWorkConnect or netWorkConnect calls on the activity and forwards every other
 * action to its onReceive. isLoginSuccess fails with code 0 for no user and succeeds at once for a
 * user already marked logged in. Otherwise it verifies the user through UserPresenter and reports
 * the outcome from that callback.
 */
package com.qh.sj_books.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.user.model.HardwareInformation;
import com.qh.sj_books.user.model.UserInfo;
import com.qh.sj_books.user.presenter.IUserPresenter;
import com.qh.sj_books.user.presenter.UserPresenter;

import java.util.List;

public class FActivityPresenter implements IFActivityPresenter {
    private IFactivity iFactivity = null;
    private BroadcastReceiverMessage receiver = null;
    private Context context = null;
    protected IUserPresenter iUserPresenter = null;

    public FActivityPresenter(IFactivity iFactivity, Context context) {
        this.iFactivity = iFactivity;
        this.context = context;
        init();
    }

    private void init() {
        iUserPresenter = new UserPresenter();
    }

    @Override
    public void registerBroadReceiver(List<String> actions) {// 动态注册广播接收器
        // A null action list registers the receiver with a filter that has no actions.
        IntentFilter intentFilter = new IntentFilter();
        if (actions != null) {
            for (int i = 0; i < actions.size(); i++) {
                intentFilter.addAction(actions.get(i));
            }
        }
        // Each call stores a new receiver in place of the previous one; only the stored receiver
        // is unregistered later.
        receiver = new BroadcastReceiverMessage();
        context.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void unRegisterBroadReceiver() {// 卸载注册广播接收器
        // The null check and the reset make repeated calls harmless, as when both onPause and
        // onDestroy unregister, or when toLoginView runs before onDestroy.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void sendBroadcast(List<String>actions, Bundle bundle){
        if(actions!=null){
            // Sends one broadcast per action, each with the same extras; for example, two actions
            // and one bundle send two intents carrying identical extras.
            for (int i = 0; i < actions.size(); i++) {
                Intent intent=new Intent();
                intent.setAction(actions.get(i));
                if (bundle!=null){
                    intent.putExtras(bundle);
                }
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * 判断用户信息登录状态
     * @param userInfo
     */
    @Override
    public void isLoginSuccess(UserInfo userInfo) {
        // Code 0 means there is no user; the base activities open the login screen on it.
        if(userInfo==null){
            iFactivity.userInfoLoginFail(0);//未登录
        }else{
            if(userInfo.isLoginSuccess()){
                iFactivity.userInfoLoginSuccess(userInfo);//登录
            }else{
                iUserPresenter.verificateUserInfo(userInfo,new UserPresenter.OnLoadUserWSInfoListener() {
                    @Override
                    public void loadUserWSInfoResult(int status, String message, UserInfo userInfo) {
                        // Status 1 replaces the stored user with the verified one, marks it logged
                        // in and publishes it as AppInfo.userInfo, so the next check succeeds
                        // without a request. Any other status deletes the stored user and is
                        // passed on as the failure code.
                        if(status==1){
                            iUserPresenter.deleteUserInfo();
                            iUserPresenter.save(userInfo);
                            userInfo.setIsLoginSuccess(true);
                            AppInfo.userInfo = userInfo;
                            iFactivity.userInfoLoginSuccess(userInfo);
                        }else{
                            iUserPresenter.deleteUserInfo();
                            iFactivity.userInfoLoginFail(status);
                        }
                    }
                });
            }
        }
    }


    @Override
    public void uploadHardwareInformation(HardwareInformation hardwareInformation){
        iUserPresenter.uploadHardwareInformation(hardwareInformation, new UserPresenter.OnUploadHardwareInformationListener() {
            @Override
            public void uploadHardwareInformationListener(int status,String message) {
                // On status 1 both the upload flag and the current app version are stored; any
                // other status only clears the flag.
                if(status==1){
                    AppPreference.getInstance().setIsUploadInformation(true);
                    AppPreference.getInstance().setAppVersion(String.valueOf(AppHardwareInformation.getVersion(context)));
                }else{
                    AppPreference.getInstance().setIsUploadInformation(false);
                }
            }
        });
    }

    protected class BroadcastReceiverMessage extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {

                    ConnectivityManager connectMgr = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）

                    // 获取网络连接状态
                    NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);// 获取移动网络连接信息
                    NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);// 获取wifi网络连接信息

                    // A null active network means no connection; otherwise a connected Wi-Fi link
                    // is reported as TYPE_WIFI, and anything else is reported as TYPE_MOBILE.
                    NetworkInfo netInfo = connectMgr.getActiveNetworkInfo();// 获取网络连接信息
                    if (mobNetInfo != null) {
                        mobNetInfo.isConnected();
                    }
                    boolean isWifiConnect = wifiNetInfo.isConnected();// 判断wifi网络是否连接上
                    if(netInfo==null){
                        iFactivity.noNetWorkConnect();
                    }else if (isWifiConnect){// wifi网络已连接
                        iFactivity.netWorkConnect(ConnectivityManager.TYPE_WIFI);
                    }else{// 否则为手机网络
                        iFactivity.netWorkConnect(ConnectivityManager.TYPE_MOBILE);
                    }
                } else {
                    // Other actions, such as those an activity adds to its action list, are handed
                    // to the activity unchanged.
                    iFactivity.onReceive(context, intent);
                }
            }
        }
    }
}
