/*
 * Picker screen for the system parameters of one type. The caller passes the currently chosen
 * TB_SYS_PARAMETER. load queries the local database for every parameter with the same type code
 * and lists them, passing the current parameter code to the adapter. A tap returns the chosen row
 * under the same extra key with result code 1.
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
import com.qh.sj_books.common.adapter.ComSysParameterAdapter;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.datebase.presenter.DBSysParameter;

import java.util.List;

public class ComSysParameterActivity extends FActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_com_sys)
    ListView lvComSys;
    private TB_SYS_PARAMETER sysParameter = null;
    private DBSysParameter db = null;
    private List<TB_SYS_PARAMETER> sysParameters = null;
    private ComSysParameterAdapter adapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_sys);
        readInfo();
        initView();
        // init must run before load because it creates both the base presenter and the database
        // helper that load queries.
        init();
        load();

    }

    @Override
    public void readInfo(){
        super.readInfo();
        Bundle bundle=this.getIntent().getExtras();
        if(bundle!=null){
            // Stays null when no bundle is present, so the title is empty and load skips the
            // query.
            sysParameter=(TB_SYS_PARAMETER) bundle.getSerializable("TB_SYS_PARAMETER");
        }
    }
    @Override
    public void init(){
        super.init();
        db = new DBSysParameter(this);
    }
    @Override
    public void initView(){
        super.initView();
        toolbar.setTitle(sysParameter==null?"":sysParameter.getPARA_TYPE_NAME());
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
        if(sysParameter!=null){
            // The query result is cast to a raw List; the positions in this list are the ones the
            // item click reads back.
            sysParameters=(List) db.getDataByTypeCode(sysParameter.getPARA_TYPE_CODE());
            adapter=new ComSysParameterAdapter(this,sysParameters, R.layout.listview_com_sysparamter,sysParameter.getPARA_CODE());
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
        // The row at the tapped position is returned, so the adapter must show sysParameters in
        // the same order.
        bundle.putSerializable("TB_SYS_PARAMETER", sysParameters.get(position));
        intent.putExtras(bundle);
        setResult(1,intent);
        onBack();
    }
}
