/*
 * Drives the inspection list screen. It pulls the list, adapter, bottom bar and bar buttons from
 * the IInspectionView once at construction, then turns swipe-list clicks, edit-mode toggles and
 * bottom-bar presses into adapter updates and calls back to the view. The shared state is the
 * datas list, the isClickEdit flag and currentSelectedPosition. isClickEdit stops item opening,
 * adding, deleting and uploading while the bottom bar is shown. currentSelectedPosition is set by
 * a front-view click and used later by UpdateDataToRefreshView. loadView must run before the list
 * shows anything, since it attaches the adapter.
 */
package com.qh.sj_books.safe_inspection.common.presenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.BaseSwipeListViewListener;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.view.IInspectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查对象列表页面交互
 */
public class InspectionPresenterCompl implements IInspectionPresenterCompl, View.OnClickListener, 
													AdapterView.OnItemClickListener, AdpaterMain.OnListViewItemClickListener
{
	private IInspectionView inspectionView = null;
	//滑动列表
	private SwipeListView listView = null;
	private AdpaterMain adapter = null;
	//该item是否处于编辑界面
	private boolean isClickEdit = false;
	
	private LinearLayout llBottomView = null;
	private Button bottomCheckButton = null, bottomUploadButton = null, bottomSynchronizeButton = null;
	// 是否处于全选状态
	private boolean isAllCheckStatus = true;
	
	// 当前listview中所有数据
	private List<Object> datas = null;
	
	// 当前listview选中的item
	private int currentSelectedPosition = -1;
	// 是否已经加载过数据
	private boolean isLoadData = false;
	
	/**
	 * init must run first, because setBottomViewListener attaches to the buttons that init fetches
	 * and skips any that came back null.
	 */
	public InspectionPresenterCompl(IInspectionView inspectionView)
	{
		this.inspectionView = inspectionView;
		init();
		setBottomViewListener();
	}
	
	/**
	 * 初始化View
	 */
	private void init()
	{
		datas = this.inspectionView.getDatas();
		listView = this.inspectionView.getListView();
		llBottomView = this.inspectionView.getBottomView();
		adapter = this.inspectionView.getAdapter();
		bottomCheckButton = this.inspectionView.getBootomCheckButton();
		bottomUploadButton = this.inspectionView.getBootomUploadButton();
		bottomSynchronizeButton = this.inspectionView.getBootomSynchronizeButton();
	}
	
	@Override
	public void loadView() 
	{
		// The first call with a non-null list and adapter wires the swipe and item listeners,
		// attaches the adapter and sets isLoadData. Later calls only refill datas from the view
		// and invalidate the adapter, so listeners are attached once.
		if(listView != null && adapter != null)
		{
			if(isLoadData)
			{
				reSetData();
				adapter.notifyDataSetInvalidated();
			}
			else
			{
				listView.setSwipeListViewListener(new MyBaseSwipeListViewListener());
				adapter.setOnListViewItemClickListener(this);
				
				//设置右边距
				listView.setOffsetRight(AppHardwareInformation.getScreenWidth());
				//设置动画时间
				listView.setAnimationTime(30);
				//设置滑动打开窗口是否取消窗口点击事件
				listView.setSwipeOpenOnLongPress(false);
				listView.setAdapter(adapter);
				isLoadData = true;
			}
		}
	}
	
	/**
	 * 重新设置数据
	 */
	private void reSetData()
	{
		// Refills the existing datas list in place rather than replacing the reference, so holders
		// of the same list object see the new contents. A null result from getDatas leaves it
		// empty.
		if(this.datas != null)
			this.datas.clear();

		List<Object> newDatas = inspectionView.getDatas();
		
		if(newDatas == null)
			return;
		for(int i = 0; i < newDatas.size(); i ++)
			this.datas.add(newDatas.get(i));
	}
	
	
	/**
	 * 初始化listview滑动监听事件
	 *
	 */
	class MyBaseSwipeListViewListener extends BaseSwipeListViewListener
	{
		@Override
		public void onStartOpen(int position, int action, boolean right) 
		{
			super.onStartOpen(position, action, right);
		}

		@Override
		public void onStartClose(int position, boolean right) 
		{
			super.onStartClose(position, right);
		}

		@Override
		public void onClickFrontView(int position) 
		{
			super.onClickFrontView(position);
			
			// The position is recorded even in edit mode, so UpdateDataToRefreshView later
			// replaces the last clicked row.
			currentSelectedPosition = position;
			
			// 编辑模式不能点击item
			if(isClickEdit)
				return;
			
			// Opens the editor on the existing item, unlike onClickAdd, which passes null.
			inspectionView.toEditActivity(datas.get(position));
		}

		@Override
		public void onClickBackView(int position) 
		{
			super.onClickBackView(position);
		}

		/**
		 * Left empty without calling super, so swipe dismissals are ignored here.
		 */
		@Override
		public void onDismiss(int[] reverseSortedPositions) 
		{
		}

		@Override
		public void onMove(int position, float x) 
		{
			super.onMove(position, x);
		}
	}
	
	/**
	 * 点击编辑按钮
	 */
	@Override
	public void onClickEdit() 
	{
		// 取消编辑显示
		if(isClickEdit)
		{
			// Leaving edit mode does the same as exitEditView: swipe mode 3 and a hidden bottom
			// bar. Entering switches to swipe mode 0 and shows the bar.
			isClickEdit = false;
			listView.setSwipeMode(3);
			dismissBottomView();
		}
		// 进入编辑状态
		else
		{
			listView.setSwipeMode(0);
			isClickEdit = true;
			showBottomView();
		}
	}
	
	/**
	 * 退出编辑模式
	 */
	@Override
	public void exitEditView() 
	{
		// 取消编辑显示
		isClickEdit = false;
		listView.setSwipeMode(3);
		dismissBottomView();
	}
	
	/**
	 * 点击添加
	 */
	@Override
	public void onClickAdd() 
	{
		// 编辑模式不能点击添加
		if(isClickEdit)
			return;
		
		// Only reached outside edit mode, so isClickEdit is already false here. The editor is
		// opened with null instead of an existing item.
		dismissBottomView();
		isClickEdit = false;
		inspectionView.toEditActivity(null);
	}
	
	/**
	 * 添加底部view按钮监听事件
	 */
	private void setBottomViewListener()
	{
		if(bottomCheckButton != null)
			this.bottomCheckButton.setOnClickListener(this);
		if(bottomUploadButton != null)
			this.bottomUploadButton.setOnClickListener(this);
		if(bottomSynchronizeButton != null)
			this.bottomSynchronizeButton.setOnClickListener(this);
	}

	/**
	 * 点击编辑按钮 显示底部view
	 */
	private void showBottomView()
	{
		if(llBottomView != null)
		{
			if(adapter != null)
				adapter.toEditView();
			// Each entry into edit mode resets the toggle, so the next press selects all, matching
			// the reset label.
			isAllCheckStatus = true;
			bottomCheckButton.setText("全选");
			llBottomView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 取消编辑按钮 取消显示底部view
	 */
	private void dismissBottomView()
	{
		if(llBottomView != null)
		{
			if(adapter != null)
				adapter.dissmissEditView();
			llBottomView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		// 全选按钮
		case R.id.btn_insepection_check:
			// isAllCheckStatus means the next press selects all. After entering edit mode it is
			// true, so the first press calls updateAllCheck and relabels to 取消全选. The second press
			// calls updateCancleAllCheck and goes back to 全选.
			if(isAllCheckStatus)
			{
				setAllCheckStatus();
				isAllCheckStatus = false;
				bottomCheckButton.setText("取消全选");
			}
			else
			{
				setCancleAllCheckStatus();
				isAllCheckStatus = true;
				bottomCheckButton.setText("全选");
			}
			break;
		// 批量上传按钮
		case R.id.btn_insepection_upload:
			// Both batch actions hand the adapter's current selection to the view.
			inspectionView.toUpload(adapter.getSelectedItems());
			break;
		// 同步按钮
		case R.id.btn_synchronize:
			inspectionView.toSynchronize(adapter.getSelectedItems());
			break;
		default:
			break;
		}
	}
	
	/**
	 * 设置全选
	 */
	private void setAllCheckStatus()
	{
		if(adapter != null)
			adapter.updateAllCheck();
	}
	
	/**
	 * 取消全选
	 */
	private void setCancleAllCheckStatus()
	{
		if(adapter != null)
			adapter.updateCancleAllCheck();
	}
	
	/**
	 * 从新增页面返回 将新增数据插入到datas
	 */
	@Override
	public void AddDataToRefreshView(Object object)
	{
		if(datas == null)
			datas = new ArrayList<Object>();
		// Index 0 puts a newly added record at the top of the list.
		datas.add(0, object);
		if(adapter != null)
			adapter.notifyDataSetChanged();
	}
	
	@Override
	public void uploadCompleteToUpdateView(boolean isSuccess) 
	{
		// 上传成功修改上传状态
		if(isSuccess)
		{
			// On success, the adapter's selected items go to the view, which records the upload
			// status in the database before the adapter is told the upload finished. The adapter
			// update runs on failure too.
			List<Object> datas = adapter.getSelectedItems();
			inspectionView.updateUploadStatusToDb(datas);
		}
		adapter.updateViewForUploadCompete(isSuccess);
	}
	
	@Override
	public void synchronizeCompleteToUpdateView() 
	{
		adapter.updateViewForSynCompete();
	}
	
	@Override
	public void DelDataToRefreshView(int position) 
	{
		// Deletes from the local database first and removes the row from datas only if that
		// succeeds. A failed delete leaves list and database unchanged and shows a failure
		// message.
		if(datas == null)
			return;

		// 删除本地数据库
		if(!inspectionView.delDataFromDb(datas.get(position)))
		{
			inspectionView.showMessage("删除本地数据失败.");
			return;
		}
		inspectionView.showMessage("删除本地数据成功.");
		
		// 删除数据
		datas.remove(position);
		// 更新view
		adapter.notifyDataSetChanged();
	}

	@Override
	public void UpdateDataToRefreshView(Object object) 
	{
		if(datas == null)
			return;
		// Replaces the row at currentSelectedPosition, set by the last front-view click; the list
		// size stays the same.
		datas.remove(currentSelectedPosition);
		datas.add(currentSelectedPosition, object);
		if(adapter != null)
			adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
	}

	@Override
	public void onDelItem(int position, Object object) 
	{
		if(isClickEdit)
			return;
		
		// The view receives an action code: 0 delete, 1 upload, 2 preview. Delete and upload are
		// ignored in edit mode, while preview is not.
		inspectionView.onListViewItemClick(0, position, object);
	}

	@Override
	public void onUploadItem(int position, Object object) 
	{
		if(isClickEdit)
			return;
		inspectionView.onListViewItemClick(1, position, object);
	}

	@Override
	public void onPreviewItem(int position, Object object) 
	{
		inspectionView.onListViewItemClick(2, position, object);
	}

	@Override
	public void setBeforeUploadStatus(int position) 
	{
		if(adapter != null)
			adapter.setUploadData(position);
	}

	@Override
	public void synchronizeToUpdateView(List<Object> objects) 
	{
		// Does nothing when there is no list. Otherwise it replaces the contents of datas in place
		// with objects, keeping their order, then refreshes the adapter.
		if(datas == null)
		{
			return;
		}
		if(datas == null)
			datas = new ArrayList<Object>();
		
		datas.clear();
		for(int i = 0; i < objects.size(); i ++)
			datas.add(objects.get(i));
		if(adapter != null)
			adapter.notifyDataSetChanged();
	}

}
