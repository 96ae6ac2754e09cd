/*
 * Landing screen offering register and login. BaseActivity is given the home page layout through
 * getLayoutId, and onCreate sets the same layout again. onClick opens RegisterActivity or
 * LoginActivity for the two buttons and ignores any other view id.
 */
package com.pelrorex.vijayibhawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.vijayibhawa.R;

public class HomePageActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.home_page_btn_register:

                Intent register = new Intent(this, RegisterActivity.class);
                // With CLEAR_TOP, if the target activity is already running in the task, the
                // activities above it are closed instead of a new copy being stacked.
                register.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(register);
                break;

            case R.id.home_page_btn_login:

                Intent login = new Intent(this,LoginActivity.class);
                login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(login);
                break;
        }

    }

}
