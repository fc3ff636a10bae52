/*
 * Builds the view for one node of a department tree. createNodeView inflates the row, fills the
 * icon and name from the node's IconTreeItem, colours the name blue when its code equals the
 * selected code, and hides the arrow on leaf nodes. toggle later changes only that arrow's text,
 * so it depends on createNodeView having run first.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.chosedept;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.qh.sj_books.R;
import com.unnamed.b.atv.model.TreeNode;

/**
 * 部门树节点：图标、部门名称，有下级部门时显示展开/收起标记；当前已选的部门名称以蓝色显示
 */
public class ChoseDeptItemHolder extends TreeNode.BaseNodeViewHolder<ChoseDeptItemHolder.IconTreeItem> {
    private TextView txtArrow;

    public ChoseDeptItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_unit_node, null, false);
        PrintView icon = (PrintView) view.findViewById(R.id.icon);
        icon.setIconTextRes(value.icon);
        TextView txtName = (TextView) view.findViewById(R.id.node_value);
        txtName.setText(value.mentModel.getDeptname());
        // String.equals on the node's own code: a null curDeptCode never matches and leaves the
        // default colour.
        if (value.mentModel.getDeptcode().equals(value.curDeptCode)) {
            txtName.setTextColor(context.getResources().getColor(R.color.blue));
        }
        // Kept in a field because toggle writes to this same arrow after the view is built; before
        // createNodeView runs the field is still null.
        txtArrow = (TextView) view.findViewById(R.id.arrow_icon);
        // 没有下级部门时不显示展开标记
        if (node.isLeaf()) {
            txtArrow.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public void toggle(boolean active) {
        txtArrow.setText(active ? "-" : "+");
    }

    /**
     * 节点的值：图标文字资源、对应的部门和当前已选的部门编码
     */
    public static class IconTreeItem {
        public int icon;
        public DepartMentModel mentModel;
        public String curDeptCode;

        public IconTreeItem(int icon, DepartMentModel mentModel, String curDeptCode) {
            this.icon = icon;
            this.mentModel = mentModel;
            this.curDeptCode = curDeptCode;
        }
    }
}
