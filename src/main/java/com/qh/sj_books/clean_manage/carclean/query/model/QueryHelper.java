/*
 * An eagerly created singleton that holds the fixed list of six clean types as SpinnerInfo
 * label/code pairs, built once in the private constructor. Callers read the list to fill a picker
 * and map a stored code back to its index in that list.
 */
package com.qh.sj_books.clean_manage.carclean.query.model;

import java.util.ArrayList;
import java.util.List;

public class QueryHelper {

    private static final QueryHelper ourInstance = new QueryHelper();

    private List<SpinnerInfo> psCollection=null;

    public static QueryHelper getInstance() {
        return ourInstance;
    }

    private QueryHelper() {
        initPsInfo();
    }

    private void initPsInfo()
    {
        psCollection=new ArrayList<>();
        psCollection.add(new SpinnerInfo("车内","68001"));
        psCollection.add(new SpinnerInfo("外皮","68002"));
        psCollection.add(new SpinnerInfo("餐车","68003"));
        psCollection.add(new SpinnerInfo("终到","68004"));
        psCollection.add(new SpinnerInfo("折返","68005"));
        psCollection.add(new SpinnerInfo("餐车终到","68006"));
    }

    public List<SpinnerInfo> getCleanColleciton()
    {
        return  psCollection;
    }

    /**
     * Scans in list order and returns the index of the first entry whose getCode() equals code. An
     * unmatched or null code falls back to 0, the first entry.
     */
    public int getCleanCollecitonPos(String code)
    {
        int pos=0;
        for (SpinnerInfo t:psCollection) {
            if(t.getCode().equals(code))
                return  pos;
            pos+=1;
        }
        return 0;
    }
}
