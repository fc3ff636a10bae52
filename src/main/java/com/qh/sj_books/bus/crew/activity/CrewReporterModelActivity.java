/*
 * Lists crew report templates and opens the edit screen from them. The templates arrive in the
 * Intent under "CrewInfos" and are shown through CrewReporterModelAdapter. Tapping a row opens
 * that template in template mode, and tapping the empty-state image opens a blank report. The
 * activity registers itself with AppContext so that a later save in the edit screen can close it.
 */
package com.qh.sj_books.bus.crew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.crew.adapter.CrewReporterModelAdapter;
import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.tools.AppContext;

import java.util.List;

public class CrewReporterModelActivity extends FActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_crew_model)
    ListView lvCrewModel;
    @Bind(R.id.img_nothing)
    ImageView imgNothing;

    private CrewReporterModelAdapter adapter = null;
    private List<CrewInfo> crewInfos = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crewreporter_model);
        ButterKnife.bind(this);

        readInfo();
        initView();
        init();
        setListener();
        load();
    }

    @Override
    public void readInfo() {
        super.readInfo();

        // Requires the Intent to carry extras; the list is used as is by both the adapter and
        // onItemClick.
        this.crewInfos = (List<CrewInfo>) getIntent().getExtras().getSerializable("CrewInfos");
    }

    @Override
    public void initView() {
        super.initView();

        this.toolbar.setTitle("乘务报告模版");
        this.setSupportActionBar(toolbar);
        this.toolbar.setNavigationIcon(R.mipmap.common_back);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void init() {
        super.init();

        // The key must be the same string that CrewReporterEditActivity.saveOnSuccess passes to
        // destoryActivity.
        AppContext.addDestoryActivity(this, "CrewReporterModelActivity");
    }

    @Override
    public void setListener() {
        super.setListener();

        imgNothing.setOnClickListener(this);
    }

    @Override
    public void load() {
        super.load();

        adapter = new CrewReporterModelAdapter(this, this.crewInfos, R.layout.listview_crewreporter_model_item);
        lvCrewModel.setAdapter(adapter);
        lvCrewModel.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_nothing:
                toAddActivity(null);

                break;
        }
    }

    @Override
    protected void onBack() {
        super.onBack();

        finish();
        leftRight();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is built on this same list, so the clicked row position indexes it directly.
        toAddActivity(this.crewInfos.get(position));
    }

    private void toAddActivity(CrewInfo crewInfo){
        Intent intent = new Intent();
        // With no template there are no extras, so the edit screen starts with a null CrewInfo and
        // with template mode off.
        if (crewInfo != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("CrewInfo", crewInfo);
            bundle.putBoolean("IsFromModel", true);
            intent.putExtras(bundle);
        }

        intent.setClass(this, CrewReporterEditActivity.class);

        startActivity(intent);

        Rightleft();
    }
}
