/*
 * Drives an expandable list of bedding detail rows, with one group per TB_CLN_BEDDING_SLAVE and
 * exactly one child per group. The group row shows the item name and its real, lost, broken and
 * polluted counts. The child row holds four number fields whose text watchers write those counts
 * straight into the slave objects of the list passed in, so the caller sees the edits without
 * copying anything back. Watchers are swapped on every bind, so a recycled field writes only to
 * the group it currently shows. The isEdit flag given at construction enables or disables all the
 * fields.
 */
package com.qh.sj_books.clean_manage.bedding.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_SLAVE;

import java.util.List;

public class BeddingNumAdapter extends BaseExpandableListAdapter {

    private Context mContext = null;
    private List<TB_CLN_BEDDING_SLAVE> mSlaves = null;
    private boolean isEdit = true;

    public BeddingNumAdapter(Context context, List<TB_CLN_BEDDING_SLAVE> slaves, boolean isEdit) {
        this.mContext = context;
        this.mSlaves = slaves;

        this.isEdit = isEdit;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as empty, so the list view shows no groups.
        return (mSlaves == null) ? 0 : mSlaves.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has a single child row, which is the edit form for that item.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        // The views are found once when a row is inflated, and reused from the tag after that.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ex_bedding_num_group, null);
            holder.groupName = (TextView) convertView.findViewById(R.id.txt_title);
            holder.groupShi = (TextView) convertView.findViewById(R.id.txt_shi);
            holder.groupDiu = (TextView) convertView.findViewById(R.id.txt_diu);
            holder.groupPo = (TextView) convertView.findViewById(R.id.txt_po);
            holder.groupWu = (TextView) convertView.findViewById(R.id.txt_wu);
            holder.imgArrow = (ImageView) convertView.findViewById(R.id.img_arrow);

            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // The arrow follows the expansion state on every bind, because a recycled view may come
        // from a group in the other state.
        if (isExpanded) {
            holder.imgArrow.setBackgroundResource(R.mipmap.arrow_down);
        } else {
            holder.imgArrow.setBackgroundResource(R.mipmap.arrow_top);
        }

        // String concatenation turns each value into text. Passing a numeric count straight to
        // setText would be read as a string resource id.
        holder.groupName.setText("" + mSlaves.get(groupPosition).getBEDDING_NAME());
        holder.groupShi.setText("" + mSlaves.get(groupPosition).getREAL_NUMBER());
        holder.groupDiu.setText("" + mSlaves.get(groupPosition).getLOST_NUMBER());
        holder.groupPo.setText("" + mSlaves.get(groupPosition).getBROKEN_NUMBER());
        holder.groupWu.setText("" + mSlaves.get(groupPosition).getPOLLUTE_NUMBER());
        return convertView;
    }

    class GroupHolder {

        public TextView groupName;
        public TextView groupShi;
        public TextView groupDiu;
        public TextView groupPo;
        public TextView groupWu;
        public ImageView imgArrow;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;

        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ex_bedding_num_child, null);
            holder.edtRealNum = (EditText) convertView.findViewById(R.id.edt_real_num);
            holder.edtLostNum = (EditText) convertView.findViewById(R.id.edt_lost_num);
            holder.edtDamageNum = (EditText) convertView.findViewById(R.id.edt_damage_num);
            holder.edtPollutionNum = (EditText) convertView.findViewById(R.id.edt_pollution_num);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // The type argument selects the count each field edits: 0 is real, 1 is lost, 2 is broken
        // and 3 is polluted. addEdtTextWatcher and EditChangedListener must use the same mapping.
        addEdtTextWatcher(holder.edtRealNum, groupPosition, 0);
        addEdtTextWatcher(holder.edtLostNum, groupPosition, 1);
        addEdtTextWatcher(holder.edtDamageNum, groupPosition, 2);
        addEdtTextWatcher(holder.edtPollutionNum, groupPosition, 3);

        return convertView;
    }

    class ChildHolder {

        public EditText edtRealNum;
        public EditText edtLostNum;
        public EditText edtDamageNum;
        public EditText edtPollutionNum;
    }

    /**
     * Rebinds one field to one group. The previous watcher, kept in the field's tag, is removed
     * first; otherwise a recycled field would keep writing into the slave of its former group. The
     * new watcher is added before setText, so filling in the stored count fires afterTextChanged,
     * which writes the same value back and leaves the slave unchanged.
     */
    private void addEdtTextWatcher(EditText editText, int groupPosition, int type) {
        editText.clearFocus();
        editText.removeTextChangedListener((TextWatcher) editText.getTag());
        TextWatcher textWatcher = new EditChangedListener(groupPosition, type);
        editText.setTag(textWatcher);
        editText.addTextChangedListener(textWatcher);

        switch (type) {
            case 0:
                editText.setText("" + mSlaves.get(groupPosition).getREAL_NUMBER());
                break;
            case 1:
                editText.setText("" + mSlaves.get(groupPosition).getLOST_NUMBER());
                break;
            case 2:
                editText.setText("" + mSlaves.get(groupPosition).getBROKEN_NUMBER());
                break;
            case 3:
                editText.setText("" + mSlaves.get(groupPosition).getPOLLUTE_NUMBER());
                break;
        }

        // The fields are still filled when isEdit is false; they are only disabled, so the counts
        // can be viewed but not changed.
        editText.setEnabled(isEdit);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Writes one field's text into one count of one slave, chosen by the position and type fixed
     * when the watcher is created.
     */
    class EditChangedListener implements TextWatcher {

        private int position = 0;
        private int type = 0;

        public EditChangedListener(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // An empty field is stored as 0, so clearing a field that showed 12 stores 0 rather
            // than keeping 12. Any other text is parsed with Integer.valueOf.
            int num = s.toString().equals("") ? 0 : Integer.valueOf(s.toString());

            switch (type) {
                case 0:
                    mSlaves.get(position).setREAL_NUMBER(num);
                    break;
                case 1:
                    mSlaves.get(position).setLOST_NUMBER(num);
                    break;
                case 2:
                    mSlaves.get(position).setBROKEN_NUMBER(num);
                    break;
                case 3:
                    mSlaves.get(position).setPOLLUTE_NUMBER(num);
                    break;
            }
        }
    }
}
