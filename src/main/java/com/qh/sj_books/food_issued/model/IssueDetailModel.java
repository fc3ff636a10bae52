/*
 * Builds new, pre-filled records: a provision header, its info rows and wp rows, each stamped with
 * a fresh UUID and the current user, department and time. The constructor reads the user, two
 * department lookups and one timestamp once, and every builder reuses them, so all records from
 * one instance share the same insert time. Records link by ID: a child row stores its parent's ID
 * in PROVIDE_ID or INFO_ID, so the ID set by one builder is passed into the next.
 */
package com.qh.sj_books.food_issued.model;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY2;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_INFO2;
import com.qh.sj_books.food_issued_or.home.model.TB_FD_PROVIDE_B;
import com.qh.sj_books.food_issued_or.home.model.TB_FD_PROVIDE_CATEGORY;
import com.qh.sj_books.food_issued_or.home.model.TB_FD_PROVIDE_INFO_B;
import com.qh.sj_books.food_issued_or.home.model.TB_FD_PROVIDE_WP_B;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.List;

public class IssueDetailModel {
    private String deptCode = "";//科室代码
    private String deptName = "";//科室名称
    /**
     * Set once in the constructor, so a long-lived instance stamps every later record with that
     * same, older time.
     */
    private String nowSysTime ="";
    private String userCode = "";//用户代码
    private String userName = "";//用户名称
    private String kydCode= "";//开饮点代码
    private String kydName = "";//开饮点名称

    public IssueDetailModel() {
        // A null lookup result leaves the code and name as empty strings rather than null; the
        // second lookup below works the same way for the kyd fields.
        UserDeptInfo info =AppUserInfo.getUserDept("10104");
        deptCode =  info == null ? "" : info.getDeptcode();
        deptName =  info == null ? "" : info.getDeptname();
        nowSysTime =  AppDate.getSystemDateTime();


        // Read without a null check, so AppInfo.userInfo and its user info must be set before
        // construction.
        userCode  = AppInfo.userInfo.getUserInfo().getUsercode();
        userName  = AppInfo.userInfo.getUserInfo().getUsername();
        UserDeptInfo m =AppUserInfo.getUserDept("10102");
        kydCode =  m== null ? "" :m.getDeptcode();
        kydName =  m== null ? "" :m.getDeptname();
    }

    /**
     * Builds a new header and a type 3 wp row whose INFO_ID is the header's PROVIDE_ID itself, not
     * an info row ID. Unlike the leader builders, it sets RECEIVE_DATE and does not set
     * SIGN_STATUS.
     */
    public GIVEAWAY getGiveAwayInfoByCar(){
        GIVEAWAY info  =new GIVEAWAY();
        String id=AppTools.getUUID();
        TB_FD_PROVIDE myInfo=new TB_FD_PROVIDE();
        myInfo.setPROVIDE_ID(id);
        // The first ten characters of the timestamp become the date; a timestamp shorter than ten
        // characters would throw StringIndexOutOfBoundsException.
        myInfo.setPROVIDE_DATE(nowSysTime.substring(0,10));
        myInfo.setPROVIDE_KY_CLASS_CODE(kydCode);
        myInfo.setPROVIDE_KY_CLASS_NAME(kydName);
        myInfo.setINSERT_DATE(nowSysTime);
        myInfo.setINSERT_CODE(userCode);
        myInfo.setINSERT_NAME(userName);
        myInfo.setINSERT_DEPT_CODE(deptCode);
        myInfo.setINSERT_DEPT_NAME(deptName);
        info.setProvide(myInfo);

        String wpId=AppTools.getUUID();
        TB_FD_PROVIDE_WP wp=new TB_FD_PROVIDE_WP();
        wp.setWP_ID(wpId);
        wp.setINFO_ID(id);
        wp.setINSERT_DATE(nowSysTime);
        wp.setINSERT_USER(userName);
        wp.setINSERT_DEPT_CODE(deptCode);
        wp.setINSERT_DEPT_NAME(deptName);
        wp.setTYPE(3);
        wp.setSPONSOR_MAN_CODE(userCode);
        wp.setSPONSOR_MAN_NAME(userName);
        wp.setSPONSOR_DATE(nowSysTime);
        wp.setRECEIVE_DATE(nowSysTime);
        info.setWpCar(wp);

        return info;
    }

    /**
     * Same header step for the B model: it sets CCRQ to the date part, adds no kyd fields and
     * builds no wp row.
     */
    public GIVEAWAY2 getGiveAwayInfoByCar2(){
        GIVEAWAY2 info  =new GIVEAWAY2();
        String id=AppTools.getUUID();
        TB_FD_PROVIDE_B myInfo=new TB_FD_PROVIDE_B();
        myInfo.setPROVIDE_ID(id);
        myInfo.setCCRQ(nowSysTime.substring(0,10));
        myInfo.setINSERT_DATE(nowSysTime);
        myInfo.setINSERT_CODE(userCode);
        myInfo.setINSERT_NAME(userName);
        myInfo.setINSERT_DEPT_CODE(deptCode);
        myInfo.setINSERT_DEPT_NAME(deptName);
        info.setProvide(myInfo);
        return info;
    }


    /**
     * Returns null for an empty pId; pId must not be null, because equals is called on it. The new
     * row's INFO_ID is what the getLeader builders expect as pInfoId.
     */
    public GIVEAWAY_INFO getGiveAwayInfo(String pId){
       if (pId.equals("")) {
          return null;
       }
        String id=AppTools.getUUID();
        TB_FD_PROVIDE_INFO leaderInfo=new TB_FD_PROVIDE_INFO();
        leaderInfo.setINFO_ID(id);
        leaderInfo.setPROVIDE_ID(pId);
        leaderInfo.setINSERT_DATE(nowSysTime);
        leaderInfo.setINSERT_USER(userName);
        leaderInfo.setINSERT_DEPT_CODE(deptCode);
        leaderInfo.setINSERT_DEPT_NAME(deptName);
        GIVEAWAY_INFO info  =new GIVEAWAY_INFO();
        info.setProvideInfo(leaderInfo);


        return info;
    }

    /*请领信息**/
    public TB_FD_PROVIDE_WP getLeaderQlInfo(String pInfoId){
        // getLeaderQlInfo, getLeaderFkInfo and getLeaderWpInfo build identical unsigned wp rows
        // (SIGN_STATUS 0) with the current user as sponsor; they differ only in TYPE, which is 1
        // here and 2 and 0 below. An empty pInfoId returns null.
        if (pInfoId.equals("")) {
            return null;
        }
        String id=AppTools.getUUID();

        TB_FD_PROVIDE_WP wp=new TB_FD_PROVIDE_WP();
        wp.setINFO_ID(pInfoId);
        wp.setWP_ID(id);
        wp.setINSERT_DATE(nowSysTime);
        wp.setINSERT_USER(userName);
        wp.setINSERT_DEPT_CODE(deptCode);
        wp.setINSERT_DEPT_NAME(deptName);
        wp.setTYPE(1);
        wp.setSPONSOR_MAN_CODE(userCode);
        wp.setSPONSOR_MAN_NAME(userName);
        wp.setSPONSOR_DATE(nowSysTime);
        wp.setSIGN_STATUS(0);

        return wp;
    }

    /**
     * Type 2 variant of the row above, with the same empty-ID rule.
     */
    public TB_FD_PROVIDE_WP getLeaderFkInfo(String pInfoId){
        if (pInfoId.equals("")) {
            return null;
        }
        String id=AppTools.getUUID();

        TB_FD_PROVIDE_WP wp=new TB_FD_PROVIDE_WP();
        wp.setINFO_ID(pInfoId);
        wp.setWP_ID(id);
        wp.setINSERT_DATE(nowSysTime);
        wp.setINSERT_USER(userName);
        wp.setINSERT_DEPT_CODE(deptCode);
        wp.setINSERT_DEPT_NAME(deptName);
        wp.setTYPE(2);
        wp.setSPONSOR_MAN_CODE(userCode);
        wp.setSPONSOR_MAN_NAME(userName);
        wp.setSPONSOR_DATE(nowSysTime);
        wp.setSIGN_STATUS(0);

        return wp;
    }
    /*签收**/
    public TB_FD_PROVIDE_WP getLeaderWpInfo(String pInfoId){
        // Type 0 variant, with the same empty-ID rule.
        if (pInfoId.equals("")) {
            return null;
        }
        String id=AppTools.getUUID();

        TB_FD_PROVIDE_WP wp=new TB_FD_PROVIDE_WP();
        wp.setINFO_ID(pInfoId);
        wp.setWP_ID(id);
        wp.setINSERT_DATE(nowSysTime);
        wp.setINSERT_USER(userName);
        wp.setINSERT_DEPT_CODE(deptCode);
        wp.setINSERT_DEPT_NAME(deptName);
        wp.setTYPE(0);
        wp.setSPONSOR_MAN_CODE(userCode);
        wp.setSPONSOR_MAN_NAME(userName);
        wp.setSPONSOR_DATE(nowSysTime);
        wp.setSIGN_STATUS(0);

        return wp;
    }




    /**
     * Derives a new entry from m: a new info row linked back to m's row by JC_INFO_ID, and a copy
     * of m's wp row retyped to 4. m, its provideInfo, its wpInfo and that holder's wp row must be
     * non-null, or a NullPointerException escapes.
     */
    public  GIVEAWAY_INFO getInfoBySign(GIVEAWAY_INFO m){
        GIVEAWAY_INFO info  =new GIVEAWAY_INFO();

        String id=AppTools.getUUID();

        TB_FD_PROVIDE_INFO leader = m.getProvideInfo();
        TB_FD_PROVIDE_INFO mleader =new TB_FD_PROVIDE_INFO();
        // Example: if m's row has INFO_ID A and PROVIDE_ID P, the new row gets a fresh INFO_ID B,
        // JC_INFO_ID A and PROVIDE_ID P, and the copied wp row below gets INFO_ID B.
        mleader.setJC_INFO_ID(leader.getINFO_ID());
        mleader.setPROVIDE_ID(leader.getPROVIDE_ID());
        mleader.setINFO_ID(id);
        mleader.setINSERT_DATE(nowSysTime);
        mleader.setINSERT_USER(userName);
        mleader.setINSERT_DEPT_CODE(deptCode);
        mleader.setINSERT_DEPT_NAME(deptName);
        info.setProvideInfo(mleader);

        //基础餐品表
        TB_FD_PROVIDE_WP wp = m.getWpInfo().getProvideWp();
        TB_FD_PROVIDE_WP mWp = null;
        try {
            // Starting from a clone means fields not overwritten below keep the values from m's wp
            // row.
            mWp = (TB_FD_PROVIDE_WP) wp.clone();
            mWp.setWP_ID(AppTools.getUUID());
            mWp.setINFO_ID(id);
            mWp.setINSERT_DATE(nowSysTime);
            mWp.setINSERT_USER(userName);
            mWp.setINSERT_DEPT_CODE(deptCode);
            mWp.setINSERT_DEPT_NAME(deptName);
            mWp.setTYPE(4);
            // The author of m's info row becomes the sponsor: its INSERT_USER fills both code and
            // name, and its insert date becomes the sponsor date. The current user becomes the
            // receiver.
            mWp.setSPONSOR_MAN_CODE(leader.getINSERT_USER());
            mWp.setSPONSOR_MAN_NAME(leader.getINSERT_USER());
            mWp.setSPONSOR_DATE(leader.getINSERT_DATE());
            mWp.setRECEIVE_MAN_CODE(userCode);
            mWp.setRECEIVE_MAN_NAME(userName);
            mWp.setRECEIVE_DATE(nowSysTime);
            mWp.setSIGN_STATUS(0);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        WP_INFO w = new WP_INFO();
        w.setProvideKc(mWp);
        info.setWpInfo(w);

        return info;
    }

    /**
     * Builds a B info row of the given type plus one wp row per category, all sharing the new
     * INFO_ID; pId is not checked. With two categories, two wp rows come back, each with its own
     * WP_ID, CATEGORY_NUM 0, an empty TRAIN_CODE and TYPE wpType.
     */
    public GIVEAWAY_INFO2 getGiveInfo2(String pId,List<TB_FD_PROVIDE_CATEGORY> categories,int type,int wpType){
        GIVEAWAY_INFO2 info2 = new GIVEAWAY_INFO2();
        String id=AppTools.getUUID();

        TB_FD_PROVIDE_INFO_B leaderInfo=new TB_FD_PROVIDE_INFO_B();
        leaderInfo.setINFO_ID(id);
        leaderInfo.setPROVIDE_ID(pId);
        leaderInfo.setSIGN_STATUS(0);
        leaderInfo.setTYPE(type);
        leaderInfo.setINSERT_DATE(nowSysTime);
        leaderInfo.setINSERT_USER_CODE(userCode);
        leaderInfo.setINSERT_USER_NAME(userName);
        leaderInfo.setINSERT_DEPT_CODE(deptCode);
        leaderInfo.setINSERT_DEPT_NAME(deptName);

        info2.setInfo(leaderInfo);

        // A null list leaves the wp list unset on info2, while an empty list sets an empty one.
        if (categories!=null) {
            List<TB_FD_PROVIDE_WP_B> wps = new ArrayList<>();
            for (TB_FD_PROVIDE_CATEGORY m :
                    categories) {
                TB_FD_PROVIDE_WP_B wp = new TB_FD_PROVIDE_WP_B();
                wp.setWP_ID(AppTools.getUUID());
                wp.setINFO_ID(id);
                wp.setCATEGORY_ID(m.getCATEGORY_ID());
                wp.setCATEGORY_NAME(m.getCATEGORY_NAME());
                wp.setCATEGORY_NUM(0);
                wp.setTRAIN_CODE("");
                wp.setTYPE(wpType);
                wps.add(wp);
            }

            info2.setWp(wps);
        }
        return info2;
    }


}
