package app.chat.sync;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * Leading-margin span that draws a filled circular bullet in a chosen color, vertically centered
 * on the line.
 */
public class BulletSpan2 implements LeadingMarginSpan {
	public final int bulletColor;
	public static Path bulletPath;
	public final int radius;
	public final int gapWidth;
	
	public final boolean useBulletColor;

	/**
	 * Creates a bullet span with the given gap, radius and color.
	 */
	public BulletSpan2(int gap,int radius,int bulletColor) {
		this.gapWidth = gap;
		this.useBulletColor = true;
		this.bulletColor = bulletColor;
		this.radius = radius;
	}
	
	@Override
	public int getLeadingMargin(boolean first) {
		// Margin is the bullet diameter plus the gap. For example, radius 4 and gap 10 give 18 px.
		return 2 * radius + gapWidth;
	}

	@Override
	public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
			CharSequence text, int start, int end, boolean first, Layout layout) {
		// Draws only on the line where the span starts, so a wrapped paragraph gets a single
		// bullet.
		if (((Spanned) text).getSpanStart(this) != start) return;
		
		int oldcolor = 0;
		if (useBulletColor) {
			oldcolor = p.getColor();
			p.setColor(bulletColor);
		}

		Paint.Style oldstyle = p.getStyle();
		p.setStyle(Paint.Style.FILL);

		if (c.isHardwareAccelerated()) {
			// The path is static and shared by every instance, so it is rebuilt with this span's
			// radius before each draw.
			if (bulletPath == null) {
				bulletPath = new Path();
			}
			bulletPath.reset();
			// The cached path is slightly larger than the bullet radius.
			bulletPath.addCircle(0.0f, 0.0f, radius + 1.2f, Path.Direction.CW);

			c.save();
			// Moves the origin to the bullet center, because the cached path is centered on 0,0.
			c.translate(x + dir * radius, (top + bottom) / 2.0f);
			c.drawPath(bulletPath, p);
			c.restore();
		} else {
			c.drawCircle(x + dir * radius, (top + bottom) / 2.0f, radius, p);
		}

		// Restores the paint's color and style so text drawn afterwards is not affected.
		if (useBulletColor) {
			p.setColor(oldcolor);
		}

		p.setStyle(oldstyle);
	}
}
