/*
 * Two-level side menu built from two side-by-side ListViews. The first list shows the top-level
 * items through LeftMenuAdapter. Tapping one highlights it and either reports it directly or fills
 * the second list with its child items. The item list from the constructor is shared by the
 * adapter and both click handlers, and the chosen top-level index is kept in currentSeleted for
 * the second-level handler. A listener must be set before a tap does more than record its
 * position.
 */
package com.qh.sj_books.common.controls.residemenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qh.sj_books.R;

import java.util.List;

/**
 * 侧滑菜单
 */
public class ResideMenuView extends LinearLayout {
    @Bind(R.id.left_son_menu_lv)
    ListView leftSonMenuLv;
    @Bind(R.id.left_menu_lv)
    ListView leftMenuLv;
    private ResideMenu.OnMenuitemSelectedListener menuitemSelectedListener = null;
    private LeftMenuAdapter adapter = null;
    private Context mContext = null;
    private int currentSeleted = -1; // 第1层记录当前选中的条目
    private List<ResideMenuItemInfo> resideMenuItemInfos; // 第1层记录菜单

    /**
     * With this constructor resideMenuItemInfos stays null, so taps never reach show().
     */
    public ResideMenuView(Context context) {
        super(context);
        mContext = context;
        initViews(context);
    }

    public ResideMenuView(Context context, List<ResideMenuItemInfo> resideMenuItemInfos) {
        super(context);
        this.mContext = context;
        this.resideMenuItemInfos = resideMenuItemInfos;
        initViews(context);
    }


    //对两级菜单进行操作点击事件

    private void initViews(Context context) {
        // 获取屏幕宽度
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.residemenu_listview, this);
        // Binding must follow inflation, because the fields it fills are the views just inflated
        // into this layout.
        ButterKnife.bind(this);

        // 把子条目宽度设置为主条目宽度
        android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) leftMenuLv.getLayoutParams();
        // Each list gets half of what is left after removing one seventh of the screen width. For
        // example, width 1080 gives 1080/7 = 154 and (1080 - 154) / 2 = 463 pixels, so both lists
        // together cover 926 pixels.
        layoutParams.width = (width - width / 7) / 2;
        leftMenuLv.setLayoutParams(layoutParams);

        android.widget.LinearLayout.LayoutParams sLayoutParams = (android.widget.LinearLayout.LayoutParams) leftSonMenuLv.getLayoutParams();
        sLayoutParams.width = (width - width / 7) / 2;
        leftSonMenuLv.setLayoutParams(sLayoutParams);

        adapter = new LeftMenuAdapter(mContext, resideMenuItemInfos, R.layout.residemenu_item_listview);
        leftMenuLv.setAdapter(adapter);

        leftMenuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even without a listener, but the highlight and submenu
                // wait until both a listener and an item list exist.
                currentSeleted = position;
                if (menuitemSelectedListener != null && resideMenuItemInfos != null) {
                    adapter.setSeleted(position);
                    show();
                }
            }
        });
    }

    /**
     * Called only from the top-level click handler after currentSeleted was set, so the index is a
     * position in resideMenuItemInfos.
     */
    private void show() {
        List<ResideMenuItemInfo> infos = resideMenuItemInfos.get(currentSeleted).getSonMenuItems();
        // 没有二级菜单时，隐藏
        if (infos == null || infos.size() == 0) {
            leftSonMenuLv.setVisibility(View.INVISIBLE);
            // For an item without children, the second-level index is reported as -1 and the child
            // item as null.
            menuitemSelectedListener.itemSelected(currentSeleted, -1, resideMenuItemInfos.get(currentSeleted), null);
        } else {
            leftSonMenuLv.setVisibility(View.VISIBLE);
            // Each top-level tap replaces the adapter and click handler, so the second list always
            // shows the children of the latest selection.
            final LeftSonMenuAdapter leftSonMenuAdapter = new LeftSonMenuAdapter(mContext, infos, R.layout.residemenu_sonitem_listview);
            leftSonMenuLv.setAdapter(leftSonMenuAdapter);
            leftSonMenuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    menuitemSelectedListener.itemSelected(currentSeleted, position, resideMenuItemInfos.get(currentSeleted), infos.get(position));
                }
            });
        }

    }


    public void setMenuitemSelectedListener(ResideMenu.OnMenuitemSelectedListener menuitemSelectedListener) {
        this.menuitemSelectedListener = menuitemSelectedListener;
    }


}
