/*
 * Checks AdapterEdit row by row. Each test builds AdapterEditEntity rows, or their Style and
 * AutoComplete subclasses, with a type number and draws them through getView with a plain ListView
 * as parent. It then types, clicks or redraws, and checks both the entity and what the screen's
 * listeners received. Listeners append short tags to calls, so a single toString comparison checks
 * which callbacks fired, with what position and in what order. Redrawing with an old view as
 * convertView shows how a recycled row rebinds to the current entity and its state.
 */
package com.qh.sj_books.safe_inspection.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.AutoCompleteModel;
import com.qh.sj_books.safe_inspection.common.model.Style17Model;
import com.qh.sj_books.safe_inspection.common.model.Style18Model;
import com.qh.sj_books.safe_inspection.common.model.Style19Model;
import com.qh.sj_books.safe_inspection.fire_inspection.model.FilterModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The edit form: rows built the way the edit presenters build them, a value entered in each kind
 * of row, and what reaches the row's entity and the listener the screen sets.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterEditTest {

    /**
     * Serves only as the parent for getView and the source of a context; it is never given the
     * adapter.
     */
    private ListView listView;
    /**
     * Shared row list handed to each adapter; row() appends to it, so a row's position is its
     * order of creation.
     */
    private List<AdapterEditEntity> datas;
    // What the listeners received, in order
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // A bare Activity taken through setup is enough to give a context that can inflate the
        // rows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new ListView(activity);
        datas = new ArrayList<>();
    }

    /**
     * Builds a row the way the presenters do and appends it, so the first row() call in a test is
     * position 0.
     */
    private AdapterEditEntity row(int type, String title, String info) {
        AdapterEditEntity item = new AdapterEditEntity();
        item.setType(type);
        item.setTitle(title);
        item.setShowInfo_one(info);
        datas.add(item);
        return item;
    }

    private View draw(AdapterEdit adapter, int position) {
        // A null convertView makes getView inflate a new view each time.
        return adapter.getView(position, null, listView);
    }

    @Test
    public void textTypedInAnEditRowIsKeptInItsEntityAndReported() {
        row(0, "车次 :", "K1");
        AdapterEditEntity count = row(5, "旅客人数(人) :", "12");
        // The third argument false leaves the form editable; the read-only test passes true.
        AdapterEdit adapter = new AdapterEdit(listView.getContext(), datas, false);
        adapter.setEditTextOnChangeListener(new AdapterEdit.EditTextOnChangeListener() {
            @Override
            public void EditTextOnChange(int position, String txt) {
                calls.add(position + ":" + txt);
            }
        });
        adapter.setViewCompleteListener(new AdapterEdit.OnViewCompleteListener() {
            @Override
            public void OnViewComplete(String title, boolean has) {
                calls.add(title + has);
            }
        });

        View view = draw(adapter, 1);
        EditText edt = (EditText) view.findViewById(R.id.edt_info);
        assertEquals("12", edt.getText().toString());
        // Text typed in the box reaches the entity at once, before any focus change.
        edt.setText("35");
        assertEquals("35", count.getShowInfo_one());
        // Losing focus reports the row twice: its position and text go to the change listener,
        // then its title and false go to the completion listener.
        edt.getOnFocusChangeListener().onFocusChange(edt, false);
        assertEquals("[1:35, 旅客人数(人) :false]", calls.toString());

        // A recycled row shows the other entity, and its typing no longer goes to the first one.
        AdapterEditEntity other = row(5, "行包件数(件) :", "3");
        // Passing the first view as convertView rebinds it to row 2; the box then shows 3, and
        // typing 4 lands on the new entity while the first keeps 35.
        adapter.getView(2, view, listView);
        assertEquals("3", edt.getText().toString());
        edt.setText("4");
        assertEquals("4", other.getShowInfo_one());
        assertEquals("35", count.getShowInfo_one());
    }

    @Test
    public void dateAndTimeIconsReachTheScreenWhichSetsTheRowsValue() {
        // Type 8 is a date row and type 19 a time row; both show their icon as img_date, and the
        // adapter calls the date or time method according to the row's type.
        final AdapterEditEntity date = row(8, "交接日期 :", "2024-01-01");
        row(19, "通知时间 :", "08:00");
        final AdapterEdit adapter = new AdapterEdit(listView.getContext(), datas, false);
        adapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int position, AdapterEditEntity item) {
                calls.add("date" + position);
                // As the screens do with the picker's answer
                item.setShowInfo_one("2024-02-03");
                // The listener changes the entity and asks for a redraw; redrawing the reused view
                // below shows the new date.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity item) {
                calls.add("time" + position);
            }
        });

        View view = draw(adapter, 0);
        assertTrue(view.findViewById(R.id.img_date).performClick());
        draw(adapter, 1).findViewById(R.id.img_date).performClick();
        assertEquals("[date0, time1]", calls.toString());
        assertEquals("2024-02-03", date.getShowInfo_one());
        adapter.getView(0, view, listView);
        assertEquals("2024-02-03", ((TextView) view.findViewById(R.id.txt_info)).getText().toString());
    }

    @Test
    public void switchStateGoesToTheModelAndTheListener() {
        // A Style19Model with type 18 draws a switch row; sbStatus starts false, so the switch
        // shows as off.
        Style19Model model = new Style19Model();
        model.setType(18);
        model.setTitle("出乘日期 :");
        model.setShowInfo_one("2024-01-01");
        model.setSbTitle("状态:");
        model.setSbOff("终");
        model.setSbOn("始");
        datas.add(model);
        AdapterEdit adapter = new AdapterEdit(listView.getContext(), datas, false);
        adapter.setSwitchChangeListener(new AdapterEdit.OnSwitchChangeListener() {
            @Override
            public void OnSwitchChange(int position, boolean isCheck) {
                calls.add(position + ":" + isCheck);
            }
        });

        View view = draw(adapter, 0);
        SwitchButton sb = (SwitchButton) view.findViewById(R.id.sb_status);
        assertFalse(sb.isChecked());
        // A tap sets the model's sbStatus and reports position 0 with true.
        sb.performClick();
        assertTrue(model.isSbStatus());
        // Drawing the row again shows the state without reporting a change.
        adapter.getView(0, view, listView);
        assertTrue(sb.isChecked());
        // Still one call: the redraw sets the switch from the model without firing the change
        // listener again.
        assertEquals("[0:true]", calls.toString());
    }

    @Test
    public void aPhotoAddedToTheRowsListShowsAndOpensWithAllPaths() {
        List<TB_CLN_CARCLEAN_PIC> photos = new ArrayList<>();
        photos.add(pic("/sdcard/clean/a.jpg"));
        AdapterEditEntity item = row(14, "拍照图片 :", "");
        item.setSubTitle("(长按删除照片)");
        // The row's object is the photo list itself; the adapter reads it on each draw, so a later
        // add to it shows on the next getView.
        item.setObject(photos);
        final List<List<String>> opened = new ArrayList<>();
        AdapterEdit adapter = new AdapterEdit(listView.getContext(), datas, false);
        adapter.setImageGalleryOnItemClickListener(new AdapterEdit.ImageGalleryOnItemClickListener() {
            @Override
            public void ImageGalleryOnItemClick(int position, List<String> mDatas) {
                calls.add("open" + position);
                opened.add(mDatas);
            }

            @Override
            public void ImageGalleryOnLongItemClick(int position, List<String> mList) {
                calls.add("del" + position);
            }
        });

        View view = draw(adapter, 0);
        LinearLayout gallery = (LinearLayout) view.findViewById(R.id.ll_gallery);
        // The gallery strip holds one child per photo.
        assertEquals(1, gallery.getChildCount());

        // As addPhoto does after the camera returns: the same list grows and the list redraws.
        photos.add(pic("/sdcard/clean/b.jpg"));
        adapter.getView(0, view, listView);
        assertEquals(2, gallery.getChildCount());
        // A tap on the second child opens at position 1 with every photo's path in list order; a
        // long tap on the first child reports 0 for deletion.
        gallery.getChildAt(1).performClick();
        gallery.getChildAt(0).performLongClick();
        assertEquals("[open1, del0]", calls.toString());
        assertEquals("[/sdcard/clean/a.jpg, /sdcard/clean/b.jpg]", opened.get(0).toString());
    }

    private static TB_CLN_CARCLEAN_PIC pic(String path) {
        TB_CLN_CARCLEAN_PIC pic = new TB_CLN_CARCLEAN_PIC();
        pic.setPIC_LOCAL_PATH(path);
        return pic;
    }

    @Test
    public void signatureTapReachesTheScreenAndTheSignedImageShows() {
        // A Style18Model with type 17 draws the signature row, with its description and the
        // img_sign image.
        Style18Model model = new Style18Model();
        model.setType(17);
        model.setTitle("验收人 :");
        model.setDescription("旅行服务段");
        datas.add(model);
        AdapterEdit adapter = new AdapterEdit(listView.getContext(), datas, false);
        adapter.setImagePhotoOnClickListener(new AdapterEdit.ImagePhotoOnClickListener() {
            @Override
            public void ImagePhotoOnClick(int position, AdapterEditEntity item) {
                calls.add("sign" + position);
            }
        });

        View view = draw(adapter, 0);
        assertEquals("旅行服务段", ((TextView) view.findViewById(R.id.txt_description)).getText().toString());
        view.findViewById(R.id.img_sign).performClick();
        assertEquals("[sign0]", calls.toString());

        Bitmap signed = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        model.setImage(signed);
        // After setImage, the redraw puts that very bitmap on img_sign, which assertSame checks by
        // identity.
        adapter.getView(0, view, listView);
        android.graphics.drawable.BitmapDrawable shown = (android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) view.findViewById(R.id.img_sign)).getDrawable();
        assertSame(signed, shown.getBitmap());
    }

    @Test
    public void sectionTypedOrPickedFromHistoryFillsBothEnds() {
        // An AutoCompleteModel with type 15 has two boxes, act_one for the section's begin and
        // act_two for its end; the begin box's drop-down holds the history list set here.
        AutoCompleteModel model = new AutoCompleteModel();
        model.setType(15);
        model.setTitle("巡检区段 :");
        List<FilterModel> begins = new ArrayList<>();
        FilterModel history = new FilterModel();
        history.setHistory("北京");
        begins.add(history);
        model.setAutoCompleteOneList(begins);
        datas.add(model);
        AdapterEdit adapter = new AdapterEdit(listView.getContext(), datas, false);

        View view = draw(adapter, 0);
        AutoCompleteTextView begin = (AutoCompleteTextView) view.findViewById(R.id.act_one);
        AutoCompleteTextView end = (AutoCompleteTextView) view.findViewById(R.id.act_two);
        // One history entry gives one drop-down item.
        assertEquals(1, begin.getAdapter().getCount());
        // Picking the history entry writes its text, as the drop-down does.
        begin.setText(((Filterable) begin.getAdapter()).getFilter().convertResultToString(
                begin.getAdapter().getItem(0)));
        end.setText("上海");
        // The begin box's text goes to showInfo_one and the end box's to showInfo_two as the text
        // is set.
        assertEquals("北京", model.getShowInfo_one());
        assertEquals("上海", model.getShowInfo_two());
        // No end history yet: an empty drop-down.
        assertEquals(0, end.getAdapter().getCount());
    }

    @Test
    public void rowButtonsReportTheirRow() {
        AdapterEditEntity check = row(0, "巡检信息 :", "已巡检0次");
        // A type 0 row with showInfo_two set shows btn_info labelled with that text; the control
        // listener gets the row position as its first parameter.
        check.setShowInfo_two("新增");
        AdapterEditEntity cxh = row(0, "车厢号 :", "");
        // With no showInfo_two, row 1 hides btn_info and shows txt_info with its hint, and a tap
        // on it goes to the edit listener.
        cxh.setHint("点击输入车厢");
        Style17Model sign = new Style17Model();
        // A Style17Model with type 16 shows btn_sign with its button text, and a tap on it goes to
        // the button listener.
        sign.setType(16);
        sign.setTitle("发现部门发现人签字 :");
        sign.setButtonShow("签  字");
        datas.add(sign);
        AdapterEdit adapter = new AdapterEdit(listView.getContext(), datas, false);
        adapter.setMyLister(new AdapterEdit.ControlOnClickListener() {
            @Override
            public void OnClick(Object... params) {
                calls.add("add" + params[0]);
            }
        });
        adapter.setEditOnClickListener(new AdapterEdit.EditOnClickListener() {
            @Override
            public void ButtonOnClick(int position, AdapterEditEntity item) {
                calls.add("input" + position);
            }
        });
        adapter.setButtonOnClickListener(new AdapterEdit.ButtonOnClickListener() {
            @Override
            public void ButtonOnClick(int position, AdapterEditEntity item) {
                calls.add("sign" + position);
            }
        });

        Button add = (Button) draw(adapter, 0).findViewById(R.id.btn_info);
        assertEquals("新增", add.getText().toString());
        add.performClick();
        TextView input = (TextView) draw(adapter, 1).findViewById(R.id.txt_info);
        assertEquals("点击输入车厢", input.getHint().toString());
        input.performClick();
        assertEquals(View.GONE, draw(adapter, 1).findViewById(R.id.btn_info).getVisibility());
        draw(adapter, 2).findViewById(R.id.btn_sign).performClick();
        // Each tag carries its row, so each of the three listeners got the position of the row it
        // was tapped in.
        assertEquals("[add0, input1, sign2]", calls.toString());
    }

    @Test
    public void readOnlyFormAndDisabledRowsTakeNoInput() {
        row(1, "车次 :", "K1");
        row(8, "传达日期 :", "2024-01-01");
        Style18Model model = new Style18Model();
        model.setType(17);
        model.setTitle("验收人 :");
        // setEnable(false) turns this row off whatever the form's setting.
        model.setEnable(false);
        datas.add(model);
        // The third argument true draws every row read-only: the text box is disabled and the date
        // icon reports nothing.
        AdapterEdit adapter = new AdapterEdit(listView.getContext(), datas, true);
        adapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int position, AdapterEditEntity item) {
                calls.add("date" + position);
            }

            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity item) {
            }
        });
        adapter.setImagePhotoOnClickListener(new AdapterEdit.ImagePhotoOnClickListener() {
            @Override
            public void ImagePhotoOnClick(int position, AdapterEditEntity item) {
                calls.add("sign" + position);
            }
        });

        assertFalse(draw(adapter, 0).findViewById(R.id.edt_info).isEnabled());
        draw(adapter, 1).findViewById(R.id.img_date).performClick();
        // No listener fired while the form was read-only.
        assertTrue(calls.isEmpty());

        // Editing is turned on for the form (a copy from a template); the disabled row stays off.
        adapter.setIsUnEnable(false);
        assertTrue(draw(adapter, 0).findViewById(R.id.edt_info).isEnabled());
        draw(adapter, 1).findViewById(R.id.img_date).performClick();
        draw(adapter, 2).findViewById(R.id.img_sign).performClick();
        // Once the form is editable, only the date row answers; the signature row stays off
        // through its own enable flag.
        assertEquals("[date1]", calls.toString());
    }
}
