/*
 * Builds new cleaning records for 普速 and 动车 trains, grades their per-carriage scores and writes
 * the resulting grade and averages back onto the record's master. A caller first gets a model from
 * getPsModel or getDCModelInfo, optionally adds SD rows from getDcSdModel, then passes edited rows
 * to an update method. That method replaces the rows on the model, grades them and reports through
 * UpdatePsScoreCallBack on the same thread before it returns. The singleton keeps no fields, so
 * all state lives in the model objects callers pass in.
 */
package com.qh.sj_books.clean_manage.carclean.common;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_MASTER_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CleanHelper {


    /**
     * Created eagerly; since the class has no fields, sharing one instance carries no state
     * between calls.
     */
    private static final CleanHelper ourInstance = new CleanHelper();

    public static CleanHelper getInstance() {
        return ourInstance;
    }

    private CleanHelper() {
    }

    /**
     * A null or empty list keeps the 优秀 grade. With at least 5 rows, the grade is 不合格 when the
     * count of scores under 70 reaches ceil(20% of the rows). Otherwise the integer average
     * decides: 90 or more stays 优秀, 70–89 gives 合格, below 70 gives 不合格. Example: 8 rows with two
     * 60s and six 100s give a threshold of ceil(1.6)=2 and bhg=2, so the grade is 不合格 even though
     * the average is (120+600)/8=90.
     */
    public TB_SYS_PARAMETER getRcScore(List<TB_CLN_CARCLEAN_SLAVE_OR> slaveOrs) {
        TB_SYS_PARAMETER parameter = new TB_SYS_PARAMETER();
        parameter.setPARA_CODE("69001");
        parameter.setPARA_NAME("优秀");
        if (slaveOrs == null || slaveOrs.size() == 0) {
            return parameter;
        }
        // Rounding up keeps the threshold at least 1. The size>=5 check below stops a single low
        // score in a short list from failing it outright.
        int temp = (int) Math.ceil(slaveOrs.size() * 0.2);
        int bhg = 0;
        int total = 0;
        for (TB_CLN_CARCLEAN_SLAVE_OR sdOr : slaveOrs) {
            if (sdOr.getSJ_SCORE() < 70) {
                bhg++;
            }
            total += sdOr.getSJ_SCORE();
        }
        if (bhg >= temp && slaveOrs.size() >= 5) {
            parameter.setPARA_NAME("不合格");
            parameter.setPARA_CODE("69003");
        } else {
            // Integer division truncates, so a true mean of 89.9 becomes 89 and grades 合格.
            int avg = total / slaveOrs.size();
            if (avg >= 90) {
                //优秀
            } else if (avg >= 70 && avg < 90) {
                parameter.setPARA_NAME("合格");
                parameter.setPARA_CODE("69002");
            } else {
                parameter.setPARA_NAME("不合格");
                parameter.setPARA_CODE("69003");
            }
        }
        return parameter;
    }

    /**
     * Uses the same rules as getRcScore but with caller-supplied bounds: twoLevel is both the
     * failing cutoff per row and the lower bound of 合格, and oneLevel is the 优秀 bound. Every detail
     * must carry a non-null SLAVE, because its score is read directly.
     */
    public TB_SYS_PARAMETER getPsRcScore(List<PS_CARCLEAN_DETAIL> slaveOrs, int oneLevel, int twoLevel) {
        TB_SYS_PARAMETER parameter = new TB_SYS_PARAMETER();
        parameter.setPARA_CODE("69001");
        parameter.setPARA_NAME("优秀");
        if (slaveOrs == null || slaveOrs.size() == 0) {
            return parameter;
        }
        int temp = (int) Math.ceil(slaveOrs.size() * 0.2);
        int bhg = 0;
        int total = 0;
        for (PS_CARCLEAN_DETAIL sdOr : slaveOrs) {
            if (sdOr.getSLAVE().getSJ_SCORE() < twoLevel) {
                bhg++;
            }
            total += sdOr.getSLAVE().getSJ_SCORE();
        }
        if (bhg >= temp && slaveOrs.size() >= 5) {
            parameter.setPARA_NAME("不合格");
            parameter.setPARA_CODE("69003");
        } else {
            int avg = total / slaveOrs.size();
            if (avg >= oneLevel) {
                //优秀
            } else if (avg >= twoLevel && avg < oneLevel) {
                parameter.setPARA_NAME("合格");
                parameter.setPARA_CODE("69002");
            } else {
                parameter.setPARA_NAME("不合格");
                parameter.setPARA_CODE("69003");
            }
        }
        return parameter;
    }

    /****
     * 获取普速保洁基本信息Model
     */
    public PS_CAR_CLEAN_INFO getPsModel(String cleanTypeCode, String cleanTypeName) {
        // The new 普速 record gets a fresh UUID master, train code and depart date from
        // AppPreference, and the logged-in user as inserter and checker. Both averages start at
        // 100 and the grade at 69001/优秀, so an unscored record shows full marks until
        // updatePsCleanScore recalculates it. The detail list starts empty.
        PS_CAR_CLEAN_INFO mData = new PS_CAR_CLEAN_INFO();
        String masterId = AppTools.getUUID();
        TB_CLN_CARCLEAN_MASTER_OR master = new TB_CLN_CARCLEAN_MASTER_OR();
        master.setMASTER_ID(masterId);
        master.setCLEAN_DATE(AppDate.getSystemDate());
        master.setTRAIN_CODE(AppPreference.getInstance().getTrainCode());
        master.setDEPART_DATE(AppPreference.getInstance().getGOOUT_DATETIME());
        //执行车检员名字
        master.setKYD_CHECK_MAN(AppInfo.userInfo.getUserInfo().getUsername());
        //插入用户编码
        master.setINSERT_USER_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
        //插入用户名称
        master.setINSERT_USER_NAME(AppInfo.userInfo.getUserInfo().getUsername());
        // When the user has no department of this type code, name and code are stored as empty
        // strings rather than null.
        UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
        String deptName = deptClassInfo == null ? "" : deptClassInfo.getDeptname();
        String deptCode = deptClassInfo == null ? "" : deptClassInfo.getDeptcode();
        master.setINSERT_DEPT_NAME(deptName);
        master.setINSERT_DEPT_CODE(deptCode);
        master.setINSERT_DATE(AppDate.getSystemDateTime());
        master.setAVG_SOCRE(100);
        master.setSD_AVG_SCORE(100);
        master.setTYPE_CODE("67002");
        master.setTYPE_NAME("普速");
        master.setCLEAN_TYPE_CODE(cleanTypeCode);
        master.setCLEAN_TYPE_NAME(cleanTypeName);
        master.setSCORE_CODE("69001");
        master.setSCORE_NAME("优秀");
        mData.setMASTER(master);
        List<PS_CARCLEAN_DETAIL> details = new ArrayList<>();
        mData.setSLAVES(details);
        return mData;
    }

    /**
     * 获取动车 Carclean_infomodel
     */
    public CAR_CLEAN_INFO getDCModelInfo(String cleanTypeCode, String cleanTypeName, List<TB_CLN_PLAN> PLAN) {
        // Fills the master the same way as getPsModel, and also sets the DD unit from the
        // department of type code 10102. The PLAN argument is not read here; SD rows come from
        // getDcSdModel.
        CAR_CLEAN_INFO mData = new CAR_CLEAN_INFO();
        String masterId = AppTools.getUUID();
        TB_CLN_CARCLEAN_MASTER_OR master = new TB_CLN_CARCLEAN_MASTER_OR();
        master.setMASTER_ID(masterId);
        master.setCLEAN_DATE(AppDate.getSystemDate());
        master.setTRAIN_CODE(AppPreference.getInstance().getTrainCode());
        master.setDEPART_DATE(AppPreference.getInstance().getGOOUT_DATETIME());
        //执行车检员用户名称
        master.setKYD_CHECK_MAN(AppInfo.userInfo.getUserInfo().getUsername());
        //插入用户编码
        master.setINSERT_USER_CODE(AppInfo.userInfo.getUserInfo().getUsercode());
        //插入用户名称
        master.setINSERT_USER_NAME(AppInfo.userInfo.getUserInfo().getUsername());
        UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
        String deptName = deptClassInfo == null ? "" : deptClassInfo.getDeptname();
        String deptCode = deptClassInfo == null ? "" : deptClassInfo.getDeptcode();
        UserDeptInfo kydClassInfo = AppUserInfo.getUserDeptInfoByTypeCode("10102");
        String kydName = kydClassInfo == null ? "" : kydClassInfo.getDeptname();
        String kydCode = kydClassInfo == null ? "" : kydClassInfo.getDeptcode();
        master.setDD_UNIT_CODE(kydCode);
        master.setDD_UNIT_NAME(kydName);
        master.setINSERT_DEPT_NAME(deptName);
        master.setINSERT_DEPT_CODE(deptCode);
        master.setINSERT_DATE(AppDate.getSystemDateTime());
        master.setAVG_SOCRE(100);
        master.setSD_AVG_SCORE(100);
        master.setTYPE_CODE("67001");
        master.setTYPE_NAME("动车");
        master.setCLEAN_TYPE_CODE(cleanTypeCode);
        master.setCLEAN_TYPE_NAME(cleanTypeName);
        master.setSCORE_CODE("69001");
        master.setSCORE_NAME("优秀");
        mData.setMASTER(master);
        List<TB_CLN_CARCLEAN_SLAVE_OR> slaveRc = new ArrayList<>();
        // Pre-creates DEFAULT_DC_CX_NUM carriage rows at 100, each tied to masterId. Eight such
        // rows grade as 优秀 with an average of 100 in getRcScore.
        for (int i = 0; i < CleanConst.DEFAULT_DC_CX_NUM; i++) {
            TB_CLN_CARCLEAN_SLAVE_OR slave = new TB_CLN_CARCLEAN_SLAVE_OR();
            slave.setSLAVE_ID(AppTools.getUUID());
            slave.setMASTER_ID(masterId);
            slave.setSJ_SCORE(100);
            slaveRc.add(slave);
        }
        mData.setSLAVES(slaveRc);
        return mData;
    }

    /***
     * 根据计划获取动车SD明细Model
     */
    public List<TB_CLN_CARCLEAN_SLAVE_SD_OR> getDcSdModel(String id, List<TB_CLN_PLAN> PLAN) {
        // Creates one SD row per plan, copying its check name, day, maximum score, per-item score
        // and range. Null plans and plans with a blank PLAN_ID are skipped, and a null PLAN gives
        // an empty list. PLAN_ID itself must not be null.
        List<TB_CLN_CARCLEAN_SLAVE_SD_OR> slaveSdOrs = new ArrayList<>();
        if (PLAN != null) {
            for (TB_CLN_PLAN plan : PLAN) {
                if (plan != null && !plan.getPLAN_ID().equals("")) {
                    TB_CLN_CARCLEAN_SLAVE_SD_OR slaveSd = new TB_CLN_CARCLEAN_SLAVE_SD_OR();
                    slaveSd.setSLAVE_ID(AppTools.getUUID());
                    slaveSd.setMASTER_ID(id);
                    slaveSd.setJC_NAME(plan.getJC_NAME());
                    slaveSd.setJC_DAY_OF_MONTH(plan.getDAY_OF_MONTH());
                    slaveSd.setJC_MAX_SCORE(plan.getJC_MAX_SCORE());
                    slaveSd.setJC_PER_SCORE(plan.getJC_PER_SCORE());
                    slaveSd.setJC_RANGE(plan.getRANGE());
                    // JC_SCORE counts points deducted, so 0 means full marks; updateDcSdCleanScore
                    // computes 100 minus the sum of these values.
                    slaveSd.setJC_SCORE(0);
                    slaveSdOrs.add(slaveSd);
                }
            }
        }
        return slaveSdOrs;
    }

    /*****
     * 更新普速保洁得分
     */
    public void updatePsCleanScore(PS_CAR_CLEAN_INFO mData, final List<PS_CARCLEAN_DETAIL> carcleanDetail, final UpdatePsScoreCallBack listener) {
        // The grade is written to the master before the empty check, so clearing all details
        // resets the grade to 优秀. The 90/70 bounds match the fixed bounds in getRcScore.
        mData.setSLAVES(carcleanDetail);
        //获取评分类型
        TB_SYS_PARAMETER parameter = CleanHelper.getInstance().getPsRcScore(carcleanDetail, 90, 70);
        String paraCode = parameter.getPARA_CODE();
        String paraName = parameter.getPARA_NAME();
        mData.getMASTER().setSCORE_NAME(paraName);
        mData.getMASTER().setSCORE_CODE(paraCode);
        if (carcleanDetail == null || carcleanDetail.size() == 0) {
            // For an empty list only the callback reports 100. The master's stored averages are
            // left as they were.
            listener.callBack("100", "100", paraCode, paraName, 0, mData);
        } else {
            //车厢总得分
            int score = 0;
            //SD得分合计
            int scoreSd = 0;
            //含SD记录的明细数量
            int sdCount = 0;
            for (PS_CARCLEAN_DETAIL detail : carcleanDetail) {
                score += detail.getSLAVE().getSJ_SCORE();
                int dcScore = 0;
                int dcTotal = 0;
                if (detail.getSD_SLAVE() != null && detail.getSD_SLAVE().size() > 0) {
                    for (TB_CLN_CARCLEAN_SLAVE_SD_OR sd : detail.getSD_SLAVE()) {
                        dcScore += sd.getJC_SCORE();
                        dcTotal += sd.getJC_MAX_SCORE();
                    }
                    sdCount++;
                    // A detail whose SD rows all have a maximum of 0 is still counted in sdCount
                    // but adds nothing to scoreSd.
                    if (dcTotal > 0) {
                        DecimalFormat df = new DecimalFormat("0.00");
                        // Each detail's SD score is the share of its maximum not deducted, rounded
                        // to two decimals through DecimalFormat and then scaled to a percentage.
                        // Example: a maximum of 30 with 7 deducted gives 23/30=0.7667, then
                        // "0.77", then 77.
                        int sd = (int) Math.round(100 * (Double.valueOf(df.format((float) (dcTotal - dcScore) / dcTotal))));
                        scoreSd += sd;
                    }
                }
            }
            int avgSocre = score / carcleanDetail.size();
            // -1 marks that no detail had SD rows, which keeps the division away from zero.
            int sdAvgSocre = sdCount == 0 ? -1 : scoreSd / sdCount;
            // A failing grade forces the reported carriage average to 50 whatever the real mean
            // is; the SD average is unaffected.
            if (paraCode.equals("69003")) {
                avgSocre = 50;
            }
            mData.getMASTER().setAVG_SOCRE(avgSocre);
            mData.getMASTER().setSD_AVG_SCORE(sdAvgSocre);
            mData.getMASTER().setSCORE_CODE(paraCode);
            mData.getMASTER().setSCORE_NAME(paraName);
            listener.callBack(String.valueOf(avgSocre), String.valueOf(sdAvgSocre), paraCode, paraName, carcleanDetail.size(), mData);
        }
    }


    /***
     * 更新动车车厢保洁得分
     */
    public void updateDcCleanScore(CAR_CLEAN_INFO mData, final List<TB_CLN_CARCLEAN_SLAVE_OR> slaveOrs, final UpdatePsScoreCallBack listener) {
        // Grades with getRcScore's fixed bounds. On 不合格 the average is pinned at 50; otherwise it
        // is the truncated mean. Example: six 100s plus 85 and 95 give no failures and
        // (600+180)/8=97, so the grade is 优秀 with an average of 97.
        mData.setSLAVES(slaveOrs);
        TB_SYS_PARAMETER parameter = CleanHelper.getInstance().getRcScore(slaveOrs);
        String paraCode = parameter.getPARA_CODE();
        String paraName = parameter.getPARA_NAME();
        mData.getMASTER().setSCORE_NAME(paraName);
        mData.getMASTER().setSCORE_CODE(paraCode);
        if (slaveOrs == null || slaveOrs.size() == 0) {
            listener.callBack("100", "100", paraCode, paraName, 0, mData);
        } else {
            int avg;
            if (paraCode.equals("69003")) {
                avg = 50;
            } else {
                int score = 0;
                for (TB_CLN_CARCLEAN_SLAVE_OR or : slaveOrs) {
                    score += or.getSJ_SCORE();
                }
                avg = score / slaveOrs.size();
            }
            mData.getMASTER().setAVG_SOCRE(avg);
            // The SD average is always reported as "100", and the master's SD_AVG_SCORE is not
            // changed here.
            listener.callBack(String.valueOf(avg), "100", paraCode, paraName, slaveOrs.size(), mData);
        }

    }

    /*****
     * 计算动车SD得分
     */
    public void updateDcSdCleanScore(final CAR_CLEAN_INFO mData, final List<TB_CLN_CARCLEAN_SLAVE_SD_OR> slaveOrs, final UpdatePsScoreCallBack listener) {
        // The SD score is 100 minus the sum of deductions and is not clamped: deductions of 5 and
        // 10 report "85", while sums over 100 go negative. Grade fields are passed as empty
        // strings and the master is not updated. slaveOrs must not be null, since its size is read
        // directly.
        mData.setSD_SLAVES(slaveOrs);
        if (mData.getSD_SLAVES().size() == 0) {
            listener.callBack("", "0", "", "", slaveOrs.size(), mData);
        } else {
            int score = 0;
            for (TB_CLN_CARCLEAN_SLAVE_SD_OR sdOr : mData.getSD_SLAVES()) {
                score += sdOr.getJC_SCORE();
            }

            listener.callBack("", String.valueOf(100 - score), "", "", slaveOrs.size(), mData);
        }

    }

    /**
     * 根据签字状态判断是否可编辑
     */
    public boolean initIsEditDc(CAR_CLEAN_INFO mData) {
        // Editing is blocked only when SIGN_STATUS is 1; any other value allows it.
        boolean canEdit;
        if (mData.getMASTER().getSIGN_STATUS() == 1) {
            canEdit = false;
        } else {
            canEdit = true;
        }
        return canEdit;
    }
    /**
     * Applies the same signature lock as initIsEditDc to 普速 records.
     */
    public boolean initIsEditPs(PS_CAR_CLEAN_INFO mData) {
        boolean canEdit;
        if (mData.getMASTER().getSIGN_STATUS() == 1) {
            canEdit = false;
        } else {
            canEdit = true;
        }
        return canEdit;
    }

    /***
     * 获取照片路径
     */
    public String getPhotoPath() {
        // The file name is the current epoch milliseconds, so two calls in the same millisecond
        // return the same path. Only the directory is created; the file itself is left for the
        // caller to write.
        String mPhotoFilePath = CleanConst.ROOT_PATH + String.valueOf(System.currentTimeMillis()) + ".png";
        if (!AppFile.isFileExistSD(CleanConst.ROOT_PATH)) {
            AppFile.createPath(CleanConst.ROOT_PATH);
        }
        return mPhotoFilePath;
    }

    /**
     * Both averages arrive as strings, count is the number of rows scored (0 for an empty list),
     * and mData is the same model that was passed in, typed as Object, so the receiver must cast
     * it back.
     */
    public interface UpdatePsScoreCallBack {
        void callBack(String avgScore, String sdAvgScore, String paraCode, String paraName, int count, Object mData);
    }


}
