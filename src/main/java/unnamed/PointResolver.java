/*
 * Interface that resolves a point from source data and a point index.
 */
package unnamed;

import android.graphics.PointF;

public interface PointResolver {
    PointF resolvePoint(PointSourceData source, int pointIndex);
}
