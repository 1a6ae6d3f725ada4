// Stand-in for XPopup's BasePopupView (com.lxj.xpopup), which no registry here serves: a small working
// replacement written from this app's callers. The popup is an overlay added to the activity's content view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Shows a popup as a full-size overlay added to the activity's android.R.id.content view, with a
 * translucent shadow drawn from shadowTop down and the popup body placed on top of it. show runs
 * initPopupContent, onCreate and the onCreated callback only on the first show, then beforeShow,
 * onAttachTo, the add and onShow on every show, while dismiss removes the overlay at once. Unlike
 * XPopup, nothing is animated on show or dismiss.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** The inflated or built popup body; taps outside it dismiss the popup. */
    protected View popupContent;
    /** The translucent shadow is drawn from this y (in this view) to the bottom. */
    protected int shadowTop;
    private final Paint shadowPaint = new Paint();
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        shadowPaint.setColor(0x7F000000);
        setClickable(true);
        setFocusableInTouchMode(true);
        // A tap on the shadow always dismisses here, with no setting to turn that off as XPopup's
        // dismissOnTouchOutside option allows.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            setPopupContent(LayoutInflater.from(context).inflate(layoutId, this, false));
        }
    }

    protected abstract int getImplLayoutId();

    /** Once, before the first show (before onCreate). */
    protected void initPopupContent() {
    }

    /** Once, before the first show. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void setPopupContent(View content) {
        if (popupContent != null) {
            removeView(popupContent);
        }
        popupContent = content;
        content.setClickable(true);
        addView(content, getContentLayoutParams(content));
    }

    /** Centered by default. */
    protected LayoutParams getContentLayoutParams(View content) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int width = lp != null ? lp.width : LayoutParams.WRAP_CONTENT;
        int height = lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
        return new LayoutParams(width, height, Gravity.CENTER);
    }

    /** Called on every show, just before the popup is added to the activity's content view. */
    protected void onAttachTo(ViewGroup root) {
        shadowTop = 0;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context");
        }
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (callback != null) callback.onCreated();
        }
        if (callback != null) callback.beforeShow();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onAttachTo(root);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findFirstEditText(this);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        onShow();
        if (callback != null) callback.onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                XPopupCallback callback = popupInfo.xPopupCallback;
                if (callback == null || !callback.onBackPressed()) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawRect(0, shadowTop, getWidth(), getHeight(), shadowPaint);
        super.dispatchDraw(canvas);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
