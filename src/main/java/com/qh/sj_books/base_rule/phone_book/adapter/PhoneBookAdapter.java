/*
 * Fills each phone-book list row from a PhoneBookModel through the shared CommonAdapter, showing
 * the entry's name and its update timestamp split into separate date and time fields.
 */
package com.qh.sj_books.base_rule.phone_book.adapter;

import android.content.Context;

import com.qh.sj_books.R;
import com.qh.sj_books.base_rule.phone_book.model.PhoneBookModel;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;

import java.util.List;

/**
 *
 * @description 电话簿适配器
 *
 */

public class PhoneBookAdapter extends CommonAdapter<PhoneBookModel> {

    public PhoneBookAdapter(Context context, List<PhoneBookModel> mDatas, int itemLayoutId) {
        super (context,mDatas,itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, PhoneBookModel item,int position) {
        helper.setText(R.id.txt_name, item.getNAME(),-1);
        // The first ten characters become the date and everything from index 11 on becomes the
        // time, so a value shaped like yyyy-MM-dd HH:mm:ss drops the separator at index 10; a
        // value shorter than 11 characters makes substring throw.
        String date = item.getUPDATE_DATE().substring(0, 10);
        String time = item.getUPDATE_DATE().substring(11);
        helper.setText(R.id.txt_update_date, date,-1);
        helper.setText(R.id.txt_update_time, time,-1);
    }
}
