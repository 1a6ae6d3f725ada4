/*
 * A PopupWindow filter panel from the pop_screen layout that hands most of the work to the caller.
 * Tapping the start or end row passes the matching label pair to OnButtonListener so the caller
 * can fill it. Reset clears every field and reports resetClick, and sure passes the typed client
 * name and lading number to sureClick. Instead of dimming the whole window, it fades a
 * caller-supplied backdrop view between alpha 0 and 0.3 when shown with showAsDropDown, and fades
 * it back when dismissed. The setters let the caller prefill the fields at any time.
 */
package com.zalverix.primaryportdrives.release.widget.popupwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.R;

public class ScreenPopupWindow extends BasePopWindow implements View.OnClickListener {
    private Activity activity;
    private View rootView;
    /**
     * Backdrop view supplied by the caller; its alpha, rather than the Activity window's, is what
     * the show and dismiss animations change.
     */
    private View bg_view;
    /**
     * These have package visibility and are also handed directly to the listener so it can write
     * into them.
     */
    TextView starting_point_tv, end_tv, start_point_area_tv, end_point_area_tv;
    EditText client_et, ladingNoEt;

    public ScreenPopupWindow(Activity activity, final View view) {
        super(activity);
        this.activity = activity;
        this.bg_view = view;
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.popupAnimation_push_center);

        rootView = LayoutInflater.from(activity).inflate(R.layout.pop_screen, null);
        setContentView(rootView);

        starting_point_tv = rootView.findViewById(R.id.starting_point_tv);
        end_tv = rootView.findViewById(R.id.end_tv);
        start_point_area_tv = rootView.findViewById(R.id.start_point_area_tv);
        end_point_area_tv = rootView.findViewById(R.id.end_point_area_tv);
        TextView reset_tv = rootView.findViewById(R.id.reset_tv);
        TextView sure_tv = rootView.findViewById(R.id.sure_tv);
        LinearLayout start_address_ll = rootView.findViewById(R.id.start_address_ll);
        LinearLayout end_address_ll = rootView.findViewById(R.id.end_address_ll);
        client_et = rootView.findViewById(R.id.client_et);
        ladingNoEt = rootView.findViewById(R.id.ladingNoEt);
        // The views themselves are passed so the caller can set the place and area text after its
        // own picking step.
        start_address_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonListener != null) {
                    onButtonListener.startingPointClick(starting_point_tv, start_point_area_tv);
                }
            }
        });
        end_address_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonListener != null) {
                    onButtonListener.endClick(end_tv, end_point_area_tv);
                }
            }
        });
        reset_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are cleared only when a listener is set. resetClick runs after
                // clearing, so the caller sees empty fields.
                if (onButtonListener != null) {
                    starting_point_tv.setText("");
                    start_point_area_tv.setText("");
                    end_tv.setText("");
                    end_point_area_tv.setText("");
                    client_et.setText("");
                    ladingNoEt.setText("");
                    onButtonListener.resetClick();
                }
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two typed fields go into the callback, and either may be empty. The
                // place labels are not included, and the popup stays open after this tap.
                String clientName = client_et.getText().toString();
                String ladingNo = ladingNoEt.getText().toString();
                if (onButtonListener != null) {
                    onButtonListener.sureClick(clientName, ladingNo);
                }
            }
        });
        // This replaces the dismiss listener that BasePopWindow installs. Dismissing therefore
        // fades the backdrop from 0.3 to 0 and does not restore the window alpha, which matters
        // only if the popup was shown with showAtLocation.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 0f);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float f = (Float) animation.getAnimatedValue();
                        // The constructor's view parameter is used here; it is the same object
                        // stored in bg_view.
                        view.setAlpha(f);
                    }
                });
                animator.setDuration(300);
                animator.start();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Fades the backdrop in from transparent to 0.3 over 300 ms after the popup appears. The
        // window itself is not dimmed, because in the base class only showAtLocation does that.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 0.3f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float f = (Float) animation.getAnimatedValue();
                bg_view.setAlpha(f);
            }
        });
        animator.setDuration(300);
        animator.start();
    }


    public void setStartAddressOne(String address) {
        starting_point_tv.setText(address);
    }

    public void setStartAddressTwo(String address) {
        start_point_area_tv.setText(address);
    }

    public void setEndAddressOne(String address) {
        end_tv.setText(address);
    }

    public void setEndAddressTwo(String address) {
        end_point_area_tv.setText(address);
    }

    public void setAuthorizeName(String authorizeName) {
        client_et.setText(authorizeName);
        // Places the cursor after the inserted name; client_et.length() is the text length, for
        // example 4 for a four-character name.
        client_et.setSelection(client_et.length());
    }

    public void setLadingNo(String ladingNo) {
        ladingNoEt.setText(ladingNo);
    }


    /**
     * Does nothing; the clickable rows and buttons use their own listeners.
     */
    @Override
    public void onClick(View v) {

    }

    private OnButtonListener onButtonListener;

    public OnButtonListener getOnButtonListener() {
        return onButtonListener;
    }

    public void setOnButtonListener(OnButtonListener onButtonListener) {
        this.onButtonListener = onButtonListener;
    }

    /**
     * startingPointClick and endClick receive the place and area labels to fill, and sureClick
     * gets the client name and lading number exactly as typed.
     */
    public interface OnButtonListener {
        //起始地点
        void startingPointClick(TextView startTv, TextView startCityTv);

        //终点
        void endClick(TextView endTv, TextView endCityTv);

        //重置
        void resetClick();

        //确定
        void sureClick(String authorizeName, String ladingNo);
    }
}
