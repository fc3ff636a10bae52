package com.qh.sj_books.handover_station.common.unit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.qh.sj_books.R;
import com.qh.sj_books.handover_station.common.unit.model.UNIT_INFO;
import com.unnamed.b.atv.model.TreeNode;

/**
 * 单位树节点：图标、单位名称，有下级单位时显示展开/收起标记
 */
public class ChoseUnitItemHolder extends TreeNode.BaseNodeViewHolder<ChoseUnitItemHolder.IconTreeItem> {
    private TextView txtArrow;

    public ChoseUnitItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_unit_node, null, false);
        PrintView icon = (PrintView) view.findViewById(R.id.icon);
        icon.setIconTextRes(value.icon);
        TextView txtName = (TextView) view.findViewById(R.id.node_value);
        txtName.setText(value.unitInfo.getDeptname());
        txtArrow = (TextView) view.findViewById(R.id.arrow_icon);
        // 叶子单位没有展开标记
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
     * 节点的值：图标文字资源和对应的单位
     */
    public static class IconTreeItem {
        public int icon;
        public UNIT_INFO unitInfo;

        public IconTreeItem(int icon, UNIT_INFO unitInfo) {
            this.icon = icon;
            this.unitInfo = unitInfo;
        }
    }
}
