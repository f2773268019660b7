// Stand-in for InkPageIndicator: a row of plain dots, the current page's dot highlighted.
package com.pixelcan.inkpageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** Draws one dot per page of the ViewPager it follows; no ink animation, no custom attributes. */
public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotDiameter;
    private final float gap;
    private ViewPager viewPager;
    private int pageCount;
    private int currentPage;

    public InkPageIndicator(Context context) {
        this(context, null, 0);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InkPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        dotDiameter = 8 * density;
        gap = 12 * density;
        unselectedPaint.setColor(0x8AFFFFFF);
        selectedPaint.setColor(0xFFFFFFFF);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        // The page count is read here, and again only when a page is selected; the library also
        // registers on the adapter and follows its data changes.
        pageCount = adapter == null ? 0 : adapter.getCount();
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(pageCount * dotDiameter + Math.max(0, pageCount - 1) * gap);
        int width = resolveSize(wanted + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(dotDiameter) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) {
            return;
        }
        float radius = dotDiameter / 2;
        float total = pageCount * dotDiameter + (pageCount - 1) * gap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            float centerX = left + radius + i * (dotDiameter + gap);
            canvas.drawCircle(centerX, centerY, radius, i == currentPage ? selectedPaint : unselectedPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count != pageCount) {
            pageCount = count;
            requestLayout();
        }
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
