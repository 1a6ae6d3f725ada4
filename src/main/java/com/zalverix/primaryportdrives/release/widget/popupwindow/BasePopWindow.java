/*
 * Dims the host Activity's window while a popup is shown. showAtLocation fades the window alpha
 * from 1 to 0.3 over 300 ms, and the dismiss listener installed in the constructor fades it back
 * to 1. Both animations go through backgroundAlpha, which writes the Activity window's layout
 * attributes. A subclass that calls setOnDismissListener itself replaces that fade-back.
 */
package com.zalverix.primaryportdrives.release.widget.popupwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopWindow extends PopupWindow {
    private Activity mActivity;

    public BasePopWindow(final Activity activity){
        mActivity = activity;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reverse of the show fade, from 0.3 back to full opacity; each frame's animated
                // value becomes the window alpha.
                ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1f);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float f = (Float) animation.getAnimatedValue();
                        backgroundAlpha(f);
                    }
                });
                animator.setDuration(300);
                animator.start();
            }
        });
    }

    @Override
    public void showAtLocation(View parent,int gravity,int x,int y){
        // The popup is shown first and the dim starts afterwards; the dim is tied to this show
        // method only.
        super.showAtLocation(parent,gravity,x,y);
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float f = (Float) animation.getAnimatedValue();
                backgroundAlpha(f);
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    public void backgroundAlpha(float alpha){
        // The attributes are read, edited and written back, because changing lp alone is not
        // applied to the window until setAttributes runs.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
