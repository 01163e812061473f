/*
 * Shows the outdoor layout, which Location_new's outside tile opens, and finishes when the bk_btn
 * image is tapped. setContentView runs first so that findViewById can resolve bk_btn, and
 * ActivityHelper.setUpActivity follows once the listener is attached.
 */
package com.dradevel.spy.hidden.camer.detection.hidencam.InstNew;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dradevel.spy.hidden.camer.detection.ActivityHelper;
import com.dradevel.spy.hidden.camer.detection.R;

public class Outside_new extends AppCompatActivity {

    ImageView backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_outside_new);
        backButton = findViewById(R.id.bk_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Outside_new.this.finish();
            }
        });
        ActivityHelper.setUpActivity(this);

    }
}
