/*
 * Stand-in for greendroid.widget.PageIndicator of the GreenDroid library, which no package
 * registry serves. A small working replacement written from the pages' calls: it draws
 * dotCount dots in a row (circles, or squares for any other dot type), the active one in another
 * colour, placed by its gravity.
 */
package greendroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

public class PageIndicator extends View {

	public static final int DOT_TYPE_CIRCLE = 0;

	private static final int DOT_SIZE = 8;
	private static final int DOT_SPACING = 6;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int dotCount;
	private int dotType = DOT_TYPE_CIRCLE;
	private int activeDot;
	private int gravity = Gravity.CENTER;

	public PageIndicator(Context context) {
		super(context);
	}

	public void setDotCount(int dotCount) {
		this.dotCount = dotCount;
		invalidate();
	}

	public void setDotType(int dotType) {
		this.dotType = dotType;
		invalidate();
	}

	public void setActiveDot(int activeDot) {
		this.activeDot = activeDot;
		invalidate();
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float density = getResources().getDisplayMetrics().density;
		int size = (int) (DOT_SIZE * density);
		int spacing = (int) (DOT_SPACING * density);
		int width = dotCount * size + Math.max(0, dotCount - 1) * spacing;
		Rect container = new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
				getHeight() - getPaddingBottom());
		Rect row = new Rect();
		Gravity.apply(gravity, width, size, container, row);
		for (int i = 0; i < dotCount; i++) {
			paint.setColor(i == activeDot ? Color.parseColor("#009EE0") : Color.WHITE);
			float left = row.left + i * (size + spacing);
			if (dotType == DOT_TYPE_CIRCLE) {
				canvas.drawCircle(left + size / 2f, row.top + size / 2f, size / 2f, paint);
			} else {
				canvas.drawRect(left, row.top, left + size, row.top + size, paint);
			}
		}
	}
}
