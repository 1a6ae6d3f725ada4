/*
 * Base for fragments with no presenter: once the view exists, SuperFragment's fragmentCreated hook
 * calls init, while the create and destroy hooks do nothing.
 */
package com.zalverix.primaryportdrives.release.base.fragment;

import android.view.View;

public abstract class BaseFragment extends SuperFragment {

    @Override
    protected void createFragment() {
        
    }

    @Override
    protected void fragmentCreated(View view) {
        init();
    }

    protected abstract void init();

    @Override
    protected void fragmentDestroyed() {
        
    }
}
