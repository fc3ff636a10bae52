/*
 * Shows crew meal orders in a swipe list and adds a multi-select mode, with a bottom bar offering
 * select-all and batch signing. The host activity is expected to implement
 * OnCommunicationListener. The fragment reads a flag from it when it first builds the adapter, and
 * reports deletes, row taps and batch-sign selections back to it. setAdapter fills a list owned by
 * the fragment and shared with the adapter, so later changes are made to that list followed by
 * notifyDataSetChanged. The fragment keeps the mode flags, while the adapter keeps the checked
 * positions.
 */
package com.qh.sj_books.crew_order.sr_food_destine.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.BaseSwipeListViewListener;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.sr_food_destine.adapter.SRBaseAdpater;
import com.qh.sj_books.crew_order.sr_food_destine.adapter.SRFoodAdapter;
import com.qh.sj_books.crew_order.sr_food_destine.frame_interface.OnCommunicationListener;

import java.util.ArrayList;
import java.util.List;

public class SRFoodFragment extends Fragment implements SRBaseAdpater.OnListViewItemClickListener {
    @Bind(R.id.lv_crew_food)
    SwipeListView lvCrewFood;
    @Bind(R.id.btn_all_check)
    Button btnAllCheck;
    @Bind(R.id.btn_all_sign)
    Button btnAllSign;
    @Bind(R.id.ll_bottom_view)
    LinearLayout llBottomView;

    private View view;
    private SRFoodAdapter mAdapter = null;
    private OnCommunicationListener mListener = null; //Fragment与Activity通信接口

    private List<WSCrewFood> mDatas = null;

    private boolean isMultipleChoiceEditView = false; //是否显示多选项

    /**
     * True means the next click on the select-all button selects everything, and false means it
     * cancels. Leaving edit mode resets it to true.
     */
    private boolean selectAllStatus = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.activity_sr_food_frament, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //用户在宿主activity中实现的实现类赋值给mListener
        if (activity instanceof OnCommunicationListener) {
            mListener = (OnCommunicationListener) activity;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The first call creates the adapter and wires up the list. Later calls only refill the list
     * and redraw, so the viewType given then is ignored. The first call needs the view bound and
     * mListener set, because it uses both.
     */
    public void setAdapter(List<WSCrewFood> mDatas, int viewType) {
        if (this.mDatas == null)
            this.mDatas = new ArrayList<>();
        // The list is cleared in place rather than replaced, because the adapter keeps a reference
        // to this same instance. Selections refer to positions in the old list, so they are cleared.
        setCancelAllCheckStatus();
        this.mDatas.clear();
        // A null list leaves the view empty.
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                this.mDatas.add(mDatas.get(i));
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            boolean isFoodUser = mListener.isFoodUserByFragment();
            mAdapter = new SRFoodAdapter(getContext(), this.mDatas, R.layout.listview_crew_food_item, lvCrewFood, isFoodUser, viewType);

            lvCrewFood.setSwipeListViewListener(new MyBaseSwipeListViewListener());
            mAdapter.setOnListViewItemClickListener(this);
            lvCrewFood.setOffsetRight(AppHardwareInformation.getScreenWidth());
            lvCrewFood.setAnimationTime(30);  //打开关闭动画时间
            // A long press does not open a row; rows open only by swiping.
            lvCrewFood.setSwipeOpenOnLongPress(false);

            lvCrewFood.setAdapter(mAdapter);
        }
    }

    //关闭所有item
    public void closeAllItems() {
        lvCrewFood.closeOpenedItems();
    }

    //刷新UI
    public void notifyData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    //删除item后操作
    public void onDelSuccess(int position) {
        // The position is the one passed to onClickDelByFragment. Rows after it shift up by one.
        mDatas.remove(position);
        notifyData();
    }

    /**
     * 切换多选编辑模式
     */
    public void toMultipleChoiceEditView() {
        // Toggles between the two modes. Entering uses swipe mode 0, so rows cannot be swiped
        // while boxes are ticked. Leaving restores mode 3.
        if (isMultipleChoiceEditView) {
            lvCrewFood.setSwipeMode(3);
            dismissMultipleChoiceEditView();
        } else {
            lvCrewFood.setSwipeMode(0);
            showMultipleChoiceEditView();
        }
    }

    public void showMultipleChoiceEditView() {
        // llBottomView is null before onCreateView and after unbind. In that case nothing changes,
        // including the mode flag.
        if (llBottomView != null) {
            if (mAdapter != null) {
                mAdapter.toEditView();
            }
            btnAllCheck.setText("全选");
            llBottomView.setVisibility(View.VISIBLE);
            isMultipleChoiceEditView = true;

            //不允许滑动
            lvCrewFood.setSwipeMode(0);
        }
    }

    public void dismissMultipleChoiceEditView() {
        if (llBottomView != null) {
            if (mAdapter != null) {
                mAdapter.dissmissEditView();
            }
            lvCrewFood.setSwipeMode(3);
            llBottomView.setVisibility(View.GONE);
            isMultipleChoiceEditView = false;
            // Setting this keeps the flag in step with the "全选" label that
            // showMultipleChoiceEditView sets the next time edit mode opens.
            selectAllStatus = true;
        }
    }

    /**
     * 全选 / 取消全选
     */
    private void selectAllByKey() {
        // First click: the adapter marks every enabled row and the label switches to cancel.
        // Second click: the adapter clears its map and the label switches back.
        if (selectAllStatus) {
            setAllCheckStatus();
            selectAllStatus = false;
            btnAllCheck.setText("取消全选");
        } else {
            setCancelAllCheckStatus();
            selectAllStatus = true;
            btnAllCheck.setText("全选");
        }
    }

    /**
     * 批量签收
     */
    private void signAllByKey() {
        // The adapter clears and refills the same list instance on each call, so the listener
        // should use the list before selection changes again.
        if (mAdapter != null) {
            mListener.toSignByKeyByFragment(mAdapter.getSelectedItems());
        }
    }

    private void setAllCheckStatus() {
        if (mAdapter != null) {
            mAdapter.updateAllCheck();
        }
    }

    private void setCancelAllCheckStatus() {
        if (mAdapter != null) {
            mAdapter.updateCancleAllCheck();
        }
    }

    @Override
    public void onDelItem(int position, Object object) {
        // Only deletes are forwarded. Upload and preview do nothing in this fragment.
        mListener.onClickDelByFragment(position); //删除
    }

    @Override
    public void onUploadItem(int position, Object object) {
    }

    @Override
    public void onPreviewItem(int position, Object object) {
    }

    /**
     * These ids match the two buttons whose clicks are routed here.
     */
    @OnClick({R.id.btn_all_check, R.id.btn_all_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all_check:
                selectAllByKey();
                break;
            case R.id.btn_all_sign:
                signAllByKey();
                break;
            default:
                break;
        }
    }

    /**
     * Of these overrides, onClickFrontView forwards front-row taps to the host and onDismiss does
     * nothing; the rest only call super.
     */
    class MyBaseSwipeListViewListener extends BaseSwipeListViewListener {
        @Override
        public void onStartOpen(int position, int action, boolean right) {
            super.onStartOpen(position, action, right);
        }

        @Override
        public void onStartClose(int position, boolean right) {
            super.onStartClose(position, right);
        }

        @Override
        public void onClickFrontView(int position) {
            super.onClickFrontView(position);
            mListener.onClickFrontByFragment(position);
        }

        @Override
        public void onClickBackView(int position) {
            super.onClickBackView(position);
        }

        /**
         * Empty, and it does not call super.
         */
        @Override
        public void onDismiss(int[] reverseSortedPositions) {

        }

        @Override
        public void onMove(int position, float x) {
            super.onMove(position, x);
        }
    }
}
