/*
 * Shows one crew meal order's rating for viewing or editing and sends it to the server through the
 * presenter. The record arrives in the launching intent and fills the switch, level label, comment
 * box and meal counts. It is then edited in place: the level comes back from a parameter picker,
 * the meal counts from a detail screen, and save copies the switch and comment into it before
 * handing it to the presenter. The presenter's isEdit decides whether the controls, the save item
 * and the level picker are available. Its callbacks drive the loading indicator, the messages and
 * closing the screen.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.pj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.ComSysParameterActivity;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.crew_order.car_food_destine.activity.meal_re.Meal_reActivity;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.MVPBaseActivity;

/**
 * 评价界面
 */
public class PjActivity extends MVPBaseActivity<PjContract.View, PjPresenter> implements PjContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.sb_status)
    SwitchButton sbStatus;          //是否评价
    @Bind(R.id.tv_pj)
    TextView tvPj;                  //用餐评价
    @Bind(R.id.rl_ycpj)
    RelativeLayout rlYcpj;          //用餐评价布局
    @Bind(R.id.edt_pj_content)
    EditText edtPjContent;          //评价内容
    @Bind(R.id.txt_tb)
    TextView txtTb;
    @Bind(R.id.txt_zc)
    TextView txtZc;
    @Bind(R.id.txt_wc)
    TextView txtWc;
    @Bind(R.id.txt_wac)
    TextView txtWac;
    @Bind(R.id.txt_yx)
    TextView txtYx;
    @Bind(R.id.img_arrow)
    ImageView imgArrow;
    @Bind(R.id.txt_pj_content_title)
    TextView txtPjContentTitle;
    @Bind(R.id.rl_meal)
    RelativeLayout rlMeal;
    @Bind(R.id.txt_zc_jh)
    TextView txtZcJh;
    @Bind(R.id.txt_wc_jh)
    TextView txtWcJh;
    @Bind(R.id.txt_wac_jh)
    TextView txtWacJh;
    @Bind(R.id.txt_yx_jh)
    TextView txtYxJh;

    private TB_CREW_DESTINE_CAR carInfo = null;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_car_food_pj;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = this.getIntent().getExtras();
        // Every other method reads carInfo without a null check, so the launching screen must put
        // the record in the extras under this key.
        carInfo = (TB_CREW_DESTINE_CAR) bundle.getSerializable("TB_CREW_DESTINE_CAR");

    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("评价内容");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        initEnable();
        //是否评价
        if (carInfo.getPJ_STATUS() == 1) {
            sbStatus.setChecked(true);
        } else {
            sbStatus.setChecked(false);
        }
        //用餐评价 等级
        tvPj.setText(carInfo.getPJ_LEVEL_NAME());
        //评价内容
        edtPjContent.setText(carInfo.getPJ_CONTENT());

        //用餐详情
        initMelaDetail();
    }

    private void initMelaDetail() {
        // Appending an empty string turns each number into text, so the CharSequence overload of
        // setText runs rather than the one that treats an int as a string resource id.
        this.txtZc.setText(carInfo.getZC() + ""); //早餐
        this.txtWc.setText(carInfo.getWC() + "");  //午餐
        this.txtWac.setText(carInfo.getWAC() + "");//晚餐
        this.txtYx.setText(carInfo.getYC() + "");  //夜宵

        //已填报人数/已加组人数
        this.txtTb.setText(carInfo.getYCRS() + ""); //填报
        // Each planned total is the per-person count for that meal times YCRS; for example, ZCCS 2
        // and YCRS 5 show 10.
        this.txtZcJh.setText((carInfo.getZCCS() * carInfo.getYCRS()) + ""); //早餐
        this.txtWcJh.setText((carInfo.getWCCS() * carInfo.getYCRS()) + "");   //午餐
        this.txtWacJh.setText((carInfo.getWACCS() * carInfo.getYCRS()) + ""); //晚餐
        this.txtYxJh.setText((carInfo.getYCCS() * carInfo.getYCRS()) + "");  //夜宵
    }

    private void initEnable() {
        //设置是否可编辑
        edtPjContent.setEnabled(mPresenter.isEdit());
        sbStatus.setEnabled(mPresenter.isEdit());
    }

    @Override
    public void setListener() {
        super.setListener();
        //监听SwitchButton
        sbStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    //渲染菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //可编辑且未签认时才显示保存
        if (mPresenter.isEdit() && carInfo.getSIGN_STATUS() != 1) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean boo;
        switch (item.getItemId()) {
            case R.id.menu_save:
                save();
                boo = true;
                break;
            default:
                boo = super.onOptionsItemSelected(item);
        }
        return boo;
    }

    //保存
    private void save() {
        //是否评价
        boolean status = sbStatus.isChecked();
        // With the switch on, a level name must already be set through the picker, otherwise save
        // stops before carInfo changes. The comment is trimmed and the rating is stamped with the
        // current system time.
        if (status) {
            //判断评价等级是否选择
            if (carInfo.getPJ_LEVEL_NAME().equals("")) {
                showToast("请评价用餐.");
                return;
            }
            carInfo.setPJ_STATUS(1);
            String edtPj = edtPjContent.getText().toString().trim();
            carInfo.setPJ_CONTENT(edtPj);
            carInfo.setPJ_DATE(AppDate.getSystemDateTime());
        } else {
            // Switching off clears the comment and level so the server receives a record with no
            // rating; PJ_DATE is left as it was.
            carInfo.setPJ_STATUS(0);
            carInfo.setPJ_CONTENT("");
            carInfo.setPJ_LEVEL_CODE("");
            carInfo.setPJ_LEVEL_NAME("");
        }
        // The presenter can still refuse the upload because of the CCRQ date. The edits above stay
        // in carInfo either way.
        mPresenter.saveToWs(carInfo);
    }


    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void saveOnSuccess() {
        // Runs only after the server reports success; finish is followed by leftRight.
        finish();
        leftRight();
    }

    @Override
    public void showLoading(String msg) {
        loadingMsg = msg;
        this.hud.setLabel(msg);
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 pairs with toYCPJView and 101 with toOpenMealView. Any result code
        // other than 1 from either screen changes nothing.
        if (requestCode == 100 && resultCode == 1) {
            TB_SYS_PARAMETER sysParameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable(
                    "TB_SYS_PARAMETER");
            // Both the name and the code are stored: save checks the name, and switching the
            // rating off clears both.
            carInfo.setPJ_LEVEL_NAME(sysParameter.getPARA_NAME());
            carInfo.setPJ_LEVEL_CODE(sysParameter.getPARA_CODE());
            tvPj.setText(sysParameter.getPARA_NAME());
        } else if (requestCode == 101 && resultCode == 1) {
            //用餐明细回调过来的信息
            TB_CREW_DESTINE_CAR carInfo = (TB_CREW_DESTINE_CAR) data.getExtras().getSerializable("WSCarFoodInfo");
            if (carInfo != null) {
                // The returned record replaces carInfo as a whole, including its rating fields,
                // but only the meal counts are redrawn. The switch, level label and comment box
                // keep their earlier values.
                this.carInfo = carInfo;
                //初始化用餐详情
                initMelaDetail();
            }
        }
    }

    //点击事件
    @OnClick({R.id.rl_ycpj, R.id.rl_meal})
    public void onViewClicked(View view) {
        // Both rows share this handler, so the view's id decides which screen opens; other ids do
        // nothing.
        switch (view.getId()) {
            case R.id.rl_ycpj:
                toYCPJView();
                break;
            case R.id.rl_meal:
                toOpenMealView();
                break;
        }
    }

    private void toYCPJView() {
        //只有可编辑才可进入选择评价
        if (mPresenter.isEdit()) {
            TB_SYS_PARAMETER sysParameter = new TB_SYS_PARAMETER();
            // The current level code and name travel with the fixed type code and type name. The
            // picker's reply is read back under the same TB_SYS_PARAMETER key.
            sysParameter.setPARA_CODE(carInfo == null ? "" : carInfo.getPJ_LEVEL_CODE());
            sysParameter.setPARA_NAME(carInfo == null ? "" : carInfo.getPJ_LEVEL_NAME());
            sysParameter.setPARA_TYPE_CODE("63000");
            sysParameter.setPARA_TYPE_NAME("用餐评价");
            Intent intent = new Intent();
            intent.setClass(PjActivity.this, ComSysParameterActivity.class);
            Bundle mbundle = new Bundle();
            mbundle.putSerializable("TB_SYS_PARAMETER", sysParameter);
            intent.putExtras(mbundle);
            startActivityForResult(intent, 100);
            Rightleft();
        }
    }

    //打开明细界面
    private void toOpenMealView() {
        Intent intent = new Intent();
        // Unlike the level picker, this screen opens whether or not editing is allowed. Its reply
        // is read back under the same WSCarFoodInfo key.
        intent.setClass(this, Meal_reActivity.class);
        Bundle mbundle = new Bundle();
        mbundle.putSerializable("WSCarFoodInfo", carInfo);
        intent.putExtras(mbundle);
        startActivityForResult(intent, 101);
        Rightleft();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns. It fills every @Bind field and attaches the
        // two row click listeners.
        ButterKnife.bind(this);
    }
}
