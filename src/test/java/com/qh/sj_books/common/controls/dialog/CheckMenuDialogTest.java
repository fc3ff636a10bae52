/*
 * Builds three CheckDialogInfo rows, shows them in a CheckMenuDialog fragment, toggles checkboxes
 * in the laid-out list and presses the sure button. The listener copies the positions it receives
 * into a local list. The test then compares that list, after sorting, with the rows left checked.
 */
package com.qh.sj_books.common.controls.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.sj_books.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The multiple choice dialog (the crew report's choice of synchronised records): the rows it
 * shows and the checked rows that its button hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckMenuDialogTest {

    @Test
    public void checkedRowsAreHandedBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<CheckDialogInfo> infos = new ArrayList<>();
        for (String user : Arrays.asList("张三", "李四", "王五")) {
            CheckDialogInfo info = new CheckDialogInfo();
            // infos.size() + 1 yields 1, 2 and 3 as the loop fills the list, so the titles read
            // "05-01 08:30", "05-02 08:30" and "05-03 08:30".
            info.setTitle("05-0" + (infos.size() + 1) + " 08:30");
            info.setShowInfo(user);
            infos.add(info);
        }
        final List<Integer> checked = new ArrayList<>();
        CheckMenuDialog checkMenuDialog = CheckMenuDialog.newInstance(R.mipmap.syn_dialog_icon, "同步数据", infos);
        checkMenuDialog.setCheckDialogListener(new CheckMenuDialog.CheckDialogListener() {
            @Override
            public void onSureClick(List<Integer> checkedPositions) {
                checked.addAll(checkedPositions);
            }
        });
        checkMenuDialog.show(activity.getFragmentManager(), "check");
        // Running the transaction and idling lays out the list, so getChildAt returns the row
        // views below.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = checkMenuDialog.getDialog();
        ListView listView = (ListView) dialog.findViewById(R.id.lv_dialog);

        // Row 1 shows the second name through setShowInfo, in its tv_show view.
        assertEquals("李四", ((TextView) listView.getChildAt(1).findViewById(R.id.tv_show)).getText().toString());
        ((CheckBox) listView.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        ((CheckBox) listView.getChildAt(2).findViewById(R.id.checkbox)).performClick();
        ((CheckBox) listView.getChildAt(1).findViewById(R.id.checkbox)).performClick();
        ((CheckBox) listView.getChildAt(1).findViewById(R.id.checkbox)).performClick();
        // Rows 0 and 2 are checked once, and row 1 is checked and then unchecked, so only 0 and 2
        // should be handed back.
        dialog.findViewById(R.id.btn_sure).performClick();

        // Sorting means the assertion does not depend on the order in which the dialog lists the
        // positions.
        Collections.sort(checked);
        assertEquals(Arrays.asList(0, 2), checked);
    }
}
