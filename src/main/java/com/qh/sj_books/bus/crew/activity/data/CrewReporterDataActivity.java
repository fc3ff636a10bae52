/*
 * Shows an editable list of crew data records passed in by the caller, opens a record in
 * CrewReporterDataEditActivity for editing, and lets the user delete records after a confirmation.
 * The activity serves as the view for CommonEdtPresenter: the presenter draws on getListView,
 * getAdapter and getDatas, and list events come back through onDelItem and OnItemClick. isAdd and
 * currentPosition are set before each edit launch, and onActivityResult reads them to decide
 * whether a returned record is added or replaces the item it came from. On back, the presenter's
 * current list goes back to the caller.
 */
package com.qh.sj_books.bus.crew.activity.data;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.crew.adapter.CrewReporterDataAdapter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.activity.ICommonEdtView;
import com.qh.sj_books.common.adapter.CommonEdtAdapter;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.presenter.CommonEdtPresenter;
import com.qh.sj_books.common.presenter.ICommonEdtPresenter;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CrewReporterDataActivity extends FActivity implements ICommonEdtView {
    @Bind(R.id.toolbar) Toolbar toolbar;
	@Bind(R.id.lv_common) SwipeListView lvCommon;
	private ICommonEdtPresenter iCommonEdtPresenter = null;
	private List<Object> crew_datas = null;
	/**
	 * When true, the records are read-only: the flag is forwarded to the edit screen and blocks
	 * adding.
	 */
	private boolean isUnEnable = false;
	private String UUID = "";
	private boolean isAdd = false;//是否添加数据
	/**
	 * The value -1 means no list item is being edited, so onActivityResult skips the update.
	 */
	private int currentPosition = -1;//当前操作的LiseVIew索引
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_crewreporter);
        ButterKnife.bind(this);
		// Order matters: bind must run before initView uses toolbar, and init must create the
		// presenter before load calls it.
		readInfo();
		initView();
		init();
		load();
	}

	@Override
	public void readInfo() {
		super.readInfo();
		@SuppressWarnings("unchecked")
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			crew_datas = (List<Object>) bundle.getSerializable("Info");
			isUnEnable = bundle.getBoolean("IsUnEnable");
			UUID = bundle.getString("UUID");
		}
	}

	@Override
	public void init() {
		super.init();
		// getAdapter hands this context to the adapter, so it must be set before the adapter is
		// requested.
		context = this;
		iCommonEdtPresenter = new CommonEdtPresenter(CrewReporterDataActivity.this);
	}

	@Override
	public void initView() {
		super.initView();
        toolbar.setTitle("数据信息维护");
        setSupportActionBar(this.toolbar);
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
		iCommonEdtPresenter.loadView();
	}

    @Override
    public SwipeListView getListView() {
        return lvCommon;
    }

    /**
     * Each call builds a new adapter over the same crew_datas list, so the adapter and getDatas
     * always share one list.
     */
    @Override
    public CommonEdtAdapter getAdapter() {
        if(this.crew_datas == null){
            this.crew_datas = new ArrayList<>();
        }
        CrewReporterDataAdapter adapter = new CrewReporterDataAdapter(context,crew_datas,R.layout.listview_crewreporter_data_item,lvCommon);
        return adapter;
    }

	@Override
	public List<Object> getDatas() {
        if(this.crew_datas == null){
            this.crew_datas = new ArrayList<>();
        }
		return crew_datas;
	}

	/**
	 *  删除条目
	 * @param position 索引
	 * @param object Object
	 */
	@Override
	public void onDelItem(int position, Object object) {
		// The cast expects every list item to be a TB_BUS_CREW_DATA; a null item opens no dialog.
		showDelDialog(position,(TB_BUS_CREW_DATA)object);
	}

	/**
	 *  条目单击事件
	 * @param position 索引
	 * @param object Object
	 */
	@Override
	public void OnItemClick(int position, Object object) {
		// Recording the position with isAdd false makes the edited record that comes back replace
		// this item.
		isAdd = false;
		currentPosition = position;
		toCrewDataEditView(object);
	}

	/**
	 * 跳转到编辑页面
	 * @param o 传递的编辑对象
     */
	private void toCrewDataEditView(Object o){
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// When adding, neither a record nor the read-only flag is sent, so the edit screen starts
		// with a null record and reads IsUnEnable as false.
		if(!isAdd){
			bundle.putSerializable("CrewData",(Serializable)o);
			bundle.putBoolean("IsUnEnable", isUnEnable);
		}
		bundle.putString("UUID", UUID);
		intent.putExtras(bundle);
		intent.setClass(CrewReporterDataActivity.this, CrewReporterDataEditActivity.class);
		// Request code 100 is the only one onActivityResult handles.
		startActivityForResult(intent, 100);
		Rightleft();
	}
	
	private void onClickAdd(){
		if(!isUnEnable){//不可编辑，不能添加
			isAdd = true;
			// Clearing the position ensures a returned record is appended and never replaces an
			// existing item.
			currentPosition = -1;
			toCrewDataEditView(null);
		}
	}
	
	/**
	 * 删除数据对话框提示
     */
	private void showDelDialog(final int position,TB_BUS_CREW_DATA crew_data){
		if(crew_data!=null){
			AlertDialog.Builder builder = null;
			String showInfo = "";
			// A null upload flag counts as not uploaded, so only an explicit true picks the
			// message about deleting local data.
			if(crew_data.getIS_UPLOAD()!=null&&crew_data.getIS_UPLOAD()){
				showInfo = "数据已上传,是否删除本地数据?";
			}else{
				showInfo = "数据未上传,是否删除数据?";
			}
			builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
			// The empty listener only dismisses the dialog, and the list stays unchanged.
			builder.setNegativeButton("放弃",new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}});
			// The position captured when the dialog opened is passed to the presenter, which
			// removes the item and refreshes the list.
			builder.setPositiveButton("删除",new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//删除
					iCommonEdtPresenter.delItemToUpdateView(position);
				}});
			builder.show();
		}
	}
	@Override
	protected void onBack() {
		super.onBack();
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The list is taken from the presenter so that adds, edits and deletes are included, and
		// RESULT_FIRST_USER lets the caller tell this apart from a cancel.
		bundle.putSerializable("info",(Serializable) iCommonEdtPresenter.getDatas());
		intent.putExtras(bundle);
		this.setResult(RESULT_FIRST_USER,intent);
		finish();
		leftRight();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The edit screen's back button returns RESULT_CANCELED, so leaving without saving changes
		// nothing here.
		if (requestCode == 100 && resultCode == RESULT_FIRST_USER) {
			if (data != null) {
				TB_BUS_CREW_DATA crew_data = (TB_BUS_CREW_DATA) data.getExtras().getSerializable("CrewData");
				if(crew_data!=null){
					if(isAdd){//添加
						iCommonEdtPresenter.addDataToUpdateView(crew_data,-1);
					}else{//修改
						// If no item was selected, a returned record is dropped instead of
						// overwriting a wrong position.
						if(currentPosition!=-1){
							iCommonEdtPresenter.updateDataToUpdateView(currentPosition,crew_data);
						}
					}
				}
			}
		}
	}

}
