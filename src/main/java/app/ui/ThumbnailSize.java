/*
 * Computes thumbnail cell sizes once, at class load, from DisplayUtils' context, so that context
 * must be available before first access.
 */
package app.ui;

import util.DisplayUtils;

public class ThumbnailSize{
	  public static final int screenWidth = DisplayUtils
				 .getContext()
				 .getResources()
				 .getDisplayMetrics().widthPixels - DisplayUtils.dpToPx(35)*2;
	  public static final int frameWidth = screenWidth/10;
	  public static final int frameHeight = DisplayUtils.dpToPx(50);
}
