/*
 * Screen that lists the message strings handed in by the launching Intent. The MVPBaseActivity
 * hooks each do one step: initValue picks the layout, readInfo reads the list, init sets up the
 * toolbar and loadView attaches the adapter. loadView builds the adapter from mDatas, which only
 * readInfo fills, so the list must be read before the view is loaded.
 */
package com.qh.sj_books.main.activity.msg;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.util.List;

public class MsgActivity extends MVPBaseActivity<MsgContract.View, MsgPresenter> implements MsgContract.View
{
    @Bind(R.id.toolbar)
    Toolbar                 toolbar;

    @Bind(R.id.lv_msg)
    ListView lvMsg;

    private List< String >  mDatas = null;

    @Override
    protected void initValue()
    {
        super.initValue();
        viewId = R.layout.activity_msg;
    }

    @Override
    public void readInfo()
    {
        super.readInfo();
        // Expects a serializable list under the MSG_INFO key. The raw cast accepts any List, and
        // an Intent with no extras throws here.
        mDatas = (List)getIntent().getExtras().getSerializable("MSG_INFO");
    }

    @Override
    public void init()
    {
        super.init();
        toolbar.setTitle("消息提醒");
        setSupportActionBar(toolbar);
        // The navigation icon's click is routed to the base class's onBack.
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBack();
            }
        });
    }

    @Override
    public void initView()
    {
        super.initView();
    }

    @Override
    public void setListener()
    {
        super.setListener();
    }

    /**
     * 铺设界面
     */
    @Override
    protected void loadView()
    {
        super.loadView();
        // Each message string is shown with the listview_msg_info row layout.
        MsgAdapter adapter = new MsgAdapter(this, mDatas, R.layout.listview_msg_info);
        lvMsg.setAdapter(adapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without adding any items, so the toolbar shows no options menu entries.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

}
