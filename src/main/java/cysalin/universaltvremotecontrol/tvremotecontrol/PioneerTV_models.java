/*
 * Shows seven model buttons, sets their labels in onCreate and routes every click through one
 * onClick switch keyed by view ID. Each case starts a different remote control activity and turns
 * the pressed button's text green.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.tvremotetvdostv.tvirremotecontrolneuf.R;

public class PioneerTV_models extends Activity implements View.OnClickListener {

    /**
     * Assigned in onCreate and used in onClick to recolour the pressed button.
     */
    Button cus0074Button, cu100Button, cu110Button, cu092Button, axd1459Button,
            pro510Button, axd1458Button;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PioneerTV_models.this.finish();

    }


    @Override
    public void onClick(View v) {
        Intent intent;
        // An ID not listed below matches no case, and the click does nothing.
        switch (v.getId()){
            case R.id.button:
                intent = new Intent(this, PioneerPro610TV.class);
                startActivity(intent);
                // The green colour is not saved anywhere, so it lasts only as long as this view
                // instance, marking models opened during this visit.
                cu110Button.setTextColor(Color.GREEN);
                break;
            case R.id.button12:
                intent = new Intent(this, PioneerPro107.class);
                startActivity(intent);
                cus0074Button.setTextColor(Color.GREEN);
                break;
            case R.id.button11:
                intent = new Intent(this, PioneerPro119.class);
                startActivity(intent);
                cu100Button.setTextColor(Color.GREEN);
                break;
            case R.id.button15:
                intent = new Intent(this, PioneerPro620.class);
                startActivity(intent);
                axd1458Button.setTextColor(Color.GREEN);
                break;
            case R.id.button10:
                intent = new Intent(this, PioneerPro117.class);
                startActivity(intent);
                cu092Button.setTextColor(Color.GREEN);
                break;
            case R.id.button13:
                intent = new Intent(this, PioneerPro1000.class);
                startActivity(intent);
                axd1459Button.setTextColor(Color.GREEN);
                break;
            case R.id.button14:
                intent = new Intent(this, PioneerPro510.class);
                startActivity(intent);
                pro510Button.setTextColor(Color.GREEN);
                break;


        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_models);
        // Labels are set in code and replace any text the layout gives; every button shares this
        // activity as its click listener.
        cu110Button = findViewById(R.id.button);
        cu110Button.setOnClickListener(this);
        cu110Button.setText("Model: CU-SD110");

        cu092Button = findViewById(R.id.button10);
        cu092Button.setOnClickListener(this);
        cu092Button.setText("Model: CU-SD092");

        cu100Button = findViewById(R.id.button11);
        cu100Button.setOnClickListener(this);
        cu100Button.setText("Model: CU-SD100");

        cus0074Button = findViewById(R.id.button12);
        cus0074Button.setOnClickListener(this);
        cus0074Button.setText("Model: CU-S0074");

        axd1459Button = findViewById(R.id.button13);
        axd1459Button.setOnClickListener(this);
        axd1459Button.setText("Model: AXD-1459");

        pro510Button = findViewById(R.id.button14);
        pro510Button.setOnClickListener(this);
        pro510Button.setText("Model: PRO-510");

        axd1458Button = findViewById(R.id.button15);
        axd1458Button.setOnClickListener(this);
        axd1458Button.setText("Model: AXD-1458");



    }
}
