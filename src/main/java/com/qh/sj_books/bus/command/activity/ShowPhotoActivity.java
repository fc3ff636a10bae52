/*
 * Full-screen photo viewer with a horizontal thumbnail strip, opened with a photo list and a start
 * index. The large image loads through one reused Fresco controller builder whose listener resizes
 * the zoom view to each loaded image. Selecting a thumbnail, by tap or through the strip's scroll
 * callback, gives it a blue border, clears the previous border and loads that file into the large
 * view. Thumbnails are reached by child index, computed as the adapter position minus the position
 * the scroll callback last reported.
 */
package com.qh.sj_books.bus.command.activity;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.qh.sj_books.R;
import com.qh.sj_books.bus.command.adpater.ShowPhotoAdapter;
import com.qh.sj_books.common.controls.myrecyclerview.MyRecyclerView;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;

import java.io.File;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

public class ShowPhotoActivity extends Activity {
    @Bind(R.id.sv_photo)
    PhotoDraweeView svPhoto;
    @Bind(R.id.rc_photo)
    MyRecyclerView rcPhoto;
    private List<TB_BUS_CREW_COMMAND_PHOTO> mPhotos = null;
    private RoundingParams selectRoundingParams = null;
    private RoundingParams unSelectRoundingParams = null;
    /**
     * Last position reported by the strip's scroll callback; turns adapter positions into child
     * indexes.
     */
    private int scrollStartPosition = 0;
    /**
     * Child index of the highlighted thumbnail, so a tap can clear it before highlighting another.
     */
    private int viewPos = 0;
    /**
     * 当前photo位置.
     */
    private int currentPos = 0;
    /**
     * controller复用.
     */
    private PipelineDraweeControllerBuilder controller = null;
    /**
     * 首次加载时的滚动回调计数.
     */
    private int isFirstLoad = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        ButterKnife.bind(this);
        // readInfo must run before initView, which builds the adapter from mPhotos, and
        // initControllerBuilder before any setImage call.
        readInfo();
        init();
        initControllerBuilder();
        initView();
    }

    private void readInfo() {
        // Reads the Photo list and CurrentPos index sent by CommandEditActivity.showImageView.
        mPhotos = (List<TB_BUS_CREW_COMMAND_PHOTO>) this.getIntent().getExtras().getSerializable("Photo");
        currentPos = this.getIntent().getExtras().getInt("CurrentPos");
    }

    private void init() {
        // Selected thumbnails get a 5-pixel blue border with square corners; unselected ones get a
        // zero-width transparent border.
        selectRoundingParams = RoundingParams.fromCornersRadius(0);
        selectRoundingParams.setBorder(getResources().getColor(R.color.blue), 5f);
        unSelectRoundingParams = RoundingParams.fromCornersRadius(0);
        unSelectRoundingParams.setBorder(getResources().getColor(R.color.transparent), 0f);
    }

    private void initControllerBuilder() {
        controller = Fresco.newDraweeControllerBuilder();
        // Passing the view's current controller lets each build reuse it instead of creating a new
        // one.
        controller.setOldController(svPhoto.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                if (imageInfo == null || svPhoto == null) {
                    return;
                }
                // PhotoDraweeView needs the image's real size to scale and zoom it correctly.
                svPhoto.update(imageInfo.getWidth(), imageInfo.getHeight());
            }
        });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcPhoto.setLayoutManager(linearLayoutManager);
        final ShowPhotoAdapter adapter = new ShowPhotoAdapter(this, mPhotos);
        rcPhoto.setAdapter(adapter);
        rcPhoto.setOnItemScrollChangeListener(new MyRecyclerView.OnItemScrollChangeListener() {
            @Override
            public void onChange(View view, int position) {
                scrollStartPosition = position;
                /** 第一次加载.*/
                if (isFirstLoad < 3) {
                    // Only the first callback highlights currentPos, clearing child 0 when the
                    // start is elsewhere, and shows its image; the next two only count, and after
                    // that every callback selects the reported position.
                    if (isFirstLoad == 0) {
                        if (currentPos != 0)
                            setUnSelectItem(0);
                        setSelectItem(currentPos);
                        setImage(mPhotos.get(currentPos).getCOMMAND_PHOTO_PATH());
                    }
                    isFirstLoad++;
                } else {
                    currentPos = position;
                    // All visible thumbnails are cleared before the reported one is highlighted.
                    resetItem();
                    setSelectItem(position);
                    setImage(mPhotos.get(position).getCOMMAND_PHOTO_PATH());
                }
            }
        });

        adapter.setOnItemClickLitener(new ShowPhotoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                currentPos = position;
                // Clears the previous highlight by its stored child index before marking the
                // tapped thumbnail.
                setUnSelectItem(viewPos);
                setSelectItem(position);
                setImage(mPhotos.get(position).getCOMMAND_PHOTO_PATH());
            }
        });

        // Brings the starting photo into view in the strip.
        rcPhoto.scrollToPosition(currentPos);
    }

    private void setImage(String path) {
        controller.setUri(Uri.fromFile(new File(path)));
        svPhoto.setController(controller.build());
    }

    private void resetItem() {
        for (int i = 0; i < rcPhoto.getChildCount(); i++) {
            setUnSelectItem(i);
        }
    }

    private void setUnSelectItem(int visiblePos) {
        // Takes a child index, not an adapter position.
        ShowPhotoAdapter.ViewHolder vh = (ShowPhotoAdapter.ViewHolder) rcPhoto.getChildViewHolder(rcPhoto.getChildAt(visiblePos));
        if (vh != null && vh.mImg != null) {
            vh.mImg.getHierarchy().setRoundingParams(unSelectRoundingParams);
        }
    }

    private void setSelectItem(int position) {
        // Example: adapter position 5 with scrollStartPosition 3 is child 2, which is also stored
        // for the next unselect.
        viewPos = position - scrollStartPosition;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) rcPhoto.getChildAt(viewPos).findViewById(R.id.sv_photo);
        if (simpleDraweeView != null) {
            simpleDraweeView.getHierarchy().setRoundingParams(selectRoundingParams);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here so closing always plays the custom transition.
            onBack();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void onBack() {
        this.finish();
        leftRight();
    }

    protected void leftRight() {
        // Plays the in_from_left and out_to_right animations as the viewer closes.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
