package com.qh.sj_books.food_issued_or.get;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.FCommonActivity;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued_or.get.detail.IssueGetDetailActivity;
import com.qh.sj_books.food_issued_or.get.ws.DelQlAsyncTask;
import com.qh.sj_books.food_issued_or.get.ws.GetQlAsyncTask;
import com.qh.sj_books.food_issued_or.get.ws.SignQlAsyncTask;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY2;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_INFO2;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_QL_INFO;
import com.qh.sj_books.food_issued_or.home.model.TB_FD_PROVIDE_WP_B;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 赠品请领：一个车次发放记录("GIVEAWAY_INFO")的请领列表。餐服员新增、删除请领，列车长签收。
 */
public class IssueGetActivity extends FCommonActivity {
    /**
     * 签领类型：0 请领，1 返库
     */
    protected int type = 0;
    protected Toolbar toolbar;
    protected ListView lvIssue;

    protected CommonAdapter<GIVEAWAY_INFO2> mAdapter = null;
    protected GIVEAWAY2 giveAway = null;
    protected GIVEAWAY_QL_INFO qlInfo = null;      // 服务端返回的请领、返库、品目、部门
    protected List<GIVEAWAY_INFO2> mDatas = new ArrayList<>();
    private int curPos = -1;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_issue_info_get;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            giveAway = (GIVEAWAY2) bundle.getSerializable("GIVEAWAY_INFO");
        }
    }

    @Override
    protected void findViewId() {
        super.findViewId();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        lvIssue = (ListView) findViewById(R.id.lv_issue_info_get);
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle(type == 0 ? "赠品请领信息" : "赠品返库信息");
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
        mAdapter = new CommonAdapter<GIVEAWAY_INFO2>(this, mDatas, R.layout.listview_issue_info_fk_item) {
            @Override
            public void convert(ViewHolder helper, GIVEAWAY_INFO2 item, final int position) {
                helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
                helper.setText(R.id.txt_date, item.getInfo().getINSERT_DATE(), -1);
                int num = 0;
                if (item.getWp() != null) {
                    for (TB_FD_PROVIDE_WP_B wp : item.getWp()) {
                        num += wp.getCATEGORY_NUM();
                    }
                }
                helper.setText(R.id.txt_fx, "" + num, -1);
                ImageView imgSign = helper.getView(R.id.img_sign);
                imgSign.setVisibility(item.getInfo().getSIGN_STATUS() == 1 ? View.VISIBLE : View.GONE);
                helper.getView(R.id.img_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toEditView(position);
                    }
                });
            }
        };
        lvIssue.setAdapter(mAdapter);
        lvIssue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curPos = position;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 详情保存后返回时重新获取
        load();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (AppUserInfo.isMealer()) {
            getMenuInflater().inflate(R.menu.menu_zp_common_mealer, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_zp_get_leader, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                if (qlInfo == null) {
                    showToast("请先获取数据.");
                } else {
                    toEditView(-1);
                }
                return true;
            case R.id.menu_sign:
                sign(curPos);
                return true;
            case R.id.menu_del:
                showDelDialog(curPos);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void load() {
        hud.setLabel("获取中.");
        hud.show();
        GetQlAsyncTask asyncTask = new GetQlAsyncTask(AppTools.getJsonString(giveAway.getProvide()), type, giveAway.getProvide().getCX_CODE());
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                hud.dismiss();
                WebServiceResult<GIVEAWAY_QL_INFO> wsResult = (WebServiceResult<GIVEAWAY_QL_INFO>) obj;
                if (result != 1 || wsResult == null || wsResult.getObj() == null) {
                    showToast(wsResult == null ? "获取数据失败,请重试.." : wsResult.getMsg());
                } else {
                    qlInfo = wsResult.getObj();
                    List<GIVEAWAY_INFO2> list = type == 0 ? qlInfo.getInfo() : qlInfo.getFkInfo();
                    mDatas.clear();
                    if (list != null) {
                        mDatas.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        asyncTask.execute();
    }

    // 详情：-1 为新增
    protected void toEditView(int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (position != -1) {
            bundle.putSerializable("TB_FD_PROVIDE_INFO", mDatas.get(position));
        }
        bundle.putString("ID", giveAway.getProvide().getPROVIDE_ID());
        bundle.putSerializable("TB_FD_PROVIDE_CATEGORY", (Serializable) qlInfo.getCategories());
        bundle.putSerializable("QL_TB_FD_PROVIDE_INFO", (Serializable) qlInfo.getInfo());
        bundle.putSerializable("FK", (Serializable) qlInfo.getFkInfo());
        bundle.putSerializable("UserDeptInfo", (Serializable) qlInfo.getDeptInfos());
        intent.putExtras(bundle);
        intent.setClass(this, type == 0 ? IssueGetDetailActivity.class
                : com.qh.sj_books.food_issued_or.fk.detail.IssueFkDetailActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private boolean isSelected(int pos) {
        if (pos == -1) {
            showToast("请选数据.");
            return false;
        }
        return true;
    }

    // 列车长签收或取消签收
    private void sign(final int position) {
        if (!isSelected(position)) {
            return;
        }
        if (!AppUserInfo.isLeader()) {
            showToast("无权限.");
            return;
        }
        if (mDatas.get(position).getInfo().getSIGN_STATUS() == 1) {
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "已签收,是否取消签收 ?");
            builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    toSign(position, false);
                }
            });
            builder.show();
        } else {
            toSign(position, true);
        }
    }

    private void toSign(int position, boolean isSign) {
        final GIVEAWAY_INFO2 info = mDatas.get(position);
        final int status = info.getInfo().getSIGN_STATUS();
        final String signMan = info.getInfo().getSIGN_MAN();
        final String signDate = info.getInfo().getSIGN_DATE();
        info.getInfo().setSIGN_STATUS(isSign ? 1 : 0);
        info.getInfo().setSIGN_MAN(AppInfo.userInfo.getUserInfo().getUsername());
        info.getInfo().setSIGN_DATE(AppDate.getSystemDateTime());
        hud.setLabel("签收中..");
        hud.show();
        SignQlAsyncTask asyncTask = new SignQlAsyncTask(AppTools.getJsonString(info));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                hud.dismiss();
                if (result != 1) {
                    info.getInfo().setSIGN_STATUS(status);
                    info.getInfo().setSIGN_MAN(signMan);
                    info.getInfo().setSIGN_DATE(signDate);
                    showToast(((WebServiceResult) obj).getMsg());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        asyncTask.execute();
    }

    // 餐服员删除未签收的数据
    private void showDelDialog(final int position) {
        if (!isSelected(position)) {
            return;
        }
        if (!AppUserInfo.isMealer()) {
            showToast("无权限.");
            return;
        }
        if (mDatas.get(position).getInfo().getSIGN_STATUS() == 1) {
            showToast("数据已签收,无法删除.");
            return;
        }
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否确认删除 ?");
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg) {
            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg) {
                del(position);
            }
        });
        builder.show();
    }

    private void del(final int position) {
        hud.setLabel("删除中.");
        hud.show();
        DelQlAsyncTask asyncTask = new DelQlAsyncTask(AppTools.getJsonString(mDatas.get(position)), type);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                hud.dismiss();
                if (result != 1) {
                    showToast(((WebServiceResult) obj).getMsg());
                } else {
                    mDatas.remove(position);
                    curPos = -1;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        asyncTask.execute();
    }
}
