/*
 * Presenter side of an activity: checks a login result, uploads hardware details, and registers,
 * unregisters and sends broadcasts by action names, with an optional bundle.
 */
package com.qh.sj_books.common.activity;

import android.os.Bundle;

import com.qh.sj_books.user.model.HardwareInformation;
import com.qh.sj_books.user.model.UserInfo;

import java.util.List;

public interface IFActivityPresenter {

    void isLoginSuccess(UserInfo info);

    void uploadHardwareInformation(HardwareInformation hardwareInformation);

    void  registerBroadReceiver(List<String> actionCodes);

    void  unRegisterBroadReceiver();

    public void sendBroadcast(List<String> actions,Bundle bundle);

}
