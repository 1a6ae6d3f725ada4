/*
 * Fills its area with one colour whose lower edge is a curve. A rectangle covers the upper part,
 * and a path ending in a quadratic curve covers the full height. Colour and curve depth come from
 * the bg_color and arc_height attributes, and skin value "1" overrides the colour at each draw.
 * Width and height are taken only from EXACTLY measure specs.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class ArcView extends View {
    private Context mContext;
    private Paint mPaint;

    private int mHeight;
    private int mWidth;

    /**
     * Depth of the curve in pixels, read from arc_height; 0 when the attribute is not set.
     */
    private int mArcHeight;
    private int mBgColor;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        mArcHeight = array.getDimensionPixelSize(R.styleable.ArcView_arc_height, 0);
        mBgColor = array.getColor(R.styleable.ArcView_bg_color, this.getResources().getColor(R.color.color_56AEF8));
        array.recycle();

        mContext = context;
        mPaint = new Paint();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The skin is read on every draw, so a skin change shows on the next redraw.
        if(SPUtils.getSkin().equals("1")) {
            mPaint.setColor(getResources().getColor(R.color.color_172D52));
        }else{
            mPaint.setColor(mBgColor);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        // Covers the area above the curve: with a height of 200 and an arc height of 40 it fills
        // rows 0 to 160.
        canvas.drawRect(new Rect(0, 0, mWidth, mHeight - mArcHeight), mPaint);

        //draw arc
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight());

        // The control point sits at half width and getHeight() - 2 * mArcHeight. For height 200
        // and arc height 40 it lies at y 120, and the curve's midpoint is 0.25*200 + 0.5*120 +
        // 0.25*200 = 160, which meets the rectangle's lower edge.
        path.quadTo(getWidth() / 2, getHeight() - mArcHeight * 2, getWidth(), getHeight());
        path.lineTo(getWidth(), 0);
        canvas.drawPath(path, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // In AT_MOST or UNSPECIFIED mode the field keeps its previous value, which is 0 before any
        // exact spec, so wrap_content measures as zero.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        }


        setMeasuredDimension(mWidth, mHeight);
    }

}
