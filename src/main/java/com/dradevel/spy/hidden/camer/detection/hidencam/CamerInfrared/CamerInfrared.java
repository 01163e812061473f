/*
 * Shows a live back-camera preview on a SurfaceView through the old Camera API. The preview starts
 * only when three things hold at once: a surface exists, the camera permission is granted, and no
 * camera is open. Both the surface callback and the permission result try to start it, and
 * whichever comes last succeeds; the camera is released when the surface goes away.
 */
package com.dradevel.spy.hidden.camer.detection.hidencam.CamerInfrared;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dradevel.spy.hidden.camer.detection.R;

import java.io.IOException;

/**
 * The back camera's live preview: many phone cameras see the infrared light of a hidden camera's
 * night vision as a bright spot. It asks for the camera permission first.
 */
public class CamerInfrared extends AppCompatActivity implements SurfaceHolder.Callback {
    private static final int CAMERA_REQUEST = 1;

    /**
     * Null until surfaceCreated and null again after surfaceDestroyed.
     */
    private SurfaceHolder holder;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camer_infrared);
        SurfaceView preview = findViewById(R.id.camera_preview);
        preview.getHolder().addCallback(this);
        if (!permitted()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
    }

    private boolean permitted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** Starts the preview once both the permission and the surface are there. */
    private void startPreview() {
        // The open-camera check stops a second call from opening the camera twice, since both the
        // surface callback and the permission result may arrive after it is already open.
        if (camera != null || holder == null || !permitted()) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("CamerInfrared", "no camera preview", e);
            // Releasing on failure sets camera back to null, so a later surface or permission
            // callback can try again.
            stopPreview();
        }
    }

    private void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called for grant and denial alike; startPreview checks the permission itself, so a
        // denial just leaves the screen blank.
        startPreview();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        startPreview();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        // The camera must stop drawing before its surface is gone; clearing holder then blocks any
        // start until a new surface arrives.
        stopPreview();
        holder = null;
    }
}
