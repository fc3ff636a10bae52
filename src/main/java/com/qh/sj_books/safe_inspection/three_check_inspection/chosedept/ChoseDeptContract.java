/*
 * Pairs the department picker's view and presenter. The presenter loads from the server (load) or
 * the local cache (loadFromDB). The view shows the tree, toggles a loading indicator and receives
 * success or a failure message.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.chosedept;

import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.unnamed.b.atv.model.TreeNode;

public class ChoseDeptContract {

    interface View extends BaseView{

        void showView(TreeNode root);

        void showLoading();

        void disLoading();

        void getDeptOnSuccess();

        void getDeptOnFail(String msg);

    }

    interface Presenter extends BasePresenter<View> {
        void load();

        void loadFromDB(String curDeptCode);
    }
}
