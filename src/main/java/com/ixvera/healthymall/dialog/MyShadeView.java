/*
 * A FrameLayout that paints a fixed background color, then a circle at (mX, mY) with radius
 * mRadius, in pixels relative to the view. setCircleLocation moves the circle and invalidates, so
 * onDraw runs again with the new values.
 */
package com.ixvera.healthymall.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MyShadeView extends FrameLayout {

    private Paint mPaint;
    private int mX;
    private int mY;
    private int mRadius;

    public MyShadeView(Context context) {
        super(context);
        init();
    }

    public MyShadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyShadeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so a view built in code or inflated from XML starts with the
     * circle at 350, 300 and radius 80.
     */
    private void init() {
        this.setBackgroundColor(Color.parseColor("#62000000"));
        mX = 350;
        mY = 300;
        mRadius = 80;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // SRC_OVER is ordinary blending and the color stays the paint default, so the circle is
        // painted over the background.
        PorterDuffXfermode mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        mPaint.setXfermode(mXfermode);
        mPaint.setAntiAlias(true);
    }

    public void setCircleLocation(int x, int y, int radius) {
        mX = x;
        mY = y;
        mRadius = radius;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(mX, mY, mRadius, mPaint);

    }

}
