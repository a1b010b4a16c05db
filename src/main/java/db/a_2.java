/*
 * A deprecated View that never draws and hides itself when created. It sizes itself from its
 * minimum size and the parent's measure specs.
 */
package db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Deprecated
public class a_2 extends View {
  @Deprecated
  public a_2(@NonNull Context context) {
    this(context, null);
  }

  @Deprecated
  public a_2(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Deprecated
  public a_2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Only VISIBLE becomes INVISIBLE; a GONE view stays GONE, and an INVISIBLE one still takes
    // layout space.
    if (getVisibility() == View.VISIBLE) {
      setVisibility(View.INVISIBLE);
    }
  }

  @Override
  @Deprecated
  @SuppressLint("MissingSuperCall")
  public void draw(Canvas canvas) {
  }

  @Deprecated
  @Override
  public void onMeasure(int suggestedMeasuredWidth, int suggestedMeasuredHeight) {
    // Despite their names, the parameters are measure specs, decoded by a.
    setMeasuredDimension(a(getSuggestedMinimumWidth(), suggestedMeasuredWidth),
        a(getSuggestedMinimumHeight(), suggestedMeasuredHeight));
  }

  /**
   * Resolves one dimension: UNSPECIFIED keeps the suggested minimum, AT_MOST caps it at the spec
   * size, and EXACTLY uses the spec size. For example, a minimum of 50 under AT_MOST 30 gives 30.
   */
  public static int a(int suggestedSpecSize, int measureSpec) {
    int result = suggestedSpecSize;
    int specMode = View.MeasureSpec.getMode(measureSpec);
    int specSize = View.MeasureSpec.getSize(measureSpec);

    switch (specMode) {
      case View.MeasureSpec.UNSPECIFIED:
        result = suggestedSpecSize;
        break;

      case View.MeasureSpec.AT_MOST:
        result = Math.min(suggestedSpecSize, specSize);
        break;

      case View.MeasureSpec.EXACTLY:
        result = specSize;
        break;
    }

    return result;
  }
}
