/*
 * Shows the crew group records of one crew report in a swipeable list, where records can be
 * deleted, opened for editing or added through CrewReporterGroupEditActivity. onCreate reads the
 * list, a read-only flag and a UUID from the intent. It then creates a
 * CrewReporterComDragPresenter with this activity as its view, sorts the list and hands control to
 * the presenter's loadView. The getters here supply the list view, adapter, data, swipe menus and
 * comparator for the ICrewReporterComDragView interface. A record returned from the edit screen
 * under request code 100 is either added or written over the remembered position, depending on
 * isAdd. On back, the presenter's data goes back to the caller with result code 1.
 */
package com.qh.sj_books.bus.crew.activity.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.crew.activity.ICrewReporterComDragView;
import com.qh.sj_books.bus.crew.adapter.CrewReporterGroupAdapter;
import com.qh.sj_books.bus.crew.presenter.CrewReporterComDragPresenter;
import com.qh.sj_books.bus.crew.presenter.ICrewReporterComDragPresenter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.draglistview.Menu;
import com.qh.sj_books.common.controls.draglistview.MenuItem;
import com.qh.sj_books.common.controls.draglistview.SlideAndDragListView;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_GROUP;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CrewReporterGroupActivity extends FActivity implements
        ICrewReporterComDragView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_common)
    SlideAndDragListView lvCommon;

    /**
     * Created in init, so it stays null until init runs; every later call through it depends on
     * that.
     */
    private ICrewReporterComDragPresenter iCrewReporterComDragPresenter = null;

    /**
     * Elements are typed as Object but are cast to TB_BUS_CREW_GROUP by the comparator and the
     * delete path, so only that type may be stored here.
     */
    private List<Object> crew_groups = null;

    /**
     * When true, the add menu is not created, onClickAdd does nothing, and the flag is passed on
     * so the edit screen is read-only as well.
     */
    private boolean isUnEnable = false;

    /**
     * Forwarded unchanged to the edit screen as its crew info ID.
     */
    private String UUID = "";

    /**
     * 是否添加
     */
    private boolean isAdd = false;

    /**
     * 当前位置
     */
    private int currentPosition = -1;

    /**
     * Starts true, but init sets it to false whenever a list arrived, so in that case
     * getCompartator builds a descending comparator.
     */
    private boolean isAsc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crewreporter_group);

        ButterKnife.bind(this);

        // The order matters: readInfo must fill crew_groups before init sorts it, initView needs
        // the views bound by ButterKnife, and load needs the presenter that init creates.
        readInfo();

        initView();

        init();

        load();
    }

    /**
     * 读取信息
     */
    @Override
    public void readInfo() {

        super.readInfo();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Missing keys come back as null, so crew_groups can stay null and UUID can become
            // null. The getters below then fall back to an empty list.
            crew_groups = (List<Object>) bundle.getSerializable("Info");
            isUnEnable = bundle.getBoolean("IsUnEnable");
            UUID = bundle.getString("UUID");
        }
    }

    /**
     * 初始化
     */
    @Override
    public void init() {

        super.init();

        this.context = this;
        iCrewReporterComDragPresenter = new CrewReporterComDragPresenter(this);

        if (crew_groups != null) {
            // The list is replaced by the presenter's result, so later getters return the sorted
            // list and not the intent's original.
            crew_groups = iCrewReporterComDragPresenter.sortDatas(crew_groups);
            isAsc = false;
        }

    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {

        super.initView();

        toolbar.setTitle("人员编组情况");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    /**
     * 加载
     */
    @Override
    public void load() {

        super.load();

        iCrewReporterComDragPresenter.loadView();

    }

    /**
     * 获取列表视图
     *
     * @return
     */
    @Override
    public SlideAndDragListView getListView() {
        return lvCommon;
    }

    /**
     * 获取Adapter
     *
     * @return
     */
    @Override
    public CrewReporterGroupAdapter getAdapter() {

        // Creating the list here means the adapter and getDatas share one instance. That is why
        // changes the presenter makes through one of them show in the other.
        if (crew_groups == null) {
            crew_groups = new ArrayList<Object>();
        }

        CrewReporterGroupAdapter adapter = new CrewReporterGroupAdapter(context, crew_groups,
                R.layout.listview_crewreporter_group_item);

        return adapter;
    }

    /**
     * 获取所有数据
     *
     * @return
     */
    @Override
    public List<Object> getDatas() {

        if (crew_groups == null) {
            crew_groups = new ArrayList<Object>();
        }

        return crew_groups;
    }

    /**
     * 获取菜单
     */
    @Override
    public List<Menu> getMenus() {

        Menu menuTop = new Menu(true, false);
        List<Menu> menus = new ArrayList<Menu>();
        // A single red "删除" button 150 wide on the -1 side. It is button 0 for direction -1 in
        // onMenuItemClick, which is how a tap on it reaches the delete dialog.
        menuTop.addItem(new MenuItem.Builder().setWidth(150)
                .setBackground(new ColorDrawable(Color.RED))
                .setDirection(-1).setText("删除")
                .setTextColor(Color.WHITE).setTextSize(18).build());
        menus.add(menuTop);

        return menus;
    }

    /**
     * 设置排序Comparator
     *
     * @return
     */
    @Override
    public Comparator getCompartator() {
        return new SortComparator(isAsc);
    }

    /**
     * 菜单的点击事件
     *
     * @param itemPosition   项的位置
     * @param direction      方向（1：右，-1：左）
     * @param buttonPosition 按钮的位置
     * @param datas          所有数据
     */
    @Override
    public int onMenuItemClick(int itemPosition, int buttonPosition,
                               int direction, Object datas) {

        // Returns 2 when the left delete button is tapped, 1 for button 0 on the right, and 0 for
        // anything else. For example, swiping item 3 left and tapping button 0 opens the dialog
        // for datas.get(3) and returns 2.
        int result = 0;

        switch (direction) {
            // 左侧菜单
            case -1:
                switch (buttonPosition) {
                    // 删除
                    case 0:
                        // datas must be a List of TB_BUS_CREW_GROUP, or the cast fails here.
                        List<TB_BUS_CREW_GROUP> train_travelers = (List<TB_BUS_CREW_GROUP>) datas;
                        TB_BUS_CREW_GROUP train_traveler = train_travelers.get(itemPosition);
                        showDelDialog(itemPosition, train_traveler);
                        result = 2;
                        break;
                }
                break;
            // 右侧菜单
            case 1:
                switch (buttonPosition) {
                    case 0:
                        result = 1;
                        break;
                }
                break;
        }

        return result;
    }

    /**
     * 项的点击事件
     *
     * @param datas    所有数据
     * @param position 位置
     */
    @Override
    public void OnItemClick(int position, Object datas) {
        // Remembering the position and clearing isAdd makes onActivityResult replace this row
        // rather than append a new one.
        isAdd = false;
        currentPosition = position;
        toCrewGroupEditView(datas);
    }

    /**
     * 转到人员组队编辑界面
     *
     * @param datas
     */
    private void toCrewGroupEditView(Object datas) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // When adding, no record and no read-only flag are sent, so the edit screen reads
        // CrewGroup as null and IsUnEnable as false.
        if (!isAdd) {
            bundle.putSerializable("CrewGroup", (Serializable) datas);
            bundle.putBoolean("IsUnEnable", isUnEnable);
        }

        // The next sequence number is one past the current count: 4 groups give Seq 5, and a null
        // list gives 1. It is also sent when editing.
        bundle.putInt("Seq", crew_groups == null ? 1 : crew_groups.size() + 1);

        bundle.putString("UUID", UUID);

        intent.putExtras(bundle);
        intent.setClass(this, CrewReporterGroupEditActivity.class);
        // Request code 100 is the only one onActivityResult acts on.
        startActivityForResult(intent, 100);
        Rightleft();
    }

    /**
     * 生成右上角菜单
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {

        // 可编辑状态
        if (!isUnEnable) {
            // Read-only mode gets no add button at all.
            getMenuInflater().inflate(R.menu.menu_add, menu);
        }
        return true;
    }

    /**
     * 右上角菜单的点击事件
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {

        boolean isHandle = false;

        int id = item.getItemId();

        switch (id) {
            // 添加
            case R.id.menu_add:
                onClickAdd();
                isHandle = true;
                break;
            default:
                isHandle = super.onOptionsItemSelected(item);
                break;
        }
        return isHandle;
    }

    /**
     * 点击添加菜单的事件
     */
    private void onClickAdd() {

        if (!isUnEnable) {
            isAdd = true;
            currentPosition = -1;
            toCrewGroupEditView(null);
        }
    }

    /**
     * 显示删除对话框
     */
    private void showDelDialog(final int position, TB_BUS_CREW_GROUP crew_train) {

        if (crew_train != null) {
            String showInfo = "";
            // A null IS_UPLOAD counts as not uploaded.
            if (crew_train.getIS_UPLOAD() != null && crew_train.getIS_UPLOAD()) {
                showInfo = "数据已上传,是否删除本地数据?";
            } else {
                showInfo = "数据未上传,是否删除数据?";
            }
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
            builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The row is removed by position only when "删除" is pressed; "放弃" closes the
                    // dialog and changes nothing.
                    iCrewReporterComDragPresenter.delItemToUpdateView(position);

                }
            });
            builder.show();

        }

    }

    @Override
    protected void onBack() {

        super.onBack();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // 返回所有人员
        bundle.putSerializable("info",
                (Serializable) iCrewReporterComDragPresenter.getDatas());
        intent.putExtras(bundle);
        this.setResult(1, intent);

        this.finish();
        this.leftRight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 处理返回值
        if ((requestCode == 100) && (resultCode == 1) && (data != null)) {
            TB_BUS_CREW_GROUP crew_group = (TB_BUS_CREW_GROUP) data.getExtras()
                    .getSerializable("CrewGroup");

            if (crew_group != null) {

                if (isAdd) {

                    iCrewReporterComDragPresenter.addDataToUpdateView(
                            crew_group, -1);

                } else {
                    // Guards the case where no row was remembered; onClickAdd sets -1.
                    if (currentPosition != -1) {
                        iCrewReporterComDragPresenter.updateDataToUpdateView(
                                currentPosition, crew_group);
                    }
                }
            }
        }
    }

    /**
     * 排序比较器
     *
     */
    public class SortComparator implements Comparator {

        /**
         * Orders records by TRAIN_SEQ. For sequences 2 and 5, ascending returns 2-5 = -3, so 2
         * comes first, and descending returns 5-2 = 3, so 5 comes first.
         */
        private boolean isAsc = true;

        /**
         * 构造函数
         *
         * @param isAsc
         */
        public SortComparator(boolean isAsc) {
            this.isAsc = isAsc;
        }

        /**
         * 排序过程
         *
         * @param lhs
         * @param rhs
         * @return
         */
        @Override
        public int compare(Object lhs, Object rhs) {

            TB_BUS_CREW_GROUP a = (TB_BUS_CREW_GROUP) lhs;
            TB_BUS_CREW_GROUP b = (TB_BUS_CREW_GROUP) rhs;

            return isAsc ? (a.getTRAIN_SEQ() - b.getTRAIN_SEQ()) : (b.getTRAIN_SEQ() - a.getTRAIN_SEQ());
        }
    }

}
