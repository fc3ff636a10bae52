/*
 * Runs a background upload loop on its own handler thread. Each round it gathers stored records
 * not yet marked uploaded and sends each category as JSON to its web service. When a service
 * reports status 1, those records are marked uploaded in the database and "sj_update_action" is
 * broadcast with a menu type so screens can refresh. onStartCommand creates the database helpers
 * and thread once, and the loop runs until onDestroy sets mStopped, quits the looper and
 * interrupts the thread. Commands differ from the other categories: each command's photo files are
 * posted first, and the command is sent alone only if they succeed.
 */
package com.qh.sj_books.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.qh.sj_books.bus.command.webservice.UploadCommandWebservice;
import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.bus.crew.webservice.UploadCrewReporterWebservice;
import com.qh.sj_books.clean_manage.clean_inside_car.model.CarCleanInfo;
import com.qh.sj_books.clean_manage.clean_inside_car.webservice.UploadCleanInsideCarWebservice;
import com.qh.sj_books.clean_manage.food_server.model.FoodServerInfo;
import com.qh.sj_books.clean_manage.food_server.webservice.UploadFoodServerWebServer;
import com.qh.sj_books.clean_manage.mobile_manage.webservice.UploadMobileManageWebservice;
import com.qh.sj_books.clean_manage.out_skin_arrange.model.OutSideInfo;
import com.qh.sj_books.clean_manage.out_skin_arrange.webservice.UploadOutSkinArrangeWebservice;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;
import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;
import com.qh.sj_books.datebase.presenter.DBBoiler;
import com.qh.sj_books.datebase.presenter.DBCleanInsideCar;
import com.qh.sj_books.datebase.presenter.DBClingage;
import com.qh.sj_books.datebase.presenter.DBCommand;
import com.qh.sj_books.datebase.presenter.DBCommandPhoto;
import com.qh.sj_books.datebase.presenter.DBCrewReporter;
import com.qh.sj_books.datebase.presenter.DBFireAccount;
import com.qh.sj_books.datebase.presenter.DBFireInspection;
import com.qh.sj_books.datebase.presenter.DBFoodServer;
import com.qh.sj_books.datebase.presenter.DBMobileManage;
import com.qh.sj_books.datebase.presenter.DBOutSideArrange;
import com.qh.sj_books.datebase.presenter.DBTrainInspection;
import com.qh.sj_books.main.model.Menu;
import com.qh.sj_books.safe_inspection.boiler_inspection.model.WSBoilerInfo;
import com.qh.sj_books.safe_inspection.boiler_inspection.webservice.UploadBoilerWebservice;
import com.qh.sj_books.safe_inspection.clingage_inspection.model.WSClingageInfo;
import com.qh.sj_books.safe_inspection.clingage_inspection.webservice.UploadClingageWebservice;
import com.qh.sj_books.safe_inspection.fire_inspection.webservice.UploadFireInspectionWebservice;
import com.qh.sj_books.safe_inspection.train_inspection.model.WSTrainInfo;
import com.qh.sj_books.safe_inspection.train_inspection.webservice.UploadTrainWebservice;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SJUploadServer extends Service {
    // 事件处理定义
    public class MyBinder extends Binder {
    }

    /**
     * The binder has no members, so a bound client gets a handle but no methods to call; all
     * uploading is driven by the start path.
     */
    private MyBinder mBinder = new MyBinder();
    // 消防检查管理
    private DBFireInspection dbFireInspection = null;
    // 车内清洁管理
    private DBCleanInsideCar dbCleanInsideCar = null;
    // 车外整理上传
    private DBOutSideArrange dbOutSideArrange = null;
    // 动车清洁验收管理
    private DBMobileManage dbMobileManage = null;
    // 消防台账管理
    private DBFireAccount dbFireAccount = null;
    // 乘务员工作日志
    private DBCrewReporter dbCrewReporter = null;
    // 饮食服管理
    private DBFoodServer dbFoodServer = null;

    //接口访问路径
    private String serverUrl = AppInfo.userInfo == null ? "" : AppInfo.userInfo.getLinkUrl() + "WebHandler/FileReceiveHandler.ashx";

    /**
     * Filled from AppPreference only by initUploadTimes; the run loop reads the interval into
     * UPLOAD_TIME_LAST instead.
     */
    private long UPLOAD_TIME = 0;//间隔T上传
    /**
     * 1,800,000 ms is 30 minutes, so times 6 gives 10,800,000 ms, the value initUploadTimes
     * compares with the user's upload interval.
     */
    private long UPLOAD_CLN_TIME = 1800000 * 6;//处所清洁重点检查间隔3小时
    /**
     * In the run loop this holds the interval just read from preferences and is the sleep length
     * after every round; initUploadTimes resets it to 0 when the interval changes.
     */
    private long UPLOAD_TIME_LAST = 0;
    /**
     * Together with UPLOAD_TIME_TWO this holds the shorter of the two intervals and the gap from
     * it to the longer one.
     */
    private long UPLOAD_TIME_ONE = 0;
    private long UPLOAD_TIME_TWO = 0;
    /**
     * Remembers the interval last seen by initUploadTimes, so the split is recomputed only when it
     * was never set or has changed.
     */
    private long UPLOAD_TIME_TEMP = 0;
    /**
     * True when the cleaning-check interval is the shorter one and so falls before the end of the
     * upload interval.
     */
    private boolean isFirstUploadCln = false;

    /**
     * Returns the member-less binder; binding starts no thread, since init runs only from
     * onStartCommand.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // mHandler is null only before the first init, so repeated start requests reuse the one
        // thread and loop instead of starting more.
        if (mHandler == null) {
            init();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set first so that the loop, once woken, leaves at its while check instead of starting
        // another round.
        mStopped = true;
        // This only drops mRunnable if it is still queued; a loop already running is ended by
        // mStopped and the interrupt.
        mHandler.removeCallbacks(mRunnable);
        mHandler.getLooper().quit();
        // Quitting the looper alone would not end the loop, because the runnable never returns to
        // it; the interrupt wakes the sleep in the finally block, the exception is caught there,
        // and the while check then sees mStopped.
        mHandler.getLooper().getThread().interrupt();
    }

    private Handler mHandler;
    private volatile boolean mStopped = false;

    /**
     * Database helpers are created before the runnable is posted because every upload method uses
     * them.
     */
    private void init() {
        initDb();

        // A separate looper thread keeps the blocking network, file and database work off the main
        // thread.
        HandlerThread thread = new HandlerThread("MyHandlerThread");
        thread.start();
        mHandler = new Handler(thread.getLooper());
        // The runnable returns only when the service is destroyed, so it holds this looper until
        // then, and anything else posted to mHandler would not run before that.
        mHandler.post(mRunnable);
    }

    private void initDb() {
        dbFireInspection = new DBFireInspection();
        dbCleanInsideCar = new DBCleanInsideCar();
        dbOutSideArrange = new DBOutSideArrange();
        dbMobileManage = new DBMobileManage();
        dbFireAccount = new DBFireAccount();
        dbCrewReporter = new DBCrewReporter();
        dbFoodServer = new DBFoodServer();
    }


    /**
     * Example: an interval of 3,600,000 ms is not above 10,800,000, so ONE = 3,600,000, TWO =
     * 7,200,000 and isFirstUploadCln is false; an interval of 14,400,000 gives ONE = 10,800,000,
     * TWO = 3,600,000 and true.
     */
    private void initUploadTimes() {
        UPLOAD_TIME = AppPreference.getInstance().getUploadTime();

        // Recomputes when nothing was stored yet or the preference changed; an unchanged interval
        // leaves LAST, ONE and TWO as they were.
        if (UPLOAD_TIME_TEMP == 0 || (UPLOAD_TIME_TEMP != 0 && UPLOAD_TIME_TEMP != UPLOAD_TIME)) {
            UPLOAD_TIME_TEMP = UPLOAD_TIME;
            UPLOAD_TIME_LAST = 0;
            //起到上传间隔开始检查处所清洁
            if (UPLOAD_CLN_TIME < UPLOAD_TIME) {
                UPLOAD_TIME_ONE = UPLOAD_CLN_TIME;
                UPLOAD_TIME_TWO = UPLOAD_TIME - UPLOAD_CLN_TIME;
                isFirstUploadCln = true;
            } else {
                UPLOAD_TIME_ONE = UPLOAD_TIME;
                UPLOAD_TIME_TWO = UPLOAD_CLN_TIME - UPLOAD_TIME;
                isFirstUploadCln = false;
            }
        }
    }

    /**
     * Holds the handler thread for the service's whole life, one pass over every upload category
     * per round.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            // mStopped is volatile, so the write made by onDestroy on the main thread is seen
            // here.
            while (!mStopped) {
                try {

                    // serverUrl is fixed when the service object is built; if there was no user
                    // info then, it stays "" for this instance. The continue still passes through
                    // the finally, so the sleep uses UPLOAD_TIME_LAST as it stands.
                    if (serverUrl.equals("")) {
                        continue;
                    }
                    UPLOAD_TIME_LAST = AppPreference.getInstance().getUploadTime();
                    // An interval of 0 skips the uploads, and the finally then sleeps 0 ms before
                    // checking again.
                    if (UPLOAD_TIME_LAST == 0) {
                        continue;
                    }
                    // The calls run strictly in this order; an exception from any of them skips
                    // the rest of the round, and the next round starts again here.
                    toUploadFireInspection();                //消防隐患排查整改

                    toUploadBoilerInspection();        //锅炉检查管理
                    toUploadTrainInspection();        //列车检查管理
                    toUploadClingageInspection();    //油脂污染检查管理

                    toUploadCleanInside(0);            //车内清洁
                    toUploadCleanInside(1);            //出入口/通道上传
                    toUploadOutSkin();                //车外整理
                    toUploadCRH();                    //动车清洁验收

                    toUploadCrewReporter();            //乘务员报告上传

                    // The argument selects which command type DBCommand returns and which menu
                    // type is broadcast.
                    toUploadCommand(0);                //调图命令
                    toUploadCommand(1);                //电子联锁限制命令

                    toUploadMealCleaning();            //饮食服上传

                } catch (Exception e) {
                    // Exceptions are only printed; records not yet flagged stay unmarked and are
                    // fetched and sent again next round.
                    e.printStackTrace();
                } finally {
                    // 每轮结束后按上传间隔等待
                    try {
                        // Runs after every round, whether it uploaded, skipped or threw.
                        Thread.sleep(UPLOAD_TIME_LAST);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    //消防隐患排查整改
    private void toUploadFireInspection() {
        //获取消防隐患排查数据
        List<FireInspection> fireLedgers = (List<FireInspection>) dbFireInspection.getDataByIsUpload(false);
        // Null or empty means nothing is pending, so no request and no broadcast are made.
        if (fireLedgers == null || fireLedgers.size() == 0) {
            return;
        }
        //转为json
        String json = AppTools.getJsonString(fireLedgers);
        //上传数据
        UploadFireInspectionWebservice webservice = new UploadFireInspectionWebservice(json);
        // If readInfo fails or the status is not 1, no flag changes and the whole batch is sent
        // again next round; the batch succeeds or fails as one.
        if (webservice.readInfo()) {
            webservice.getObjectInfo();
            int reslutCode = webservice.getStatus();
            if (reslutCode == 1) {
                //数据上传成功
                //更改上传標識
                for (int i = 0; i < fireLedgers.size(); i++) {
                    // Flags are set in memory and then saved together in one updateByList call.
                    fireLedgers.get(i).setIS_UPLOAD(true);
                }
                dbFireInspection.updateByList(fireLedgers);
                //發送廣播，通知刷新UI
                Intent intent = new Intent("sj_update_action");
                // The Type extra tells receivers which menu's data changed.
                intent.putExtra("Type", Menu.PreventFire);
                sendBroadcast(intent);
            }
        }
    }

    //锅炉消毒检查
    private void toUploadBoilerInspection() {
        // Unlike the helpers built in initDb, DBBoiler is used through static calls.
        List<WSBoilerInfo> wsBoilerInfos = (List<WSBoilerInfo>) DBBoiler.getByUpload(false);
        if (wsBoilerInfos == null || wsBoilerInfos.size() == 0)
            return;
        //转为json
        String json = AppTools.getJsonString(wsBoilerInfos);
        //上传数据
        UploadBoilerWebservice boilerWebservice = new UploadBoilerWebservice(json);
        if (boilerWebservice.readInfo()) {
            boilerWebservice.getObjectInfo();
            int reslutCode = boilerWebservice.getStatus();
            if (reslutCode == 1) {
                //数据上传成功
                //更改上傳標識
                for (int i = 0; i < wsBoilerInfos.size(); i++) {
                    WSBoilerInfo wsBoilerInfo = wsBoilerInfos.get(i);
                    // Null entries are skipped, and the flag lives on each entry's master object;
                    // each entry is saved by its own update, so if one throws, the entries before
                    // it stay marked.
                    if (wsBoilerInfo != null) {
                        wsBoilerInfo.getBoilerMaster().setIS_UPLOAD(true);
                        DBBoiler.update(wsBoilerInfo);
                    }
                }
                //發送廣播，通知刷新UI
                Intent intent = new Intent("sj_update_action");
                intent.putExtra("Type", Menu.Boilers);
                sendBroadcast(intent);
            }
        }
    }

    //列车消毒检查
    private void toUploadTrainInspection() {
        // Same pattern as the boiler upload, with the flag on each entry's train master.
        List<WSTrainInfo> wsTraninInfos = (List<WSTrainInfo>) DBTrainInspection.getByIsUpload(false);
        if (wsTraninInfos == null || wsTraninInfos.size() == 0)
            return;
        //转为json
        String json = AppTools.getJsonString(wsTraninInfos);
        //上传数据
        UploadTrainWebservice boilerWebservice = new UploadTrainWebservice(json);
        if (boilerWebservice.readInfo()) {
            boilerWebservice.getObjectInfo();
            int reslutCode = boilerWebservice.getStatus();
            if (reslutCode == 1) {
                //数据上传成功
                //更改上傳標識
                for (int i = 0; i < wsTraninInfos.size(); i++) {
                    WSTrainInfo wsTrainInfo = wsTraninInfos.get(i);
                    if (wsTrainInfo != null) {
                        wsTrainInfo.getTrainMaster().setIS_UPLOAD(true);
                        DBTrainInspection.update(wsTrainInfo);
                    }
                }
                //發送廣播，通知刷新UI
                Intent intent = new Intent("sj_update_action");
                intent.putExtra("Type", Menu.GuardTrain);
                sendBroadcast(intent);
            }
        }
    }

    //油脂污染
    private void toUploadClingageInspection() {
        // Same pattern again, with the flag on each entry's clingage master.
        List<WSClingageInfo> wsClingageInfos = (List<WSClingageInfo>) DBClingage.getByIsUpload(false);
        if (wsClingageInfos == null || wsClingageInfos.size() == 0)
            return;
        //转为json
        String json = AppTools.getJsonString(wsClingageInfos);
        //上传数据
        UploadClingageWebservice boilerWebservice = new UploadClingageWebservice(json);
        if (boilerWebservice.readInfo()) {
            boilerWebservice.getObjectInfo();
            int reslutCode = boilerWebservice.getStatus();
            if (reslutCode == 1) {
                //数据上传成功
                //更改上傳標識
                for (int i = 0; i < wsClingageInfos.size(); i++) {
                    WSClingageInfo wsBoilerInfo = wsClingageInfos.get(i);
                    if (wsBoilerInfo != null) {
                        wsBoilerInfo.getClingageMaster().setIS_UPLOAD(true);
                        DBClingage.update(wsBoilerInfo);
                    }
                }
                //發送廣播，通知刷新UI
                Intent intent = new Intent("sj_update_action");
                intent.putExtra("Type", Menu.GreaseStain);
                sendBroadcast(intent);
            }
        }
    }

    /**
     * 饮食服
     */
    private void toUploadMealCleaning() {
        // The flag is kept on each entry's meal master and saved through updateByList.
        List<FoodServerInfo> serverInfos = (List<FoodServerInfo>) dbFoodServer.getDataByIsUpload(false);
        if (serverInfos == null || serverInfos.size() == 0) {
            return;
        }
        String json = AppTools.getJsonString(serverInfos);
        UploadFoodServerWebServer server = new UploadFoodServerWebServer(json);
        //上传数据

        if (server.readInfo()) {
            server.getObjectInfo();
            int resultCode = server.getStatus();
            if (resultCode == 1) {

                //更改上传标识
                for (int i = 0; i < serverInfos.size(); i++) {
                    serverInfos.get(i).getMealMaster().setIS_UPLOAD(true);
                }
                dbFoodServer.updateByList(serverInfos);

                Intent intent = new Intent("sj_update_action");
                intent.putExtra("Type", Menu.MealCleaning);
                sendBroadcast(intent);
            }
        }
    }

    // isFirst是否为第一次
    private void toUploadCleanInside(int isFirst) {
        // 获取清洁中心车内清洁数据
        List<CarCleanInfo> carCleanInfos = (List<CarCleanInfo>) dbCleanInsideCar.getDataByIsUpload(
                false, isFirst);
        // The int is passed straight to the query, and the run loop calls this with 0 and 1 for
        // two record groups; both groups broadcast Menu.CarCleaning.
        if (carCleanInfos == null || carCleanInfos.size() == 0) {
            return;
        }
        // 数据转为json
        String json = AppTools.getJsonString(carCleanInfos);
        // 上传数据
        UploadCleanInsideCarWebservice webservice = new UploadCleanInsideCarWebservice(
                json);
        if (webservice.readInfo()) {
            webservice.getObjectInfo();
            int reslutCode = webservice.getStatus();
            if (reslutCode == 1) {
                // 上传成功
                // 更新上传成功标识
                for (int i = 0; i < carCleanInfos.size(); i++) {
                    carCleanInfos.get(i).getCarCleanMaster().setIS_UPLOAD(true);

                }
                dbCleanInsideCar.updateByList(carCleanInfos);

                // 发送通知 ，通知主界面数据发生改变  处所清洁分析
                Intent intent = new Intent("sj_update_action");
                intent.putExtra("Type", Menu.CarCleaning);
                sendBroadcast(intent);
            }

        }
    }

    // 车外整理
    private void toUploadOutSkin() {
        // 获取数据
        List<OutSideInfo> outSideInfos = (List<OutSideInfo>) dbOutSideArrange
                .getDataByIsUpload(false);
        // The flag is kept on each entry's outside master object.
        if (outSideInfos == null || outSideInfos.size() == 0) {
            return;
        }
        // 转为json
        String json = AppTools.getJsonString(outSideInfos);
        // 上传数据
        UploadOutSkinArrangeWebservice webservice = new UploadOutSkinArrangeWebservice(
                json);
        if (webservice.readInfo()) {
            webservice.getObjectInfo();
            int reslutCode = webservice.getStatus();
            if (reslutCode == 1) {
                // 上传成功
                // 更改上传标识
                for (int i = 0; i < outSideInfos.size(); i++) {
                    outSideInfos.get(i).getOutSideMaster().setIS_UPLOAD(true);
                }
                dbOutSideArrange.updateByList(outSideInfos);

                // 发送通知 ，通知主界面数据发生改变 车外整理
                Intent intent = new Intent("sj_update_action");
                intent.putExtra("Type", Menu.OutsideTidy);
                sendBroadcast(intent);
            }

        }
    }

    // 动车清洁验收
    private void toUploadCRH() {
        // 获取数据
        List<TB_CLN_QUALITY> qualities = (List<TB_CLN_QUALITY>) dbMobileManage
                .getDataByIsUpload(false);
        // Here the flag is set directly on each quality row, with no master object.
        if (qualities == null || qualities.size() == 0) {
            return;
        }
        // 转为json
        String json = AppTools.getJsonString(qualities);
        // 上传数据
        UploadMobileManageWebservice webservice = new UploadMobileManageWebservice(
                json);
        if (webservice.readInfo()) {
            webservice.getObjectInfo();
            int reslutCode = webservice.getStatus();
            if (reslutCode == 1) {
                // 上传成功
                // 更改上传标识
                for (int i = 0; i < qualities.size(); i++) {
                    qualities.get(i).setIS_UPLOAD(true);

                }
                dbMobileManage.updateByList(qualities);

                // 发送通知 ，通知主界面数据发生改变
                Intent intent = new Intent("sj_update_action");
                intent.putExtra("Type", Menu.CRHHygienic);
                sendBroadcast(intent);
            }

        }
    }

    // 消防台账
    private void toUploadFireAccount() {

    }

    // 乘务员日志上传
    private void toUploadCrewReporter() {
        // 获取数据
        List<CrewInfo> crews = (List<CrewInfo>) dbCrewReporter.getDataByIsUpload(false);
        // The flag is kept on the inner crew object returned by getCrewInfo.
        if (crews == null || crews.size() == 0) {
            return;
        }
        // 转为json
        String json = AppTools.getJsonString(crews);
        // 上传数据
        UploadCrewReporterWebservice webservice = new UploadCrewReporterWebservice(
                json);
        if (webservice.readInfo()) {
            webservice.getObjectInfo();
            int reslutCode = webservice.getStatus();
            if (reslutCode == 1) {
                // 上传成功
                // 更改上传标识
                for (int i = 0; i < crews.size(); i++) {
                    crews.get(i).getCrewInfo().setIS_UPLOAD(true);
                }
                dbCrewReporter.updateByList(crews);

                // 发送通知 ，通知主界面数据发生变化 乘务员日志
                Intent intent = new Intent("sj_update_action");
                intent.putExtra("Type", Menu.CrewReport);
                sendBroadcast(intent);
            }
        }
    }

    // 调图命令上传
    // 0 调图 1 电子联锁
    private void toUploadCommand(int type) {
        // Unlike the other categories, commands are sent one request per command, so one rejected
        // command does not block the others.
        List<com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND> commands = (List<com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND>) DBCommand
                .getByUpload(type, false);
        if (commands == null || commands.size() == 0) {
            return;
        }

        // 上传调图图片
        for (int i = 0; i < commands.size(); i++) {
            // The photos come first, so a command is only sent after its photo step reports
            // success.
            String CommandId = commands.get(i).getCOMMAND_ID();
            // 先上传命令对应的照片，照片可能为多条，注意后面加s
            boolean isPhotoUpload = toUploadCommandPhotos(CommandId);
            // 如果上传命令对应图片失败，则停止上传命令
            if (isPhotoUpload == false) {
                // Returning ends this batch: this command and those after it stay unmarked for the
                // next round, while commands already accepted stay marked.
                return;
            }

            // Each request carries a list holding just this one command.
            List<com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND> commandlist = new ArrayList<com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND>();
            commandlist.add(commands.get(i));
            // 转为json
            String json = AppTools.getJsonString(commandlist);
            // 1.上传调图命令 2.上传电子联锁限制命令
            UploadCommandWebservice webservice = new UploadCommandWebservice(
                    json);
            // A failed send here does not stop the loop; the next command is still tried, and this
            // one, with its photo step, runs again next round.
            if (webservice.readInfo()) {
                webservice.getObjectInfo();
                int reslutCode = webservice.getStatus();
                if (reslutCode == 1) {
                    // 上传成功
                    // 更改上传标识
                    commands.get(i).setIS_UPLOAD(true);

                    DBCommand.update(commands.get(i));

                    // 发送通知 ，通知主界面数据发生变化
                    Intent intent = new Intent("sj_update_action");
                    // A type other than 0 or 1 still broadcasts, but with no Type extra.
                    if (type == 0)
                        intent.putExtra("Type", Menu.MsgCommand);
                    else if (type == 1)
                        intent.putExtra("Type", Menu.EMSLimit);
                    sendBroadcast(intent);
                }
            }
        }
    }

    // 上传调图命令时，先上传命令对应的图片
    private boolean toUploadCommandPhotos(String commandId) {
        // Starts true, so a command with no photos, or none whose file is on disk, counts as
        // success.
        boolean isPhotoUpload = true;// 上传图片是否成功

        List<TB_BUS_CREW_COMMAND_PHOTO> mPhotoList = (List<TB_BUS_CREW_COMMAND_PHOTO>) DBCommandPhoto
                .get(commandId);
        if (mPhotoList != null && mPhotoList.size() > 0) {
            int numOfPhoto = mPhotoList.size();
            for (int i = 0; i < numOfPhoto; i++) {

                String filePath = mPhotoList.get(i).getCOMMAND_PHOTO_PATH();
                final File file = new File(filePath);
                // A photo whose file is missing is skipped and does not count as a failure.
                if (file.exists()) {
                    // This is only in memory; the row is saved only after the post completes.
                    mPhotoList.get(i).setIS_UPLOAD(false);
                    try {
                        // The file is posted to serverUrl and the response is closed; only an
                        // IOException counts as a failure here.
                        OkHttpUtils.postFile().url(serverUrl).file(file)
                                .build().execute().close();
                        mPhotoList.get(i).setIS_UPLOAD(true);
                        DBCommandPhoto.update(mPhotoList.get(i));
                        // Waits 2 s between photos; an interrupt from onDestroy lands here and is
                        // reported as failure, so the command is not sent.
                        Thread.sleep(2000);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The first failure returns at once; later photos are not tried, and
                        // earlier ones stay saved as uploaded.
                        isPhotoUpload = false;
                        return isPhotoUpload;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        isPhotoUpload = false;
                        return isPhotoUpload;
                    }
                }
            }
        }
        return isPhotoUpload;
    }

}
