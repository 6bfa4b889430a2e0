/*
 * Layout for one repeated-zone item: it draws the item through the zone's shared renderer before
 * its child views.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

class ZoneRepeteeItemLayout extends FrameLayout
{
	final ZoneRepeteeItem	item;
	final WDZoneRepetee		repetee;

	ZoneRepeteeItemLayout(ZoneRepeteeItem item, Context context, WDZoneRepetee repetee)
	{
		super(context);

		this.item = item;
		this.repetee = repetee;
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		// The renderer runs before super.dispatchDraw, so the children draw over its background
		// and separators; pressed or selected is passed so it skips its background colour.
		item.zoneRepetee.renderer.drawRepeatedItem(canvas, item.position, item.isPressed() || item.isSelected());
		super.dispatchDraw(canvas);
	}
}
