package anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view half a turn about the vertical axis through (centerX, centerY), which shows it
 * mirrored left to right.
 */
public class FlipAnimation extends Animation {
    private final int centerX;
    private final int centerY;
    private final Camera camera = new Camera();

    public FlipAnimation(int centerX, int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        setDuration(500);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(180 * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
