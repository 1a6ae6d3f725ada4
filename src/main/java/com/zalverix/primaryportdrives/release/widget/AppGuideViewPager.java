/*
 * Guide screen made of a ViewPager of three inflated pages, a row of indicator dots and a hidden
 * experience button. The constructor inflates layout_guide and wires the button to the listener.
 * Nothing is paged until setData runs, which builds the dots, fills the page list, attaches the
 * adapter and adds the page listener, in that order. Selecting a page moves the selected dot from
 * mOldPos to the new index, and reaching the last page fades the button in over 500 ms. The dot
 * count comes from mPageCount while the page count comes from the three layouts added in
 * addPagerView, so the two must stay equal.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AppGuideViewPager extends LinearLayout {

    private LayoutInflater mInflater;
    private ViewPager vpGuide;
    private List<View> guideImgList;
    private GuidePagerAdapter mAdapter;
    private TextView tvExperience;//立即体验
    private OnExperienceEventListener experienceEventListener;
    private LinearLayout dotLL;
    private List<ImageView> dotImgList;
    /**
     * Index of the dot currently drawn as selected. setData resets it to 0 so it matches the first
     * page.
     */
    private int mOldPos = 0;
    private Context mContext;
    private View mChildView;
    private int mDotRadius; //圆点半径
    private int mDotMargin; //左右两圆点外边距
    /**
     * Sets the number of dots and identifies the last page. The adapter's count comes from the
     * size of guideImgList instead.
     */
    private int mPageCount = 3; //默认的viewpager页面数量
    private int mDotSelectedBackground = R.drawable.bg_point_selected; //小圆点选中时的背景资源
    private int mDotUnselectedBackground = R.drawable.bg_point_unselected; //小圆点未选中的背景资源
    private List<Integer> resIdList;

    public AppGuideViewPager(Context context) {
        this(context, null);
    }

    public AppGuideViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        mDotRadius = DensityUtil.dip2px(mContext, 10);
        mDotMargin = DensityUtil.dip2px(mContext, 4);

        addChildView();
    }

    private void addChildView() {
        mInflater = LayoutInflater.from(mContext);
        mChildView = mInflater.inflate(R.layout.layout_guide, null);
        vpGuide = mChildView.findViewById(R.id.vpGuide);
        dotLL = mChildView.findViewById(R.id.llDot);
        tvExperience = mChildView.findViewById(R.id.btnExperience);

        tvExperience.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button does nothing until a listener has been set.
                if (experienceEventListener != null) {
                    experienceEventListener.onExperience();
                }
            }
        });
        addView(mChildView);
        // Hidden at start; it appears only when the last page is selected.
        tvExperience.setVisibility(View.GONE);
    }


    /**
     * Order matters: the dots must exist before the page listener can index dotImgList, and the
     * page list must be filled before the adapter is attached so getCount sees three pages.
     */
    public void setData() {
        initDots();

        addPagerView();

        initAdapter();

        addOnPagerListener();
    }

    private void addOnPagerListener() {
        mOldPos = 0;
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // With mPageCount 3 this is position 2. The button restarts from alpha 0 on each
                // selection of the last page, so the fade repeats after paging back and forth.
                if (position == mPageCount - 1) {
                    tvExperience.setVisibility(VISIBLE);
                    tvExperience.setAlpha(0);
                    tvExperience.animate().setDuration(500).alpha(1f).setInterpolator
                            (new AccelerateDecelerateInterpolator()).start();
                } else {
                    tvExperience.setVisibility(GONE);
                }

                //更新小圆点背景
                dotImgList.get(mOldPos).setBackgroundResource(mDotUnselectedBackground);
                dotImgList.get(position).setBackgroundResource(mDotSelectedBackground);

                // Updated only after both background calls so the next selection clears this dot.
                mOldPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initAdapter() {
        // The adapter is created once and then set on the pager again. It reads guideImgList
        // directly, so it shows whatever that list currently holds.
        if (mAdapter == null) {
            mAdapter = new GuidePagerAdapter();
        }

        vpGuide.setAdapter(mAdapter);
        vpGuide.setCurrentItem(0);
    }

    private void addPagerView() {

        // The list is cleared rather than replaced, so the existing adapter keeps reading the same
        // list object.
        if (guideImgList == null) {
            guideImgList = new ArrayList<>();
        } else {
            guideImgList.clear();
        }

        guideImgList.add(mInflater.inflate(R.layout.guide_one, null));
        guideImgList.add(mInflater.inflate(R.layout.guide_two, null));
        guideImgList.add(mInflater.inflate(R.layout.guide_three, null));

    }

    private void initDots() {
        if (dotImgList == null) {
            dotImgList = new ArrayList<>();
        } else {
            dotImgList.clear();
        }

        // Old dots are removed so that a second setData does not leave extra dots in the row.
        if (dotLL.getChildCount() > 0) {
            dotLL.removeAllViews();
        }

        for (int i = 0; i < mPageCount; i++) {
            ImageView dotImg = new ImageView(mContext);
            // mDotRadius is used for both the width and the height of each dot view, and
            // mDotMargin on both sides. Two neighbouring dots are therefore 2 * mDotMargin apart.
            LayoutParams dotParams = new LayoutParams(mDotRadius, mDotRadius);
            dotParams.setMargins(mDotMargin, 0, mDotMargin, 0);
            dotImg.setLayoutParams(dotParams);

            // The first dot is marked here because the page listener is added only after the pager
            // is set to item 0, so it gets no selection event for that page.
            if (i == 0) {
                dotImg.setBackgroundResource(mDotSelectedBackground);
            } else {
                dotImg.setBackgroundResource(mDotUnselectedBackground);
            }

            dotImgList.add(dotImg);
            dotLL.addView(dotImg);
        }
    }

    public void setOnExperienceEventListener(OnExperienceEventListener listener) {
        this.experienceEventListener = listener;
    }

    public interface OnExperienceEventListener {
        void onExperience();
    }


    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Zero until setData has filled the list.
            return guideImgList == null ? 0 : guideImgList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in guideImgList, so the same view
            // can be added again when its page comes back into range.
            container.removeView(guideImgList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = guideImgList.get(position);
            container.addView(itemView, 0);

            // The page view itself is returned as the page key, which isViewFromObject matches by
            // identity.
            return guideImgList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
