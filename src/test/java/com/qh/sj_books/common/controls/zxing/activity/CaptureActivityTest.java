/*
 * Hands CaptureActivity hand-built NV21 preview frames through onPreviewFrame, with a Robolectric
 * camera whose preview size matches the frames. A blank frame must leave the activity running. A
 * frame holding a QR code must finish it with RESULT_OK, result_type 1 and the decoded text as
 * result_string. A second test delivers a denied camera permission and expects the activity to
 * finish with result_type 2.
 */
package com.qh.sj_books.common.controls.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The scan screen that the inspection edit screens open for request 200: what it hands back for a
 * frame holding a QR code, and when the camera cannot be had.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;

    /**
     * A camera frame (NV21): white, with the QR code of text in the middle when text is given.
     */
    private static byte[] frame(String text) throws Exception {
        // NV21 holds a full-size luma plane plus interleaved chroma at a quarter of that size, so
        // 320*240*3/2 = 115200 bytes, of which the first 76800 are luma.
        byte[] data = new byte[WIDTH * HEIGHT * 3 / 2];
        // A luma of 255 makes the whole picture white.
        Arrays.fill(data, 0, WIDTH * HEIGHT, (byte) 255);
        // A chroma of 128 is neutral, so the frame carries no colour.
        Arrays.fill(data, WIDTH * HEIGHT, data.length, (byte) 128);
        if (text != null) {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    if (matrix.get(x, y)) {
                        // Dark modules become luma 0; the offsets 40 = (240-160)/2 and 80 =
                        // (320-160)/2 centre the 160x160 code.
                        data[(y + 40) * WIDTH + x + 80] = 0;
                    }
                }
            }
        }
        return data;
    }

    @Test
    public void scannedCodeGoesBackAsResultTypeOne() throws Exception {
        // The permission is granted before the activity is built, so its setup can take the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // The preview size matches the frames, so the decoder reads them with the right
        // dimensions.
        parameters.setPreviewSize(WIDTH, HEIGHT);
        camera.setParameters(parameters);

        // A frame without a code must not end the scan.
        activity.onPreviewFrame(frame(null), camera);
        assertFalse(activity.isFinishing());
        String code = "{\"EquipmentCode\":\"GL-0012\",\"TrainNo\":\"25G-3501\"}";
        activity.onPreviewFrame(frame(code), camera);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getExtras().getInt("result_type"));
        assertEquals(code, result.getExtras().getString("result_string"));
    }

    @Test
    public void refusedCameraGoesBackAsResultTypeTwo() {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // No permission is granted in this test; the denial is delivered directly as the
        // permission callback.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultIntent().getExtras().getInt("result_type"));
    }
}
