package com.qh.sj_books.food_issued_or.get.detail;

import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.IssueDetailModel;
import com.qh.sj_books.food_issued_or.get.ws.SaveQlAsyncTask;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_INFO2;
import com.qh.sj_books.food_issued_or.home.model.TB_FD_PROVIDE_CATEGORY;
import com.qh.sj_books.food_issued_or.home.model.TB_FD_PROVIDE_WP_B;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.Style20Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 赠品请领详情：每个品目一行请领数量，保存为请领(type 0)
 */
public class IssueGetDetailPresenter extends
		BasePresenterImpl<IssueGetDetailContract.View> implements
		IssueGetDetailContract.Presenter {

	private boolean isAdd = false;
	private boolean isEdit = false;
	private List<AdapterEditEntity> datas = null;
	private GIVEAWAY_INFO2 giveWayInfo = null;

	private void initData(String id, List<TB_FD_PROVIDE_CATEGORY> categories) {
		isAdd = giveWayInfo == null;
		if (isAdd) {
			// 请领: 信息 type 0，品目 type 1
			giveWayInfo = new IssueDetailModel().getGiveInfo2(id, categories, 0, 1);
		}
		// 新建可编辑；已有的请领只有餐服员在签收前可修改
		isEdit = isAdd || (AppUserInfo.isMealer() && giveWayInfo.getInfo().getSIGN_STATUS() != 1);
	}

	private void initItem() {
		datas = new ArrayList<>();
		if (giveWayInfo.getWp() != null) {
			Collections.sort(giveWayInfo.getWp());
			for (TB_FD_PROVIDE_WP_B info : giveWayInfo.getWp()) {
				Style20Model model = new Style20Model();
				model.setTitle(info.getCATEGORY_NAME());
				model.setType(22);
				model.setShowInfo_one(info.getCATEGORY_NUM() + "");
				model.setSubTitle("请领数量：");
				model.setEnable(isEdit);
				model.setEdtRightInfo("");
				datas.add(model);
			}
		}
	}

	@Override
	public void loadView(String id, GIVEAWAY_INFO2 giveaway_info, List<TB_FD_PROVIDE_CATEGORY> categories) {
		this.giveWayInfo = giveaway_info;
		initData(id, categories);
		initItem();
		mView.setAdapter(datas, !isEdit);
	}

	@Override
	public void saveToUpload() {
		if (giveWayInfo.getWp() != null) {
			// 行与排序后的品目一一对应
			for (int i = 0; i < giveWayInfo.getWp().size(); i++) {
				String num = datas.get(i).getShowInfo_one();
				giveWayInfo.getWp().get(i).setCATEGORY_NUM(num == null || num.equals("") ? 0 : Integer.valueOf(num));
			}
		}
		mView.showLoading("保存中.");
		SaveQlAsyncTask asyncTask = new SaveQlAsyncTask(AppTools.getJsonString(giveWayInfo), 0);
		asyncTask.setOnCallBackListener(new OnCallBackListener() {
			@Override
			public void onCallBack(int result, Object obj) {
				mView.dismissLoading();
				WebServiceResult resultInfo = (WebServiceResult) obj;
				if (result != 1) {
					mView.showMessage(resultInfo.getMsg());
				} else {
					mView.saveOnSuccess();
				}
			}
		});
		asyncTask.execute();
	}

	@Override
	public boolean isEnable() {
		return this.isEdit;
	}
}
