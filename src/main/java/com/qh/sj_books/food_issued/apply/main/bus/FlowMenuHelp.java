/*
 * Builds the icon-and-label entries for a pop-up action menu, choosing the set by whether
 * AppUserInfo.isLeader() is true. Every builder appends to the single menuItems list owned by the
 * instance. A caller then maps a clicked position back to an action id through getId. The list is
 * filled only when getMenuItems or getMenuItemsByGet runs, and nothing here clears it.
 */
package com.qh.sj_books.food_issued.apply.main.bus;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.floatmenu.MenuItem;
import com.qh.sj_books.common.tools.AppUserInfo;

import java.util.ArrayList;
import java.util.List;

public class FlowMenuHelp {
    /**
     * Shared by both builders and by getId. Each call to a builder appends to whatever the list
     * already holds.
     */
    private List<MenuItem> menuItems=null;
    public FlowMenuHelp(){
        menuItems=new ArrayList<>();
    }
    /**
     * Leader: five entries at positions 0 to 4, with ids pop_qs, pop_lq, pop_jc, pop_fk and
     * pop_sc. Others: three entries at positions 0 to 2, with ids pop_lq, pop_jc and pop_fk. The
     * same list object is returned, not a copy.
     */
    public List<MenuItem> getMenuItems(){
        if(AppUserInfo.isLeader()){
            initMenuItemByLeader();
        }else{
            initMenuItemByMeal();
        }
        return menuItems;
    }
    /**
     * A shorter alternative set: two entries (pop_qs, pop_sc) for a leader and one entry (pop_sc)
     * otherwise. It appends to the same list, so mixing it with getMenuItems on one instance gives
     * a combined list.
     */
    public List<MenuItem> getMenuItemsByGet(){
        if(AppUserInfo.isLeader()){
            MenuItem menuItem1=new MenuItem();
            menuItem1.setItemResId(R.mipmap.menu_icon_qs);
            menuItem1.setId(R.id.pop_qs);
            menuItem1.setItem("签   收");
            menuItems.add(menuItem1);
            MenuItem menuItem5=new MenuItem();
            menuItem5.setItemResId(R.mipmap.menu_icon_del);
            menuItem5.setId(R.id.pop_sc);
            menuItem5.setItem("删   除");
            menuItems.add(menuItem5);
            return menuItems;
        }else{
            MenuItem menuItem5=new MenuItem();
            menuItem5.setItemResId(R.mipmap.menu_icon_del);
            menuItem5.setId(R.id.pop_sc);
            menuItem5.setItem("删   除");
            menuItems.add(menuItem5);

            return menuItems;
        }
    }
    private void initMenuItemByLeader(){
        MenuItem menuItem1=new MenuItem();
        menuItem1.setItemResId(R.mipmap.menu_icon_qs);
        menuItem1.setId(R.id.pop_qs);
        menuItem1.setItem("接班签收");
        menuItems.add(menuItem1);
        MenuItem menuItem2=new MenuItem();
        menuItem2.setItemResId(R.mipmap.menu_icon_lq);
        menuItem2.setId(R.id.pop_lq);
        menuItem2.setItem("领   取");
        menuItems.add(menuItem2);
        MenuItem menuItem3=new MenuItem();
        menuItem3.setItemResId(R.mipmap.menu_icon_jc);
        menuItem3.setId(R.id.pop_jc);
        menuItem3.setItem("交   班");
        menuItems.add(menuItem3);
        MenuItem menuItem4=new MenuItem();
        menuItem4.setItemResId(R.mipmap.menu_icon_jh);
        menuItem4.setId(R.id.pop_fk);
        menuItem4.setItem("返   库");
        menuItems.add(menuItem4);
        MenuItem menuItem5=new MenuItem();
        menuItem5.setItemResId(R.mipmap.menu_icon_del);
        menuItem5.setId(R.id.pop_sc);
        menuItem5.setItem("删   除");
        menuItems.add(menuItem5);
    }
    private void initMenuItemByMeal(){
        MenuItem menuItem2=new MenuItem();
        menuItem2.setItemResId(R.mipmap.menu_icon_qs);
        // Reuses the pop_lq id under its own label and the sign-off icon, so id-based handlers
        // treat this entry like the leader's pop_lq entry.
        menuItem2.setId(R.id.pop_lq);
        menuItem2.setItem("发   放");
        menuItems.add(menuItem2);
        MenuItem menuItem3=new MenuItem();
        menuItem3.setItemResId(R.mipmap.menu_icon_jc);
        menuItem3.setId(R.id.pop_jc);
        menuItem3.setItem("交   班");
        menuItems.add(menuItem3);
        MenuItem menuItem4=new MenuItem();
        menuItem4.setItemResId(R.mipmap.menu_icon_jh);
        menuItem4.setId(R.id.pop_fk);
        menuItem4.setItem("返   库");
        menuItems.add(menuItem4);
    }
    /**
     * Position indexes the list as built. For a non-leader, position 0 gives pop_lq. A position
     * past the end, or any call before a builder has run, throws IndexOutOfBoundsException from
     * List.get.
     */
    public int getId(int position){
        return menuItems.get(position).getId();
    }
}
