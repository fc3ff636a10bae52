package com.qh.sj_books.base_rule.rule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.qh.sj_books.R;
import com.qh.sj_books.base_rule.rule.bean.RuleDirItem;
import com.unnamed.b.atv.model.TreeNode;

/**
 * 规章目录树节点：图标、目录名称，有下级目录时显示展开/收起标记
 */
public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {
    private TextView txtArrow;

    public IconTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_unit_node, null, false);
        PrintView icon = (PrintView) view.findViewById(R.id.icon);
        icon.setIconTextRes(value.icon);
        TextView txtName = (TextView) view.findViewById(R.id.node_value);
        txtName.setText(value.dirItem.getNAME());
        txtArrow = (TextView) view.findViewById(R.id.arrow_icon);
        // 没有下级目录时不显示展开标记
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
     * 节点的值：图标文字资源和对应的规章目录
     */
    public static class IconTreeItem {
        public int icon;
        public RuleDirItem dirItem;

        public IconTreeItem(int icon, RuleDirItem dirItem) {
            this.icon = icon;
            this.dirItem = dirItem;
        }
    }
}
