/*
 * Shared constants for car cleaning: the carriage count used to pre-fill high-speed records, the
 * SD list title colour, and the photo directory.
 */
package com.qh.sj_books.clean_manage.carclean.common;

import com.qh.sj_books.R;
import com.qh.sj_books.common.tools.AppFile;

public class CleanConst {
    /**
     * 动车缺省车厢个数
     */
    public final static int DEFAULT_DC_CX_NUM = 8;


    /**
     * SD列表的标题的背景颜色
     */
    public final static int DEFAULT_SD_TITLE_COLOR = R.color.light_red1;

    /**
     * Resolved once when the class loads, so the SD root in use at that moment fixes the photo
     * directory for the whole process.
     */
    public final static String ROOT_PATH = AppFile.getSDRootPath() + "/SJ_BOOKS/CARCLEAN/PHOTO/";
}
