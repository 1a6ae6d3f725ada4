/*
 * A modal loading dialog built through its Builder. create inflates the loading layout, fills in
 * an optional message, starts a continuous rotation on the spinner image and makes the window
 * background transparent. The back key and touches outside cannot dismiss it, so the caller must
 * dismiss it.
 */
package com.zalverix.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverix.baselib.R;

public class LoadingView extends Dialog{

    public LoadingView(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingView(Context context) {
        super(context);
    }


    public static class Builder{

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingView create(String message){

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final LoadingView dialog = new LoadingView(context, R.style.LoadingView);
            // The layout is inflated without a parent, so its layout params are supplied
            // explicitly when it is added.
            View layout = inflater.inflate(R.layout.layout_loading, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageView loadingImage = (ImageView) layout.findViewById(R.id.ivLoading);
            // A null message leaves whatever text the layout itself defines.
            if (message != null){
                TextView loadingText = (TextView) layout.findViewById(R.id.tvLoading);
                loadingText.setText(message);
            }
            Animation rotationAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
            // A linear interpolator keeps the spin speed constant instead of easing in and out on
            // each turn.
            rotationAnim.setInterpolator(new LinearInterpolator());
            loadingImage.startAnimation(rotationAnim);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(layout);

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            return dialog;
        }

    }
}
