package com.qh.sj_books.food_issued_or.fk;

import com.qh.sj_books.food_issued_or.get.IssueGetActivity;

/**
 * 赠品返库：与请领界面相同的列表、签收和删除，数据为返库(type 1)，详情为返库详情
 * (fk.detail.IssueFkDetailActivity)。
 */
public class IssueFkActivity extends IssueGetActivity {

    @Override
    protected void initValue() {
        super.initValue();
        type = 1;
    }
}
