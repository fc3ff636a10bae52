/*
 * Edits one crew group record, or a new one when none is passed in. init reads the record,
 * read-only flag, crew info UUID and sequence number from the intent, then builds a
 * CrewReporterGroupEditPresenter with the read-only flag. load hands off to the presenter's
 * loadView, and the getters serve the presenter through ICrewReporterGroupEditView. Save is
 * delegated to the presenter, which reports back through onSaveResult. On success, the presenter's
 * record returns with result 1 under "CrewGroup", the key and code the list screen checks for,
 * while back returns 0 with no data.
 */
package com.qh.sj_books.bus.crew.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.crew.presenter.group.CrewReporterGroupEditPresenter;
import com.qh.sj_books.bus.crew.presenter.group.ICrewReporterGroupEditPresenter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_GROUP;

/**
 * 人员报到-》人员编组情况->编辑
 *
 */
public class CrewReporterGroupEditActivity extends FActivity implements ICrewReporterGroupEditView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_fire_inspection_edit)
    ListView lvFireInspectionEdit;

    private TB_BUS_CREW_GROUP crew_group = null;

    private ICrewReporterGroupEditPresenter iCrewReporterGroupEditPresenter = null;

    /**
     * 是否不可编辑
     * <p/>
     * 是：隐藏菜单，不能编辑
     * 否：可编辑
     */
    private boolean isUnEnable = false;

    /**
     * 人员信息ID
     */
    private String UUID = "";

    private int seq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_edit);

        readInfo();

        initView();

        init();

        load();

    }

    @Override
    public void readInfo() {

        super.readInfo();

    }

    @Override
    public void init() {

        super.init();

        this.context = this;

        // Extras are read here rather than in readInfo, so the presenter created below already
        // gets the final isUnEnable value.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Null when the list screen is adding a record, because it omits this key in that
            // case.
            crew_group = (TB_BUS_CREW_GROUP) bundle.getSerializable("CrewGroup");
            isUnEnable = bundle.getBoolean("IsUnEnable");
            UUID = bundle.getString("UUID");
            // Falls back to 0 if the key is missing; the list screen sends count + 1.
            seq = bundle.getInt("Seq");
        }

        iCrewReporterGroupEditPresenter = new CrewReporterGroupEditPresenter(this, context, isUnEnable);

    }

    @Override
    public void initView() {

        super.initView();

        toolbar.setTitle("车次信息编辑");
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
    public void load() {

        super.load();

        // Must run after init, since the presenter is created there.
        iCrewReporterGroupEditPresenter.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void onBack() {

        super.onBack();

        // Result 0 without data is ignored by the list screen, so leaving through back discards
        // edits.
        this.setResult(0);
        this.finish();
        this.leftRight();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // 是否可编辑
        if (!isUnEnable) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandle = false;

        int id = item.getItemId();

        switch (id) {
            case R.id.menu_save:

                // 是否可编辑
                if (!isUnEnable) {
                    iCrewReporterGroupEditPresenter.save();
                }

                // The save item is consumed even in read-only mode, where nothing is saved.
                isHandle = true;

                break;
            default:
                isHandle = super.onOptionsItemSelected(item);
                break;
        }
        return isHandle;
    }

    /**
     * 提示消息
     *
     * @param msg 消息
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * 当保存结束时获取结果
     *
     * @param isSuccess 是否成功
     * @param msg       消息
     */
    @Override
    public void onSaveResult(boolean isSuccess, String msg) {
        // On failure the screen stays open with the presenter's message, so the user can correct
        // the input and save again.
        if (!isSuccess) {
            showToast(msg);
        } else {
            showToast("保存成功.");

            // 返回编辑结果
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Returns the presenter's record rather than the crew_group field, so edits made in
            // the presenter are what the list screen receives.
            bundle.putSerializable("CrewGroup", iCrewReporterGroupEditPresenter.getCrewGroup());
            intent.putExtras(bundle);
            this.setResult(1, intent);

            this.finish();
            this.leftRight();
        }
    }

    /**
     * 获取List视图
     *
     * @return
     */
    @Override
    public ListView getListView() {
        return lvFireInspectionEdit;
    }

    /**
     * 获取编组信息
     *
     * @return
     */
    @Override
    public Object getDatas() {
        return crew_group;
    }

    /**
     * 获取人员信息ID
     *
     * @return
     */
    @Override
    public String getCrewInfoID() {
        return UUID;
    }

    @Override
    public int getSeq() {
        return seq;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

}
