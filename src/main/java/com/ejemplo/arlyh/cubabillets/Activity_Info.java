package com.ejemplo.arlyh.cubabillets;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Tells what the app is. Cuba_Billets finished itself when it opened this screen, so back opens
 * it again.
 */
public class Activity_Info extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__info);
    }

    @Override
    public void onBackPressed() {
        Intent intent= new Intent(this,Cuba_Billets.class);
        startActivity(intent);
        finish();
    }
}
