/*
 * Shows SignViewDialog as a fragment dialog in a Robolectric activity, with a listener that logs
 * every save or failure into shared fields. setUp must run the pending fragment transactions and
 * idle the looper before getDialog returns a built, shown dialog. One test presses save on an
 * empty pad and then again after a synthetic stroke, checking the file on disk and the bitmap
 * handed back. The other test opens the colour dialog, taps a swatch by its grid position and
 * reads the colour shown back in the signature dialog.
 */
package com.qh.sj_books.common.controls.SignView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.colorpicker.Utils;
import com.qh.sj_books.common.tools.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The signature dialog: saving asks for a signature first, then writes the drawn picture to the
 * sign folder and hands it to the screen; the pen takes the colour picked in the colour dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SignViewDialogTest {

    /**
     * onSave adds the image path, and onFail adds the path with a "fail " prefix, so a failure
     * becomes its own entry and breaks the path equality check.
     */
    private final List<String> saved = new ArrayList<>();
    /**
     * Holds the bitmap from the most recent onSave; it stays null if no save happened.
     */
    private Bitmap savedBitmap;
    private SignViewDialog signViewDialog;
    private Dialog dialog;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        signViewDialog = SignViewDialog.newInstance("签名");
        // The test expects this name to be appended to AppInfo.THREE_CHECK_SIGN_PATH to form the
        // saved path.
        signViewDialog.setFileName("three_check_1.jpg");
        signViewDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String imgPath, Bitmap bitmap) {
                saved.add(imgPath);
                savedBitmap = bitmap;
            }

            @Override
            public void onFail(String imgPath, Bitmap bitmap) {
                saved.add("fail " + imgPath);
            }
        });
        signViewDialog.show(activity.getFragmentManager(), "sign");
        // show() only queues a transaction; running it at once is what makes getDialog non-null on
        // the next lines.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = signViewDialog.getDialog();
    }

    @Test
    public void drawnSignatureIsSavedAndHandedBack() {
        // Saving before any stroke is expected to show the "please sign" toast and to call neither
        // listener method.
        dialog.findViewById(R.id.img_save).performClick();
        assertEquals("请签名后保存.", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.isEmpty());

        LinePathView pad = (LinePathView) dialog.findViewById(R.id.view);
        // The pad must already be laid out, otherwise the stroke coordinates below would fall
        // outside a zero-sized view.
        assertTrue(pad.getWidth() > 0);
        // The stroke runs along the vertical middle from x 20 to 140 in four events spaced 10 ms
        // apart.
        float y = pad.getHeight() / 2F;
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 140, y, 0));
        assertTrue(pad.getTouched());

        dialog.findViewById(R.id.img_save).performClick();
        // Idling lets any save work posted to the main looper finish before the file and the
        // callback are checked.
        shadowOf(Looper.getMainLooper()).idle();

        String path = AppInfo.THREE_CHECK_SIGN_PATH + "three_check_1.jpg";
        assertEquals(1, saved.size());
        assertEquals(path, saved.get(0));
        // A non-empty file proves the picture was actually written, not only reported.
        assertTrue(new File(path).length() > 0);
        assertNotNull(savedBitmap);
        // The bitmap is expected at the pad's own width.
        assertEquals(pad.getWidth(), savedBitmap.getWidth());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void pickedColourBecomesThePensColour() {
        dialog.findViewById(R.id.img_more_pick_color).performClick();
        // The colour dialog is added through the sign dialog's fragment manager, so its
        // transaction is run there before it can be fetched as the latest dialog.
        signViewDialog.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // This is the same colour array the picker lays out, so a swatch's row and column give its
        // index.
        int[] colors = Utils.ColorUtils.colorChoice(dialog.getContext());
        // Five colours a row: the second swatch of the second row is colour 6.
        ViewGroup rows = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        View swatch = ((ViewGroup) rows.getChildAt(1)).getChildAt(1);
        swatch.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The chosen colour is expected as the ColorDrawable background of tv_select_color; the
        // cast fails if any other drawable is set.
        ColorDrawable shown = (ColorDrawable) dialog.findViewById(R.id.tv_select_color).getBackground();
        assertEquals(colors[6], shown.getColor());
        // Picking a swatch also closes the colour dialog.
        assertTrue(!picker.isShowing());
    }
}
