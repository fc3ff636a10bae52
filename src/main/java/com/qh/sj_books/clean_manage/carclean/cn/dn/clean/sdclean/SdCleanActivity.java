package com.qh.sj_books.clean_manage.carclean.cn.dn.clean.sdclean;

/**
 * 深度保洁详情: the SD deduction list of the EMU terminal screen (zd.dn.clean.sd), which takes the
 * same extras and hands back the same result, under its own title.
 */
public class SdCleanActivity extends com.qh.sj_books.clean_manage.carclean.zd.dn.clean.sd.SdCleanActivity {

    @Override
    public void init() {
        super.init();
        getSupportActionBar().setTitle("深度保洁详情");
    }
}
