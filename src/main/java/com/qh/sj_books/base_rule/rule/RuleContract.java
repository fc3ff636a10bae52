/*
 * Pairs the rule-directory presenter and view interfaces: the presenter loads the directory from
 * cache or the server, and the view receives loading, success, failure and tree-display callbacks.
 */
package com.qh.sj_books.base_rule.rule;

import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.unnamed.b.atv.model.TreeNode;

/**
 *
 * @description 规章浏览
 *
 */

public class RuleContract {

    interface Presenter extends BasePresenter<View> {

        void load();

        void loadFromDB();
    }

    interface View extends BaseView {

        void getRuleDirOnSuccess();

        void getRuleDirOnFail(String msg);

        void showLoading();

        void disLoading();
        void showView(TreeNode root);
    }
}
