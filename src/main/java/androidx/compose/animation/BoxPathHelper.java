package androidx.compose.animation;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxPathHelper {

  /**
   * Only the current point is set, so the path has no segments yet.
   */
  public static PathBuilder startPath(float x, float y) {
    PathBuilder path = new PathBuilder();
    path.moveTo(x, y);
    return path;
  }

  /**
   * Alignment is always top-start; after the policy is remembered, a group keyed by groupKey is
   * opened and left for the caller to end.
   */
  public static MeasurePolicy rememberTopStartBoxPolicy(Alignment.Companion companion, boolean propagateMinConstraints, Composer composer, int changed, int groupKey) {
    MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(companion.getTopStart(), propagateMinConstraints, composer, changed);
    composer.startReplaceableGroup(groupKey);
    return measurePolicy;
  }
}
