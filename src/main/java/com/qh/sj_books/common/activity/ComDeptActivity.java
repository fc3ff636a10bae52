/*
 * Picker screen that lists the department entries passed in by the caller and hands the tapped one
 * back. The caller's extras supply the currently selected UserDeptInfo and the candidate list. The
 * toolbar shows the selected entry's department type name. Tapping a row returns that entry with
 * result code 1 and closes the screen.
 */
package com.qh.sj_books.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.ComUserDeptAdapter;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

/**
 * 公共部门视图
 */
public class ComDeptActivity extends FActivity implements AdapterView.OnItemClickListener{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_com_sys)
    ListView lvComSys;
    private UserDeptInfo userDeptInfo = null;
    private List<UserDeptInfo> userDeptInfos = null;
    private ComUserDeptAdapter adapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_sys);
        // This order matters: initView needs userDeptInfo for the title and binds the views, init
        // creates the base presenter, and load then registers the base receiver through that
        // presenter.
        readInfo();
        initView();
        init();
        load();

    }

    @Override
    public void readInfo(){
        super.readInfo();
        Bundle bundle=this.getIntent().getExtras();
        if(bundle!=null){
            // Both values stay null when the intent carries no bundle, which leaves the title
            // empty and the list without an adapter.
            userDeptInfo=(UserDeptInfo) bundle.getSerializable("UserDeptInfo");
            userDeptInfos=(List<UserDeptInfo>) bundle.getSerializable("UserDeptInfos");
        }
    }
    @Override
    public void init(){
        super.init();
    }
    @Override
    public void initView(){
        super.initView();
        toolbar.setTitle(userDeptInfo==null?"":userDeptInfo.getDept_type_name());
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }



    @Override
    public void load(){
        super.load();
        // Without a selected entry nothing is listed; the selected deptcode is passed to the
        // adapter together with the list.
        if(userDeptInfo!=null){
            adapter=new ComUserDeptAdapter(this,userDeptInfos, R.layout.listview_com_sysparamter,userDeptInfo.getDeptcode());
            lvComSys.setAdapter(adapter);
            lvComSys.setOnItemClickListener(this);
        }
    }

    @Override
    protected void onBack(){
        super.onBack();
        finish();
        leftRight();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserDeptInfo", userDeptInfos.get(position));
        intent.putExtras(bundle);
        setResult(1,intent);
        onBack();
    }
}
