/*
 * Abstract float property on an arbitrary target object: subclasses read and write the value and
 * build a Path between two values for given progress fractions.
 */
package app.media;

import android.graphics.Path;

public abstract class PathProperty{

		public PathProperty(){}

		/**
		 * The name argument is discarded; no field stores it.
		 */
		public PathProperty(String name){}

		public abstract float getValue(Object object);
		public abstract void setValue(Object object,float value);
		public abstract Path createPath(
				  float from,
				  float to,
				  float currentFraction,
				  float totalFraction
		);
}
