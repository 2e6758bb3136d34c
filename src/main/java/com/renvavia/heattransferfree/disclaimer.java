/*
 * Shows the disclaimer with two choices: continue, which starts MainActivity on top of this
 * screen, or exit, which sends the task to the background and ends the process.
 */
package com.renvavia.heattransferfree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class disclaimer extends AppCompatActivity {

    private void initcontinue() {
        Button continuebtn = (Button) findViewById(R.id.continueapp);
        continuebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(disclaimer.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);

        initcontinue();
    }

    /**
     * Public with a View parameter, the signature a layout onClick attribute needs; it first moves
     * the task back, then kills its own process id.
     */
    public void clickexit(View view) {
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
