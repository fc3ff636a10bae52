/*
 * Shows a set of car-cleaning photos as a horizontal thumbnail strip above one large zoomable
 * image. onCreate runs binding, readInfo, init, initControllerBuilder and initView in that order,
 * because the later steps use fields that the earlier ones set. The photo list and start index
 * come from the intent. Scroll changes and thumbnail clicks both update currentPos, move a blue
 * border onto the chosen thumbnail and load that photo's local file into the large view. Back
 * finishes the activity with a slide transition.
 */
package com.qh.sj_books.clean_manage.carclean.common.photo;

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
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.common.controls.myrecyclerview.MyRecyclerView;

import java.io.File;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 照片
 */

public class ShowPhotoActivity extends Activity {


    // 放大显示图片
    @Bind(R.id.sv_photo)
    PhotoDraweeView svPhoto;
    // 图片一览
    @Bind(R.id.rc_photo)
    MyRecyclerView rcPhoto;

    private List<TB_CLN_CARCLEAN_PIC> mPhotos = null;
    private RoundingParams selectRoundingParams = null;
    private RoundingParams unSelectRoundingParams = null;
    /**
     * Holds the adapter position reported by the last scroll change. setSelectItem subtracts it to
     * turn an adapter position into a child index.
     */
    private int scrollStartPosition = 0;
    // view内位置
    private int viewPos = 0;
    // 当前所选位置
    private int currentPos = 0;
    /**
     * A single builder is reused for every image, and it keeps the listener that resizes svPhoto
     * to fit each loaded image.
     */
    private PipelineDraweeControllerBuilder controller = null;
    /**
     * Counts the first three scroll-change callbacks, which only set up the start selection and
     * are not treated as user scrolling.
     */
    private int isFirstLoad = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        ButterKnife.bind(this);
        readInfo();
        init();
        initControllerBuilder();
        initView();
    }


    private void readInfo() {
        // Photo must be a serializable list of TB_CLN_CARCLEAN_PIC, and CurrentPos must be an
        // index into it. CurrentPos defaults to 0 when it is absent.
        mPhotos = (List<TB_CLN_CARCLEAN_PIC>) getIntent().getExtras().getSerializable("Photo");
        currentPos = getIntent().getExtras().getInt("CurrentPos");
    }

    private void init() {
        // A selected thumbnail gets a 5-pixel blue border with square corners, and an unselected
        // one gets a zero-width transparent border. These match the parameters the adapter builds.
        selectRoundingParams = RoundingParams.fromCornersRadius(0f);
        selectRoundingParams.setBorder(getResources().getColor(R.color.blue), 5);
        unSelectRoundingParams = RoundingParams.fromCornersRadius(0f);
        unSelectRoundingParams.setBorder(getResources().getColor(R.color.transparent), 0);
    }

    private void initControllerBuilder() {
        controller = Fresco.newDraweeControllerBuilder();
        // Passing the view's current controller lets Fresco reuse it instead of starting from
        // nothing.
        controller.setOldController(svPhoto.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // update gives the zoom view the real width and height of the loaded image so its
                // scaling matches the photo.
                if (imageInfo != null && svPhoto != null) {
                    svPhoto.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }
        });
    }

    private void initView() {
        // 初始化图片列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcPhoto.setLayoutManager(linearLayoutManager);
        // The adapter starts with item 0 bordered, and that is why the first scroll callback may
        // have to clear it.
        final ShowPhotoAdapter adapter = new ShowPhotoAdapter(this, mPhotos);
        rcPhoto.setAdapter(adapter);

        rcPhoto.setOnItemScrollChangeListener(new MyRecyclerView.OnItemScrollChangeListener() {
            @Override
            public void onChange(View view, final int position) {
                // 保存起始偏移
                scrollStartPosition = position;

                // 最初调用三次
                if (isFirstLoad < 3) {
                    // 第一次调用
                    if (isFirstLoad == 0) {
                        // Only the first of the initial calls applies the starting selection. The
                        // next two only advance the counter, so currentPos is kept.
                        // 当前位置不是第一个的场合
                        if (currentPos != 0) {
                            // The adapter borders item 0 by default, so that border is cleared
                            // when the start is elsewhere, before the start is bordered: the first
                            // child may be the start itself.
                            setUnSelectItem(0);
                        }
                        // Example: with a start of 4 and a first reported position of 3,
                        // setSelectItem borders child index 1.
                        setSelectItem(currentPos);
                        setImage(mPhotos.get(currentPos).getPIC_LOCAL_PATH());
                    }
                    // Once the count reaches 3, every later callback goes to the else branch and
                    // moves the selection to the reported position.
                    isFirstLoad++;
                } else {
                    // 保存当前位置
                    currentPos = position;
                    // 重置选框
                    resetItem();
                    // 设置当前选择框
                    setSelectItem(position);
                    // 设置当前选择图片
                    setImage(mPhotos.get(position).getPIC_LOCAL_PATH());
                }
            }
        });

        // A tap keeps scrollStartPosition from the last scroll. viewPos still holds the child
        // index from the previous selection, so that border is cleared before the tapped item is
        // bordered.
        adapter.setOnItemClickLitener(new ShowPhotoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // 保存当前位置
                currentPos = position;
                // 重置选框
                setUnSelectItem(viewPos);
                // 设置被选框
                setSelectItem(position);
                setImage(mPhotos.get(position).getPIC_LOCAL_PATH());
            }
        });
        // Brings the start photo into view. The start selection itself is applied in the first
        // scroll-change callback.
        rcPhoto.scrollToPosition(currentPos);

    }

    /**
     * 设置当前选择图片
     *
     * @param path 图片本地路径
     */
    private void setImage(String path) {
        // The path is wrapped as a file Uri, so it must be a local file path. Each call builds a
        // new controller from the shared builder.
        controller.setUri(Uri.fromFile(new File(path)));
        svPhoto.setController(controller.build());
    }

    /**
     * 重置选框
     */
    private void resetItem() {
        // Only the children currently laid out are cleared, and the indexes here are child
        // indexes, not adapter positions.
        for (int i = 0; i < rcPhoto.getChildCount(); i++) {
            setUnSelectItem(i);
        }

    }

    /**
     * 取消选择框
     *
     * @param visiblePos view内位置
     */
    private void setUnSelectItem(int visiblePos) {
        // visiblePos is a child index within the strip, not an adapter position.
        View v = rcPhoto.getChildAt(visiblePos);
        ShowPhotoAdapter.ViewHolder vh = (ShowPhotoAdapter.ViewHolder) rcPhoto.getChildViewHolder(v);
        if (vh != null && vh.mImg != null) {
            vh.mImg.getHierarchy().setRoundingParams(unSelectRoundingParams);
        }
    }

    /**
     * 选择框
     *
     * @param position 位置
     */
    private void setSelectItem(int position) {
        //view内位置
        viewPos = position - scrollStartPosition;
        // Example: position 5 with a scroll start of 3 gives child 2. viewPos keeps that value so
        // the next tap can clear this border.
        View v = rcPhoto.getChildAt(viewPos);
        // The border goes on the thumbnail's drawee view, found by the same id that the adapter
        // uses for it.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) v.findViewById(R.id.sv_photo);
        if (simpleDraweeView != null) {
            simpleDraweeView.getHierarchy().setRoundingParams(selectRoundingParams);
        }

    }

    /**
     * 返回处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean ret = false;
        switch (keyCode) {
            // Back is handled here so the exit animation can be set. Returning true keeps the
            // default back handling from running as well.
            case KeyEvent.KEYCODE_BACK:
                onBack();
                ret = true;
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    private void onBack() {
        finish();
        // overridePendingTransition is called right after finish so the slide animation applies to
        // this exit.
        leftRight();
    }


    protected void leftRight() {
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
