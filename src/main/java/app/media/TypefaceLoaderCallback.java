/*
 * Callback for a typeface load: the loader can poll isCancelled, then reports a Typeface, with
 * whether the request was synchronous, or an integer failure code.
 */
package app.media;

import android.graphics.Typeface;

public abstract class TypefaceLoaderCallback{

	public abstract boolean isCancelled();

	public abstract void onFontFailed(int onFontFailedErrorCode);

	public abstract void onFontLoaded(
			  Typeface typeface,
			  boolean isRequestForSynchronousCall
	);
}
