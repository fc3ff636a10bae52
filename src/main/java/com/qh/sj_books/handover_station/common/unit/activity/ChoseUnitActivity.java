/*
 * Lets the user pick units from a tree and gather them in a cart before returning them to the
 * calling screen. readInfo takes the telegraph details, telegraph id, type and position from the
 * launching Intent, and loadView starts the presenter's local load. It implements
 * ChoseUnitContract.View so the presenter can show the tree, the loading state, errors and the
 * badge count. Clicking a leaf, or long-clicking any node, asks the presenter whether to add it.
 * If so, an icon flies along a curve to the toolbar cart and the badge rises. The cart dialog's
 * deletions lower the badge, and back returns the presenter's selected details.
 */
package com.qh.sj_books.handover_station.common.unit.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.github.johnkil.print.PrintView;
import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.menubarview.BadgeView;
import com.qh.sj_books.handover_station.common.unit.adapter.ChoseUnitItemHolder;
import com.qh.sj_books.handover_station.common.unit.dialog.ChoseUnitLIstDialog;
import com.qh.sj_books.handover_station.common.unit.model.UNIT_INFO;
import com.qh.sj_books.handover_station.tldb.model.TB_BUS_TELEGRAPH_DETAIL;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.Serializable;
import java.util.List;

public class ChoseUnitActivity extends MVPBaseActivity<ChoseUnitContract.View, ChoseUnitPresenter> implements ChoseUnitContract.View
{
    /**
     * Filled by the view binder during setup and set to null on unbind.
     */
    @Bind(R.id.container) RelativeLayout container;

    @Bind(R.id.toolbar) Toolbar toolbar;

    /**
     * Set in onCreateOptionsMenu. Its window position is the end point of the add animation, so
     * the menu must exist before any node is added.
     */
    private ImageView cartView = null;
    /**
     * Stays null until setUpCartMenuItem finds the cart view. addBadgeCount, subBadgeCount and
     * clearBadgeCount then do nothing.
     */
    private BadgeView badgeView = null;
    /**
     * Created on the first cart click and reused after that.
     */
    private ChoseUnitLIstDialog mDialog = null;
    /**
     * Reused buffer that getPosTan refills on every animation frame.
     */
    private float mCurrentPosition[] = new float[2];
    private AndroidTreeView tView;

    private List<TB_BUS_TELEGRAPH_DETAIL> mDetails = null;
    private String mTelID = "";
    private int mType = 0;
    private int mPosition = 0;
    /**
     * Local copy of the cart size shown on the badge. Only the add and delete paths here, and
     * setBadgeViewCount from the presenter, change it.
     */
    private int badgeViewCount = 0;


    @Override
    protected void initValue()
    {
        super.initValue();
        viewId = R.layout.activity_unit;
        loadingMsg = "获取中...";
    }

    @Override
    public void init()
    {
        super.init();
    }

    @Override
    public void readInfo()
    {
        super.readInfo();
        // Assumes the Intent carries extras. Without them getExtras returns null and this line
        // throws.
        mDetails = (List<TB_BUS_TELEGRAPH_DETAIL>) getIntent().getExtras().getSerializable("TB_BUS_TELEGRAPH_DETAIL");
        mTelID = getIntent().getStringExtra("TEL_ID");
        // TYPE and Position default to 0 when the caller leaves them out.
        mType = getIntent().getIntExtra("TYPE", 0);
        mPosition = getIntent().getIntExtra("Position", 0);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("选择单位");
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
    protected void loadView() {
        super.loadView();
        mPresenter.loadFromLocal();
    }

    @Override
    public void showView(TreeNode newRoot) {
        tView = new AndroidTreeView(this, newRoot);
        tView.setDefaultAnimation(true);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        tView.setDefaultViewHolder(ChoseUnitItemHolder.class);
        tView.setDefaultNodeClickListener(nodeClickListener);
        tView.setDefaultNodeLongClickListener(nodeLongClickListener);

        //让scrollviewchild数据只添加一次
        if (container != null) {
            // Also removes any flying icon still inside the container.
            container.removeAllViews();
        }

        container.addView(tView.getView());

    }

    @Override
    public void showLoading() {
        // hud is the loading indicator from the base activity.
        hud.show();
    }

    @Override
    public void disLoading() {
        hud.dismiss();
    }

    @Override
    public void getUnitInfoOnSuccess() {

    }

    @Override
    public void getUnitInfoOnFail(String error) {
        showToast(error);
    }

    @Override
    public List<TB_BUS_TELEGRAPH_DETAIL> getTelDetails() {
        return mDetails;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public String getTelID() {
        return mTelID;
    }

    @Override
    public void setBadgeViewCount(int count) {
        // Only stores the value. The badge shows it the next time initBadgeCount runs, which
        // happens in onCreateOptionsMenu.
        this.badgeViewCount = count;
    }

    @Override
    protected void onBack() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        List<TB_BUS_TELEGRAPH_DETAIL> mList = mPresenter.getSelectDetailInfo();
        // The cast needs the presenter's list to be Serializable, or this throws a
        // ClassCastException.
        bundle.putSerializable("TB_BUS_TELEGRAPH_DETAIL", (Serializable) mList);
        intent.putExtra("Position", mPosition);
        intent.putExtras(bundle);
        // The result must be set before finish so the caller receives code 1 with the selected
        // details and the original Position.
        setResult(1, intent);
        finish();
        leftRight();
        super.onBack();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh_unit, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_unit);
        View ac = MenuItemCompat.getActionView(menuItem);
        ViewGroup actionView = (ViewGroup) ac;
        // The cart image is looked up inside the first child of the action view, which is also
        // where setUpCartMenuItem attaches the badge.
        cartView = (ImageView) actionView.getChildAt(0).findViewById(R.id.shopping);
        setUpCartMenuItem(menu);
        // Must follow setUpCartMenuItem, because a nonzero count calls badgeView directly.
        initBadgeCount();
        return true;
    }

    /*
     *判断点击了哪一个选项
    */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                // Reloads through load, while the first display comes from loadFromLocal.
                mPresenter.load();
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            ChoseUnitItemHolder.IconTreeItem iconTreeItem = (ChoseUnitItemHolder.IconTreeItem) value;
            UNIT_INFO info = iconTreeItem.unitInfo;
            // A plain click adds only nodes with no children, where SON_ITEM is null or empty.
            if (info.getSON_ITEM() == null || info.getSON_ITEM().size() == 0) {
                toAddCartView(node, info);
            }
        }
    };
    private TreeNode.TreeNodeLongClickListener nodeLongClickListener = new TreeNode.TreeNodeLongClickListener() {
        @Override
        public boolean onLongClick(TreeNode node, Object value) {
            ChoseUnitItemHolder.IconTreeItem iconTreeItem = (ChoseUnitItemHolder.IconTreeItem) value;
            UNIT_INFO info = iconTreeItem.unitInfo;
            // A long click adds any node, parent or leaf. Returning true consumes the event.
            toAddCartView(node, info);
            return true;
        }
    };

    private void toAddCartView(TreeNode node, UNIT_INFO item) {

        // The presenter decides whether the item counts. When it returns false, there is no
        // animation and no badge change.
        boolean isBadgeCount = mPresenter.isAddBadgeCount(item);
        if (isBadgeCount) {
            View view = node.getViewHolder().getView();
            addCart(view);
        }
    }

    /*
     * 添加购物车动画
     */
    private void addCart(View view) {

        // The node row's icon is the start point of the flying image.
        final PrintView iv = (PrintView) view.findViewById(R.id.icon);
        // 创建执行动画的商品图片
        final ImageView goods = new ImageView(this);
        goods.setImageResource(R.mipmap.train_station_icon);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        // RelativeLayout puts the new child at the container's top-left, so the translations below
        // act as container coordinates for its top-left corner.
        container.addView(goods, params);

        // 商品起始位置坐标
        int[] parentLocation = new int[2];
        container.getLocationInWindow(parentLocation);

        int startLoc[] = new int[2];
        iv.getLocationInWindow(startLoc);

        //获取购物车的位置
        int endLoc[] = new int[2];
        cartView.getLocationInWindow(endLoc);

        // Window coordinates minus the container origin give container coordinates at the icon's
        // center. For example, an icon at window (40, 300), 60 px square, in a container at (0,
        // 120) starts at (70, 210).
        float startX = startLoc[0] - parentLocation[0] + iv.getWidth() / 2;
        float startY = startLoc[1] - parentLocation[1] + iv.getHeight() / 2;

        // The target is one fifth across the cart image on its top edge, in the same container
        // frame. It can be negative if the cart sits above the container.
        float toX = endLoc[0] - parentLocation[0] + cartView.getWidth() / 5;
        float toY = endLoc[1] - parentLocation[1];


        //开始绘制贝塞尔曲线
        Path path = new Path();
        //移动到起始点（贝塞尔曲线的起点）
        path.moveTo(startX, startY);
        //使用二阶贝塞尔曲线：注意第一个起始坐标越大，贝塞尔曲线的横向距离就会越大，一般按照下面的式子取即可
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        //pathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标，
        // 如果是true，path会形成一个闭环
        final PathMeasure pathMeasure = new PathMeasure(path, false);

        //★★★属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // The flight takes 1000 ms. At a constant speed, the distance along the curve grows evenly
        // with time.
        valueAnimator.setDuration(1000);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ;
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距
                // 离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                // mCurrentPosition此时就是中间距离点的坐标值
                float value = (Float) animation.getAnimatedValue();
                // The value runs from 0 to the curve length, which is the range getPosTan accepts.
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动的商品图片（动画图片）的坐标设置为该中间点的坐标
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        // Adding the listener after start still works, because the animation ends on a later
        // frame, not during start().
        valueAnimator.start();

        // 商品掉入购物车后，数量加一并移除动画图片
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The badge goes up only when the flight ends, about a second after the presenter
                // accepted the item. The temporary image is then removed.
                addBadgeCount();
                container.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /*
     * 初始化购物车角标，之后的购物与角标添加都是在这个基础上
     */
    private void setUpCartMenuItem(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_unit);
        View ac = MenuItemCompat.getActionView(item);
        final View mCartView = ((ViewGroup) ac).getChildAt(0);

        if (mCartView != null) {
            // The badge is attached to the cart view, and the rest of the badge logic works on it.
            badgeView = new BadgeView(this, mCartView);
            badgeView.setBadgePosition(2);
            badgeView.setText("");
            badgeView.setTextSize(12);
            // Measuring with 0 and 0 (unspecified) gives the natural width before layout. For
            // example, a 110 px width gives margins of 11 and 2.
            mCartView.measure(0, 0);
            badgeView.setBadgeMargin(mCartView.getMeasuredWidth()/10, mCartView.getMeasuredWidth()/55);
            // Starts hidden. initBadgeCount shows it when the count is nonzero.
            badgeView.hide(true);
            ac.measure(0, 0);
            ImageView img = (ImageView) mCartView.findViewById(R.id.shopping);
            //购物车的listview的实现-----
            img.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    toUnitListView();
                }
            });
        }
    }

    private void initBadgeCount() {
        // A zero count hides the badge and shows no number.
        if (badgeViewCount == 0) {
            clearBadgeCount();
        } else {
            badgeView.show(true);
            badgeView.setText(String.valueOf(badgeViewCount));
        }
    }

    /*
    * 当添加购物车的时候，badgeViewCount就会大于0，badgeview就会显示
     */
    private void addBadgeCount() {
        if (badgeView != null) {
            badgeViewCount++;
            badgeView.show(true);
            badgeView.setText(String.valueOf(badgeViewCount));
        }
    }

    /*
    * 当减小购物车的时候
     */
    private void subBadgeCount() {
        if (badgeView != null) {
            badgeViewCount--;
            // Clamps at zero, so extra deletions never show a negative count.
            if (badgeViewCount <= 0) {
                badgeViewCount = 0;
                clearBadgeCount();
            } else {
                badgeView.show(true);
                badgeView.setText(String.valueOf(badgeViewCount));
            }
        }
    }

    /*
     * 清空数量角标
      */
    @Override
    public void clearBadgeCount() {
        // Also part of the View contract, so the presenter can empty the badge. It does nothing
        // while badgeView is null.
        if (badgeView != null) {
            badgeViewCount = 0;
            badgeView.setText("");
            badgeView.hide();
        }
    }

    /*
    *展示购物车dialog
     */
    private void toUnitListView() {
        if (mDialog != null) {
            mDialog.show(getFragmentManager(),"");
        } else {
            // getSelectInfo is read only here, when the dialog is first created. Later opens reuse
            // this instance and its list.
            mDialog = ChoseUnitLIstDialog.newInstance(R.mipmap.unit_icon, "单位列表", mPresenter.getSelectInfo(), true);
            mDialog.setChoseUnitDialogListener(new ChoseUnitLIstDialog.ChoseUnitDialogListener() {
                @Override
                public void onSureClick(List<UNIT_INFO> unitNums) {
                    mDialog.dismiss();
                }

                @Override
                public void onDelClick(int delPosition,UNIT_INFO info) {
                    // The presenter removes the item first, then the badge goes down by one.
                    mPresenter.onDelItem(delPosition, info);
                    subBadgeCount();
                }
            });
            mDialog.show(getFragmentManager(), "");
        }
    }

    @PermissionGrant(10105)
    public void requestReadPhoneStateSuccess()
    {

    }

    @PermissionDenied(10105)
    public void requestReadPhoneStateFail()
    {
        // Runs when request code 10105 is denied.
        showToast("无法读取手机信息,请开启读取手机状态权限.");
    }
}
