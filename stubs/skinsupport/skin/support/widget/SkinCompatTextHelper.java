// Stand-in for Android-skin-support's SkinCompatTextHelper (skin.support), which no registry here serves:
// remembers a TextView's text / hint colour resources and re-applies them through the current skin.
package skin.support.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.SkinCompatManager;

public class SkinCompatTextHelper {
    private final TextView view;
    private int textColorResId;
    private int textColorHintResId;

    private SkinCompatTextHelper(TextView view) {
        this.view = view;
    }

    /**
     * Always returns this helper, which covers only text and hint colours; the library returns an
     * API 17 subclass on newer systems and also reskins compound drawables.
     */
    public static SkinCompatTextHelper create(TextView textView) {
        return new SkinCompatTextHelper(textView);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();
        int appearance = readResId(context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textAppearance}, defStyleAttr, 0));
        if (appearance != 0) {
            readAppearance(context, appearance);
        }
        int color = readResId(context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor}, defStyleAttr, 0));
        if (color != 0) textColorResId = color;
        int hint = readResId(context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColorHint}, defStyleAttr, 0));
        if (hint != 0) textColorHintResId = hint;
        applyIfSkinned();
    }

    public void onSetTextAppearance(Context context, int resId) {
        readAppearance(context, resId);
        applyIfSkinned();
    }

    public void applySkin() {
        Resources res = view.getResources();
        ColorStateList color = colors(SkinCompatManager.getSkinResId(res, textColorResId));
        if (color != null) view.setTextColor(color);
        ColorStateList hint = colors(SkinCompatManager.getSkinResId(res, textColorHintResId));
        if (hint != null) view.setHintTextColor(hint);
    }

    private void readAppearance(Context context, int appearance) {
        int color = readResId(context.obtainStyledAttributes(appearance, new int[]{android.R.attr.textColor}));
        if (color != 0) textColorResId = color;
        int hint = readResId(context.obtainStyledAttributes(appearance, new int[]{android.R.attr.textColorHint}));
        if (hint != 0) textColorHintResId = hint;
    }

    private void applyIfSkinned() {
        Resources res = view.getResources();
        if (SkinCompatManager.getSkinResId(res, textColorResId) != textColorResId
                || SkinCompatManager.getSkinResId(res, textColorHintResId) != textColorHintResId) {
            applySkin();
        }
    }

    private ColorStateList colors(int resId) {
        if (resId == 0) return null;
        try {
            return ContextCompat.getColorStateList(view.getContext(), resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static int readResId(TypedArray a) {
        try {
            return a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }
}
