/*
 * Sets the layout and wires the start button, and only then adds the banner, because the banner
 * helper looks up banner_container in this layout.
 */
package com.dradevel.spy.hidden.camer.detection.hidencam;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dradevel.spy.hidden.camer.detection.ActivityHelper;
import com.dradevel.spy.hidden.camer.detection.R;

/**
 * The launcher: a start screen with its banner, whose start button opens the menu. Back from the
 * menu comes here, and back from here leaves the app.
 */
public class MenuActivityAd extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_ad);
        // Each tap starts a new menu screen on top of this one through the shared helper.
        findViewById(R.id.start).setOnClickListener(v ->
            ActivityHelper.openActivity(this, new Intent(this, MainActivityCam.class)));
        ActivityHelper.setUpActivity(this);
    }
}
