/*
 * Drives the crew report edit screen: it loads the record from the view, fills in any missing
 * fields, and shows the record as twelve summary rows. The constructor decides the mode (new, from
 * a template, or editing an existing record) and builds the row list in datas, with
 * positionItemMap mapping each title to its row index. loadView binds that list to the ListView,
 * and each row click hands the shared crewInfo to the view. The view sends each section's result
 * back through setValue, which stores it in crewInfo and rewrites that row's summary text.
 * saveToDB stamps the record and writes it through DBCrewReporter; modelToEditStatus turns a
 * template record into a new one with fresh ids and shifted dates, and it needs loadView to have
 * run first because it uses the adapter that loadView creates.
 */
package com.qh.sj_books.bus.crew.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.bus.crew.activity.ICrewReporterEditView;
import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_GROUP;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_INFO;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_OTHER;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;
import com.qh.sj_books.datebase.presenter.DBCrewReporter;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrewReporterEditPresenter implements ICrewReporterEditPresenter
{
	private ICrewReporterEditView iCrewReporterEditView = null;
	private AdapterEdit adapter = null;// 适配器.
	private ListView listView = null;// ListView控件
	private Context context = null;// 上下文对象
	private DBCrewReporter db = null;
	private List<AdapterEditEntity> datas = null;// 适配器实体类集合
	private CrewInfo crewInfo = null;// 乘务主信息
	/**
	 * Chooses db.add over db.update in saveToDB and turns on the duplicate depart-date check
	 * there; it is true both for a brand-new record and for one opened from a template.
	 */
	private boolean isAdd = false;// 是否是新增模式
	/**
	 * Maps each row title, without the " :" suffix, to its index in datas (0 to 11 in display
	 * order, filled by initItem); every lookup by title goes through it, so a new row needs both a
	 * list entry and a matching key.
	 */
	private Map<String, Integer> positionItemMap = null;
	private boolean isFromModel = false;// 是否是从模板跳转过来的.
	/**
	 * Handed to AdapterEdit only when loadView first builds the adapter; after that,
	 * modelToEditStatus changes the adapter's own flag directly.
	 */
	private boolean isUnEnable = false;// 是否查看模式.
	/**
	 * CREW_ID of the record on screen; it comes from the loaded record or a new id, and
	 * modelToEditStatus replaces it.
	 */
	private String uuid = "";

	public CrewReporterEditPresenter(ICrewReporterEditView iCrewReporterEditView, Context context, boolean isFromModel)
	{
		this.iCrewReporterEditView = iCrewReporterEditView;
		this.context = context;
		this.isFromModel = isFromModel;
		init();
		// The order matters: init fetches crewInfo from the view, the next two steps branch on
		// whether it is null, and initItem relies on initDatas having made crewInfo non-null.
		initEditStatus();
		initDatas();
		initItem();
	}

	/**
	 * 初始化数据
	 */
	private void init()
	{
		db = new DBCrewReporter();
		positionItemMap = new HashMap<String, Integer>();
		listView = iCrewReporterEditView.getListView();
		crewInfo = iCrewReporterEditView.getDatas();
	}

	/**
	 * 初始化编辑状态
	 */
	private void initEditStatus()
	{
		// The first branch covers a missing record (a new one, editable); the other two split an
		// existing record by isFromModel: a template becomes a new record that starts read-only,
		// otherwise an existing record is edited in place.
		if (crewInfo == null)
		{// 代表新增模式
			isAdd = true;
			isUnEnable = false;
		} else if (crewInfo != null && isFromModel)
		{// 从模板进入，即新增
			isAdd = true;
			isUnEnable = true;
		} else if (crewInfo != null && isFromModel == false)
		{
			isAdd = false;
			isUnEnable = false;
		}
	}

	/**
	 * 初始化数据
	 */
	private void initDatas()
	{
		// 判断当前是否是从模板跳转过来的.
		if (crewInfo == null)
		{// 代表新增模式
			isAdd = true;
			isUnEnable = false;
			// A new record gets a fresh id and a depart date parsed from AppInfo.GOOUT_DATETIME as
			// yyyy-MM-dd, with the raw string kept alongside it; it is marked as not uploaded.
			crewInfo = new CrewInfo();
			uuid = AppTools.getUUID();
			TB_BUS_CREW_INFO crewInfo_db = new TB_BUS_CREW_INFO();// 乘务主信息
			crewInfo_db.setCREW_ID(uuid);// 主键
			crewInfo_db.setDEPART_DATE(AppDate.getStringToDate(AppInfo.GOOUT_DATETIME, "yyyy-MM-dd"));// 出乘日期
			crewInfo_db.setDEPART_DATE_STR(AppInfo.GOOUT_DATETIME);
			crewInfo_db.setDEPART_TRAINCODE("");// 出乘交路
			// Slot 0, 1 or 2 stays null when none of the user's departments carries that slot's
			// type code.
			String info[] = getFleetClassName();
			crewInfo_db.setKYD_NAME(info[0]);// 客运段
			crewInfo_db.setFLEET_NAME(info[1]);// 车队
			crewInfo_db.setCLASS_NAME(info[2]);// 班组
			crewInfo_db.setLEADER(AppInfo.userInfo.getUserInfo().getUsername());// 列车长
			crewInfo_db.setPOLICE("");// 乘警长
			crewInfo_db.setCREW_LEADER("");// 检车长
			crewInfo_db.setMAIN_NOTE("");// 备注
			crewInfo_db.setIS_UPLOAD(false);// 仅存放在本地
			crewInfo_db.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());// 创建人
			// The insert department is the last entry of the user's department list, so that list
			// must hold at least one entry here.
			UserDeptInfo deptInfo = AppInfo.userInfo.getDeptInfo().get(AppInfo.userInfo.getDeptInfo().size() - 1);
			crewInfo_db.setINSERT_DEPT_NAME(deptInfo.getDeptname());
			crewInfo_db.setINSERT_DEPT_CODE(deptInfo.getDeptcode());
			crewInfo.setCrewInfo(crewInfo_db);
		} else
		{
			if (isFromModel)
			{
				isAdd = true;
				isUnEnable = true;
			}
			crewInfo.setDaoSession();
			// An existing or template record keeps its stored CREW_ID as uuid until
			// modelToEditStatus replaces it.
			uuid = crewInfo.getCrewInfo().getCREW_ID();
		}
	}

	/**
	 * 获取当前人员的客运段、车队、班组 0-客运段 1-车队 2-班组
	 * 
	 * @return
	 */
	private String[] getFleetClassName()
	{
		List<UserDeptInfo> deptInfos = AppInfo.userInfo.getDeptInfo();
		if (deptInfos == null)
		{
			return null;
		}
		String info[] = new String[3];
		// Null entries are skipped, and a later department with the same type code overwrites an
		// earlier one's name in that slot.
		for (int i = 0; i < deptInfos.size(); i++)
		{
			UserDeptInfo deptInfo = deptInfos.get(i);
			if (deptInfo == null)
			{
				continue;
			}
			if (deptInfo.getDept_type_code().equals("10102"))
			{// 客运段
				info[0] = deptInfo.getDeptname();
			}
			if (deptInfo.getDept_type_code().equals("10103"))
			{// 车队
				info[1] = deptInfo.getDeptname();
			}
			if (deptInfo.getDept_type_code().equals("10104"))
			{// 班组
				info[2] = deptInfo.getDeptname();
			}
		}
		return info;

	}

	/**
	 * 重置Item
	 */
	private void initItem()
	{
		// Rows are added in display order, and each row's insertion index is the number recorded
		// in positionItemMap right after it.
		datas = new ArrayList<AdapterEditEntity>();
		TB_BUS_CREW_INFO crewInfo_db = crewInfo.getCrewInfo();
		// 出乘日期
		AdapterEditEntity entity = new AdapterEditEntity();
		entity.setType(0);
		entity.setTitle("出乘日期" + " :");
		entity.setShowInfo_one(crewInfo_db.getDEPART_DATE_STR());
		datas.add(entity);
		positionItemMap.put("出乘日期", 0);
		// 客运段
		entity = new AdapterEditEntity();
		entity.setTitle("客运段" + " :");
		entity.setType(0);
		entity.setShowInfo_one(crewInfo_db.getKYD_NAME());
		datas.add(entity);
		positionItemMap.put("客运段", 1);
		// 车队
		entity = new AdapterEditEntity();
		entity.setType(0);
		entity.setTitle("车队" + " :");
		entity.setShowInfo_one(crewInfo_db.getFLEET_NAME());
		datas.add(entity);
		positionItemMap.put("车队", 2);
		// 班组
		entity = new AdapterEditEntity();
		entity.setType(0);
		entity.setTitle("班组" + " :");
		entity.setShowInfo_one(crewInfo_db.getCLASS_NAME());
		datas.add(entity);
		positionItemMap.put("班组", 3);

		// 列车长
		entity = new AdapterEditEntity();
		// The three person rows show the raw names; saveToDB reads these names back from each
		// row's showInfo_one rather than from crewInfo.
		entity.setType(10);
		entity.setTitle("列车长" + " :");
		entity.setShowInfo_one(crewInfo_db.getLEADER());
		datas.add(entity);
		positionItemMap.put("列车长", 4);

		// 乘警长
		entity = new AdapterEditEntity();
		entity.setType(1);
		entity.setTitle("乘警长" + " :");
		entity.setShowInfo_one(crewInfo_db.getPOLICE());
		datas.add(entity);
		positionItemMap.put("乘警长", 5);

		// 检车长
		entity = new AdapterEditEntity();
		entity.setType(1);
		entity.setTitle("检车长" + " :");
		entity.setShowInfo_one(crewInfo_db.getCREW_LEADER());
		datas.add(entity);
		positionItemMap.put("检车长", 6);

		// 车次基础信息
		entity = new AdapterEditEntity();
		// Rows 7 to 11 show counts, not values; setValue rebuilds the same wording when a section
		// comes back from its editor.
		entity.setType(6);
		entity.setTitle("车次基础信息" + " :");
		List<TB_BUS_CREW_TRAIN> coll_crew_train = crewInfo.getCollTrainInfo();
		int count = 0;
		if (coll_crew_train != null && coll_crew_train.size() > 0)
		{
			count = coll_crew_train.size();
		}
		entity.setShowInfo_one("已填写" + count + "条基础信息");
		datas.add(entity);
		positionItemMap.put("车次基础信息", 7);

		// 人员编组情况
		entity = new AdapterEditEntity();
		entity.setType(6);
		entity.setTitle("人员编组情况" + " :");
		List<TB_BUS_CREW_GROUP> coll_crew_group = crewInfo.getCollGroupInfo();
		int count_group = 0;
		if (coll_crew_group != null && coll_crew_group.size() > 0)
		{
			count_group = coll_crew_group.size();
		}
		entity.setShowInfo_one("已填写" + count_group + "节车厢");
		datas.add(entity);
		positionItemMap.put("人员编组情况", 8);

		// 其他人员情况
		entity = new AdapterEditEntity();
		entity.setType(6);
		entity.setTitle("其他人员情况" + " :");
		List<TB_BUS_CREW_OTHER> coll_crew_other = crewInfo.getCollOtherInfo();
		// Only people with a non-empty MAN_NAME count, so a list of three with one blank name
		// shows 2.
		int count_other = getCrewOtherCount(coll_crew_other);
		entity.setShowInfo_one("已填写" + count_other + "位人员");
		datas.add(entity);
		positionItemMap.put("其他人员情况", 9);

		// 数据信息维护
		entity = new AdapterEditEntity();
		entity.setType(6);
		entity.setTitle("数据信息维护" + " :");
		List<TB_BUS_CREW_DATA> coll_crew_data = crewInfo.getCollDataInfo();
		int count_data = getCrewDataCount(coll_crew_data);
		entity.setShowInfo_one("已填写" + count_data + "趟列车");
		datas.add(entity);
		positionItemMap.put("数据信息维护", 10);

		// 往返情况记事
		entity = new AdapterEditEntity();
		entity.setType(6);
		entity.setTitle("往返情况记事" + " :");
		String note = crewInfo_db.getMAIN_NOTE();
		// The note row shows the note's length in characters, and 0 when the note is null.
		entity.setShowInfo_one("已填写" + (note == null ? 0 : note.length()) + "字");
		datas.add(entity);
		positionItemMap.put("往返情况记事", 11);

	}

	@Override
	public int getPosition(String title)
	{
		// A title that isn't a key yields null, and unboxing that null to int throws
		// NullPointerException.
		return positionItemMap.get(title);
	}

	/**
	 * 获取UUID
	 * 
	 * @return
	 */
	@Override
	public String getUUID()
	{
		return uuid;
	}

	/**
	 * 加载视图
	 */
	@Override
	public void loadView()
	{
		if (listView != null)
		{
			// The adapter is built once and reused by later calls, so isUnEnable is read only the
			// first time.
			if (adapter == null)
			{
				adapter = new AdapterEdit(context, datas, isUnEnable);
			}
			listView.setItemsCanFocus(true);
			listView.setAdapter(adapter);
			// 监听器
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					// 发送查看或者编辑指令
					iCrewReporterEditView.toEditView(position, crewInfo);
				}
			});
		}
	}

	/**
	 * 根据position设置值
	 * 
	 * @param position
	 *           -1表示有问题.
	 * @param object
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setValue(int position, Object object)
	{
		// -1 marks a failed result from the view and leaves everything unchanged.
		if (position == -1)
		{
			return;
		}
		// The index is compared with each section's mapped index; an index that matches none of
		// the five sections (0 to 6) changes nothing but still refreshes the list.
		if (position == positionItemMap.get("车次基础信息"))
		{
			// The cast is unchecked, so object must be a list of the matching entity type;
			// otherwise a later element access throws ClassCastException.
			List<TB_BUS_CREW_TRAIN> coll_crew_train = (List<TB_BUS_CREW_TRAIN>) object;
			crewInfo.setCollTrainInfo(coll_crew_train);
			String info = "已填写" + (coll_crew_train == null ? 0 : coll_crew_train.size()) + "条基础信息";
			datas.get(positionItemMap.get("车次基础信息")).setShowInfo_one(info);
		} else if (position == positionItemMap.get("人员编组情况"))
		{
			List<TB_BUS_CREW_GROUP> coll_crew_group = (List<TB_BUS_CREW_GROUP>) object;
			crewInfo.setCollGroupInfo(coll_crew_group);
			String info = "已填写" + (coll_crew_group != null ? coll_crew_group.size() : 0) + "节车厢";
			datas.get(positionItemMap.get("人员编组情况")).setShowInfo_one(info);
		} else if (position == positionItemMap.get("其他人员情况"))
		{
			List<TB_BUS_CREW_OTHER> coll_crew_other = (List<TB_BUS_CREW_OTHER>) object;
			crewInfo.setCollOtherInfo(coll_crew_other);
			int count_other = getCrewOtherCount(coll_crew_other);
			String info = "已填写" + count_other + "位人员";
			datas.get(positionItemMap.get("其他人员情况")).setShowInfo_one(info);
		} else if (position == positionItemMap.get("数据信息维护"))
		{
			List<TB_BUS_CREW_DATA> coll_crew_data = (List<TB_BUS_CREW_DATA>) object;
			crewInfo.setCollDataInfo(coll_crew_data);
			int count_data = getCrewDataCount(coll_crew_data);
			String info = "已填写" + count_data + "趟列车";
			datas.get(positionItemMap.get("数据信息维护")).setShowInfo_one(info);
		} else if (position == positionItemMap.get("往返情况记事"))
		{
			String str = (String) object;
			crewInfo.getCrewInfo().setMAIN_NOTE(str);
			String info = "已填写" + (str != null ? str.length() : 0) + "字";
			datas.get(positionItemMap.get("往返情况记事")).setShowInfo_one(info);
		}
		if (adapter != null)
		{
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 根据title设置值
	 * 
	 * @param title
	 * @param object
	 */
	@Override
	public void setValue(String title, Object object)
	{
		// An unknown title makes the map return null, and unboxing it throws NullPointerException
		// before the int overload runs.
		this.setValue(positionItemMap.get(title), object);
	}

	/**
	 * 设置出乘交路
	 * 
	 * @param traincode
	 */
	@Override
	public void setDepartTrainCode(String traincode)
	{
		crewInfo.getCrewInfo().setDEPART_TRAINCODE(traincode);
	}

	/**
	 * 保存
	 */
	@Override
	public void saveToDB()
	{
		// Only new records are checked against existing depart dates, so an edit may keep its own
		// date.
		if (isAdd && db.isExistDepartDate(crewInfo.getCrewInfo().getDEPART_DATE()))
		{// 代表该出乘日期已存在
			iCrewReporterEditView.saveOnFail("该出乘日期数据已存在.");
			return;
		}
		boolean isSuccess = false;
		// One timestamp is taken and reused for the main record and every child record, so a
		// single save shares one insert date.
		Date date = AppDate.getStringToDate(AppDate.getSystemDateTime(), "yyyy-MM-dd HH:mm:ss");
		crewInfo.getCrewInfo().setINSERT_DATE(date);
		crewInfo.getCrewInfo().setIS_UPLOAD(false);
		// The route is rebuilt from the train list in order, so trains "K1" and "K2" give "K1-K2",
		// and no trains give "".
		crewInfo.getCrewInfo().setDEPART_TRAINCODE(getDepartTrainCode(crewInfo.getCollTrainInfo()));
		crewInfo.getCrewInfo().setLEADER(datas.get(positionItemMap.get("列车长")).getShowInfo_one());
		crewInfo.getCrewInfo().setPOLICE(datas.get(positionItemMap.get("乘警长")).getShowInfo_one());
		crewInfo.getCrewInfo().setCREW_LEADER(datas.get(positionItemMap.get("检车长")).getShowInfo_one());
		// Each helper walks one child list, stamping the shared date and clearing the upload flag;
		// a null list is skipped.
		setCrewDataInsertTime(date);
		setCrewGroupInsertTime(date);
		setCrewOtherInsertTime(date);
		setCrewTrainInsertTime(date);
		if (isAdd)
		{// 新增
			isSuccess = db.add(crewInfo);
		} else
		{// 编辑
			isSuccess = db.update(crewInfo);
		}
		// Success and failure are reported to the view only; crewInfo is not rolled back on
		// failure.
		if (isSuccess)
		{
			iCrewReporterEditView.saveOnSuccess();
		} else
		{
			iCrewReporterEditView.saveOnFail("保存失败.");
		}
	}

	/**
	 * 设置车次信息的实体类信息
	 * 
	 * @param date
	 */
	private void setCrewTrainInsertTime(Date date)
	{
		List<TB_BUS_CREW_TRAIN> coll_train = crewInfo.getCollTrainInfo();
		if (coll_train != null)
		{
			for (int i = 0; i < coll_train.size(); i++)
			{
				coll_train.get(i).setINSERT_DATE(date);
				coll_train.get(i).setIS_UPLOAD(false);
			}
		}
	}

	/**
	 * 设置车厢信息的实体类信息
	 * 
	 * @param date
	 */
	private void setCrewGroupInsertTime(Date date)
	{
		List<TB_BUS_CREW_GROUP> coll_group = crewInfo.getCollGroupInfo();
		if (coll_group != null)
		{
			for (int i = 0; i < coll_group.size(); i++)
			{
				coll_group.get(i).setINSERT_DATE(date);
				coll_group.get(i).setIS_UPLOAD(false);
			}
		}
	}

	/**
	 * 设置其他人员实体类
	 * 
	 * @param date
	 */
	private void setCrewOtherInsertTime(Date date)
	{
		List<TB_BUS_CREW_OTHER> coll_other = crewInfo.getCollOtherInfo();
		if (coll_other != null)
		{
			for (int i = 0; i < coll_other.size(); i++)
			{
				coll_other.get(i).setINSERT_DATE(date);
				coll_other.get(i).setIS_UPLOAD(false);
			}
		}
	}

	/**
	 * 设置数据信息实体类
	 * 
	 * @param date
	 */
	private void setCrewDataInsertTime(Date date)
	{
		List<TB_BUS_CREW_DATA> coll_data = crewInfo.getCollDataInfo();
		if (coll_data != null)
		{
			for (int i = 0; i < coll_data.size(); i++)
			{
				coll_data.get(i).setINSERT_DATE(date);
				coll_data.get(i).setIS_UPLOAD(false);
			}
		}
	}

	/**
	 * 获取乘务信息实体类
	 */
	@Override
	public CrewInfo getCrewInfo()
	{
		return crewInfo;
	}

	/**
	 * 获取编辑或者查看状态 true：查看
	 */
	@Override
	public boolean getIsUnEnable()
	{
		return isUnEnable;
	}

	/**
	 * 设置编辑或者查看状态 true 查看
	 */
	@Override
	public void setIsUnEnable(boolean isUnEnable)
	{
		this.isUnEnable = isUnEnable;
	}

	/**
	 * 返回车次的信息集合
	 * 
	 * @param crewInfo
	 * @return
	 */
	@Override
	public List<TB_BUS_CREW_DATA> getCrewDatas(CrewInfo crewInfo)
	{
		if (crewInfo == null)
		{
			return null;
		}
		// The parameter shadows both the crewInfo and datas fields; everything below works on the
		// argument.
		List<TB_BUS_CREW_DATA> datas = crewInfo.getCollDataInfo();
		List<TB_BUS_CREW_TRAIN> coll_train = crewInfo.getCollTrainInfo();
		// With no trains there is nothing to pair data with, so null is returned even if data
		// entries exist.
		if (coll_train == null || coll_train.size() == 0)
		{
			datas = null;
			return datas;
		}
		if (datas == null || datas.size() != coll_train.size())
		{
			if (datas == null)
			{
				datas = new ArrayList<TB_BUS_CREW_DATA>();
			}
			// Pads the data list with blank entries for trains at indices past its current size:
			// one data entry and three trains adds entries for trains 1 and 2. A longer data list
			// is left as it is. Entries are added to the list that getCollDataInfo returned.
			for (int i = datas.size(); i < coll_train.size(); i++)
			{
				TB_BUS_CREW_DATA data = new TB_BUS_CREW_DATA();
				data.setDATA_ID(AppTools.getUUID());
				data.setCREW_ID(coll_train.get(i).getCREW_ID());
				data.setTRAIN_CODE(coll_train.get(i).getTRAIN_CODE());
				data.setKPJK("");
				data.setCYJK("");
				data.setLKRS("");
				data.setXBJS("");
				data.setINSERT_USER(coll_train.get(i).getINSERT_USER());
				datas.add(data);
			}
		}
		return datas;
	}

	/**
	 * 获取出乘交路名称
	 * 
	 * @param crew_traincode
	 * @return
	 */
	private String getDepartTrainCode(List<TB_BUS_CREW_TRAIN> crew_traincode)
	{
		String code = "";
		if (crew_traincode == null)
		{
			return code;
		}
		for (int i = 0; i < crew_traincode.size(); i++)
		{

			// The first code starts the string, and each later one is appended after "-".
			if (i == 0)
			{
				code = crew_traincode.get(i).getTRAIN_CODE();
			} else
			{
				code += "-" + crew_traincode.get(i).getTRAIN_CODE();
			}
		}
		return code;
	}

	/**
	 * 获取是否已上传
	 */
	@Override
	public boolean getIsUpload()
	{
		return crewInfo.getCrewInfo().getIS_UPLOAD();
	}

	/**
	 * 从模板跳转到编辑界面
	 */
	@Override
	public void modelToEditStatus()
	{
		// The adapter exists only after loadView, so loadView must be called before this.
		adapter.setIsUnEnable(false);
		uuid = AppTools.getUUID();
		crewInfo.getCrewInfo().setDEPART_DATE(AppDate.getStringToDate(AppInfo.GOOUT_DATETIME));
		crewInfo.getCrewInfo().setDEPART_DATE_STR(AppInfo.GOOUT_DATETIME);
		// Row 0 is updated by hand because initItem is not rerun here.
		datas.get(positionItemMap.get("出乘日期")).setShowInfo_one(AppInfo.GOOUT_DATETIME);
		crewInfo.getCrewInfo().setCREW_ID(uuid);
		crewInfo.getCrewInfo().setIS_UPLOAD(false);
		// Every child record gets a new primary key and the new CREW_ID, so saving as a new record
		// reuses none of the template's keys.
		reSetCrewDatas(uuid);
		reSetCrewGroups(uuid);
		reSetCrewOthers(uuid);
		reSetCrewTrains(uuid);
		adapter.notifyDataSetInvalidated();
	}

	/**
	 * 重新设置车次信息的ID及起止日期
	 * 
	 * @param uuid
	 */
	private void reSetCrewTrains(String uuid)
	{
		List<TB_BUS_CREW_TRAIN> coll_crew_train = crewInfo.getCollTrainInfo();
		if (coll_crew_train != null)
		{
			// temp_date_afterAdd holds the previous train's original start and prev_startDate its
			// new start; both are null before the first train.
			Date temp_date_afterAdd = null;
			Date prev_startDate = null;
			for (int i = 0; i < coll_crew_train.size(); i++)
			{
				TB_BUS_CREW_TRAIN model = coll_crew_train.get(i);
				// Each train keeps its own start-to-end gap, so only its position in time moves.
				int count = AppDate.getGapCount(model.getSTART_DATE(), model.getEND_DATE());// 中间间隔
				Date currentDate = AppDate.getStringToDate(AppDate.getSystemDateTime(), "yyyy-MM-dd");
				Date startDate = null;
				Date endDate = null;
				// The first train is anchored to today's date; each later one is placed relative
				// to the train before it, so the spacing between original starts carries over.
				if (temp_date_afterAdd == null)
				{// 代表第一次
					startDate = currentDate;
					endDate = AppDate.getNextDate(startDate, count);
				} else
				{
					// The gap is taken from the previous train's original start and is added to
					// the previous train's new start.
					int temp_count = AppDate.getGapCount(temp_date_afterAdd, model.getSTART_DATE());// 间隔
					startDate = AppDate.getNextDate(prev_startDate, temp_count);
					endDate = AppDate.getNextDate(startDate, count);
				}
				// The original start is captured before setSTART_DATE overwrites it, because the
				// next train measures its gap from the original start.
				temp_date_afterAdd = model.getSTART_DATE();
				model.setTRAIN_ID(AppTools.getUUID());
				model.setCREW_ID(uuid);
				model.setSTART_DATE(startDate);
				model.setEND_DATE(endDate);
				prev_startDate = startDate;
			}
		}
	}

	/**
	 * 重新设置数据信息的实体类数据
	 * 
	 * @param uuid
	 */
	private void reSetCrewDatas(String uuid)
	{
		List<TB_BUS_CREW_DATA> coll_crew_data = crewInfo.getCollDataInfo();
		if (coll_crew_data != null)
		{
			for (int i = 0; i < coll_crew_data.size(); i++)
			{
				TB_BUS_CREW_DATA model = coll_crew_data.get(i);
				model.setDATA_ID(AppTools.getUUID());
				model.setCREW_ID(uuid);
				// Blanking the four fields makes getCrewDataCount return 0, which matches the "0"
				// summary written below.
				model.setLKRS("");
				model.setKPJK("");
				model.setXBJS("");
				model.setCYJK("");
			}
		}
		AdapterEditEntity data_entity = datas.get(positionItemMap.get("数据信息维护"));
		data_entity.setShowInfo_one("已填写0趟列车");
	}

	/**
	 * 重新设置其他人员的信息
	 * 
	 * @param uuid
	 */
	private void reSetCrewOthers(String uuid)
	{
		List<TB_BUS_CREW_OTHER> coll_crew_other = crewInfo.getCollOtherInfo();
		if (coll_crew_other != null)
		{
			for (int i = 0; i < coll_crew_other.size(); i++)
			{
				TB_BUS_CREW_OTHER model = coll_crew_other.get(i);
				model.setOTHER_ID(AppTools.getUUID());
				model.setCREW_ID(uuid);
			}
		}
	}

	/**
	 * 重新设置车厢信息的内容
	 * 
	 * @param uuid
	 */
	private void reSetCrewGroups(String uuid)
	{
		List<TB_BUS_CREW_GROUP> coll_crew_group = crewInfo.getCollGroupInfo();
		if (coll_crew_group != null)
		{
			for (int i = 0; i < coll_crew_group.size(); i++)
			{
				TB_BUS_CREW_GROUP model = coll_crew_group.get(i);
				model.setGROUP_ID(AppTools.getUUID());
				model.setCREW_ID(uuid);
			}
		}
	}

	/**
	 * 获取实际填写了数据信息的数量
	 * 
	 * @param coll_crew_data
	 * @return
	 */
	public int getCrewDataCount(List<TB_BUS_CREW_DATA> coll_crew_data)
	{
		if (coll_crew_data == null)
		{
			return 0;
		}
		TB_BUS_CREW_DATA data = null;
		int count = 0;
		for (int i = 0; i < coll_crew_data.size(); i++)
		{
			data = coll_crew_data.get(i);
			// An entry counts when any of its four fields is non-empty; three entries where only
			// one has KPJK filled give 1.
			if (data.getCYJK().equals("") && data.getKPJK().equals("") && data.getLKRS().equals("")
					&& data.getXBJS().equals(""))
			{
				continue;
			}
			count++;
		}
		return count;
	}

	/**
	 * 获取实际填写了的其他人员数量
	 * 
	 * @param coll_crew_other
	 * @return
	 */
	public int getCrewOtherCount(List<TB_BUS_CREW_OTHER> coll_crew_other)
	{
		int count = 0;
		if (coll_crew_other != null)
		{
			for (int i = 0; i < coll_crew_other.size(); i++)
			{
				TB_BUS_CREW_OTHER other = coll_crew_other.get(i);
				// Entries are counted only when MAN_NAME is non-empty; reSetCrewOthers keeps
				// names, so template people still count.
				if (other.getMAN_NAME().equals(""))
				{// 姓名为空
					continue;
				} else
				{
					count = count + 1;
				}
			}
		}
		return count;
	}
}
