package com.codes.ui;

import android.os.Bundle;

import com.kidzbop.plus.R;

public class CODESMainActivity extends e.n.b.o_2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
