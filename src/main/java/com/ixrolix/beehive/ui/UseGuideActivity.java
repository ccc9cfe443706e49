/*
 * Static guide screen: it inflates its layout, and its finish(View) closes the activity; every
 * other lifecycle hook is empty.
 */
package com.ixrolix.beehive.ui;

import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

public class UseGuideActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_useguide);
    }

    @Override
    protected void initLinstener() {

    }
    @Override
    public void finish(View view) {
        // Lets a view in the layout close this screen through the inherited click hook.
        finish();
    }
    @Override
    protected void initRequestVo() {

    }

    @Override
    protected void initDataCallBack() {

    }

    @Override
    protected void initData() {

    }
}
