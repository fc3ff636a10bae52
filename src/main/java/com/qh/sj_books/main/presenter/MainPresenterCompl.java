/*
 * Drives the main screen. It takes menu data from a MainInfo model and pushes it into the
 * IMainView, and it hands user lookup and sign-out to a UserPresenter. The constructor creates
 * both of these, so any method can be called right after construction. checkAppVersion and
 * compareServerDateTime start background tasks and reach the view only from their callbacks.
 * setAlarm reads the stored alarms, marks past ones as no longer active and saves them, and
 * registers future ones with AlarmManager, using each alarm's list index.
 */
package com.qh.sj_books.main.presenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.qh.sj_books.common.controls.residemenu.ResideMenuHeadInfo;
import com.qh.sj_books.common.controls.residemenu.ResideMenuItemInfo;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.datebase.bean.ALARM;
import com.qh.sj_books.datebase.presenter.DBAlarm;
import com.qh.sj_books.main.activity.IMainView;
import com.qh.sj_books.main.model.IMainInfo;
import com.qh.sj_books.main.model.MainInfo;
import com.qh.sj_books.main.model.MainShowInfo;
import com.qh.sj_books.main.webservice.GetServerDateTimeAsyncTask;
import com.qh.sj_books.other.setting.model.VersionInfo;
import com.qh.sj_books.other.setting.webservice.CheckVersionAsyncTask;
import com.qh.sj_books.safe_inspection.alarm_inspection.receive.AlarmReceiver;
import com.qh.sj_books.user.model.HardwareInformation;
import com.qh.sj_books.user.model.UserInfo;
import com.qh.sj_books.user.presenter.IUserPresenter;
import com.qh.sj_books.user.presenter.UserPresenter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainPresenterCompl implements IMainPresenter {
	private IMainView iMainView = null;
	private IMainInfo iMainInfo = null;

	private IUserPresenter iUserPresenter = null;
	private ResideMenuHeadInfo resideMenuHeadInfo = null;
	private List<ResideMenuItemInfo> resideMenuItemInfos = null;
	private Context context = null;
	private HardwareInformation hardwareInformation = null;

	public MainPresenterCompl(IMainView iMainView, Context context) {
		this.iMainView = iMainView;
		this.context = context;
		init();
	}

	private void init() {
		iMainInfo = new MainInfo(context);
		iUserPresenter = new UserPresenter();
	}

	@Override
	public void loadLeftMenu() {
		resideMenuHeadInfo = iMainInfo.getLeftMenuHeadData();
		resideMenuItemInfos = iMainInfo.getLeftMenuItemData();

		iMainView.initLeftMenuView(resideMenuHeadInfo, resideMenuItemInfos);
	}

	@Override
	public void loadMainMenu() {
		iMainView.initMainView(iMainInfo.getMainMenuInfo());
	}

	@Override
	public void loadBottomMenu() {
		iMainView.initBottomView(iMainInfo.getCommonMenuInfo());
	}

	@Override
	public void writeOff() {
		// The saved user is deleted before the view moves to the login screen.
		iUserPresenter.deleteUserInfo();
		iMainView.toLoginView();
	}

	@Override
	public UserInfo getUserInfo() {
		return iUserPresenter.getUserInfo();
	}

	@Override
	public void reFreshView() {
		iMainView.toRefreshView(iMainInfo.getMainMenuInfo());
	}

	@Override
	public void uploadCompleteToUpdateView(String powerCode, Object object) {
		// The model returns the whole refreshed list, and that list goes to the same view refresh
		// used by reFreshView.
		List<MainShowInfo> mainShowInfos = iMainInfo.updateMainMenuInfo(powerCode, object);
		iMainView.toRefreshView(mainShowInfos);
	}

	@Override
	public void checkAppVersion() {
		float version = AppHardwareInformation.getVersion(context);
		// The version is sent as the float's string form, so 1.2f becomes "1.2".
		CheckVersionAsyncTask asyncTask = new CheckVersionAsyncTask("10201", String.valueOf(version));
		asyncTask.setOnCallBackListener(new OnCallBackListener() {
			@Override
			public void onCallBack(int result, Object obj) {
				// The view is told only on result 1 with a non-null VersionInfo. Any other result
				// produces no call to the view.
				if (result == 1) {
					VersionInfo version = (VersionInfo) obj;
					if (version != null) {
						iMainView.hasAppVersion(version.getVERSION_PATH());
					}
				}
			}
		});
		asyncTask.execute();
	}

	@Override
	public void setAlarm() {
		DBAlarm db = new DBAlarm();
		List<ALARM> alarms = (List) db.get();
		if (alarms == null || alarms.size() == 0) {
			return;
		}

		Date date = new Date();
		boolean flag = false;

		for (int i = 0; i < alarms.size(); i++) {
			ALARM alarm = alarms.get(i);
			// An alarm counts as past only when its time is strictly before now. Past alarms are
			// marked inactive and not scheduled, and the flag records that at least one changed,
			// so the list is saved once and only when needed.
			if (alarm.getDATETIME().getTime() < date.getTime()) {
				alarm.setIS_ALARM(false);
				if (!flag) {
					flag = true;
				}
			} else {
				// The list index is passed along as the alarm's identity, so the same order must
				// come back from the database for an index to name the same alarm.
				setAlarm(alarm.getDATETIME(), i);
			}
		}

		if (flag) {
			db.update(alarms);
		}
	}

	/**
	 * 设置闹铃
	 *
	 * @param date
	 * @param pos
	 */
	private void setAlarm(Date date, int pos) {
		// Private overload that schedules a single alarm for the given time under the list
		// position pos.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(date.getTime());

		Intent intent = new Intent(context, AlarmReceiver.class);
		Bundle bundle = new Bundle();
		// The "Pos" extra tells AlarmReceiver which list position fired.
		bundle.putInt("Pos", pos);
		intent.putExtras(bundle);

		// Extras do not make PendingIntents differ, so pos is also the request code. This keeps
		// one alarm per position, and scheduling the same position again replaces the earlier
		// alarm.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, pos, intent, 0);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// From API 19 onward set() may be delayed, so a zero-length window is used to ask for
		// delivery at the exact time.
		if (Build.VERSION.SDK_INT >= 19) {
			alarmManager.setWindow(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 0, pendingIntent);
		} else {
			alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
		}
	}


	@Override
	public void compareServerDateTime() {
		GetServerDateTimeAsyncTask asyncTask = new GetServerDateTimeAsyncTask();
		asyncTask.setOnCallBackListener(new OnCallBackListener() {
			@Override
			public void onCallBack(int result, Object obj) {
				if(result != 1){
					iMainView.dateCompareCompelte(0,"获取服务器时间失败,无法校对时间");
				}else{
					String dateTime = (String)obj;
					// Math.abs accepts a phone clock that is either ahead of or behind the server.
					// A difference of 3 or -3 passes with code 1, while a difference of 10 or -10
					// sends code 0 with a warning.
					int min = AppDate.getTimeDifference(AppDate.getSystemDateTime(),dateTime);

					if(Math.abs(min) < 10){
						iMainView.dateCompareCompelte(1,"");
					}else{
						iMainView.dateCompareCompelte(0,"服务器时间与手机时间差异较大，请及时校对时间。");
					}
				}
			}
		});
		asyncTask.execute();
	}



}
