/*
 * Backs a screen where twelve cleaning-deduction scores are entered for one TB_CLN_MEAL_SLAVE
 * record. The constructor takes the record from the view, or creates a new one, and builds one
 * editable row per check item, prefilled from SCORE_1 to SCORE_12. Each row's list index is stored
 * in positionItemMap under its question text. loadView binds the rows to the view's ListView;
 * saveToDB reads them back through the same keys, checks each score against its item's limit and
 * passes the completed record to the view's onSaveSuccess.
 */
package com.qh.sj_books.clean_manage.food_server.presenter;

import android.content.Context;
import android.widget.ListView;

import com.qh.sj_books.clean_manage.food_server.activity.IFoodServerDeductionEditView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_SLAVE;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodServerDeductionEditPresenter implements
		IFoodServerDeductionEditPresenter {
	private IFoodServerDeductionEditView iFoodServerDeductionEditView = null;
	private AdapterEdit adapter = null;
	private ListView listView = null;
	private Context context = null;
	/**
	 * Rows shown in the list, one per check item; their order must match the indexes stored in
	 * positionItemMap.
	 */
	private List<AdapterEditEntity> datas = null;
	/**
	 * Record being edited; it receives the validated scores only when saveToDB passes every check.
	 */
	private TB_CLN_MEAL_SLAVE slave = null;
	private boolean isAdd = false;
	/**
	 * Passed unchanged to AdapterEdit when the adapter is created.
	 */
	private boolean isUnEnable = false;
	/**
	 * Maps each item's question text, without the prefix, to its index in datas; saveToDB,
	 * setValue(String, String) and getPosition all look rows up through it.
	 */
	private Map<String,Integer> positionItemMap = null;
	/**
	 * Prefixes added to every row title and subtitle; they are not part of the map keys.
	 */
	private String questionTitle = "问题 : ";
	private String ruleTitle = "规则 : ";

	public FoodServerDeductionEditPresenter(
			IFoodServerDeductionEditView iFoodServerDeductionEditView,
			Context context,boolean isUnEnable) {
		super();
		this.iFoodServerDeductionEditView = iFoodServerDeductionEditView;
		this.context = context;
		this.isUnEnable = isUnEnable;
		// Order matters: init creates positionItemMap and initDatas sets slave, and initItem uses
		// both, so running initItem earlier would throw NullPointerException.
		init();
		initDatas();
		initItem();
	}

	private void initItem() {
		
		// Rows are appended in index order 0 to 11, which is the order of the indexes put into
		// positionItemMap below.
		datas = new ArrayList<AdapterEditEntity>();
		
		AdapterEditEntity item2 = new AdapterEditEntity();
		item2.setTitle(questionTitle + "墙（四）壁、灯罩、天棚（前厅）");
		item2.setSubTitle(ruleTitle + "每处2，直至10");
		item2.setType(12);
		// A null score is shown as an empty field, not the text "null"; a stored 4 is shown as
		// "4".
		item2.setShowInfo_one(slave.getSCORE_1() == null ? "" : String
				.valueOf(slave.getSCORE_1()));
		datas.add(item2);
		// This key must match the text used in saveToDB exactly, or the lookup there returns null.
		positionItemMap.put("墙（四）壁、灯罩、天棚（前厅）", 0);

		AdapterEditEntity item3 = new AdapterEditEntity();
		item3.setTitle(questionTitle
				+ "台面、座椅、暖气罩、陈列柜、吧台接手桌");
		item3.setSubTitle(ruleTitle + "每处2分, 直至10分");
		item3.setType(12);
		item3.setShowInfo_one(slave.getSCORE_2() == null ? "" : String
				.valueOf(slave.getSCORE_2()));
		datas.add(item3);
		positionItemMap.put("台面、座椅、暖气罩、陈列柜、吧台接手桌", 1);

		AdapterEditEntity item4 = new AdapterEditEntity();
		item4.setTitle(questionTitle + "车窗玻璃、窗台、窗框、车门");
		item4.setSubTitle(ruleTitle + "每处1分, 直至5分");
		item4.setType(12);
		item4.setShowInfo_one(slave.getSCORE_3() == null ? "" : String
				.valueOf(slave.getSCORE_3()));
		datas.add(item4);
		positionItemMap.put("车窗玻璃、窗台、窗框、车门", 2);

		AdapterEditEntity item5 = new AdapterEditEntity();
		item5.setTitle(questionTitle + "地面、通风窗、小走廊");
		item5.setSubTitle(ruleTitle + "每处1分, 直至10分");
		item5.setType(12);
		item5.setShowInfo_one(slave.getSCORE_4() == null ? "" : String
				.valueOf(slave.getSCORE_4()));
		datas.add(item5);
		positionItemMap.put("地面、通风窗、小走廊", 3);

		AdapterEditEntity item6 = new AdapterEditEntity();
		item6.setTitle(questionTitle + "菜柜、米柜");
		item6.setSubTitle(ruleTitle + "5分");
		item6.setType(12);
		item6.setShowInfo_one(slave.getSCORE_5() == null ? "" : String
				.valueOf(slave.getSCORE_5()));
		datas.add(item6);
		positionItemMap.put("菜柜、米柜", 4);

		AdapterEditEntity item7 = new AdapterEditEntity();
		item7.setTitle(questionTitle + "三角区、连接板、通过门");
		item7.setSubTitle(ruleTitle + "每处1，直至5");
		item7.setType(12);
		item7.setShowInfo_one(slave.getSCORE_6() == null ? "" : String
				.valueOf(slave.getSCORE_6()));
		datas.add(item7);
		positionItemMap.put("三角区、连接板、通过门", 5);

		AdapterEditEntity item8 = new AdapterEditEntity();
		item8.setTitle(questionTitle + "墙（四）壁、灯罩、天棚（后厅）");
		item8.setSubTitle(ruleTitle + "每处2，直至10");
		item8.setType(12);
		item8.setShowInfo_one(slave.getSCORE_7() == null ? "" : String
				.valueOf(slave.getSCORE_7()));
		datas.add(item8);
		positionItemMap.put("墙（四）壁、灯罩、天棚（后厅）", 6);

		AdapterEditEntity item9 = new AdapterEditEntity();
		item9.setTitle(questionTitle
				+ "灶台（电炸锅）、洗消区操作台、水槽、配餐区操作台台面");
		item9.setSubTitle(ruleTitle + "每处1，直至10");
		item9.setType(12);
		item9.setShowInfo_one(slave.getSCORE_8() == null ? "" : String
				.valueOf(slave.getSCORE_8()));
		datas.add(item9);
		positionItemMap.put("灶台（电炸锅）、洗消区操作台、水槽、配餐区操作台台面", 7);

		AdapterEditEntity item10 = new AdapterEditEntity();
		item10.setTitle(questionTitle
				+ "冰箱、蒸饭器（茶炉）、后厨个管系和阀门处、门折页、把手");
		item10.setSubTitle(ruleTitle + "每处1分, 直至5分");
		item10.setType(12);
		item10.setShowInfo_one(slave.getSCORE_9() == null ? "" : String
				.valueOf(slave.getSCORE_9()));
		datas.add(item10);
		positionItemMap.put("冰箱、蒸饭器（茶炉）、后厨个管系和阀门处、门折页、把手", 8);

		AdapterEditEntity item11 = new AdapterEditEntity();
		item11.setTitle(questionTitle
				+ "吊柜、米菜柜、餐具保洁柜、调料柜");
		item11.setSubTitle(ruleTitle + "每处3，直至15");
		item11.setType(12);
		item11.setShowInfo_one(slave.getSCORE_10() == null ? "" : String
				.valueOf(slave.getSCORE_10()));
		datas.add(item11);
		positionItemMap.put("吊柜、米菜柜、餐具保洁柜、调料柜", 9);

		AdapterEditEntity item12 = new AdapterEditEntity();
		// This key differs from the one at index 2 only by a missing separator. The two stay
		// distinct keys, so the map holds twelve entries; an identical key would overwrite the
		// earlier index.
		item12.setTitle(questionTitle + "车窗玻璃、窗台窗框、车门");
		item12.setSubTitle(ruleTitle + "每处1分, 直至5分");
		item12.setType(12);
		item12.setShowInfo_one(slave.getSCORE_11() == null ? "" : String
				.valueOf(slave.getSCORE_11()));
		datas.add(item12);
		positionItemMap.put("车窗玻璃、窗台窗框、车门", 10);

		AdapterEditEntity item13 = new AdapterEditEntity();
		item13.setTitle(questionTitle
				+ "沥水板、地面、冰箱下部、操作台下部");
		item13.setSubTitle(ruleTitle + "每处1,直至5");
		item13.setType(12);
		item13.setShowInfo_one(slave.getSCORE_12() == null ? "" : String
				.valueOf(slave.getSCORE_12()));
		datas.add(item13);
		positionItemMap.put("沥水板、地面、冰箱下部、操作台下部", 11);

	}

	/**
	 * 初始化数据
	 */
	private void initDatas() {
		// A null from the view means no existing record, so a new one is created below.
		slave = iFoodServerDeductionEditView.getData();
		if (slave == null) {// 为空 则新增
			// New records get a fresh ID, are linked to the view's master ID, start with an actual
			// score of 0 and are stamped with the current user's name.
			isAdd = true;
			slave = new TB_CLN_MEAL_SLAVE();
			slave.setSLAVE_ID(AppTools.getUUID());
			slave.setMASTER_ID(iFoodServerDeductionEditView.getUUID());
			slave.setSCORE_ACTUAL(0);
			slave.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
		}
		
	}

	/**
	 * 基本初始化
	 */
	private void init() {
		positionItemMap = new HashMap<String, Integer>();
		listView = this.iFoodServerDeductionEditView.getListView();
	}

	@Override
	public void loadView() {
		// Does nothing until the view supplies a ListView. The adapter is built once and reused on
		// later calls.
		if(listView!=null){
			if(adapter == null){
				adapter = new AdapterEdit(context, datas, isUnEnable);
			}
			// Lets focusable views inside the rows, such as input fields, take focus so they can
			// be edited.
			listView.setItemsCanFocus(true);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void setValue(int position, String info) {
		// The info argument is not stored here. The list is only redrawn from the values the
		// entities already hold, and -1 skips even that.
		if(position != -1&&adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setValue(String title, String info) {
		// The title must be one of the keys put in initItem; an unknown title makes get return
		// null, and unboxing that to int throws NullPointerException.
		setValue(positionItemMap.get(title),info);
	}

	@Override
	public void saveToDB() {
		// Reads the current text of all twelve rows through the map before any check runs.
		String SCORE_1_STR = datas.get(positionItemMap.get("墙（四）壁、灯罩、天棚（前厅）")).getShowInfo_one();
		String SCORE_2_STR = datas.get(positionItemMap.get("台面、座椅、暖气罩、陈列柜、吧台接手桌")).getShowInfo_one();
		String SCORE_3_STR = datas.get(positionItemMap.get("车窗玻璃、窗台、窗框、车门")).getShowInfo_one();
		String SCORE_4_STR = datas.get(positionItemMap.get("地面、通风窗、小走廊")).getShowInfo_one();
		String SCORE_5_STR = datas.get(positionItemMap.get("菜柜、米柜")).getShowInfo_one();
		String SCORE_6_STR = datas.get(positionItemMap.get("三角区、连接板、通过门")).getShowInfo_one();
		String SCORE_7_STR = datas.get(positionItemMap.get("墙（四）壁、灯罩、天棚（后厅）")).getShowInfo_one();
		String SCORE_8_STR = datas.get(positionItemMap.get("灶台（电炸锅）、洗消区操作台、水槽、配餐区操作台台面")).getShowInfo_one();
		String SCORE_9_STR = datas.get(positionItemMap.get("冰箱、蒸饭器（茶炉）、后厨个管系和阀门处、门折页、把手")).getShowInfo_one();
		String SCORE_10_STR = datas.get(positionItemMap.get("吊柜、米菜柜、餐具保洁柜、调料柜")).getShowInfo_one();
		String SCORE_11_STR = datas.get(positionItemMap.get("车窗玻璃、窗台窗框、车门")).getShowInfo_one();
		String SCORE_12_STR = datas.get(positionItemMap.get("沥水板、地面、冰箱下部、操作台下部")).getShowInfo_one();
		
		// 未填写的项按0分计算
		int  SCORE_1;
		// Null or empty text counts as a deduction of 0. Other text goes to Integer.valueOf, which
		// throws NumberFormatException on non-numeric input such as "2a"; nothing here catches it.
		if(SCORE_1_STR!=null&&!SCORE_1_STR.equals("")){
			SCORE_1 = Integer.valueOf(SCORE_1_STR);
		}else{
			SCORE_1 = 0;
		}
		// The checks run in item order. The first one that fails shows a single message and ends
		// the method without changing slave, so 12 here is reported even if later items are also
		// wrong.
		if(SCORE_1>10){
			iFoodServerDeductionEditView.showMessage("墙（四）壁、灯罩、天棚（前厅）,最多扣10分");
		}else{
			// Items marked two points per spot must be even: 6 passes, 7 shows the per-spot
			// message.
			if(SCORE_1 % 2 != 0){
				iFoodServerDeductionEditView.showMessage("墙（四）壁、灯罩、天棚（前厅）,每处2分");
			}else{
				int  SCORE_2;
				if(SCORE_2_STR!=null&&!SCORE_2_STR.equals("")){
					SCORE_2 = Integer.valueOf(SCORE_2_STR);
				}else{
					SCORE_2 = 0;
				}
				if(SCORE_2>10){
					iFoodServerDeductionEditView.showMessage("台面、座椅、暖气罩、陈列柜、吧台接手桌,最多扣10分");
				}else{
					if(SCORE_2 % 2 != 0){
						iFoodServerDeductionEditView.showMessage("台面、座椅、暖气罩、陈列柜、吧台接手桌,每处2分");
					}else{
						int  SCORE_3;
						if(SCORE_3_STR!=null&&!SCORE_3_STR.equals("")){
							SCORE_3 = Integer.valueOf(SCORE_3_STR);
						}else{
							SCORE_3 = 0;
						}
						// Items marked one point per spot are checked only against their maximum,
						// because every whole number is a multiple of 1.
						if(SCORE_3>5){
							iFoodServerDeductionEditView.showMessage("车窗玻璃、窗台、窗框、车门,最多扣5分");
						}else{
							int  SCORE_4;
							if(SCORE_4_STR!=null&&!SCORE_4_STR.equals("")){
								SCORE_4 = Integer.valueOf(SCORE_4_STR);
							}else{
								SCORE_4 = 0;
							}
							if(SCORE_4>10){
								iFoodServerDeductionEditView.showMessage("地面、通风窗、小走廊,最多扣10分");
							}else{
								int  SCORE_5;
								if(SCORE_5_STR!=null&&!SCORE_5_STR.equals("")){
									SCORE_5 = Integer.valueOf(SCORE_5_STR);
								}else{
									SCORE_5 = 0;
								}
								// This item is all or nothing: only 0 or 5 is accepted, so 3 is
								// rejected.
								if(SCORE_5!=5&&SCORE_5!=0){
									iFoodServerDeductionEditView.showMessage("菜柜、米柜,只能扣5分");
								}else{
									int  SCORE_6;
									if(SCORE_6_STR!=null&&!SCORE_6_STR.equals("")){
										SCORE_6 = Integer.valueOf(SCORE_6_STR);
									}else{
										SCORE_6 = 0;
									}
									if(SCORE_6>5){
										iFoodServerDeductionEditView.showMessage("三角区、连接板、通过门,最多扣5分");
									}else{
										int  SCORE_7;
										if(SCORE_7_STR!=null&&!SCORE_7_STR.equals("")){
											SCORE_7 = Integer.valueOf(SCORE_7_STR);
										}else{
											SCORE_7 = 0;
										}
										if(SCORE_7>10){
											iFoodServerDeductionEditView.showMessage("墙（四）壁、灯罩、天棚（后厅）,最多扣10分");
										}else{
											if(SCORE_7 % 2 != 0){
												iFoodServerDeductionEditView.showMessage("墙（四）壁、灯罩、天棚（后厅）,每处2分");
											}else{
												int  SCORE_8;
												if(SCORE_8_STR!=null&&!SCORE_8_STR.equals("")){
													SCORE_8 = Integer.valueOf(SCORE_8_STR);
												}else{
													SCORE_8 = 0;
												}
												if(SCORE_8>10){
													iFoodServerDeductionEditView.showMessage("灶台（电炸锅）、洗消区操作台、水槽、配餐区操作台台面,最多扣10分");
												}else{
													int  SCORE_9;
													if(SCORE_9_STR!=null&&!SCORE_9_STR.equals("")){
														SCORE_9 = Integer.valueOf(SCORE_9_STR);
													}else{
														SCORE_9 = 0;
													}
													if(SCORE_9>5){
														iFoodServerDeductionEditView.showMessage("冰箱、蒸饭器（茶炉）、后厨个管系和阀门处、门折页、把手、柜面,最多扣5分");
													}else{
														int  SCORE_10;
														if(SCORE_10_STR!=null&&!SCORE_10_STR.equals("")){
															SCORE_10 = Integer.valueOf(SCORE_10_STR);
														}else{
															SCORE_10 = 0;
														}
														if(SCORE_10>15){
															iFoodServerDeductionEditView.showMessage("吊柜、米菜柜、餐具保洁柜、调料柜,最多扣15分");
														}else{
															// Deductions here must be multiples of 3 up to 15: 9
															// passes, 10 is rejected.
															if(SCORE_10 % 3 != 0){
																iFoodServerDeductionEditView.showMessage("吊柜、米菜柜、餐具保洁柜、调料柜,每处3分");
															}else{
																int  SCORE_11;
																if(SCORE_11_STR!=null&&!SCORE_11_STR.equals("")){
																	SCORE_11 = Integer.valueOf(SCORE_11_STR);
																}else{
																	SCORE_11 = 0;
																}
																if(SCORE_11>5){
																	iFoodServerDeductionEditView.showMessage("车窗玻璃、窗台窗框、车门,最多扣5分");
																}else{
																	int  SCORE_12;
																	if(SCORE_12_STR!=null&&!SCORE_12_STR.equals("")){
																		SCORE_12 = Integer.valueOf(SCORE_12_STR);
																	}else{
																		SCORE_12 = 0;
																	}
																	if(SCORE_12>5){
																		iFoodServerDeductionEditView.showMessage("沥水板、地面、冰箱下部、操作台下部,最多扣5分");
																	}else{
																		// Reached only after all twelve checks pass; only
																		// then are the parsed values written back to the
																		// record.
																		slave.setSCORE_1(SCORE_1);
																		slave.setSCORE_2(SCORE_2);
																		slave.setSCORE_3(SCORE_3);
																		slave.setSCORE_4(SCORE_4);
																		slave.setSCORE_5(SCORE_5);
																		slave.setSCORE_6(SCORE_6);
																		slave.setSCORE_7(SCORE_7);
																		slave.setSCORE_8(SCORE_8);
																		slave.setSCORE_9(SCORE_9);
																		slave.setSCORE_10(SCORE_10);
																		slave.setSCORE_11(SCORE_11);
																		slave.setSCORE_12(SCORE_12);
																		
																		// The date is set on every successful save, for new
																		// and existing records alike.
																		slave.setINSERT_DATE(AppDate.getStringToDate(AppDate.getSystemDateTime(), "yyyy-MM-dd HH:mm:ss"));	// 记录日期
																		
																		// With non-negative entries, the largest total the
																		// checks allow is 10+10+5+10+5+5+10+10+5+15+5+5 =
																		// 95.
																		int actualScore = SCORE_1+SCORE_2+SCORE_3+SCORE_4+SCORE_5+SCORE_6+SCORE_7+SCORE_8+SCORE_9+SCORE_10+SCORE_11+SCORE_12;
																		
																		// The stored score is 100 minus the total deduction;
																		// for example, 6 and 9 with every other item 0 gives
																		// 100 - 15 = 85.
																		slave.setSCORE_ACTUAL(100-actualScore);		// 评定得分
																		// The view receives the filled record; this method
																		// does not write to the database itself.
																		iFoodServerDeductionEditView.onSaveSuccess(slave);
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public int getPosition(String title) {
		// Returns the row index for a question text. As with setValue, an unknown title throws
		// NullPointerException when the null result is unboxed.
		return positionItemMap.get(title);
	}

}
