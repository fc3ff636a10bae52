/*
 * Runs the app's home screen after checking for a logged-in user; the presenter supplies the side
 * menu, bottom shortcuts and the list of record types through the view callbacks. Side-menu taps,
 * shortcuts and the automatic start for the roles isFoodUser checks all lead to goViewByCode or
 * onClick. These open feature screens and set isFreshView, so onResume reloads the list once on
 * return. List rows either start upload screens under request codes 501 to 512, answered in
 * onActivityResult, or open a confirm flow that bulk-deletes records. Date warnings collect behind
 * a badge, updates install after a signature check, and device details upload once phone-state
 * permission is answered.
 */
package com.qh.sj_books.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.base_rule.phone_book.activity.PhoneBookActivity;
import com.qh.sj_books.base_rule.rule.RuleActivity;
import com.qh.sj_books.bus.command.activity.CommandActivity;
import com.qh.sj_books.bus.command.activity.UploadCommandLoading;
import com.qh.sj_books.bus.crew.activity.CrewReporterActivity;
import com.qh.sj_books.bus.crew.activity.CrewReporterLoading;
import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.bus.fire.activity.FireAccountActivity;
import com.qh.sj_books.bus.job.activity.JobBooksActivity;
import com.qh.sj_books.clean_manage.bedding.activity.main.BeddingActivity;
import com.qh.sj_books.clean_manage.carclean.cn.dn.home.CarCleanActivity;
import com.qh.sj_books.clean_manage.carclean.query.ps.QueryCarCleanActivity;
import com.qh.sj_books.clean_manage.carclean.zd.ps.home.PsCarCleanActivity;
import com.qh.sj_books.clean_manage.clean_inside_car.activity.CleanInsideCarActivity;
import com.qh.sj_books.clean_manage.clean_inside_car.activity.UploadCleanInsideCarLoading;
import com.qh.sj_books.clean_manage.clean_inside_car.model.CarCleanInfo;
import com.qh.sj_books.clean_manage.food_server.activity.FoodServerActivity;
import com.qh.sj_books.clean_manage.food_server.activity.UploadFoodServerLoading;
import com.qh.sj_books.clean_manage.food_server.model.FoodServerInfo;
import com.qh.sj_books.clean_manage.mobile_manage.activity.MobileManageActivity;
import com.qh.sj_books.clean_manage.mobile_manage.activity.UploadMobileManageLoading;
import com.qh.sj_books.clean_manage.out_skin_arrange.activity.OutSkinArrangeActivity;
import com.qh.sj_books.clean_manage.out_skin_arrange.activity.UploadOutSkinArrangeLoading;
import com.qh.sj_books.clean_manage.out_skin_arrange.model.OutSideInfo;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.longclickmenu.LongClickMenuDialog;
import com.qh.sj_books.common.controls.longclickmenu.LongClickMenuInfo;
import com.qh.sj_books.common.controls.menubarview.BadgeView;
import com.qh.sj_books.common.controls.qrdialog.QrDialog;
import com.qh.sj_books.common.controls.residemenu.ResideMenu;
import com.qh.sj_books.common.controls.residemenu.ResideMenuHeadInfo;
import com.qh.sj_books.common.controls.residemenu.ResideMenuHeadView;
import com.qh.sj_books.common.controls.residemenu.ResideMenuItemInfo;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.common.tools.QRCodeUtil;
import com.qh.sj_books.crew_order.car_food_destine.activity.main.CarFoodDestineActivity;
import com.qh.sj_books.crew_order.crew_food_destine.activity.main.CrewFoodDestineActivity;
import com.qh.sj_books.crew_order.sr_food_destine.activity.SRFoodActivity;
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;
import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;
import com.qh.sj_books.datebase.presenter.DBBoiler;
import com.qh.sj_books.datebase.presenter.DBCleanInsideCar;
import com.qh.sj_books.datebase.presenter.DBClingage;
import com.qh.sj_books.datebase.presenter.DBCommand;
import com.qh.sj_books.datebase.presenter.DBCrewReporter;
import com.qh.sj_books.datebase.presenter.DBFireInspection;
import com.qh.sj_books.datebase.presenter.DBFoodServer;
import com.qh.sj_books.datebase.presenter.DBMobileManage;
import com.qh.sj_books.datebase.presenter.DBOutSideArrange;
import com.qh.sj_books.datebase.presenter.DBTrainInspection;
import com.qh.sj_books.food_issued_or.home.IssueHomeActivity;
import com.qh.sj_books.handover_station.kyjl.activity.RecordActivity;
import com.qh.sj_books.handover_station.tldb.activity.TelegraphActivity;
import com.qh.sj_books.handover_station.zdlk.activity.PassengerActivity;
import com.qh.sj_books.main.activity.msg.MsgActivity;
import com.qh.sj_books.main.adapter.MainAdapter;
import com.qh.sj_books.main.dialog.MainMenuDialog;
import com.qh.sj_books.main.dialog.MainMenuInfo;
import com.qh.sj_books.main.model.CommonUserModel;
import com.qh.sj_books.main.model.MainShowInfo;
import com.qh.sj_books.main.presenter.IMainPresenter;
import com.qh.sj_books.main.presenter.MainPresenterCompl;
import com.qh.sj_books.other.setting.SettingActivity;
import com.qh.sj_books.other.setting.UpdateApkLoading;
import com.qh.sj_books.safe_inspection.alarm_inspection.activity.AlarmInspectionActivity;
import com.qh.sj_books.safe_inspection.boiler_inspection.activity.BoilerActivity;
import com.qh.sj_books.safe_inspection.boiler_inspection.activity.UploadBoilerLoading;
import com.qh.sj_books.safe_inspection.boiler_inspection.model.WSBoilerInfo;
import com.qh.sj_books.safe_inspection.clingage_inspection.activity.ClingageActivity;
import com.qh.sj_books.safe_inspection.clingage_inspection.activity.UploadClingageLoading;
import com.qh.sj_books.safe_inspection.clingage_inspection.model.WSClingageInfo;
import com.qh.sj_books.safe_inspection.fire_inspection.activity.FireInspectionActivity;
import com.qh.sj_books.safe_inspection.fire_inspection.activity.UploadFirespectionLoading;
import com.qh.sj_books.safe_inspection.monthly_clingage_inspection.activity.MonthlyClingageInspectionActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.main.activity.ThreeCheckMainActivity;
import com.qh.sj_books.safe_inspection.train_inspection.activity.TrainActivity;
import com.qh.sj_books.safe_inspection.train_inspection.activity.UploadTrainLoading;
import com.qh.sj_books.safe_inspection.train_inspection.model.WSTrainInfo;
import com.qh.sj_books.service.SJUploadServer;
import com.qh.sj_books.user.model.HardwareInformation;
import com.qh.sj_books.user.model.UserInfo;
import com.qh.sj_books.user.model.UserMenuInfo;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * app主页面
 */
public class MainActivity extends FActivity implements IMainView,
        LongClickMenuDialog.LongDialogListener {
    /**
     * ButterKnife.bind in onCreate assigns these fields. They are package-private so the binder in
     * this package can set them, and unbind sets them back to null.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_main)
    ListView lvMain;
    @Bind(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @Bind(R.id.ll_common_use)
    LinearLayout llCommonUse;
    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press is always more than 2000 ms later and only shows the hint.
     */
    private long mExitTime;
    /**
     * True while the side menu is closed, kept in step by menuListener. onBack uses it to choose
     * between closing the menu and running the exit logic.
     */
    private boolean is_closed = true;
    /**
     * Created in init, so every use must come after onCreate reaches init. load depends on this
     * order.
     */
    private IMainPresenter iMainPresenter = null;
    private MainAdapter mainAdapter = null;
    private ResideMenu resideMenu = null;
    private ResideMenuHeadView resideMenuHeadView = null;
    /**
     * Set by each screen-opening method. onResume reads it to reload the list once when the user
     * comes back, then clears it.
     */
    private boolean isFreshView = false;
    private LongClickMenuDialog longClickMenuDialog = null;
    /**
     * The row whose delete button was pressed last. onItemClick passes it to the confirm dialog,
     * so it must be set before the choice dialog is shown.
     */
    private MainShowInfo delMainInfo = null;
    /**
     * QR image held in memory, read from the share file or from the file just written. Once set,
     * later share taps reuse it.
     */
    private Bitmap qrBitmap = null;
    /**
     * Built on the first upload attempt and then reused. A later reconnect therefore sends the
     * same details again without asking for the permission.
     */
    private HardwareInformation hardwareInformation = null;
    /**
     * Exists only after the options menu has been created. Until then badge updates are skipped,
     * while warnings are still added to msgInfos.
     */
    private BadgeView badgeView = null;
    /**
     * Warnings shown on the message screen; each entry added here also raises the badge by one.
     */
    private List<String> msgInfos = null;

    /**
     * Binding must come first because initView uses toolbar. init must come before load because
     * load calls the presenter that init creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        readInfo();
        initView();
        init();
        setListener();
        load();
    }

    /**
     * setUpCartMenuItem needs the inflated menu to find the message item, and it is the only place
     * badgeView is created.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_msg, menu);
        setUpCartMenuItem(menu);
        return true;
    }

    /**
     * Only the message item is handled here and reported as consumed; every other item goes to the
     * parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.menu_msg: {
                result = true;
                toMsgInfo();
                break;
            }
            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }
        return result;
    }

    /**
     * Anchors a hidden badge to the first child of the message item's action view. The margins
     * come from that child's measured width; for example, a width of 110 px gives margins of 11
     * and 2 by integer division. A custom action view does not route taps through
     * onOptionsItemSelected, so the inner image gets its own listener that also opens the
     * messages. If the action view has no child, no badge is made and the badge methods do
     * nothing.
     */
    private void setUpCartMenuItem(Menu menu) {
        MenuItem cartItem = menu.findItem(R.id.menu_msg);
        View menuItem = MenuItemCompat.getActionView(cartItem);
        ViewGroup mCartView = ((ViewGroup) menuItem);
        View mCartImg = mCartView.getChildAt(0);
        if (mCartImg != null) {
            badgeView = new BadgeView(this, mCartImg);
            badgeView.setBadgePosition(2);
            badgeView.setText("");
            badgeView.setTextSize(12);
            // measure(0, 0) uses unspecified constraints so the child reports a size before layout
            // has run, and the margins below depend on that size.
            mCartImg.measure(0, 0);
            badgeView.setBadgeMargin(
                    mCartImg.getMeasuredWidth() / 10, mCartImg.getMeasuredWidth() / 55);
            badgeView.hide(true);
            menuItem.measure(0, 0);
            ImageView img = (ImageView) mCartImg.findViewById(R.id.img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toMsgInfo();
                }
            });
        }
    }

    /**
     * Reloads at most once per return from a feature screen. Clearing the flag makes later resumes
     * with no navigation in between skip the reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFreshView) {
            iMainPresenter.reFreshView();
            isFreshView = false;
        }
    }

    @Override
    public void readInfo() {
        super.readInfo();
    }

    /**
     * Builds the long-press dialog and the presenter, then requests storage with code 1003. The
     * permission library answers through requestReadWriteSdSuccess or requestReadWriteSdFail via
     * the proxy.
     */
    @Override
    public void init() {
        super.init();
        initLongDialog();
        iMainPresenter = new MainPresenterCompl(this, this);
        requestPermission(1003,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Must exist before load runs, because verifyUserInfo and dateCompareCompelte add to it.
        msgInfos = new ArrayList<>();
    }

    /**
     * Installs the toolbar as the action bar. Its navigation icon opens the side menu, but does
     * nothing until initLeftMenuView has created the menu.
     */
    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("主页");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resideMenu != null) {
                    resideMenu.openMenu(0);
                }
            }
        });
    }

    /**
     * Keeps the unread count as the badge text. Empty text becomes 1 and the badge is shown;
     * otherwise the number is parsed and incremented, so 3 becomes 4. With no badge yet, nothing
     * changes.
     */
    private void addBadgeCount() {
        if (badgeView != null) {
            String text = badgeView.getText().toString().trim();
            if (text.equals("")) {
                badgeView.setText("1");
                badgeView.show(true);
            } else {
                // The parse needs digits, which holds while the text is only ever set to empty or
                // a count by this method and clearBadgeCount.
                int count = Integer.valueOf(text);
                badgeView.setText(String.valueOf(count + 1));
            }
        }
    }

    /**
     * Empties the text as well as hiding the badge, so the next addBadgeCount starts again at 1.
     */
    private void clearBadgeCount() {
        if (badgeView != null) {
            badgeView.setText("");
            badgeView.hide();
        }
    }

    /**
     * Builds the side menu from the presenter's data and attaches it to this activity. From then
     * on, dispatchTouchEvent sends every touch through it. The head view created here is the one
     * setUserBaseInfo later writes the departure time into, so this must have run before that.
     * Item taps go to menuitemSelectedListener, the settings area to settingLayoutListener, and
     * open or close events to menuListener.
     */
    @Override
    public void initLeftMenuView(ResideMenuHeadInfo resideMenuHeadInfo, List<ResideMenuItemInfo> resideMenuItemInfo) {
        resideMenu = new ResideMenu(this);
        resideMenu.setSettingListener(settingLayoutListener);
        resideMenu.setBackground(R.color.grey7);
        // As soon as resideMenu is non-null, dispatchTouchEvent routes through it, so the menu is
        // usable while the items below are still being added.
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);
        resideMenu.setTranslateXParam(0.85f);
        resideMenu.setSwipeDirectionDisable(1);
        resideMenu.addMenuItem(resideMenuItemInfo, 0);
        resideMenuHeadView = new ResideMenuHeadView(this,
                resideMenuHeadInfo.getHeadIcon(),
                resideMenuHeadInfo.getTitle(),
                resideMenuHeadInfo.getSubTitle());
        resideMenuHeadView.setOnMenuHeadInfoListener(menuHeadInfoListener);
        resideMenu.addMenuInfo(resideMenuHeadView);
        resideMenu.setMenuitemSelectedListener(menuitemSelectedListener);
    }

    /**
     * Shows one row per record type and wires the row buttons. Upload picks the upload screen and
     * request code from the row's power code. Delete remembers the row and opens the bulk-delete
     * choice dialog. A power code with no matching branch does nothing.
     */
    @Override
    public void initMainView(List<MainShowInfo> infos) {
        mainAdapter = new MainAdapter(this, infos, R.layout.listview_content_main_item);
        mainAdapter.setOnUploadClickListener(new MainAdapter.OnOnUploadClickListener() {
            @Override
            public void onUploadClickListener(MainShowInfo mainShowInfo, int position) {
                String powerCode = mainShowInfo.getPowercode();
                if (powerCode.equals(com.qh.sj_books.main.model.Menu.PreventFire)) {
                    toUploadPreventFire(mainShowInfo);
                } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CrewReport)) {
                    toUploadCrewReporter(mainShowInfo);
                } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CarCleaning)) {
                    // Both cleaning kinds share one upload screen, and the request code, 503 or
                    // 512, is what tells their results apart in onActivityResult.
                    toUploadCarInside(503, mainShowInfo);
                } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CarBackCleaning)) {
                    toUploadCarInside(512, mainShowInfo);
                } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.OutsideTidy)) {
                    toUploadOutSkinArrange(mainShowInfo);
                } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CRHHygienic)) {
                    toUploadMobileManage(mainShowInfo);
                } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.MsgCommand)) {
                    // The two command kinds also share a screen, and are told apart by 506 and
                    // 507.
                    toUploadCommond(506, mainShowInfo);
                } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.EMSLimit)) {
                    toUploadCommond(507, mainShowInfo);
                } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.Boilers)) {
                    toUploadBoiler(mainShowInfo);
                } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.GuardTrain)) {
                    toUploadTrain(mainShowInfo);
                } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.GreaseStain)) {
                    toUploadChilngage(mainShowInfo);
                } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.MealCleaning)) {
                    toUploadMealCleaning(mainShowInfo);
                } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.FocusTraveler)) {

                }
            }

            @Override
            public void onDelClickListener(MainShowInfo mainShowInfo, int position) {
                delMainInfo = mainShowInfo;
                // The chosen option comes back through onItemClick, which reads the delMainInfo
                // set just above.
                longClickMenuDialog.show(getFragmentManager(), "DElCLICK");
            }
        });
        lvMain.setAdapter(mainAdapter);
    }

    /**
     * Maps a power code, from the side menu or from the automatic start for the roles isFoodUser
     * checks, to the screen it opens. A code that matches no branch opens nothing. That includes
     * the empty string the menu listener uses when neither item carries menu info. Because equals
     * is called on powerCode, a null code would throw instead of falling through.
     */
    private void goViewByCode(String powerCode) {
        if (powerCode.equals(com.qh.sj_books.main.model.Menu.Rules)) {
            toRuleBrowseView();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.PreventFire)) {
            toFireInspectionView();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.Boilers)) {
            toBoilerInspectionView();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CrewReport)) {
            toCrewReporterView();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.GuardTrain)) {
            toTrainInspectionView();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.GreaseStain)) {
            toClingageInspectionView();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.JobGuide)) {
            toJobBooksView();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CRHHygienic)) {
            toCleanManageView();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CarCleaning)) {
            // The same screen is opened with type 0 for CarCleaning and 1 for CarBackCleaning.
            // These are the same numbers deleteAllWithType uses in toDelMainInfo.
            toCleanInsideCarView(0);
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CarBackCleaning)) {
            toCleanInsideCarView(1);
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.MsgCommand)) {
            toCommandView(0);
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.EMSLimit)) {
            toCommandView(1);
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.OutsideTidy)) {
            toOutSideArrangeView();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.FireLedger)) {
            toFireAccountView();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.PhoneBook)) {
            toPhoneBook();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.AlarmClock)) {
            toAlarmClock();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.MealCleaning)) {
            toMealCleaning();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.ThreeCheck)) {
            toThreeCheck();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.MonthGreaseStain)) {
            toMonthGreaseStain();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.Bedding)) {
            toBedding();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CrewFoodDestine)) {
            toCrewFood();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.SRFoodDestine)) {
            toSRFood();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.FocusTraveler)) {
            toFocusTraveler();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.PassengeRecord)) {
            toRecord();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.RailWayTelegraph)) {
            toRailWayTelegraph();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.Giveaway)) {
            toGiveaway();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CarFoodDestine)) {
            toCarFoodDestine();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.DNClean)) {
            toDNCarClean();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.DWClean)) {
            toDWClean();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.ZFClean)) {
            toZFClean();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.ZDClean)) {
            toZDClean();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.PSZDClean)) {
            toPSZDClean();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.PSCNClean)) {
            toPSCNClean();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.PSWPClean)) {
            toPSWPClean();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.PSCCClean)) {
            toPSCCClean();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.PSZFClean)) {
            toPSZFClean();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.PSCCZDClean)) {
            toPSCCZDClean();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.PSQUERYClean)) {
            toPSQUERYClean();
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.DCQUERYClean)) {
            toDCQUERYClean();
        }
    }

    /**
     * The option order fixes the positions onItemClick receives: 0 for uploaded data, 1 for
     * not-uploaded data, 2 for all. Reordering here without changing onItemClick would delete the
     * wrong set.
     */
    private void initLongDialog() {
        List<LongClickMenuInfo> infos = new ArrayList<>();
        LongClickMenuInfo upload = new LongClickMenuInfo();
        upload.setImgId(R.mipmap.menu_upload);
        upload.setMenu("已上传数据");
        infos.add(upload);
        LongClickMenuInfo del = new LongClickMenuInfo();
        del.setImgId(R.mipmap.menu_un_upload);
        del.setMenu("未上传数据");
        infos.add(del);
        LongClickMenuInfo cancel = new LongClickMenuInfo();
        cancel.setImgId(R.mipmap.menu_all);
        cancel.setMenu("全部数据");
        infos.add(cancel);

        longClickMenuDialog = LongClickMenuDialog.newInstance("一键删除", infos);
        longClickMenuDialog.setLongDialogListener(this);
    }

    /**
     * Deletion runs only from the positive button; cancelling leaves the data untouched. code and
     * mainShowInfo are final so the handler sees the values from when the dialog was built.
     */
    private void showBeSureDialog(final int code, String msg, final MainShowInfo mainShowInfo) {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(
                MainActivity.this,
                "信息",
                msg);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toDelMainInfo(code, mainShowInfo);
            }
        });
        builder.show();
    }

    /**
     * Deletes records for one row's record type. Code 0 removes the row's not-uploaded list and 1
     * its uploaded list. Code 2 removes everything of that type in the database, not just what the
     * row holds. Each branch then reloads the list at once and clears isFreshView, since a pending
     * reload would only repeat it. A power code with no branch deletes nothing and does not
     * reload.
     */
    private void toDelMainInfo(int code, MainShowInfo mainShowInfo) {
        String powerCode = mainShowInfo.getPowercode();
        if (powerCode.equals(com.qh.sj_books.main.model.Menu.PreventFire)) {
            DBFireInspection db = new DBFireInspection();
            switch (code) {
                case 0: {
                    db.deleteByList(mainShowInfo.getUnUploadDatas());
                    break;
                }
                case 1: {
                    db.deleteByList(mainShowInfo.getUploadDatas());
                    break;
                }
                case 2: {
                    db.deleteAll();
                    break;
                }
            }
            iMainPresenter.reFreshView();
            isFreshView = false;
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CrewReport)) {
            DBCrewReporter db = new DBCrewReporter();
            switch (code) {
                case 0: {
                    db.deleteByList(mainShowInfo.getUnUploadDatas());
                    break;
                }
                case 1: {
                    db.deleteByList(mainShowInfo.getUploadDatas());
                    break;
                }
                case 2: {
                    db.deleteAll();
                    break;
                }
            }
            iMainPresenter.reFreshView();
            isFreshView = false;
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CarCleaning)) {
            DBCleanInsideCar db = new DBCleanInsideCar();
            switch (code) {
                case 0: {
                    db.deleteByList(mainShowInfo.getUnUploadDatas());
                    break;
                }
                case 1: {
                    db.deleteByList(mainShowInfo.getUploadDatas());
                    break;
                }
                case 2: {
                    // Both cleaning kinds go through DBCleanInsideCar, so delete-all passes type 0
                    // here and 1 in the next branch to keep the other kind's rows.
                    db.deleteAllWithType(0);
                    break;
                }
            }
            iMainPresenter.reFreshView();
            isFreshView = false;
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CarBackCleaning)) {
            DBCleanInsideCar db = new DBCleanInsideCar();
            switch (code) {
                case 0: {
                    db.deleteByList(mainShowInfo.getUnUploadDatas());
                    break;
                }
                case 1: {
                    db.deleteByList(mainShowInfo.getUploadDatas());
                    break;
                }
                case 2: {
                    db.deleteAllWithType(1);
                    break;
                }
            }
            iMainPresenter.reFreshView();
            isFreshView = false;
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.OutsideTidy)) {
            DBOutSideArrange db = new DBOutSideArrange();
            switch (code) {
                case 0: {
                    db.deleteByList(mainShowInfo.getUnUploadDatas());
                    break;
                }
                case 1: {
                    db.deleteByList(mainShowInfo.getUploadDatas());
                    break;
                }
                case 2: {
                    db.deleteAll();
                    break;
                }
            }
            iMainPresenter.reFreshView();
            isFreshView = false;
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.CRHHygienic)) {
            DBMobileManage db = new DBMobileManage();
            switch (code) {
                case 0: {
                    db.deleteByList(mainShowInfo.getUnUploadDatas());
                    break;
                }
                case 1: {
                    db.deleteByList(mainShowInfo.getUploadDatas());
                    break;
                }
                case 2: {
                    db.deleteAll();
                    break;
                }
            }
            iMainPresenter.reFreshView();
            isFreshView = false;
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.MsgCommand)) {
            switch (code) {
                case 0: {
                    DBCommand.deleteByList(mainShowInfo.getUnUploadDatas());
                    break;
                }
                case 1: {
                    DBCommand.deleteByList(mainShowInfo.getUploadDatas());
                    break;
                }
                case 2: {
                    // Commands share DBCommand; type 0 limits delete-all to this kind, and
                    // EMSLimit below uses type 1.
                    DBCommand.deleteAllWithType(0);
                    break;
                }
            }
            iMainPresenter.reFreshView();
            isFreshView = false;
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.EMSLimit)) {
            switch (code) {
                case 0: {
                    DBCommand.deleteByList(mainShowInfo.getUnUploadDatas());
                    break;
                }
                case 1: {
                    DBCommand.deleteByList(mainShowInfo.getUploadDatas());
                    break;
                }
                case 2: {
                    DBCommand.deleteAllWithType(1);
                    break;
                }
            }
            iMainPresenter.reFreshView();
            isFreshView = false;
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.Boilers)) {
            DBBoiler dbBoiler = new DBBoiler();
            switch (code) {
                case 0: {
                    DBBoiler.deleteByList(mainShowInfo.getUnUploadDatas());
                    break;
                }
                case 1: {
                    DBBoiler.deleteByList(mainShowInfo.getUploadDatas());
                    break;
                }
                case 2: {
                    DBBoiler.deleteAll();
                    break;
                }
            }
            iMainPresenter.reFreshView();
            isFreshView = false;
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.GuardTrain)) {
            DBTrainInspection dbTrainInspection = new DBTrainInspection();
            switch (code) {
                case 0: {
                    DBTrainInspection.deleteByList(mainShowInfo.getUnUploadDatas());
                    break;
                }
                case 1: {
                    DBTrainInspection.deleteByList(mainShowInfo.getUploadDatas());
                    break;
                }
                case 2: {
                    DBTrainInspection.deleteAll();
                    break;
                }
            }
            iMainPresenter.reFreshView();
            isFreshView = false;
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.GreaseStain)) {
            DBClingage dbClingage = new DBClingage();
            switch (code) {
                case 0: {
                    DBClingage.deleteByList(mainShowInfo.getUnUploadDatas());
                    break;
                }
                case 1: {
                    DBClingage.deleteByList(mainShowInfo.getUploadDatas());
                    break;
                }
                case 2: {
                    DBClingage.deleteAll();
                    break;
                }
            }
            iMainPresenter.reFreshView();
            isFreshView = false;
        } else if (powerCode.equals(com.qh.sj_books.main.model.Menu.MealCleaning)) {
            DBFoodServer db = new DBFoodServer();
            switch (code) {
                case 0: {
                    db.deleteByList(mainShowInfo.getUnUploadDatas());
                    break;
                }
                case 1: {
                    db.deleteByList(mainShowInfo.getUploadDatas());
                    break;
                }
                case 2: {
                    db.deleteAll();
                    break;
                }
            }
            iMainPresenter.reFreshView();
            isFreshView = false;
        }
    }

    /**
     * Sends the row's not-uploaded list to the upload screen under the key FireInspection with
     * request code 501. A null or empty list stops here with a toast and starts nothing. The
     * upload methods below follow the same pattern, each with its own key and code.
     */
    private void toUploadPreventFire(MainShowInfo mainShowInfo) {
        List<FireInspection> fireInspections = (List) mainShowInfo.getUnUploadDatas();
        if (fireInspections == null || fireInspections.size() == 0) {
            showToast("没有可上传的数据");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, UploadFirespectionLoading.class);
        Bundle bundle = new Bundle();
        // The cast needs the list object itself to implement Serializable, or it throws before the
        // screen starts.
        bundle.putSerializable("FireInspection", (Serializable) fireInspections);
        intent.putExtras(bundle);
        startActivityForResult(intent, 501);
    }

    /**
     * Request 502 with the key Info, which onActivityResult reads back under the same key.
     */
    private void toUploadCrewReporter(MainShowInfo mainShowInfo) {
        List<CrewInfo> crewInfos = (List) mainShowInfo.getUnUploadDatas();
        if (crewInfos == null || crewInfos.size() == 0) {
            showToast("没有可上传的数据");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, CrewReporterLoading.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Info", (Serializable) crewInfos);
        intent.putExtras(bundle);
        startActivityForResult(intent, 502);
    }

    /**
     * resultCode is used as the request code for startActivityForResult: 503 or 512 as passed from
     * initMainView. Both kinds use the key CarCleanInfo.
     */
    private void toUploadCarInside(int resultCode, MainShowInfo mainShowInfo) {
        List<CarCleanInfo> carCleanInfos = (List) mainShowInfo.getUnUploadDatas();
        if (carCleanInfos == null || carCleanInfos.size() == 0) {
            showToast("没有可上传的数据");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, UploadCleanInsideCarLoading.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CarCleanInfo", (Serializable) carCleanInfos);
        intent.putExtras(bundle);
        startActivityForResult(intent, resultCode);
    }

    /**
     * Request 504 with the key OutSideInfo, read back under the same key.
     */
    private void toUploadOutSkinArrange(MainShowInfo mainShowInfo) {
        List<OutSideInfo> outSideInfos = (List) mainShowInfo.getUnUploadDatas();
        if (outSideInfos == null || outSideInfos.size() == 0) {
            showToast("没有可上传的数据");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, UploadOutSkinArrangeLoading.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("OutSideInfo", (Serializable) outSideInfos);
        intent.putExtras(bundle);
        startActivityForResult(intent, 504);
    }

    /**
     * Request 505 with the key MobileManage, read back under the same key.
     */
    private void toUploadMobileManage(MainShowInfo mainShowInfo) {
        List<TB_CLN_QUALITY> qualities = (List) mainShowInfo.getUnUploadDatas();
        if (qualities == null || qualities.size() == 0) {
            showToast("没有可上传的数据");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, UploadMobileManageLoading.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MobileManage", (Serializable) qualities);
        intent.putExtras(bundle);
        startActivityForResult(intent, 505);
    }

    /**
     * The caller supplies 506 or 507. Both kinds send and read back under the key command, so only
     * the request code separates them.
     */
    private void toUploadCommond(int resultCode, MainShowInfo mainShowInfo) {
        List<TB_BUS_CREW_COMMAND> crewCommands = (List) mainShowInfo.getUnUploadDatas();
        if (crewCommands == null || crewCommands.size() == 0) {
            showToast("没有可上传的数据");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, UploadCommandLoading.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("command", (Serializable) crewCommands);
        intent.putExtras(bundle);
        startActivityForResult(intent, resultCode);
    }

    /**
     * Request 508, sent under WSBoilerInfo. onActivityResult expects the upload screen to return
     * its records under UploadInfo.
     */
    private void toUploadBoiler(MainShowInfo mainShowInfo) {
        List<WSBoilerInfo> boilerInfos = (List) mainShowInfo.getUnUploadDatas();
        if (boilerInfos == null || boilerInfos.size() == 0) {
            showToast("没有可上传的数据");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, UploadBoilerLoading.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("WSBoilerInfo", (Serializable) boilerInfos);
        intent.putExtras(bundle);
        startActivityForResult(intent, 508);
    }

    /**
     * Request 509, sent under WSTrainInfo; onActivityResult reads the result under UploadInfo.
     */
    private void toUploadTrain(MainShowInfo mainShowInfo) {
        List<WSTrainInfo> trainInfos = (List) mainShowInfo.getUnUploadDatas();
        if (trainInfos == null || trainInfos.size() == 0) {
            showToast("没有可上传的数据");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, UploadTrainLoading.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("WSTrainInfo", (Serializable) trainInfos);
        intent.putExtras(bundle);
        startActivityForResult(intent, 509);
    }

    /**
     * Request 510, sent under WSClingageInfo; onActivityResult reads the result under UploadInfo.
     */
    private void toUploadChilngage(MainShowInfo mainShowInfo) {
        List<WSClingageInfo> clingageInfos = (List) mainShowInfo.getUnUploadDatas();
        if (clingageInfos == null || clingageInfos.size() == 0) {
            showToast("没有可上传的数据");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, UploadClingageLoading.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("WSClingageInfo", (Serializable) clingageInfos);
        intent.putExtras(bundle);
        startActivityForResult(intent, 510);
    }

    /**
     * Request 511 with the key FoodServerInfo, read back under the same key.
     */
    private void toUploadMealCleaning(MainShowInfo mainShowInfo) {
        List<FoodServerInfo> foodServerInfos = (List) mainShowInfo.getUnUploadDatas();
        if (foodServerInfos == null || foodServerInfos.size() == 0) {
            showToast("没有可上传的数据");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, UploadFoodServerLoading.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FoodServerInfo", (Serializable) foodServerInfos);
        intent.putExtras(bundle);
        startActivityForResult(intent, 511);
    }

    /**
     * Clears the badge before leaving but keeps msgInfos, so the message screen still gets every
     * warning collected so far. The Serializable cast holds for the ArrayList created in init.
     */
    private void toMsgInfo() {
        clearBadgeCount();
        Intent intent = new Intent();
        intent.setClass(this, MsgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MSG_INFO", (Serializable) msgInfos);
        intent.putExtras(bundle);
        startActivity(intent);
        Rightleft();
    }

    /**
     * Adds at most four shortcuts, because the loop stops once i passes 3. A list of six models
     * gives views for indices 0 to 3, a list of two gives two views, and a null list leaves the
     * bar empty.
     */
    @Override
    public void initBottomView(List<CommonUserModel> commonUserModels) {
        if (commonUserModels != null) {
            for (int i = 0; i < commonUserModels.size() && i <= 3; i++)
                llCommonUse.addView(getBottomView(commonUserModels.get(i)));
        }
    }

    /**
     * initMainView must have run first, since it creates mainAdapter.
     */
    @Override
    public void toRefreshView(List<MainShowInfo> infos) {
        mainAdapter.refreshAdapter(infos);
    }

    /**
     * Builds a shortcut with the model's icon above its label. Equal layout weight lets the
     * shortcuts share the bar's width evenly. The view id is the model's id and clicks go to
     * onClick, so the id must be one of the main_down ids handled there; otherwise a tap only
     * reaches the parent handler.
     */
    private TextView getBottomView(CommonUserModel commonUserModel) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setLayoutParams(params);
        Drawable drawable = getResources().getDrawable(commonUserModel.getMenuIcon());
        // A compound drawable is drawn only once its bounds are set; here they are the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setText(commonUserModel.getInfo());
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setId(commonUserModel.getId());
        textView.setOnClickListener(this);
        return textView;
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Takes the user from memory or from the presenter. With neither, it goes to login and nothing
     * else loads. Otherwise the order matters: showTimeDialog comes after loadLeftMenu because its
     * confirm path writes into the side menu's head view, which must exist by then.
     * autoGoViewForFood runs last, after the rest of the home screen has been set up.
     */
    @Override
    public void load() {
        super.load();
        if (AppInfo.userInfo == null) {
            AppInfo.userInfo = iMainPresenter.getUserInfo();
        }
        if (AppInfo.userInfo == null) {
            toLoginView();
        } else {
            iMainPresenter.setAlarm();
            iMainPresenter.loadLeftMenu();
            iMainPresenter.loadBottomMenu();
            showTimeDialog();
            iMainPresenter.checkAppVersion();
            startUploadExceptionService();
            startUploadService();
            autoGoViewForFood();
        }
    }

    /**
     * For the roles isFoodUser checks, opens the screen of the first menu entry right away. A null
     * or empty menu list leaves the user on the home screen.
     */
    private void autoGoViewForFood() {
        if (isFoodUser()) {
            if (AppInfo.userInfo.getMenuInfo() != null
                    && AppInfo.userInfo.getMenuInfo().size() > 0) {
                goViewByCode(((UserMenuInfo) AppInfo.userInfo.getMenuInfo().get(0)).getPOWERCODE());
            }
        }
    }

    private void startUploadExceptionService() {
    }

    /**
     * Starts the background upload service only when a non-zero upload time is stored. onDestroy
     * stops it either way, which has no effect if it never started.
     */
    private void startUploadService() {
        long uploadTime = AppPreference.getInstance().getUploadTime();
        if (uploadTime != 0) {
            Intent intent = new Intent(this, SJUploadServer.class);
            startService(intent);
        }
    }

    private void stopUploadExceptionService() {
    }

    private void stopUploadService() {
        Intent startIntent = new Intent(this, SJUploadServer.class);
        stopService(startIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopUploadService();
        stopUploadExceptionService();
    }

    /**
     * Empties the warnings and the badge together so they stay in step.
     */
    private void clearMsgInfo() {
        if (msgInfos != null) {
            msgInfos.clear();
            clearBadgeCount();
        }
    }

    /**
     * Compares only the first ten characters of the new departure time with the stored value. An
     * empty stored value, as on first use, just saves the new one. A different value adds a
     * warning, raises the badge and saves the new value, so the warning fires once per change. It
     * then asks the presenter to compare with the server time, and the answer arrives in
     * dateCompareCompelte.
     */
    private void verifyUserInfo() {
        String lastGooutDate =
                AppPreference.getInstance().getGOOUT_DATETIME();
        // substring throws unless GOOUT_DATETIME has at least ten characters; setUserBaseInfo sets
        // it just before this runs.
        String nowGooutDate = AppInfo.GOOUT_DATETIME.substring(0, 10);
        if (lastGooutDate.equals("")) {
            AppPreference.getInstance().setGOOUT_DATETIME(nowGooutDate);
        } else {
            if (!lastGooutDate.equals(nowGooutDate)) {
                addBadgeCount();
                msgInfos.add("请注意:出乘时间与上次出乘时间不符合.");
                AppPreference.getInstance().setGOOUT_DATETIME(nowGooutDate);
            }
        }
        iMainPresenter.compareServerDateTime();
    }

    /**
     * Any result other than 1 counts as a mismatch: the message is stored for the message screen
     * and the badge goes up by one.
     */
    @Override
    public void dateCompareCompelte(int result, String msg) {
        if (result != 1) {
            addBadgeCount();
            msgInfos.add(msg);
        }
    }

    /**
     * Requires AppInfo.userInfo to be set. The role info must equal one of the two codes exactly.
     */
    private boolean isFoodUser() {
        return AppInfo.userInfo.getRoleInfo().equals("R000000019")
                || AppInfo.userInfo.getRoleInfo().equals("R000000020");
    }

    /**
     * For the roles isFoodUser checks, the current system time becomes the departure time without
     * asking. Other users get a dialog pre-filled with that time and the stored train code. The
     * home list loads only after they confirm, which also saves the chosen train code.
     */
    private void showTimeDialog() {
        if (isFoodUser()) {
            String date = AppDate.getSystemDateTime();
            setUserBaseInfo(date);
        } else {
            String trainCode = AppPreference.getInstance().getTrainCode();
            String date = AppDate.getSystemDateTime();
            MainMenuInfo menuInfo = new MainMenuInfo();
            menuInfo.setCcDate(date);
            menuInfo.setTrainCode(trainCode);
            final MainMenuDialog dialog =
                    MainMenuDialog.newInstance(R.mipmap.filter,
                            "出乘日期",
                            menuInfo);
            dialog.setFilterMenuDialogListener(new MainMenuDialog.MainMenuDialogListener() {
                @Override
                public void onSureClick(String ccDate, String trainCode) {
                    setUserBaseInfo(ccDate);
                    AppPreference.getInstance().setTrainCode(trainCode);
                    dialog.dismiss();
                }
            });
            dialog.show(getFragmentManager(), "");
            // The dialog cannot be cancelled, so it only closes through the confirm button.
            dialog.setCancelable(false);
        }
    }

    /**
     * Deletes the saved share QR file because showQrCode builds its link from GOOUT_DATETIME. It
     * then stores the new time globally, in the side-menu head and on the user record. Only after
     * that does it load the home list and run the date checks, since verifyUserInfo reads
     * GOOUT_DATETIME.
     */
    private void setUserBaseInfo(String dateStr) {
        String qr_path = QRCodeUtil.getQrFilePath("Share.jpg");
        File qrFile = new File(qr_path);
        AppFile.delFile(qrFile);
        AppInfo.GOOUT_DATETIME = dateStr;
        resideMenuHeadView.setGoOutDateTime(dateStr);
        AppInfo.userInfo.getUserInfo().setLastdatetime(dateStr);
        iMainPresenter.loadMainMenu();
        verifyUserInfo();
    }

    /**
     * Handles the bottom shortcut views by id, after the parent handler has run. Only the ids
     * listed here open a screen; any other id gets nothing beyond the parent call. Types 0 and 1
     * are passed as in goViewByCode.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_down_Boilers: {
                toBoilerInspectionView();
                break;
            }
            case R.id.main_down_CarCleaning: {
                toCleanInsideCarView(0);
                break;
            }
            case R.id.main_down_CarBackCleaning: {
                toCleanInsideCarView(1);
                break;
            }
            case R.id.main_down_MsgCommand: {
                toCommandView(0);
                break;
            }
            case R.id.main_down_EMSLimit: {
                toCommandView(1);
                break;
            }
            case R.id.main_down_PreventFire: {
                toFireInspectionView();
                break;
            }
            case R.id.main_down_CrewReport: {
                toCrewReporterView();
                break;
            }
            case R.id.main_down_GuardTrain: {
                toTrainInspectionView();
                break;
            }
            case R.id.main_down_Rules: {
                toRuleBrowseView();
                break;
            }
            case R.id.main_down_GreaseStain: {
                toClingageInspectionView();
                break;
            }
            case R.id.main_down_JobGuide: {
                toJobBooksView();
                break;
            }
            case R.id.main_down_CRHHygienic: {
                toCleanManageView();
                break;
            }
            case R.id.main_down_OutsideTidy: {
                toOutSideArrangeView();
                break;
            }
            case R.id.main_down_FireLedger: {
                toFireAccountView();
                break;
            }
            case R.id.main_down_PhoneBook: {
                toPhoneBook();
                break;
            }
            case R.id.main_down_AlarmClock: {
                toAlarmClock();
                break;
            }
            case R.id.main_down_MealCleaning: {
                toMealCleaning();
                break;
            }
            case R.id.main_down_ThreeCheck: {
                toThreeCheck();
                break;
            }
            case R.id.main_down_Bedding: {
                toBedding();
                break;
            }
            case R.id.main_down_CrewFoodDestine: {
                toCrewFood();
                break;
            }
            case R.id.main_down_SRFoodDestine: {
                toSRFood();
                break;
            }
            case R.id.main_down_FocusTraveler: {
                toFocusTraveler();
                break;
            }
            case R.id.main_down_PassengeRecord: {
                toRecord();
                break;
            }
            case R.id.main_down_RailWayTelegraph: {
                toRailWayTelegraph();
                break;
            }
            case R.id.main_down_Giveaway: {
                toGiveaway();
                break;
            }
            case R.id.main_down_CarFoodDestine: {
                toCarFoodDestine();
                break;
            }
            case R.id.main_down_DNClean: {
                toDNCarClean();
                break;
            }
        }
    }

    /**
     * With the side menu open, back closes the menu instead of leaving. With it closed, a press
     * more than 2000 ms after the last hint shows the hint again and restarts the window. A second
     * press within the window, for example after 1500 ms, finishes the activity and ends the
     * process.
     */
    @Override
    protected void onBack() {
        super.onBack();
        if (is_closed) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                showToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
                super.onBackPressed();
            }
        } else {
            if (resideMenu != null) {
                resideMenu.closeMenu();
            }
        }
    }

    /**
     * Once the side menu exists it receives every touch first, and decides what reaches the
     * content below.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (resideMenu == null)
            return super.dispatchTouchEvent(ev);
        return resideMenu.dispatchTouchEvent(ev);
    }

    @Override
    public void toLoginView() {
        super.toLoginView();
    }

    /**
     * Each screen-opening method here and below sets isFreshView before starting its screen, so
     * the list reloads on return, and then calls Rightleft.
     */
    private void toRuleBrowseView() {
        isFreshView = true;
        Intent intent = new Intent(this, RuleActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toJobBooksView() {
        isFreshView = true;
        Intent intent = new Intent(this, JobBooksActivity.class);
        startActivity(intent);
        Rightleft();
    }

    /**
     * type is passed on as an intent extra: 0 for MsgCommand and 1 for EMSLimit.
     */
    private void toCommandView(int type) {
        isFreshView = true;
        Intent intent = new Intent(this, CommandActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
        Rightleft();
    }

    private void toFireInspectionView() {
        isFreshView = true;
        Intent intent = new Intent(this, FireInspectionActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toCrewReporterView() {
        isFreshView = true;
        startActivity(new Intent(this, CrewReporterActivity.class));
        Rightleft();
    }

    private void toBoilerInspectionView() {
        isFreshView = true;
        Intent intent = new Intent(this, BoilerActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toTrainInspectionView() {
        isFreshView = true;
        Intent intent = new Intent(this, TrainActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toClingageInspectionView() {
        isFreshView = true;
        Intent intent = new Intent(this, ClingageActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toCleanManageView() {
        isFreshView = true;
        Intent intent = new Intent(this, MobileManageActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toCleanInsideCarView(int type) {
        isFreshView = true;
        Intent intent = new Intent(this, CleanInsideCarActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
        Rightleft();
    }

    private void toOutSideArrangeView() {
        isFreshView = true;
        Intent intent = new Intent(this, OutSkinArrangeActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toFireAccountView() {
        isFreshView = true;
        Intent intent = new Intent(this, FireAccountActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toPhoneBook() {
        isFreshView = true;
        Intent intent = new Intent(this, PhoneBookActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toAlarmClock() {
        isFreshView = true;
        Intent intent = new Intent(this, AlarmInspectionActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toMealCleaning() {
        isFreshView = true;
        Intent intent = new Intent(this, FoodServerActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toThreeCheck() {
        isFreshView = true;
        Intent intent = new Intent(this, ThreeCheckMainActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toMonthGreaseStain() {
        isFreshView = true;
        Intent intent = new Intent(this, MonthlyClingageInspectionActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toBedding() {
        isFreshView = true;
        Intent intent = new Intent(this, BeddingActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toCrewFood() {
        isFreshView = true;
        Intent intent = new Intent(this, CrewFoodDestineActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toSRFood() {
        isFreshView = true;
        Intent intent = new Intent(this, SRFoodActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toFocusTraveler() {
        isFreshView = true;
        Intent intent = new Intent(this, PassengerActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toRecord() {
        isFreshView = true;
        Intent intent = new Intent(this, RecordActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toRailWayTelegraph() {
        isFreshView = true;
        Intent intent = new Intent(this, TelegraphActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toGiveaway() {
        isFreshView = true;
        Intent intent = new Intent(this, IssueHomeActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toCarFoodDestine() {
        isFreshView = true;
        Intent intent = new Intent(this, CarFoodDestineActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toDNCarClean() {
        isFreshView = true;
        Intent intent = new Intent(this, CarCleanActivity.class);
        startActivity(intent);
        Rightleft();
    }

    /**
     * Fully qualified names choose between classes that share the name CarCleanActivity in
     * different packages.
     */
    private void toDWClean() {
        isFreshView = true;
        Intent intent = new Intent(this, com.qh.sj_books.clean_manage.carclean.wp.dn.home.CarCleanActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toZFClean() {
        isFreshView = true;
        Intent intent = new Intent(this, com.qh.sj_books.clean_manage.carclean.zf.dn.home.CarCleanActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toZDClean() {
        isFreshView = true;
        Intent intent = new Intent(this, com.qh.sj_books.clean_manage.carclean.zd.dn.home.CarCleanActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toPSZDClean() {
        isFreshView = true;
        Intent intent = new Intent(this, PsCarCleanActivity.class);
        startActivity(intent);
        Rightleft();
    }

    /**
     * Likewise, each PsCarCleanActivity comes from its own package.
     */
    private void toPSWPClean() {
        isFreshView = true;
        Intent intent = new Intent(this, com.qh.sj_books.clean_manage.carclean.wp.ps.home.PsCarCleanActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toPSCCClean() {
        isFreshView = true;
        Intent intent = new Intent(this, com.qh.sj_books.clean_manage.carclean.cc.ps.home.PsCarCleanActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toPSCNClean() {
        isFreshView = true;
        Intent intent = new Intent(this, com.qh.sj_books.clean_manage.carclean.cn.ps.home.PsCarCleanActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toPSZFClean() {
        isFreshView = true;
        Intent intent = new Intent(this, com.qh.sj_books.clean_manage.carclean.zf.ps.home.PsCarCleanActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toPSCCZDClean() {
        isFreshView = true;
        Intent intent = new Intent(this, com.qh.sj_books.clean_manage.carclean.cc.pszd.home.PsCarCleanActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toPSQUERYClean() {
        isFreshView = true;
        Intent intent = new Intent(this, QueryCarCleanActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toDCQUERYClean() {
        isFreshView = true;
        Intent intent = new Intent(this, com.qh.sj_books.clean_manage.carclean.query.dc.QueryCarCleanActivity.class);
        startActivity(intent);
        Rightleft();
    }

    @Override
    public void userInfoLoginSuccess(UserInfo userInfo) {

    }

    /**
     * A resultCode of -1 keeps the user on this screen; any other code sends them to login.
     */
    @Override
    public void userInfoLoginFail(int resultCode) {
        if (resultCode != -1) {
            toLoginView();
        }
    }

    /**
     * Every reconnect tries the device-details upload, and uploadHardwareInfo decides whether it
     * is needed.
     */
    @Override
    public void netWorkConnect(int code) {
        super.netWorkConnect(code);
        uploadHardwareInfo();
    }

    @Override
    public void noNetWorkConnect() {
        super.noNetWorkConnect();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    /**
     * Runs off the main thread. It uses the in-memory bitmap or reads the saved file. If neither
     * gives an image, it builds the share link from the user's link URL, the departure time and
     * the department code looked up for 10104, and writes a 300 dp square QR with the logo to the
     * same file. When an image is available it reads it back if needed and shows it. Any exception
     * is logged and followed by a toast asking for storage permission.
     */
    private void showQrCode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean isShowQR = false;
                    if (qrBitmap == null) {
                        String qr_path = QRCodeUtil.getQrFilePath("Share.jpg");
                        qrBitmap = BitmapFactory.decodeFile(qr_path);
                    }
                    if (qrBitmap != null) {
                        isShowQR = true;
                    } else {
                        String classCode = AppUserInfo.getUserDept("10104").getDeptcode();
                        String path = AppInfo.userInfo.getLinkUrl()
                                + "MobilePage/sj_books/home/home.html?departDate="
                                + AppInfo.GOOUT_DATETIME
                                + "&deptCode="
                                + classCode;
                        // Converting 300 dp to pixels keeps the code the same physical size on
                        // every screen density.
                        int w = AppTools.dpToPx(MainActivity.this, 300);
                        int h = AppTools.dpToPx(MainActivity.this, 300);
                        isShowQR = QRCodeUtil.createQRImage(path,
                                w,
                                h,
                                BitmapFactory.decodeResource(getResources(), R.mipmap.logo),
                                "Share.jpg");
                    }
                    if (isShowQR) {
                        if (qrBitmap == null) {
                            String qr_path = QRCodeUtil.getQrFilePath("Share.jpg");
                            qrBitmap = BitmapFactory.decodeFile(qr_path);
                        }
                        QrDialog qrDialog = QrDialog.newInstance(R.mipmap.qr_icon,
                                "请使用微信扫描",
                                qrBitmap);
                        qrDialog.show(getFragmentManager(), "QR_DIALOG");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.Get().e(e);
                    showToast("无法获取二维码,请开启存储权限.");
                }
            }
        }).start();
    }

    /**
     * Called for request 1003 when storage is granted. A test log write confirms storage actually
     * works; a false result or an exception shows the exit dialog.
     */
    @PermissionGrant(1003)
    public void requestReadWriteSdSuccess() {
        try {
            boolean flag = AppLog.Get().writeLogtoFile("T", "", "测试SD存储权限.");
            if (!flag) {
                showPermissionDialog();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            showPermissionDialog();
        }
    }

    /**
     * Without storage the app cannot work, so a denial shows the same exit dialog.
     */
    @PermissionDenied(1003)
    public void requestReadWriteSdFail() {
        showPermissionDialog();
    }

    /**
     * The presenter's version check calls this with the download path of the newer package.
     */
    @Override
    public void hasAppVersion(String path) {
        showUpdateDialog(path);
    }

    /**
     * The only button ends the process, so the app does not go on without storage.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(
                MainActivity.this,
                "信息",
                "无法存储文件,请开启读写存储权限,程序无法使用.");
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        });
        builder.show();
    }

    /**
     * Cancel only closes the dialog; update passes path on to toUpdateApp.
     */
    private void showUpdateDialog(final String path) {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(
                MainActivity.this,
                "信息",
                "亲,有最新版本,是否更新 ?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toUpdateApp(path);
            }
        });
        builder.show();
    }

    /**
     * An empty path ends with a failure toast. Otherwise the download screen starts with request
     * 200; a result of 1 with a path extra then leads to installApk.
     */
    private void toUpdateApp(String path) {
        if (TextUtils.isEmpty(path)) {
            showToast("更新版本失败,请重试.");
        } else {
            Intent intent = new Intent();
            intent.setClass(this, UpdateApkLoading.class);
            intent.putExtra("path", path);
            startActivityForResult(intent, 200);
        }
    }

    /**
     * Accepts the package file only if it parses, carries at least one signature, has this app's
     * package name, and has the same signature array as the installed app. Arrays.equals compares
     * the arrays element by element, in order. If the installed package cannot be found, that is
     * logged and the file is rejected.
     */
    private boolean isSignedAsThisApp(String localPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(localPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.Get().e(e);
            return false;
        }
    }

    /**
     * Empty paths and packages that fail isSignedAsThisApp get the same failure toast as a failed
     * download. Otherwise the file goes to the system installer as a file URI in a new task.
     */
    private void installApk(String localPath) {
        if (TextUtils.isEmpty(localPath) || !isSignedAsThisApp(localPath)) {
            showToast("更新版本失败,请重试.");
            return;
        }
        File file = new File(localPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Request 200 with result 1 installs the downloaded package. Requests 501 to 512 pair with the
     * upload methods. Success needs result code 1 and non-null extras; the uploaded records are
     * then read from the extras and given to the presenter with the row's power code. Any other
     * result, including a cancel, shows the failure toast. Unknown request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = null;
        // Extras are read only when an intent came back. A result with no data leaves bundle null,
        // and the checks below fall to the failure toast.
        if (data == null) {
            bundle = null;
        } else {
            bundle = data.getExtras();
        }
        if (requestCode == 200 && resultCode == 1) {
            String localPath = data.getStringExtra("path");
            installApk(localPath);
        } else if (requestCode == 501) {
            if (resultCode == 1 && bundle != null) {
                Serializable object = bundle.getSerializable("FireInspection");
                iMainPresenter.uploadCompleteToUpdateView(com.qh.sj_books.main.model.Menu.PreventFire, object);
                showToast("上传成功.");
            } else {
                showToast("上传失败.");
            }
        } else if (requestCode == 502) {
            if (resultCode == 1 && bundle != null) {
                Serializable object = bundle.getSerializable("Info");
                iMainPresenter.uploadCompleteToUpdateView(com.qh.sj_books.main.model.Menu.CrewReport, object);
                showToast("上传成功.");
            } else {
                showToast("上传失败.");
            }
        } else if (requestCode == 503) {
            if (resultCode == 1 && bundle != null) {
                Serializable object = bundle.getSerializable("CarCleanInfo");
                iMainPresenter.uploadCompleteToUpdateView(com.qh.sj_books.main.model.Menu.CarCleaning, object);
                showToast("上传成功.");
            } else {
                showToast("上传失败.");
            }
        } else if (requestCode == 504) {
            if (resultCode == 1 && bundle != null) {
                Serializable object = bundle.getSerializable("OutSideInfo");
                iMainPresenter.uploadCompleteToUpdateView(com.qh.sj_books.main.model.Menu.OutsideTidy, object);
                showToast("上传成功.");
            } else {
                showToast("上传失败.");
            }
        } else if (requestCode == 505) {
            if (resultCode == 1 && bundle != null) {
                Serializable object = bundle.getSerializable("MobileManage");
                iMainPresenter.uploadCompleteToUpdateView(com.qh.sj_books.main.model.Menu.CRHHygienic, object);
                showToast("上传成功.");
            } else {
                showToast("上传失败.");
            }
        } else if (requestCode == 506) {
            if (resultCode == 1 && bundle != null) {
                // Both command kinds return under command, so the request code alone decides
                // between MsgCommand and EMSLimit.
                Serializable object = bundle.getSerializable("command");
                iMainPresenter.uploadCompleteToUpdateView(com.qh.sj_books.main.model.Menu.MsgCommand, object);
                showToast("上传成功.");
            } else {
                showToast("上传失败.");
            }
        } else if (requestCode == 507) {
            if (resultCode == 1 && bundle != null) {
                Serializable object = bundle.getSerializable("command");
                iMainPresenter.uploadCompleteToUpdateView(com.qh.sj_books.main.model.Menu.EMSLimit, object);
                showToast("上传成功.");
            } else {
                showToast("上传失败.");
            }
        } else if (requestCode == 508) {
            if (resultCode == 1 && bundle != null) {
                Serializable object = bundle.getSerializable("UploadInfo");
                iMainPresenter.uploadCompleteToUpdateView(com.qh.sj_books.main.model.Menu.Boilers, object);
                showToast("上传成功.");
            } else {
                showToast("上传失败.");
            }
        } else if (requestCode == 509) {
            if (resultCode == 1 && bundle != null) {
                Serializable object = bundle.getSerializable("UploadInfo");
                iMainPresenter.uploadCompleteToUpdateView(com.qh.sj_books.main.model.Menu.GuardTrain, object);
                showToast("上传成功.");
            } else {
                showToast("上传失败.");
            }
        } else if (requestCode == 510) {
            if (resultCode == 1 && bundle != null) {
                Serializable object = bundle.getSerializable("UploadInfo");
                iMainPresenter.uploadCompleteToUpdateView(com.qh.sj_books.main.model.Menu.GreaseStain, object);
                showToast("上传成功.");
            } else {
                showToast("上传失败.");
            }
        } else if (requestCode == 511) {
            if (resultCode == 1 && bundle != null) {
                Serializable object = bundle.getSerializable("FoodServerInfo");
                iMainPresenter.uploadCompleteToUpdateView(com.qh.sj_books.main.model.Menu.MealCleaning, object);
                showToast("上传成功.");
            } else {
                showToast("上传失败.");
            }
        } else if (requestCode == 512) {
            if (resultCode == 1 && bundle != null) {
                // Request 512 reports its records to the presenter under the CarBackCleaning code.
                Serializable object = bundle.getSerializable("CarCleanInfo");
                iMainPresenter.uploadCompleteToUpdateView(com.qh.sj_books.main.model.Menu.CarBackCleaning, object);
                showToast("上传成功.");
            } else {
                showToast("上传失败.");
            }
        }
    }

    /**
     * Turns the dialog position into a delete code. Position 0, uploaded data, becomes code 1;
     * position 1, not-uploaded data, becomes code 0; these match the lists toDelMainInfo removes.
     * Position 2 deletes all. The choice dialog is dismissed in every case, and nothing is deleted
     * until the confirm dialog is accepted.
     */
    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0: {
                showBeSureDialog(1,
                        "确定删除已上传数据吗 ?",
                        delMainInfo);
                break;
            }
            case 1: {
                showBeSureDialog(0,
                        "确定删除未上传数据吗 ?",
                        delMainInfo);
                break;
            }
            case 2: {
                showBeSureDialog(2,
                        "确定删除全部数据吗 ?",
                        delMainInfo);
                break;
            }
        }
        longClickMenuDialog.dismiss();
    }

    /**
     * Keeps is_closed in step with the side menu so onBack knows whether to close the menu or
     * handle exit.
     */
    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        @Override
        public void openMenu() {
            is_closed = false;
        }

        @Override
        public void closeMenu() {
            is_closed = true;
        }
    };
    /**
     * Prefers the second-level item's power code over the first-level one. If neither carries menu
     * info, the code stays empty and goViewByCode opens nothing.
     */
    private ResideMenu.OnMenuitemSelectedListener menuitemSelectedListener = new ResideMenu.OnMenuitemSelectedListener() {
        @Override
        public void itemSelected(int fPosition,
                                 int sPosition,
                                 ResideMenuItemInfo fResideMenuItemInfo,
                                 ResideMenuItemInfo sResideMenuItemInfo) {
            String powerCode = "";
            if (sResideMenuItemInfo != null && sResideMenuItemInfo.getUserMenuInfo() != null) {
                powerCode = sResideMenuItemInfo.getUserMenuInfo().getPOWERCODE();
            } else if (fResideMenuItemInfo != null && fResideMenuItemInfo.getUserMenuInfo() != null) {
                powerCode = fResideMenuItemInfo.getUserMenuInfo().getPOWERCODE();
            }
            goViewByCode(powerCode);
        }
    };
    /**
     * Write-off is left to the presenter, and a tap on the head does nothing.
     */
    private ResideMenuHeadView.OnMenuHeadInfoListener menuHeadInfoListener = new ResideMenuHeadView.OnMenuHeadInfoListener() {
        @Override
        public void headClick() {

        }

        @Override
        public void writeOffClick() {
            iMainPresenter.writeOff();
        }
    };
    /**
     * Settings opens its own screen without setting isFreshView, so no list reload follows. Share
     * builds or reuses the QR image.
     */
    private ResideMenu.SettingLayoutListener settingLayoutListener = new ResideMenu.SettingLayoutListener() {
        @Override
        public void clickSetting() {
            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
            startActivity(intent);
            Rightleft();
        }

        @Override
        public void clickShare() {
            showQrCode();
        }
    };

    /**
     * Runs only with a user in memory. It uploads when the stored app version differs from the
     * current one, or when the upload flag is not yet set. The first time it builds the details
     * and waits on the phone-state permission; after that it sends the cached details straight
     * away.
     */
    protected void uploadHardwareInfo() {
        if (AppInfo.userInfo != null) {
            if (!AppPreference.getInstance().getAppVersion()
                    .equals(AppHardwareInformation.getVersion(this) + "") ||
                    !AppPreference.getInstance().getIsUploadInformation()) {
                if (hardwareInformation != null) {
                    mPresenter.uploadHardwareInformation(hardwareInformation);
                } else {
                    initHardwareInfomationAndUpload();
                }
            }
        }
    }

    /**
     * Collects screen, model, OS and user details stamped with the current time, then requests
     * phone state with code 10105. The IMEI and the upload itself happen in the grant or deny
     * callback, so nothing is sent until the permission request is answered.
     */
    private void initHardwareInfomationAndUpload() {
        hardwareInformation = new HardwareInformation();
        hardwareInformation.setSCREEN_DENSITY(AppHardwareInformation.getScreenDensityDpi(this) + "");
        hardwareInformation.setMTS_MODEL(Build.MODEL);
        hardwareInformation.setMTS_OS("Android/" + Build.VERSION.RELEASE + "/" +
                AppHardwareInformation.getVersion(this));
        hardwareInformation.setSCREEN_RESOLUTION(AppHardwareInformation.getScreenWidth() + " x " +
                AppHardwareInformation.getScreenHeight());
        hardwareInformation.setSCREEN_SIZE(AppHardwareInformation.getScreenInch(this) + "");
        hardwareInformation.setUSER_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
        hardwareInformation.setINSERT_DATE(AppDate.getSystemDateTime());
        requestPermission(10105, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * On grant, fills in the IMEI and uploads.
     */
    @PermissionGrant(10105)
    public void requestReadPhoneStateSuccess() {
        hardwareInformation.setMTS_IMEI(AppHardwareInformation.getIMEICode());
        mPresenter.uploadHardwareInformation(hardwareInformation);
    }

    /**
     * On denial, the upload still goes ahead, with a fixed note in place of the IMEI.
     */
    @PermissionDenied(10105)
    public void requestReadPhoneStateFail() {
        showToast("无法读取手机信息,请开启读取手机状态权限.");
        hardwareInformation.setMTS_IMEI("终端不允许获取imei权限.");
        mPresenter.uploadHardwareInformation(hardwareInformation);
    }
}
