/*
 * Collects the current user's signatures for a three-check record that arrives in the intent,
 * shows them, and sends them through the presenter. A user with role R000000012 sees only the
 * depot-inspection slot; every other role sees the before-departure, turnaround and arrival slots.
 * For each slot, a signature record is taken from the record's sign list when its type and post
 * match, or created new. Its image comes from the record's Base64 content, or else from a PNG on
 * the SD card. Tapping an image opens a drawing dialog, a button clears the slot, and the save
 * menu encodes the bitmaps back into the records for upload.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.sign;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.TB_RSI_THREECHECK_SIGN;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 三检签名
 */
public class ThreeCheckSignActivity extends MVPBaseActivity<ThreeCheckSignContract.View, ThreeCheckSignPresenter>
        implements ThreeCheckSignContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.txt_before)
    TextView txtBefore;

    @Bind(R.id.img_before)
    ImageView imgBefore;

    @Bind(R.id.txt_back)
    TextView txtBack;

    @Bind(R.id.img_back)
    ImageView imgBack;

    @Bind(R.id.txt_end)
    TextView txtEnd;

    @Bind(R.id.img_end)
    ImageView imgEnd;

    @Bind(R.id.txt_library)
    TextView txtLibrary;

    @Bind(R.id.img_library)
    ImageView imgLibrary;

    @Bind(R.id.lin_before)
    LinearLayout linBefore;
    @Bind(R.id.lin_back)
    LinearLayout linBack;
    @Bind(R.id.lin_end)
    LinearLayout linEnd;
    @Bind(R.id.lin_library)
    LinearLayout linlibrary;

    @Bind(R.id.btn_before)
    Button btnBefore;
    @Bind(R.id.btn_back)
    Button btnBack;
    @Bind(R.id.btn_end)
    Button btnEnd;
    @Bind(R.id.btn_library)
    Button btnLibrary;

    /**
     * Received in readInfo. initData appends new sign records to its list, and toSaveUpload
     * replaces that list with only this user's records before passing it to the presenter.
     */
    private ThreeCheckInfo threeCheckInfo = null;
    private TB_RSI_THREECHECK_SIGN beforeSign = null;//始发前签名
    private TB_RSI_THREECHECK_SIGN backSign = null;//折返签名
    private TB_RSI_THREECHECK_SIGN librarySign = null;// 库检签名
    private TB_RSI_THREECHECK_SIGN endSign = null;//终到签名
    /**
     * A null bitmap means the slot has no signature; toSaveUpload turns null into empty
     * SIGN_CONTENT.
     */
    private Bitmap beforeBm = null;
    private Bitmap backBm = null;
    private Bitmap endBm = null;
    private Bitmap libraryBm = null;
    private String libraryTitle = null;

    /**
     * Per-slot SD-card file names, built by initFileName. The same name is checked in initData,
     * given to the dialog, and deleted by clearBitmap.
     */
    private String beforeFileName = "";
    private String backFileName = "";
    private String endFileName = "";
    private String libraryFileName = "";
    /**
     * Set when a slot's signature is found in the record or on the SD card. isExistLibrary decides
     * in onCreateOptionsMenu whether the save menu appears.
     */
    private boolean isExistBefore = false;
    private boolean isExistBack = false;
    private boolean isExistEnd = false;
    private boolean isExistLibrary = false;


    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_three_check_sign;
        loadingMsg = "上传中...";

    }

    @Override
    public void readInfo() {
        super.readInfo();
        // Expects a serializable extra under the key "ThreeCheckInfo". A null sign list is
        // replaced with an empty one, so initData can loop over it and append to it.
        threeCheckInfo = (ThreeCheckInfo) getIntent().getExtras().getSerializable("ThreeCheckInfo");
        if (threeCheckInfo.getThreeCheckSign() == null) {
            threeCheckInfo.setThreeCheckSign(new ArrayList<TB_RSI_THREECHECK_SIGN>());
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("三乘检查签字");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        // The file names must exist before initData, because initData looks up the SD-card files
        // by those names.
        initFileName();
        initData();

    }

    /**
     * Builds names as date_dept_post_signtype.png. For example, role R000000004 maps to post
     * 61001, so the turnaround file ends in _61001_60002.png; an unmapped role leaves the post
     * part empty.
     */
    private void initFileName() {
        String goOutTime = AppDate.getTimeStamp(AppInfo.GOOUT_DATETIME, "yyyy-MM-dd");
        String deptCode = AppUserInfo.getUserDept("10104").getDeptcode();
        String userTypeCode = getPostType();
        // 签名文件: 日期_部门_岗位_签名类型.png
        beforeFileName = goOutTime + "_" + deptCode + "_" + userTypeCode + "_" + "60001" + ".png";
        backFileName = goOutTime + "_" + deptCode + "_" + userTypeCode + "_" + "60002" + ".png";
        endFileName = goOutTime + "_" + deptCode + "_" + userTypeCode + "_" + "60003" + ".png";
        libraryFileName = goOutTime + "_" + deptCode + "_" + userTypeCode + "_" + "60004" + ".png";
    }

    /**
     * First scans the existing records and keeps the last one per sign type whose POST_TYPE equals
     * this user's post, decoding non-empty content into a bitmap. Then it creates any missing
     * records for this role's slots and falls back to the SD-card image for slots that still have
     * no bitmap.
     */
    private void initData() {
        String userTypeCode = getPostType();
        List<TB_RSI_THREECHECK_SIGN> signs = threeCheckInfo.getThreeCheckSign();
        for (int i = 0; i < signs.size(); i++) {
            String signType = signs.get(i).getSIGN_TYPE();//60001_始发前
            String signContent = signs.get(i).getSIGN_CONTENT();
            String postType = signs.get(i).getPOST_TYPE();
            // Records belonging to other posts are skipped here but stay in the list.
            boolean isUser = userTypeCode.equals(postType);
            //赋值
            if (signType.equals("60001") && isUser) {
                beforeSign = signs.get(i);
                // A matching record with empty content is still kept as the slot's record, so the
                // SD-card fallback below can supply the image.
                if (!signContent.equals("")) {
                    isExistBefore = true;
                    beforeBm = AppFile.base64ToBitmap(signContent);
                }
            } else if (signType.equals("60002") && isUser) {
                backSign = signs.get(i);
                if (!signContent.equals("")) {
                    isExistBack = true;
                    backBm = AppFile.base64ToBitmap(signContent);
                }
            } else if (signType.equals("60003") && isUser) {
                endSign = signs.get(i);
                if (!signContent.equals("")) {
                    isExistEnd = true;
                    endBm = AppFile.base64ToBitmap(signContent);
                }
            } else if (signType.equals("60004") && isUser) {
                librarySign = signs.get(i);
                if (!signContent.equals("")) {
                    isExistLibrary = true;
                    libraryBm = AppFile.base64ToBitmap(signContent);
                }
            }
        }

        // The depot-inspection role gets only the library slot; the three travel slots are neither
        // created nor loaded.
        if (AppInfo.userInfo.getRoleInfo().equals("R000000012")) {
            if (librarySign == null) {
                librarySign = getLibrarySign();
                // New records go into threeCheckInfo's own list.
                signs.add(librarySign);
            }
            //判断本地是否存在签名sd卡
            if (libraryBm == null && AppFile.isFileExistSD(AppInfo.THREE_CHECK_SIGN_PATH + libraryFileName)) {
                isExistLibrary = true;
                libraryBm = AppFile.getSdImageFile(AppInfo.THREE_CHECK_SIGN_PATH + libraryFileName, 1);
            }
        } else {
            // Every other role, including one getPostType maps to "", gets the before, turnaround
            // and arrival records.
            if (beforeSign == null) {
                beforeSign = getBeforeSign();
                signs.add(beforeSign);
            }
            if (beforeBm == null && AppFile.isFileExistSD(AppInfo.THREE_CHECK_SIGN_PATH + beforeFileName)) {
                isExistBefore = true;
                beforeBm = AppFile.getSdImageFile(AppInfo.THREE_CHECK_SIGN_PATH + beforeFileName, 1);
            }

            if (backSign == null) {
                backSign = getBackSign();
                signs.add(backSign);
            }
            if (backBm == null && AppFile.isFileExistSD(AppInfo.THREE_CHECK_SIGN_PATH + backFileName)) {
                isExistBack = true;
                backBm = AppFile.getSdImageFile(AppInfo.THREE_CHECK_SIGN_PATH + backFileName, 1);
            }
            if (endSign == null) {
                endSign = getEndSign();
                signs.add(endSign);
            }
            if (endBm == null && AppFile.isFileExistSD(AppInfo.THREE_CHECK_SIGN_PATH + endFileName)) {
                isExistEnd = true;
                endBm = AppFile.getSdImageFile(AppInfo.THREE_CHECK_SIGN_PATH + endFileName, 1);
            }
        }

    }



    @Override
    public void initView() {
        super.initView();

        String userPostType = getPostType();
        if (AppInfo.userInfo.getRoleInfo().equals("R000000012")) {
            linBefore.setVisibility(View.GONE);
            linBack.setVisibility(View.GONE);
            linEnd.setVisibility(View.GONE);
            // The library title is set only for post 61004; otherwise txtLibrary keeps whatever
            // text the layout gives it.
            if (userPostType.equals("61004")) {
                libraryTitle = "本属库库检值班员";
                txtLibrary.setText(libraryTitle);
            }
            if (libraryBm != null)
                imgLibrary.setImageBitmap(libraryBm);

        } else {
            linlibrary.setVisibility(View.GONE);
            String beforeTitle = "";
            String backTitle = "";
            String endTitle = "";
            // Posts other than 61001, 61002 and 61003 leave all three titles as empty strings.
            if (userPostType.equals("61001"))
                beforeTitle = "始发前列车长";
            else if (userPostType.equals("61003"))
                beforeTitle = "始发前车辆乘务长";
            else if ((userPostType.equals("61002")
            ))
                beforeTitle = "始发前乘警长";
            if (beforeBm != null)
                imgBefore.setImageBitmap(beforeBm);
            if (userPostType.equals("61001"))
                backTitle = "折返列车长";
            else if (userPostType.equals("61003"))
                backTitle = "折返车辆乘务长";
            else if (userPostType.equals("61002")
                    )
                backTitle = "折返乘警长";
            if (backBm != null)
                imgBack.setImageBitmap(backBm);
            if (userPostType.equals("61001"))
                endTitle = "终到列车长";
            else if (userPostType.equals("61003"))
                endTitle = "终到车辆乘务长";
            else if (userPostType.equals("61002"))
                endTitle = "终到乘警长";
            if (endBm != null)
                imgEnd.setImageBitmap(endBm);


            txtBefore.setText(beforeTitle);
            txtBack.setText(backTitle);
            txtEnd.setText(endTitle);

        }

    }

    @Override
    public void setListener() {
        super.setListener();
        imgBefore.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgEnd.setOnClickListener(this);
        imgLibrary.setOnClickListener(this);

        btnBefore.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnEnd.setOnClickListener(this);
        btnLibrary.setOnClickListener(this);
    }

    @Override
    protected void loadView() {
        super.loadView();
    }


    private String getPostType() {
        // Maps the user's role code to a post code, such as R000000005 to "61002"; an unknown role
        // gives "". That post code goes into file names, titles and new records.
        String postType = AppInfo.userInfo.getRoleInfo();
        return postType.equals("R000000004")//列车长
                ? "61001"
                : postType.equals("R000000005")//乘警长
                ? "61002"
                : postType.equals("R000000006")//车辆乘务长
                ? "61003"
                : postType.equals("R000000012")//本属库库检值班员
                ? "61004"
                : "";
    }

    private TB_RSI_THREECHECK_SIGN getBeforeSign() {
        // Builds a new before-departure record (type 60001) with a fresh UUID, the master record's
        // id, this user's post and name, and the current time. SIGN_CONTENT stays unset until
        // toSaveUpload fills it.
        String postType = getPostType();
        String insertUser = AppInfo.userInfo.getUserInfo().getUsername();
        TB_RSI_THREECHECK_SIGN tb_rsi_threecheck_sign = new TB_RSI_THREECHECK_SIGN();
        tb_rsi_threecheck_sign.setSIGN_ID(AppTools.getUUID());
        tb_rsi_threecheck_sign.setMASTER_ID(threeCheckInfo.getThreeCheckMaster().getMASTER_ID());
        tb_rsi_threecheck_sign.setPOST_TYPE(postType);
        tb_rsi_threecheck_sign.setSIGN_TYPE("60001");
        tb_rsi_threecheck_sign.setINSERT_USER(insertUser);
        tb_rsi_threecheck_sign.setINSERT_DATE(AppDate.getSystemDateTime());

        return tb_rsi_threecheck_sign;
    }

    private TB_RSI_THREECHECK_SIGN getBackSign() {
        // Same as getBeforeSign, but with sign type 60002 for the turnaround slot.
        String postType = getPostType();
        String insertUser = AppInfo.userInfo.getUserInfo().getUsername();
        TB_RSI_THREECHECK_SIGN tb_rsi_threecheck_sign = new TB_RSI_THREECHECK_SIGN();
        tb_rsi_threecheck_sign.setSIGN_ID(AppTools.getUUID());
        tb_rsi_threecheck_sign.setMASTER_ID(threeCheckInfo.getThreeCheckMaster().getMASTER_ID());
        tb_rsi_threecheck_sign.setPOST_TYPE(postType);
        tb_rsi_threecheck_sign.setSIGN_TYPE("60002");
        tb_rsi_threecheck_sign.setINSERT_USER(insertUser);
        tb_rsi_threecheck_sign.setINSERT_DATE(AppDate.getSystemDateTime());
        return tb_rsi_threecheck_sign;
    }

    private TB_RSI_THREECHECK_SIGN getLibrarySign() {
        // Same as getBeforeSign, but with sign type 60004 for the depot-inspection slot.
        String postType = getPostType();
        String insertUser = AppInfo.userInfo.getUserInfo().getUsername();
        TB_RSI_THREECHECK_SIGN tb_rsi_threecheck_sign = new TB_RSI_THREECHECK_SIGN();
        tb_rsi_threecheck_sign.setSIGN_ID(AppTools.getUUID());
        tb_rsi_threecheck_sign.setMASTER_ID(threeCheckInfo.getThreeCheckMaster().getMASTER_ID());
        tb_rsi_threecheck_sign.setPOST_TYPE(postType);
        tb_rsi_threecheck_sign.setSIGN_TYPE("60004");
        tb_rsi_threecheck_sign.setINSERT_USER(insertUser);
        tb_rsi_threecheck_sign.setINSERT_DATE(AppDate.getSystemDateTime());
        return tb_rsi_threecheck_sign;
    }

    private TB_RSI_THREECHECK_SIGN getEndSign() {
        // Same as getBeforeSign, but with sign type 60003 for the arrival slot.
        String postType = getPostType();
        String insertUser = AppInfo.userInfo.getUserInfo().getUsername();
        TB_RSI_THREECHECK_SIGN tb_rsi_threecheck_sign = new TB_RSI_THREECHECK_SIGN();
        tb_rsi_threecheck_sign.setSIGN_ID(AppTools.getUUID());
        tb_rsi_threecheck_sign.setMASTER_ID(threeCheckInfo.getThreeCheckMaster().getMASTER_ID());
        tb_rsi_threecheck_sign.setPOST_TYPE(postType);
        tb_rsi_threecheck_sign.setSIGN_TYPE("60003");
        tb_rsi_threecheck_sign.setINSERT_USER(insertUser);
        tb_rsi_threecheck_sign.setINSERT_DATE(AppDate.getSystemDateTime());
        return tb_rsi_threecheck_sign;
    }
    //0-始发前，1-折返，2-终到，3-库检签字
    @TargetApi(11)
    private void showSignDialog(int type) {
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        String fileName = "";
        switch (type) {
            case 0:
                fileName = beforeFileName;
                break;
            case 1:
                fileName = backFileName;
                break;
            case 2:
                fileName = endFileName;
                break;
            case 3:

                fileName = libraryFileName;
                break;
        }
        signDialog.setFileName(fileName);

        signDialog.show(getFragmentManager(), "sign");
        // The listener is attached after show; on save, the returned bitmap replaces the slot's
        // bitmap and image view. The sign record itself is not touched until toSaveUpload.
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String url, Bitmap bitmap) {
                switch (type) {
                    case 0://始发前
                        beforeBm = bitmap;
                        imgBefore.setImageBitmap(beforeBm);
                        break;
                    case 1://折返
                        backBm = bitmap;
                        imgBack.setImageBitmap(backBm);
                        break;
                    case 2://终到
                        endBm = bitmap;
                        imgEnd.setImageBitmap(endBm);
                        break;
                    case 3://库检签字
                        libraryBm = bitmap;
                        imgLibrary.setImageBitmap(libraryBm);
                        break;
                }
            }

            @Override
            public void onFail(String url, Bitmap bitmap) {
                showToast("保存失败,请重试..");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_before:
                clearBitmap(0);
                break;
            case R.id.img_before:
                showSignDialog(0);
                break;
            case R.id.btn_back:
                clearBitmap(1);
                break;
            case R.id.img_back:
                showSignDialog(1);
                break;
            case R.id.btn_end:
                clearBitmap(2);
                break;
            case R.id.img_end:
                showSignDialog(2);
                break;
            case R.id.btn_library:
                clearBitmap(3);
                break;
            case R.id.img_library:
                showSignDialog(3);
                break;
        }
    }

    /**
     * Deletes the slot's SD-card file and drops its bitmap. The record stays, so the next save
     * sends it with empty content.
     */
    private void clearBitmap(int value) {
        switch (value) {
            case 0:
                AppFile.delFile(new File(AppInfo.THREE_CHECK_SIGN_PATH + beforeFileName));
                beforeBm = null;
                imgBefore.setImageDrawable(null);
                break;
            case 1:
                AppFile.delFile(new File(AppInfo.THREE_CHECK_SIGN_PATH + backFileName));
                backBm = null;
                imgBack.setImageDrawable(null);
                break;
            case 2:
                AppFile.delFile(new File(AppInfo.THREE_CHECK_SIGN_PATH + endFileName));
                endBm = null;
                imgEnd.setImageDrawable(null);
                break;
            case 3:
                AppFile.delFile(new File(AppInfo.THREE_CHECK_SIGN_PATH + libraryFileName));
                libraryBm = null;
                imgLibrary.setImageDrawable(null);
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!AppInfo.userInfo.getRoleInfo().equals("R000000012") || !isExistLibrary)
            getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                toSaveUpload();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Encodes each of this role's slot bitmaps as Base64 into its record, creating a record if
     * none exists, and sends only those records. A null bitmap gives empty content, so cleared
     * slots are still sent.
     */
    private void toSaveUpload() {
        List<TB_RSI_THREECHECK_SIGN> list = new ArrayList<>();
        if (AppInfo.userInfo.getRoleInfo().equals("R000000012")) {
            if (librarySign == null) {
                librarySign = getLibrarySign();
            }
            if (libraryBm == null)
                librarySign.setSIGN_CONTENT("");
            else
                librarySign.setSIGN_CONTENT(AppFile.bitmapToBase64(libraryBm));
            list.add(librarySign);
            // Replaces the whole sign list, so records of other posts from the incoming info are
            // not part of what the presenter receives.
            threeCheckInfo.setThreeCheckSign(list);
            mPresenter.saveToUpload(threeCheckInfo);
        } else {
            if (beforeSign == null) {
                beforeSign = getBeforeSign();
            }
            if (beforeBm == null)
                beforeSign.setSIGN_CONTENT("");
            else
                beforeSign.setSIGN_CONTENT(AppFile.bitmapToBase64(beforeBm));

            if (backSign == null) {
                backSign = getBackSign();
            }
            if (backBm == null)
                backSign.setSIGN_CONTENT("");
            else
                backSign.setSIGN_CONTENT(AppFile.bitmapToBase64(backBm));


            if (endSign == null) {
                endSign = getEndSign();
            }
            if (endBm == null)
                endSign.setSIGN_CONTENT("");
            else
                endSign.setSIGN_CONTENT(AppFile.bitmapToBase64(endBm));

            // Sent in slot order: before departure, turnaround, arrival.
            list.add(beforeSign);
            list.add(backSign);
            list.add(endSign);
            threeCheckInfo.setThreeCheckSign(list);
            mPresenter.saveToUpload(threeCheckInfo);

        }
    }

    @Override
    public void showLoading() {
        // hud is the progress indicator from the base class, shown while the presenter uploads.
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void toUploadFail() {
        showToast("上传失败,请重试.");
    }

    @Override
    public void toUploadSuccess(ThreeCheckInfo threeCheckInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ThreeCheckInfo", threeCheckInfo);
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
        leftRight();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
