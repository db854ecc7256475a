/*
 * Base for activities whose subclasses supply a layout id: onCreate inflates that layout first,
 * then binds ButterKnife views, which need the inflated content to exist.
 */
package com.dorronor.zmt.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this, getWindow().getDecorView());

    }

    public abstract int getLayoutResId();

}
