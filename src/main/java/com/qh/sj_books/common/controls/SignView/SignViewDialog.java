/*
 * Dialog fragment for capturing a handwritten signature: the user draws on a path view, sets pen
 * width with a range bar and pen colour with a colour picker, then clears or saves. The title
 * travels through the fragment arguments, and the views are looked up and wired in onCreateDialog.
 * Saving writes the drawing as an image file and hands the path and a reloaded bitmap back through
 * SignViewListener. setFileName must be called before saving, and setImageView only works once the
 * dialog has been created, because the path view is assigned there.
 */
package com.qh.sj_books.common.controls.SignView;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.barview.RangeBar;
import com.qh.sj_books.common.controls.colorpicker.ColorPickerDialog;
import com.qh.sj_books.common.controls.colorpicker.Component;
import com.qh.sj_books.common.controls.colorpicker.Utils;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;

import java.io.File;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SignViewDialog extends DialogFragment implements View.OnClickListener, RangeBar.OnRangeBarChangeListener {

    protected  AlertDialog mAlertDialog;

    protected String mTitle = "";

    private TextView tvTitle=null;
    private ImageView imgSave =null;

    /**
     * Holds the pen colour last picked in the colour picker and is also passed as the picker's
     * starting colour. It is 0 until a colour is chosen.
     */
    private int mConnectingLineColor;

    private RangeBar rangeBar;
    private TextView llClear;
    private TextView  txtSelectColor;
    private ImageView imgMorePickColor;

    private LinePathView pathView;

    /**
     * Appended directly to THREE_CHECK_SIGN_PATH to form the saved image's path. It stays empty
     * until setFileName is called.
     */
    private String fileName="";

    private SignViewListener signViewListener=null;

    public static SignViewDialog newInstance(String title) {
        SignViewDialog ret = new SignViewDialog();
        ret.initialize(title);
        return ret;
    }

    public void initialize(String title) {
        setArguments(title);
    }

    /**
     * Stores the title in the arguments bundle under "Title", the same key onCreate reads back.
     */
    public void setArguments(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);

        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mTitle = getArguments().getString("Title");
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final Activity activity = getActivity();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.sign_dialog, null);

        View titleView= LayoutInflater.from(getActivity()).inflate(R.layout.sign_dialog_title, null);

        tvTitle= (TextView)titleView.findViewById(R.id.txt_title);
        imgSave=(ImageView)titleView.findViewById(R.id.img_save);

        rangeBar= (RangeBar)view.findViewById(R.id.range_bar);
        llClear=(TextView)view.findViewById(R.id.txt_clear);
        pathView=(LinePathView)view.findViewById(R.id.view);
        txtSelectColor=(TextView)view.findViewById(R.id.tv_select_color);
        imgMorePickColor=(ImageView)view.findViewById(R.id.img_more_pick_color);

        // Listeners and initial values are applied only after every view has been looked up above,
        // because both methods dereference those fields.
        setListener();

        initData();

        mAlertDialog = new AlertDialog.Builder(activity)
                .setCustomTitle(titleView)
                .setView(view)
                .create();

        return mAlertDialog;
    }



    private  void setListener()
    {
        rangeBar.setOnRangeBarChangeListener(this);
        imgMorePickColor.setOnClickListener(this);
        llClear.setOnClickListener(this);
        imgSave.setOnClickListener(this);
    }

    private void initData()
    {
        // Starts the pen-size pin at 10 and shows black in the colour swatch.
        rangeBar.setSeekPinByValue(10.0F);
        tvTitle.setText(mTitle);
        txtSelectColor.setBackgroundColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case  R.id.txt_clear:
                pathView.clear();
                break;
            case R.id.img_more_pick_color:
                initColorPicker(Component.CONNECTING_LINE_COLOR, mConnectingLineColor, mConnectingLineColor);
                break;
            case R.id.img_save:
                save();
                break;
        }
    }

    public  void  setFileName(String fileName)
    {

        this.fileName=fileName;

    }

    public  void  setImageView(Bitmap bitmap)
    {
        // A null bitmap is ignored, leaving the current canvas unchanged.
        if(bitmap!=null)
        pathView.setCacheCanvas(bitmap);
    }

    private  void save()
    {

        // Nothing is written unless the user has drawn. If no listener is registered, a drawn
        // signature is neither saved nor reported.
        if(pathView.getTouched())
        {
          if(signViewListener!=null)
          {
              AppFile.savePicture(AppInfo.THREE_CHECK_SIGN_PATH, fileName, pathView.getBitMap());
              // The picture is written first, then compressed back into the same file. The
              // compression result alone decides success.
              boolean flag=AppFile.compressBitmapToFile(pathView.getBitMap(),new File(AppInfo.THREE_CHECK_SIGN_PATH+fileName),7);

              if(!flag)
              {
                  // On failure the dialog stays open, and the listener gets the path with a null
                  // bitmap.
                  signViewListener.onFail(AppInfo.THREE_CHECK_SIGN_PATH+fileName,null);
              }else
              {

                  // The listener receives the bitmap reloaded from the saved file rather than the
                  // live drawing. The drawing cache is cleared before the dialog is dismissed.
                  Bitmap bm= AppFile.getSdImageFile(AppInfo.THREE_CHECK_SIGN_PATH+fileName,1);
                  signViewListener.onSave(AppInfo.THREE_CHECK_SIGN_PATH+fileName,bm);
                  pathView.clearCacheBitmap();
                  this.dismiss();
              }
          }
        }
        else
        {
            Toast.makeText(getActivity(),"请签名后保存.",Toast.LENGTH_SHORT).show();
        }
    }



    private void initColorPicker(final Component component, int initialColor, int defaultColor) {
        final ColorPickerDialog colorPicker = ColorPickerDialog.newInstance(
                R.string.colorPickerTitle,
                Utils.ColorUtils.colorChoice(getActivity()),
                initialColor, 5, 2,component);

        colorPicker.setOnColorSelectedListener(new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color, Component component) {
                // Keeps the chosen colour so the next picker opens on it, and applies it to both
                // the swatch and the pen.
                mConnectingLineColor = color;
                  txtSelectColor.setBackgroundColor(mConnectingLineColor);
                pathView.setPenColor(mConnectingLineColor);
            }
        });

        colorPicker.show(getFragmentManager(), "color");
    }

    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
          // Only the right pin's value sets the width. Integer.valueOf throws
          // NumberFormatException if that label is not a plain integer.
          pathView.setPaintWidth(Integer.valueOf(rightPinValue));
    }

    public   void  setSignViewListener(SignViewListener isignViewListener)
    {
        signViewListener=isignViewListener;
    }

    public interface SignViewListener
    {
        public  void  onSave(String  imgPath,Bitmap bitmap);

        public  void  onFail(String  imgPath,Bitmap bitmap);
    }

}
