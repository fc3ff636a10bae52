/*
 * Shows a camera preview and scans its frames for a QR code, returning the decoded text to the
 * calling activity. The camera is opened in onResume once permission is granted and released in
 * onPause. The preview surface can become ready before or after the camera opens, so hasSurface
 * and camera together decide which callback starts the preview. Each frame goes from
 * onPreviewFrame to decode and then to finishWithResult. The finished flag makes sure only one
 * result is ever delivered, even though frames keep arriving until the camera is released.
 */
package com.qh.sj_books.common.controls.zxing.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.qh.sj_books.R;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码扫描界面：用摄像头预览，逐帧用 zxing 解码，解出后返回
 * result_type = 1 和 result_string = 内容；摄像头无法使用时返回 result_type = 2。
 * "取消"或返回键不带结果关闭。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Keys of the result extras: RESULT_TYPE holds RESULT_SUCCESS or RESULT_FAILED, and
     * RESULT_STRING holds the decoded text, or an empty string on failure.
     */
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores any other
     * code.
     */
    private static final int REQUEST_CAMERA = 1;

    /**
     * One reader is reused for every frame; its hints are set once in onCreate and it is reset
     * after each decode attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceHolder surfaceHolder = null;
    /**
     * True between surfaceCreated and surfaceDestroyed; openCamera starts the preview only while
     * this is set.
     */
    private boolean hasSurface = false;
    private Camera camera = null;
    /**
     * Set by the first finishWithResult; after that, openCamera does nothing and further frames
     * are ignored.
     */
    private boolean finished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // Restricting the reader to QR_CODE keeps it from trying other barcode formats on every
        // frame; UTF-8 is the charset used to read the content bytes.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // Registering this activity as the surface callback is what makes surfaceCreated start the
        // preview when the surface appears after the camera is open.
        surfaceHolder.addCallback(this);
        findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the grant the camera is not opened here; onRequestPermissionsResult opens it or
        // finishes with RESULT_FAILED.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onPause() {
        // Releasing the camera before super.onPause frees it whenever the screen leaves the
        // foreground; onResume opens it again.
        closeCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults array, which happens when the request is interrupted, is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                finishWithResult(RESULT_FAILED, "");
            }
        }
    }

    private void openCamera() {
        // Because both onResume and onRequestPermissionsResult can call this, the guard prevents a
        // second Camera.open while one camera is held, and it stops a reopen after a result has
        // been sent.
        if (camera != null || finished) {
            return;
        }
        try {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when there is none, which is routed into the failure path below.
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no camera");
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size best = null;
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    // Picks the largest area among sizes no wider than 1920. For example, from
                    // 2560x1440, 1920x1080 and 1280x720, the first is skipped for its width and
                    // 1920x1080 (2,073,600 px) beats 1280x720 (921,600 px).
                    if (size.width <= 1920 && (best == null || size.width * size.height > best.width * best.height)) {
                        best = size;
                    }
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous autofocus is set only when the device lists it; otherwise the camera
            // keeps its default focus mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            // Rotating by 90 affects only how the preview is displayed in portrait; the frame
            // bytes given to onPreviewFrame keep the sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            // If the surface is not ready yet, surfaceCreated starts the preview later.
            if (hasSurface) {
                startPreview();
            }
        } catch (Exception e) {
            // Any failure while opening or configuring releases the camera and returns
            // RESULT_FAILED.
            closeCamera();
            finishWithResult(RESULT_FAILED, "");
        }
    }

    private void startPreview() {
        try {
            // The display surface must be attached before startPreview, so these two calls keep
            // this order.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            closeCamera();
            finishWithResult(RESULT_FAILED, "");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopPreview and release so that no frame is delivered
            // for a camera that is being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        // Covers the case where the camera opened before the surface existed.
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not touched here; onPause has already released it, and the next
        // surfaceCreated restarts the preview.
        hasSurface = false;
    }

    /**
     * 摄像头的一帧（NV21），解出二维码时返回结果
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive after a result has been sent are dropped.
        if (finished || data == null) {
            return;
        }
        // Frame dimensions come from the camera parameters, which match the preview size chosen in
        // openCamera.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            finishWithResult(RESULT_SUCCESS, text);
        }
    }

    /**
     * @return 帧中二维码的内容，没有时为 null
     */
    private String decode(byte[] data, int width, int height) {
        try {
            // The luminance source reads only the first width*height bytes, which in an NV21 frame
            // are the luminance plane, and it uses the whole frame with no crop.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                    width, height, false);
            // decodeWithState reuses the hints set in onCreate instead of setting them again for
            // each frame.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // The reset in finally clears the reader's state after every attempt, whether it
            // succeeded or failed.
            reader.reset();
        }
    }

    private void finishWithResult(int type, String text) {
        // The first result wins: a late frame or a camera error after a success cannot replace the
        // returned data.
        if (finished) {
            return;
        }
        finished = true;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, type);
        bundle.putString(RESULT_STRING, text);
        intent.putExtras(bundle);
        // Success and failure both finish with RESULT_OK; callers tell them apart by the
        // RESULT_TYPE extra.
        setResult(RESULT_OK, intent);
        finish();
    }
}
