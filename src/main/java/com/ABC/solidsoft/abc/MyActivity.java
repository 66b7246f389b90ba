/*
 * Launcher screen: it shows the activity_my layout and wires its one button to start Game_01
 * through an explicit intent, so every tap opens a fresh game screen.
 */
package com.ABC.solidsoft.abc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

public class MyActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // The cast expects R.id.button in activity_my to be a Button; any other widget type throws
        // ClassCastException here.
        Button button = (Button) findViewById(R.id.button);
        // Starts a round of the ABC listening game
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gameIntent = new Intent(MyActivity.this, Game_01.class);
                startActivity(gameIntent);
            }
        });
    }
}
