/*
 * Presents four tappable tiles for bedroom, bathroom, changing room and outside, and opens the
 * matching screen from this package for each. onCreate inflates the layout, passes the activity to
 * ActivityHelper.setUpActivity, looks up the four LinearLayouts and attaches one anonymous
 * listener per tile. Three tiles launch through ActivityHelper.openActivity. The outside tile
 * instead uses a helper declared inside its own listener, which logs and then calls startActivity
 * directly.
 */
package com.dradevel.spy.hidden.camer.detection.hidencam.InstNew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dradevel.spy.hidden.camer.detection.ActivityHelper;
import com.dradevel.spy.hidden.camer.detection.R;
import com.safedk.android.utils.Logger;

public class Location_new extends AppCompatActivity {


    /**
     * Tile views are resolved in onCreate. findViewById yields null if an id is absent from the
     * inflated layout, and the setOnClickListener call on that tile would then throw.
     */
    LinearLayout bedroomButton;
    LinearLayout bathroomButton;
    LinearLayout changingRoomButton;
    LinearLayout outsideButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_location_new);
        ActivityHelper.setUpActivity(this);
        bedroomButton = findViewById(R.id.ll_bedroom);
        bathroomButton = findViewById(R.id.ll_bathroom);
        changingRoomButton = findViewById(R.id.ll_changing);
        outsideButton = findViewById(R.id.ll_outside);

        bedroomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Location_new.this, Bedroom_new.class);
                ActivityHelper.openActivity(Location_new.this, intent);
            }
        });

        bathroomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Location_new.this, Bathroom_new.class);
                ActivityHelper.openActivity(Location_new.this, intent);
            }
        });

        changingRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Location_new.this, Changing_Room_new.class);
                ActivityHelper.openActivity(Location_new.this, intent);
            }
        });

        outsideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Location_new.this, Outside_new.class);
                // Unlike the other three tiles, this launch goes through the listener's own
                // safeStartActivity rather than ActivityHelper.openActivity, so only the log line
                // and the null check come before startActivity.
                safeStartActivity(Location_new.this, intent);
            }

            // Logs the call and starts the intent unless it is null.
            public void safeStartActivity(Activity activity, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {
                    return;
                }
                activity.startActivity(intent);
            }
        });
    }
}
