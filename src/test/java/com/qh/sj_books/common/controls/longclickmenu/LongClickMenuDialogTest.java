/*
 * Builds three LongClickMenuInfo entries, all with the same icon, and shows them in a
 * LongClickMenuDialog fragment. It then reads one row's text and clicks another row through the
 * ListView. The listener collects the positions it receives, and the test checks that exactly the
 * clicked position arrives.
 */
package com.qh.sj_books.common.controls.longclickmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.sj_books.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The long press menu (the home screen's choice of records to delete): its entries and the
 * picked entry's position.
 */
@RunWith(RobolectricTestRunner.class)
public class LongClickMenuDialogTest {

    @Test
    public void pickedEntryReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LongClickMenuInfo> infos = new ArrayList<>();
        for (String menu : Arrays.asList("已上传数据", "未上传数据", "全部数据")) {
            LongClickMenuInfo info = new LongClickMenuInfo();
            info.setImgId(R.mipmap.menu_all);
            info.setMenu(menu);
            infos.add(info);
        }
        final List<Integer> picked = new ArrayList<>();
        // The first argument is the dialog title and the second the entries, shown in list order.
        LongClickMenuDialog menuDialog = LongClickMenuDialog.newInstance("删除数据", infos);
        menuDialog.setLongDialogListener(new LongClickMenuDialog.LongDialogListener() {
            @Override
            public void onItemClick(int position) {
                picked.add(position);
            }
        });
        menuDialog.show(activity.getFragmentManager(), "menu");
        // Running the pending transaction and idling builds and lays out the list, so its rows
        // exist when getChildAt is called.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        ListView listView = (ListView) menuDialog.getDialog().findViewById(R.id.lv_dialog);

        // Row 1 shows the second entry's text in its tv_menu view.
        assertEquals("未上传数据", ((TextView) listView.getChildAt(1).findViewById(R.id.tv_menu)).getText().toString());
        // performItemClick goes through the ListView's item click listener with position 2 and id
        // 2, and the dialog is expected to pass 2 on.
        listView.performItemClick(listView.getChildAt(2), 2, 2);

        assertEquals(Arrays.asList(2), picked);
    }
}
