/*
 * Lays its children side by side, each one display width wide, and pages between them by scrolling
 * the group itself. A horizontal drag past the touch slop takes the gesture from the children and
 * moves the scroll offset, clamped to the pages. On lift, fling speed or the nearest page picks
 * the target, and the Scroller animates there one frame at a time through computeScroll.
 * currentScreen is the state that layout, snapping and setCurrentScreen all share.
 */
package com.torvirix.axibox.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal pager: its children stand side by side, one screen wide each, and a drag or a fling
 * moves to the previous or next one. The listener is told the screen that a swipe settles on.
 */
public class RealViewSwitcher extends ViewGroup {

	public interface OnScreenSwitchListener {
		void onScreenSwitched(int screen);
	}

	// A fling faster than this, in pixels per second, always moves one screen.
	private static final int SNAP_VELOCITY = 1000;

	private final Scroller scroller;
	private final int touchSlop;
	private VelocityTracker velocityTracker;
	private OnScreenSwitchListener onScreenSwitchListener;
	private int currentScreen = 0;
	private float lastMotionX;
	private boolean dragging = false;

	public RealViewSwitcher(Context context) {
		super(context);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnScreenSwitchListener(OnScreenSwitchListener onScreenSwitchListener) {
		this.onScreenSwitchListener = onScreenSwitchListener;
	}

	/**
	 * Shows the given screen at once, kept within the children.
	 */
	public void setCurrentScreen(int screen) {
		// With no children, getChildCount() - 1 is -1, and the outer max turns the index into 0.
		currentScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
		// Stops any running snap, so computeScroll cannot carry the view away from the screen just
		// set.
		scroller.forceFinished(true);
		scrollTo(currentScreen * getPageWidth(), 0);
	}

	private int getPageWidth() {
		// Measuring, layout and scrolling all step by the display width, whatever the view's own
		// width is.
		return getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each child is measured exactly one page wide, and the pager's height is that of its
		// tallest child.
		int pageSpec = MeasureSpec.makeMeasureSpec(getPageWidth(), MeasureSpec.EXACTLY);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(pageSpec, heightMeasureSpec);
			height = Math.max(height, child.getMeasuredHeight());
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
			left += getPageWidth();
		}
		// Layout does not jump while a snap is animating; otherwise it realigns the scroll, e.g.
		// screen 2 on a 1080 px display gives scrollX 2160.
		if (scroller.isFinished()) {
			scrollTo(currentScreen * getPageWidth(), 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastMotionX = ev.getX();
			// A touch that lands while a snap is still moving is taken at once, so the finger
			// catches the moving pages.
			dragging = !scroller.isFinished();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastMotionX) > touchSlop) {
			// lastMotionX is not updated here, so the slop is measured from the down point.
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			lastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// E.g. 3 children at 1080 px allow scrollX from 0 to 2160, so a drag never shows empty
			// space past the first or last page.
			int maxScroll = Math.max(0, (getChildCount() - 1) * getPageWidth());
			int scrollX = getScrollX() + (int) (lastMotionX - x);
			scrollTo(Math.max(0, Math.min(scrollX, maxScroll)), 0);
			lastMotionX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 1000 gives pixels per second, the unit of SNAP_VELOCITY; a positive velocity means
			// the finger moved right, toward the previous screen.
			velocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) velocityTracker.getXVelocity();
			int pageWidth = getPageWidth();
			if (velocityX > SNAP_VELOCITY && currentScreen > 0) {
				snapToScreen(currentScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY && currentScreen < getChildCount() - 1) {
				snapToScreen(currentScreen + 1);
			} else {
				// Rounds to the nearest page: scrollX 1700 at width 1080 gives (1700 + 540) / 1080
				// = 2.
				snapToScreen((getScrollX() + pageWidth / 2) / pageWidth);
			}
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			break;
		}
		return true;
	}

	private void snapToScreen(int screen) {
		currentScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
		int delta = currentScreen * getPageWidth() - getScrollX();
		// The duration in milliseconds equals the distance in pixels, so a 300 px snap takes 300
		// ms.
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		invalidate();
		// The listener is told on every snap, even back to the same screen, and before the
		// animation ends.
		if (onScreenSwitchListener != null) {
			onScreenSwitchListener.onScreenSwitched(currentScreen);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			// Asks for another frame until the Scroller reports that the scroll is done.
			postInvalidate();
		}
	}
}
