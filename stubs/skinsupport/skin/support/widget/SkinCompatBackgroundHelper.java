// Stand-in for Android-skin-support's SkinCompatBackgroundHelper (skin.support), which no registry here
// serves: remembers a view's background resource and re-applies it through the current skin.
package skin.support.widget;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import skin.support.SkinCompatManager;

public class SkinCompatBackgroundHelper {
    private final View view;
    private int backgroundResId;

    public SkinCompatBackgroundHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        try {
            backgroundResId = a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
        applyIfSkinned();
    }

    public void onSetBackgroundResource(int resId) {
        backgroundResId = resId;
        applyIfSkinned();
    }

    public void applySkin() {
        if (backgroundResId == 0) {
            return;
        }
        Drawable drawable;
        try {
            drawable = ContextCompat.getDrawable(view.getContext(),
                    SkinCompatManager.getSkinResId(view.getResources(), backgroundResId));
        } catch (Resources.NotFoundException e) {
            return;
        }
        int left = view.getPaddingLeft(), top = view.getPaddingTop();
        int right = view.getPaddingRight(), bottom = view.getPaddingBottom();
        ViewCompat.setBackground(view, drawable);
        view.setPadding(left, top, right, bottom);
    }

    private void applyIfSkinned() {
        if (backgroundResId != 0 && SkinCompatManager.getSkinResId(view.getResources(), backgroundResId) != backgroundResId) {
            applySkin();
        }
    }
}
