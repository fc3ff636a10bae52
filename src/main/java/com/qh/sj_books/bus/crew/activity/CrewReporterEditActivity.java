/*
 * Edits one crew report, either as a read-only template or as an editable report. It reads the
 * CrewInfo and template flag from the Intent, builds the presenter, and lets the presenter fill
 * the list. A tapped section opens its sub-editor for a result. The returned values are written
 * back through the presenter. Saving runs through the presenter, which calls back saveOnSuccess or
 * saveOnFail. The same presenter instance also decides whether the screen is editable, which
 * controls both the menu and the sub-editors.
 */
package com.qh.sj_books.bus.crew.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.crew.activity.data.CrewReporterDataActivity;
import com.qh.sj_books.bus.crew.activity.group.CrewReporterGroupActivity;
import com.qh.sj_books.bus.crew.activity.other.CrewReporterOtherEditActivity;
import com.qh.sj_books.bus.crew.activity.train.CrewReporterTrainActivity;
import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.bus.crew.presenter.CrewReporterEditPresenter;
import com.qh.sj_books.bus.crew.presenter.ICrewReporterEditPresenter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;

import java.io.Serializable;
import java.util.List;

public class CrewReporterEditActivity extends FActivity implements ICrewReporterEditView{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_fire_inspection_edit)
    ListView lvFireInspectionEdit;

    /**
     * Report passed in under the "CrewInfo" extra; it stays null when the Intent has no extras,
     * which is the case for a blank new report.
     */
    private CrewInfo crewInfo = null;
    private ICrewReporterEditPresenter iCrewReporterEditPresenter = null;
    /**
     * True while the screen shows a template; it picks the toolbar title and the menu, and it is
     * cleared once the user switches to edit mode.
     */
    private boolean isFromModel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_edit);

        // The order matters: readInfo must set isFromModel before initView picks the title and
        // before init passes it to the presenter, and load needs the presenter that init creates.
        readInfo();
        initView();
        init();
        load();
    }

    @Override
    public void readInfo() {
        super.readInfo();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null){
            this.crewInfo = (CrewInfo) bundle.getSerializable("CrewInfo");
            this.isFromModel = bundle.getBoolean("IsFromModel");
        }
    }

    @Override
    public void init() {
        super.init();

        // The context has to be set before the presenter is built, because the presenter receives
        // it in its constructor.
        this.context = this;

        iCrewReporterEditPresenter = new CrewReporterEditPresenter(this, context, isFromModel);
    }

    @Override
    public void initView() {
        super.initView();

        if (isFromModel){
            this.toolbar.setTitle("乘务报告模板详情");
        }else {
            this.toolbar.setTitle("乘务报告编辑");
        }

        this.setSupportActionBar(toolbar);
        this.toolbar.setNavigationIcon(R.mipmap.common_back);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void load() {
        super.load();

        iCrewReporterEditPresenter.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void onBack() {
        super.onBack();

        // Back does not leave the screen right away; the dialog asks whether to save first.
        showExitDialog();
    }

    private void showExitDialog(){
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否保存 ?");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel discards the changes and returns result 0 to the caller.
                setResult(0);
                finish();
                leftRight();
            }
        });

        builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Save does not finish the screen here; the presenter reports back through
                // saveOnSuccess, which finishes it, or saveOnFail, which keeps it open.
                iCrewReporterEditPresenter.saveToDB();
            }
        });

        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A template shows only the selector menu. An editable report shows the save menu, and a
        // read-only report shows no menu at all.
        if (isFromModel){
            this.getMenuInflater().inflate(R.menu.menu_seletor, menu);
        }else {
            if (!iCrewReporterEditPresenter.getIsUnEnable()){
                this.getMenuInflater().inflate(R.menu.menu_save, menu);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save consumes the item and returns true without calling the parent. Every other id
        // returns whatever the parent handler returns.
        boolean flag = true;

        switch (item.getItemId()) {
            case R.id.menu_save:
                iCrewReporterEditPresenter.saveToDB();

                break;

            case R.id.menu_selector:
                modelToEditView();

                // 继续交由父类处理
            default:
                flag = super.onOptionsItemSelected(item);

        }
        return flag;
    }

    /**
     * 从模板详情界面转入到编辑界面
     */
    private void modelToEditView(){
        // Both the flag and the presenter's enable state are reset before invalidateOptionsMenu,
        // so the rebuilt menu shows the save item in place of the selector.
        isFromModel = false;
        this.toolbar.setTitle("乘务日志编辑");
        iCrewReporterEditPresenter.setIsUnEnable(false);
        invalidateOptionsMenu();
        iCrewReporterEditPresenter.modelToEditStatus();
    }

    @Override
    public void showMessage(String msg) {
        this.showToast(msg);
    }

    @Override
    public ListView getListView() {
        return this.lvFireInspectionEdit;
    }

    @Override
    public void toEditView(int position, Object object) {
        // Each section title is resolved to its row through the presenter. The titles must match
        // the ones the presenter lists, and a position that matches none of them opens nothing.
        boolean isUnEnable = iCrewReporterEditPresenter.getIsUnEnable();

        if (position == iCrewReporterEditPresenter.getPosition("车次基础信息")){
            toCrewReporterTrainView(object, isUnEnable);
        }else if (position == iCrewReporterEditPresenter.getPosition("人员编组情况")){
            toCrewReporterGroupView(object, isUnEnable);
        }else if (position == iCrewReporterEditPresenter.getPosition("其他人员情况")){
            toCrewReporterOtherView(object, isUnEnable);
        }else if (position == iCrewReporterEditPresenter.getPosition("数据信息维护")){
            toCrewReporterDataView(object, isUnEnable);
        }else if (position == iCrewReporterEditPresenter.getPosition("往返情况记事")){
            toCrewReporterNoteView(object, position, isUnEnable);
        }
    }

    /** 跳转到车次基础信息 */
    private void toCrewReporterTrainView(Object object, boolean isUnEnable){
        CrewInfo crewInfo = (CrewInfo) object;

        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        // The sub-editors all receive their part under "Info" together with the report UUID and
        // the read-only flag. They send it back under "info" with result code 1, which
        // onActivityResult handles.
        bundle.putSerializable("Info", (Serializable) crewInfo.getCollTrainInfo());
        bundle.putString("UUID", iCrewReporterEditPresenter.getUUID());
        bundle.putBoolean("IsUnEnable", isUnEnable);
        intent.putExtras(bundle);

        intent.setClass(this, CrewReporterTrainActivity.class);

        // Request codes 500 to 504 identify the train, group, other-staff, data and note editors;
        // onActivityResult matches on the same numbers.
        startActivityForResult(intent, 500);

        Rightleft();
    }

    /** 跳转到人员编组情况 */
    private void toCrewReporterGroupView(Object object, boolean isUnEnable){
        CrewInfo crewInfo = (CrewInfo) object;

        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putSerializable("Info", (Serializable) crewInfo.getCollGroupInfo());
        bundle.putString("UUID", iCrewReporterEditPresenter.getUUID());
        bundle.putBoolean("IsUnEnable", isUnEnable);
        intent.putExtras(bundle);

        intent.setClass(this, CrewReporterGroupActivity.class);

        startActivityForResult(intent, 501);

        Rightleft();
    }

    /** 跳转到其他人员情况 */
    private void toCrewReporterOtherView(Object object, boolean isUnEnable){
        CrewInfo crewInfo = (CrewInfo) object;

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Info", (Serializable) crewInfo.getCollOtherInfo());
        bundle.putString("UUID", iCrewReporterEditPresenter.getUUID());
        bundle.putBoolean("IsUnEnable", isUnEnable);
        intent.putExtras(bundle);

        intent.setClass(this, CrewReporterOtherEditActivity.class);

        startActivityForResult(intent, 502);

        Rightleft();
    }

    /** 跳转到数据信息维护 */
    private void toCrewReporterDataView(Object object, boolean isUnEnable){
        CrewInfo crewInfo = (CrewInfo) object;

        List<TB_BUS_CREW_DATA> collCrewData = iCrewReporterEditPresenter.getCrewDatas(crewInfo);
        // A null list from the presenter blocks this editor; the toast asks the user to fill in
        // the train information first.
        if (collCrewData == null){
            this.showToast("请维护车次信息");
        }else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("Info", (Serializable) collCrewData);
            bundle.putString("UUID", iCrewReporterEditPresenter.getUUID());
            bundle.putBoolean("IsUnEnable", isUnEnable);
            intent.putExtras(bundle);

            intent.setClass(this, CrewReporterDataActivity.class);

            startActivityForResult(intent, 503);

            Rightleft();
        }
    }

    /** 跳转到往返情况记事 */
    private void toCrewReporterNoteView(Object object, int position, boolean isUnEnable){
        CrewInfo crewInfo = (CrewInfo) object;
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("info",crewInfo.getCrewInfo().getMAIN_NOTE());
        // The note editor takes the opposite flag, "IsEnable", and also receives the row position,
        // which it returns so the text goes back into the same row.
        intent.putExtra("IsEnable", !isUnEnable);
        intent.setClass(this,CommonEditDetailActivity.class);
        startActivityForResult(intent,504);
        Rightleft();
    }


    @Override
    public void saveOnSuccess() {
        this.showToast("保存成功.");

        // Once a template has been turned into an editable report (isFromModel is false) and
        // saved, the template list is closed as well. CrewReporterModelActivity registers itself
        // under this same key.
        if (!isFromModel){
            AppContext.destoryActivity("CrewReporterModelActivity");
        }

        finish();
        leftRight();
    }

    @Override
    public void saveOnFail(String msg) {
        this.showToast(msg);
    }

    @Override
    public CrewInfo getDatas() {
        return this.crewInfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1 is applied, so a cancelled sub-editor leaves the report unchanged; a
        // null data Intent is ignored as well.
        if (requestCode == 100 && resultCode == 1){
            if (data != null){
                int position;
                String info;

                info = data.getStringExtra("info");
                position = data.getIntExtra("position",-1);

                iCrewReporterEditPresenter.setValue(position, info);
            }
        }else if (requestCode == 500 && resultCode == 1){
            if (data != null){
                Serializable object = data.getExtras().getSerializable("info");
                // A new train list also sets the departure train code, which getDepartTrainCode
                // builds from it, before the list itself is stored.
                iCrewReporterEditPresenter.setDepartTrainCode(getDepartTrainCode(object));
                iCrewReporterEditPresenter.setValue("车次基础信息", object);

            }
        }else if (requestCode == 501 && resultCode == 1){
            if (data != null) {
                Serializable object = data.getExtras().getSerializable("info");
                iCrewReporterEditPresenter.setValue("人员编组情况", object);
            }
        }else if (requestCode == 502 && resultCode == 1){
            if (data != null) {
                Serializable object = data.getExtras().getSerializable("info");
                iCrewReporterEditPresenter.setValue("其他人员情况", object);
            }
        }else if (requestCode == 503 && resultCode == 1){
            if (data != null) {
                Serializable object = data.getExtras().getSerializable("info");
                iCrewReporterEditPresenter.setValue("数据信息维护", object);
            }
        }else if (requestCode == 504 && resultCode == 1){
            if (data != null){
                String info;
                int position;

                info = data.getStringExtra("info");
                position = data.getIntExtra("position",-1);

                // A reply without "position" falls back to -1 and is dropped, so no row is written
                // for a missing position.
                if(position != -1){
                    iCrewReporterEditPresenter.setValue(position, info);
                }
            }
        }
    }

    /** 获取车次 */
    private String getDepartTrainCode(Object object){
        // Joins the TRAIN_CODE of each train in list order with "-". For example, codes K1 and K2
        // give "K1-K2", and a null or empty list gives "".
        List<TB_BUS_CREW_TRAIN> collTrain = (List<TB_BUS_CREW_TRAIN>) object;
        String departCode = "";
        String splitStr = "-";
        if (collTrain == null){
            departCode = "";
        }else {
            for (int i = 0; i < collTrain.size(); i++) {
                if (i == 0){
                    departCode = collTrain.get(i).getTRAIN_CODE();
                }else {
                    departCode += splitStr + collTrain.get(i).getTRAIN_CODE();
                }
            }
        }

        return departCode;
    }

}
