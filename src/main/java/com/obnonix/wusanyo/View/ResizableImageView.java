package com.obnonix.wusanyo.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {
	/**
	 * The constructor used when the view is inflated from a layout.
	 *
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the application environment.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 */
	public ResizableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizableImageView(Context context) {
		super(context);
	}

	/**
	 * Width comes from the parent's spec, and height keeps the drawable's aspect ratio, rounded
	 * up. Example: width 300 with a 200x100 drawable gives height 150. Without a drawable the
	 * default measuring applies.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();
		if (d != null) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = (int) Math
					.ceil((float) width * (float) d.getIntrinsicHeight()
							/ (float) d.getIntrinsicWidth());
			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

}
