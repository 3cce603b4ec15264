/*
 * Lists the supported TV models and opens the matching remote screen when one is tapped. onCreate
 * binds seven buttons and registers this activity as their shared click listener, and onClick
 * switches on the tapped view's id, starts the matching activity and turns that button's text
 * green to mark it as opened.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.tvremotetvdostv.tvirremotecontrolneuf.R;

public class RemoteModels extends Activity implements View.OnClickListener{

    /**
     * Each field holds the button whose id onClick matches, so the green colour goes to the same
     * view that was tapped.
     */
    Button tsSeriesButton, tu1041Button, tvMnKv13v50Button,
            tv61Kp1Button, tv61Kp2Button, tvKvu2120vButton, genericTvButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_models);


        // Each id must exist in the tv_models layout, because a null result from findViewById
        // would throw at setOnClickListener.
        tsSeriesButton = findViewById(R.id.button);
        tsSeriesButton.setOnClickListener(this);
        tu1041Button = findViewById(R.id.button10);
        tu1041Button.setOnClickListener(this);
        tvMnKv13v50Button = findViewById(R.id.button11);
        tvMnKv13v50Button.setOnClickListener(this);
        tv61Kp1Button = findViewById(R.id.button12);
        tv61Kp1Button.setOnClickListener(this);
        tv61Kp2Button = findViewById(R.id.button13);
        tv61Kp2Button.setOnClickListener(this);
        tvKvu2120vButton = findViewById(R.id.button14);
        tvKvu2120vButton.setOnClickListener(this);
        genericTvButton = findViewById(R.id.button15);
        genericTvButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Ids are compared with the seven bound in onCreate, and a view with any other id does
        // nothing. The colour is set on this activity's own views after startActivity, and nothing
        // in this class saves it.
        switch (v.getId()) {
            case R.id.button:
                startActivity(new Intent(this, TS_Series.class));
                tsSeriesButton.setTextColor(Color.GREEN);
                break;
            case R.id.button10:
                startActivity(new Intent(this, TU_1041.class));
                tu1041Button.setTextColor(Color.GREEN);
                break;
            case R.id.button11:
                startActivity(new Intent(this, TV_MN_KV13V50.class));
                tvMnKv13v50Button.setTextColor(Color.GREEN);
                break;

            case R.id.button12:
                startActivity(new Intent(this, TV61_KP_1.class));
                tv61Kp1Button.setTextColor(Color.GREEN);
                break;

            case R.id.button13:
                startActivity(new Intent(this, TV_61_KP_2.class));
                tv61Kp2Button.setTextColor(Color.GREEN);
                break;

            case R.id.button14:
                startActivity(new Intent(this, TV_KVU2120V.class));
                tvKvu2120vButton.setTextColor(Color.GREEN);
                break;

            case R.id.button15:
                startActivity(new Intent(this, TV_GENERIC.class));
                genericTvButton.setTextColor(Color.GREEN);
                break;


        }
    }
}
