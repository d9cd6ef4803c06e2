/*
 * Builds the set of supported feature names once, when the class is initialized, from the shared
 * factory. Duplicate names collapse into one entry.
 */
package app.support;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SupportedFeatures {
	public static final HashSet features = new HashSet(
			Arrays.asList(BoundaryFactory.factory.getSupportedFeatures2()));

}
