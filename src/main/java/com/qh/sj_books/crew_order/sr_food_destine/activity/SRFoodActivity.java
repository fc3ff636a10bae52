/*
 * Shows meal orders in a tab pager whose tabs, menu and row actions depend on the logged-in user
 * type, and hands loading, signing and deleting to the presenter. initViewPager gives KYD users an
 * order tab and a send tab, and gives the SR, SR_DW, SR_ST and LEADER types only the order tab.
 * setAdapter fills those fragments from the presenter's RsFoodInfo. Fragments call back through
 * OnCommunicationListener, where onClickDelByFragment chooses a delete or a sign call from the
 * user type, the selected tab and the order's SIGN_STATUS_FOOD. The callbacks use tabSelected to
 * find the fragment to refresh.
 */
package com.qh.sj_books.crew_order.sr_food_destine.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.viewpager.ScrollViewPager;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.crew_order.crew_food_destine.dialog.FilterMenuDialog;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.crew_order.sr_food_destine.activity.edit.SRFoodDestineEditActivity;
import com.qh.sj_books.crew_order.sr_food_destine.activity.fragment.SRFoodFragment;
import com.qh.sj_books.crew_order.sr_food_destine.adapter.FragmentAdapter;
import com.qh.sj_books.crew_order.sr_food_destine.frame_interface.OnCommunicationListener;
import com.qh.sj_books.crew_order.sr_food_destine.model.RsFoodInfo;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 双瑞
 */
public class SRFoodActivity extends MVPBaseActivity<SRFoodContract.View, SRFoodPresenter> implements
        SRFoodContract.View, OnCommunicationListener {

    /**
     * Both fragments are created in initViewPager. sendFragment is placed in the pager only for
     * KYD users, but it is created for every user.
     */
    private SRFoodFragment orderFragment = null;
    private SRFoodFragment sendFragment = null;
    /**
     * fragments and titlesFragment stay index-aligned: position i holds the title and page for tab
     * i, and fragments.get(tabSelected) relies on that order.
     */
    private List<Fragment> fragments = null;
    private List<String> titlesFragment = null;
    private FragmentAdapter mFragmentAdapter = null;
    /**
     * Index of the last page picked in the pager. It starts at 0 and only onPageSelected changes
     * it, by copying the tab position.
     */
    private int tabSelected = 0;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.viewpager)
    ScrollViewPager viewpager;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_sr_food;
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("双瑞订餐");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        viewpager.setNoScroll(true);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void loadView() {
        super.loadView();
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the return from the edit screen, reloads with a null query
        // parameter instead of the one chosen in the filter dialog.
        this.mPresenter.load(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // One of three menu resources is chosen by user type: one for LEADER, one for KYD, and one
        // for every other type.
        if (AppUserInfo.getUserType() == AppUserInfo.USER_TYPE.LEADER) {
            getMenuInflater().inflate(R.menu.menu_query_add, menu);
        } else if (AppUserInfo.getUserType() == AppUserInfo.USER_TYPE.KYD) {
            getMenuInflater().inflate(R.menu.menu_query_edit_add, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_query_edit, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isOperate = true;
        switch (item.getItemId()) {
            // menu_add opens the editor with no order, so the bundle carries no
            // TB_CREW_DESTINE_CAR entry. Ids not handled here fall through to the superclass.
            case R.id.menu_add:
                toOpenEditView(null);
                break;
            case R.id.menu_query:
                this.filterConditions();
                break;
            case R.id.menu_edit:
                this.toMultipleChoiceEditView();
                break;
            default:
                isOperate = super.onOptionsItemSelected(item);
                break;
        }
        return isOperate;
    }

    /**
     * 转至列表长按事件
     */
    public void toMultipleChoiceEditView() {
        ((SRFoodFragment) this.fragments.get(tabSelected)).toMultipleChoiceEditView();
    }

    private void filterConditions() {
        // The dialog starts from the presenter's current query parameter, and only the sure button
        // triggers a reload with the edited one.
        final FilterMenuDialog dialog = FilterMenuDialog.newInstance(R.mipmap.filter, "筛选条件",
                this.mPresenter.getQueryParam());
        dialog.setFilterMenuDialogListener(new FilterMenuDialog.FilterMenuDialogListener() {

            @Override
            public void onSureClick(WSCrewFoodQueryParam queryParam) {
                mPresenter.load(queryParam);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }

    @Override
    public void setAdapter(RsFoodInfo rsFoodInfo) {
        // A null RsFoodInfo leaves the lists unchanged. The second argument tells each fragment
        // which tab it serves: 0 for the order tab and 1 for the send tab, which only KYD users
        // have.
        if (rsFoodInfo != null) {
            switch (AppUserInfo.getUserType()) {
                case KYD:
                    this.orderFragment.setAdapter(rsFoodInfo.getORDER_FOOD(), 0);
                    this.sendFragment.setAdapter(rsFoodInfo.getSEND_FOOD(), 1);
                    break;
                case SR:
                case SR_DW:
                case SR_ST:
                case LEADER:
                    this.orderFragment.setAdapter(rsFoodInfo.getORDER_FOOD(), 0);
                    break;
            }
        }
    }

    @Override
    public void notifyData() {
        // Picks the fragment by the tab that is selected now, not by tabSelected.
        if (getViewIndex() == 0) {
            this.orderFragment.notifyData();
        } else {
            this.sendFragment.notifyData();
        }
    }

    @Override
    public void showLoading(String msg) {
        // hud comes from the base class. Its label is replaced before each show, so one indicator
        // serves every call.
        this.loadingMsg = msg;
        this.hud.setLabel(msg);
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        this.hud.dismiss();
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void toOpenEditView(WSCrewFood crewFood) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (crewFood != null) {
            // The chosen order is sent only when an existing one is edited. The two department
            // lists and the selected tab index are always added, and the result returns under
            // request code 100.
            bundle.putSerializable("TB_CREW_DESTINE_CAR", crewFood);
        }
        bundle.putSerializable("RSDeptInfo", (Serializable) mPresenter.getRsUserDepts());
        bundle.putSerializable("UserDeptInfo", (Serializable) mPresenter.getUserDepts());
        bundle.putInt("type", this.tabs.getSelectedTabPosition());
        intent.putExtras(bundle);
        intent.setClass(this, SRFoodDestineEditActivity.class);
        startActivityForResult(intent, 100);

        Rightleft();
    }

    @Override
    public int getViewIndex() {
        return tabs.getSelectedTabPosition();
    }

    @Override
    public void signToWsMoreComplete(String msg) {
        // After a batch sign completes, the current fragment leaves multi-choice mode before the
        // list is reloaded with a null query.
        showToastMsg(msg);
        ((SRFoodFragment) this.fragments.get(tabSelected)).dismissMultipleChoiceEditView();
        this.mPresenter.load(null);
    }

    private void initViewPager() {
        if (this.orderFragment == null) {
            this.orderFragment = new SRFoodFragment();
        }
        if (this.sendFragment == null) {
            this.sendFragment = new SRFoodFragment();
        }

        if (titlesFragment == null) {
            titlesFragment = new ArrayList<>();
        }
        if (fragments == null) {
            fragments = new ArrayList<Fragment>();
        }

        // Tabs are chosen by user type: KYD gets the order and send tabs, and the SR types and
        // LEADER get only the order tab. A type not listed here adds no tab at all.
        switch (AppUserInfo.getUserType()) {
            case KYD:
                titlesFragment.add("订餐");
                titlesFragment.add("送餐");
                fragments.add(orderFragment);
                fragments.add(sendFragment);
                break;
            case SR:
            case SR_DW:
            case SR_ST:
            case LEADER:
                titlesFragment.add("订餐");
                fragments.add(orderFragment);
                break;
        }

        for (int i = 0; i < titlesFragment.size(); i++) {
            tabs.addTab(tabs.newTab().setText(titlesFragment.get(i)));
        }

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titlesFragment);
        viewpager.setAdapter(mFragmentAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Work runs only when the selected tab differs from tabSelected. Then every
                // fragment closes its open rows and its multi-choice mode, so no selection carries
                // over between tabs.
                if (tabSelected != tabs.getSelectedTabPosition()) {
                    tabSelected = tabs.getSelectedTabPosition();
                    for (int i = 0; i < fragments.size(); i++) {
                        SRFoodFragment fragment = (SRFoodFragment) fragments.get(i);
                        if (fragment != null) {
                            fragment.closeAllItems();
                            fragment.dismissMultipleChoiceEditView();
                        }
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabs.setupWithViewPager(viewpager);
        tabs.setTabsFromPagerAdapter(mFragmentAdapter);
        // Posting runs setIndicator after the current setup work, with 15 dip margins on each side
        // of every tab.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabs, 15, 15);
            }
        });
    }

    @Override
    public void onClickDelByFragment(int position) {
        // The action depends on user type, tab and status. For example, an SR_DW user calls
        // toSignWs with isSign true at status 1 and false at status 2. A KYD user on tab 0, with
        // an order from another department, passes true at status 0 and false at status 1. On tab
        // 1 the same user passes true at status 2 and false at status 3, with viewType 1. The SR
        // type has no case, so nothing happens for it.
        WSCrewFood crewFood = this.mPresenter.getWSCrewFood(position);
        int status = crewFood.getSIGN_STATUS_FOOD();
        switch (AppUserInfo.getUserType()) {
            case SR_DW:
            case SR_ST:
                if (status == 1 || status == 2) {
                    toSignWs(position, status == 1 ? true : false,0);
                } else if (status == 0) {
                    showToastMsg("该订单，客运段未签收..");
                } else if (status == 3) {
                    showToastMsg("该订单，送餐单位已签收..");
                }
                break;
            case LEADER:
                // A LEADER can delete only on tab 0, and only while the status is 0.
                if (tabSelected == 0) {
                    if (status == 0) {
                        toDelWs(position);
                    } else {
                        showToastMsg("该订单已签收，无法删除..");
                    }
                } else {
                    showToastMsg("该订单已签收，无法删除..");
                }
                break;
            case KYD:
                if (tabSelected == 0) {
                    // Orders inserted by the user's own last department can be deleted, but only
                    // at status 1. Orders from other departments go to a sign call instead.
                    if (crewFood.getINSERT_DEPT_CODE().equals(AppUserInfo.getLastUserDept().getDeptcode())) {
                        if (status == 1) {
                            toDelWs(position);
                        } else {
                            showToastMsg("该订单已签收，无法删除..");
                        }
                    } else if (status == 0 || status == 1) {
                        toSignWs(position, status == 0 ? true : false,0);
                    } else {
                        showToastMsg("该订单已签收..");
                    }
                } else {
                    if (status == 2 || status == 3) {
                        toSignWs(position, status == 2 ? true : false,1);
                    } else {
                        showToastMsg("该订单其他部门未签收..");
                    }
                }
                break;
        }
    }

    private void toDelWs(final int position) {
        this.mPresenter.del(position, new SRFoodContract.SignCompleteListener() {
            @Override
            public void complete(int result, String msg, List<WSCrewFood> crewFoods) {
                // An empty message shows no toast.
                if (!msg.equals("")) {
                    showToastMsg(msg);
                }
                // Result 0 resets the current fragment's list from the returned crewFoods. Result
                // 1 removes the row at position. Any other result only shows the message.
                if (result == 0) {
                    ((SRFoodFragment) fragments.get(tabSelected)).setAdapter(crewFoods, getViewIndex());
                } else if (result == 1) {
                    ((SRFoodFragment) fragments.get(tabSelected)).onDelSuccess(position);
                }
            }
        });
    }

    /**
     * viewType is passed on so the refreshed fragment keeps the adapter mode of the tab the click
     * came from. The list is refreshed whatever the result.
     */
    private void toSignWs(int position, boolean isSign,final int viewType) {
        this.mPresenter.toSign(position, isSign, new SRFoodContract.SignCompleteListener() {
            @Override
            public void complete(int result, String msg, List<WSCrewFood> crewFoods) {
                if (!msg.equals("")) {
                    showToastMsg(msg);
                }
                ((SRFoodFragment) fragments.get(tabSelected)).setAdapter(crewFoods, viewType);
            }
        });
    }

    @Override
    public void onClickFrontByFragment(int position) {
        this.mPresenter.toCrewFoodEditView(position);
    }

    @Override
    public boolean isFoodUserByFragment() {
        return this.mPresenter.isFoodUser();
    }

    @Override
    public int getViewTypeByFragment() {
        // Same value as getViewIndex: both read the TabLayout, not tabSelected.
        return this.tabs.getSelectedTabPosition();
    }

    @Override
    public void toSignByKeyByFragment(List<WSCrewFood> crewFoods) {
        // Signs every order chosen in multi-choice mode in one call. Only result 1 refreshes the
        // current fragment and leaves multi-choice mode; any other result shows a failure toast.
        this.mPresenter.toSign(crewFoods, new SRFoodContract.SignCompleteListener() {

            @Override
            public void complete(int result, String msg, List<WSCrewFood> crewFoods) {
                if (result == 1) {
                    SRFoodFragment fragment = (SRFoodFragment) fragments.get(tabSelected);
                    if (fragment != null) {
                        fragment.setAdapter(crewFoods, tabSelected);
                        fragment.dismissMultipleChoiceEditView();
                    }
                    showToast("签收成功");
                } else {
                    showToast("签收失败,请重试..");
                }
            }
        });
    }

    /***
     * 反射修改TabLayout Indicator的宽度
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Each tab view in the strip is forced to an equal share of the width and narrowed by
        // margins, which narrows the indicator drawn under it.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // The support library 28 TabLayout keeps its tab strip in this field.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dip values become pixels through the system display density, and the cast truncates
        // them. At density 2.0, 15 dip gives 30 pixels; at 1.5, 22.5 truncates to 22.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly among the tabs and replaces each tab's
            // existing layout params.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
