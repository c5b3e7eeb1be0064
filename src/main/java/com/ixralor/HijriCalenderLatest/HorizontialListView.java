package com.ixralor.HijriCalenderLatest;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row that scrolls sideways and shows one view per adapter position, side by side.
 */
public class HorizontialListView extends HorizontalScrollView {

	/**
	 * A HorizontalScrollView takes only one direct child, so all items go into this row.
	 */
	private final LinearLayout row;

	public HorizontialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		addView(row);
	}

	/** Replaces the shown items with the adapter's views, one per position. */
	public void setAdapter(ListAdapter adapter) {
		row.removeAllViews();
		// Views are built once with no convertView. Later changes to the adapter show only after
		// another setAdapter call.
		for (int position = 0; position < adapter.getCount(); position++)
			row.addView(adapter.getView(position, null, row));
	}
}
