/*
 * Lets the user edit one text entry passed in by the calling screen and returns it with its list
 * position. The caller supplies info, position and IsEnable extras; on save the result code is 1
 * with the edited text and position, on discard 0. Back checks for changes first and asks whether
 * to save, and a read-only entry shows no save menu and a disabled field.
 */
package com.qh.sj_books.safe_inspection.common.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.tools.CustomDialog;

public class CommonEditDetailActivity extends FActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.edt_memo)
    EditText edtMemo;

    /**
     * Echoed back to the caller so it knows which entry was edited; -1 when the extra is absent.
     */
    private int position = -1;
    private String info = "";
    private boolean isEnable = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_inspection_common_edit_detail);
        // Extras are read first because init fills and enables the field from them.
        readInfo();
        initView();
        init();
    }

    @Override
    public void readInfo() {
        super.readInfo();
        position = getIntent().getIntExtra("position", -1);
        info = getIntent().getStringExtra("info");
        isEnable = getIntent().getBooleanExtra("IsEnable", true);
    }

    @Override
    public void init() {
        super.init();
        if (!isEnable) {
            edtMemo.setEnabled(false);
        }

        edtMemo.setText(info);
        // Places the cursor after the existing text so typing appends to it.
        if (!info.equals("")) {
            edtMemo.setSelection(info.length());
        }


    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("编辑");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });


    }


    private boolean isShowDialog() {
        // The trimmed text is compared, so whitespace-only edits at the ends do not prompt: info
        // "abc" and text "abc  " count as unchanged.
        String newInfo = edtMemo.getText().toString().trim();
        if (!newInfo.equals(info)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (isEnable) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean isReturn = false;
        switch (item.getItemId()) {
            case R.id.menu_save:
                save();
                isReturn = true;
                break;
            default:
                isReturn = super.onOptionsItemSelected(item);
                break;
        }
        return isReturn;
    }

    private void save() {
        Intent intent = new Intent();
        intent.putExtra("info", edtMemo.getText().toString());
        intent.putExtra("position", position);
        setResult(1, intent);
        finish();
        leftRight();
    }

    private void unSave() {
        setResult(0);
        finish();
        leftRight();
    }


    @Override
    protected void onBack() {
        super.onBack();
        boolean isShowDialog = isShowDialog();
        if (isShowDialog) {
            showDialog();
        } else {
            // With no change, setResult is not called, so the caller receives the default result
            // and no data.
            finish();
            leftRight();
        }

    }


    private void showDialog() {
        // Both dialog buttons end the screen: discard goes through unSave, confirm through save.
        AlertDialog.Builder ad = CustomDialog.getCommonDialog(this, "信息", "是否保存本次编辑内容 ?");
        ad.setNegativeButton("放弃", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                unSave();

            }
        });
        ad.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                save();
            }
        });
        ad.show();
    }

}
