/*
 * Adapts an Animatable to the AnimationBase start and stop calls, choosing the call path by kind.
 * Kind 0 calls the Animatable interface directly; any other kind first casts the drawable to
 * AnimatedVectorDrawableCompat, so for those kinds the constructor must receive one, or start and
 * stop throw ClassCastException.
 */
package app.drawable;

import android.graphics.drawable.Animatable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import transition.AnimationBase;

public final class AnimatableController extends AnimationBase {

    public final int kind;
    public final Animatable drawable;

    public AnimatableController(Animatable animatable, int kind) {
        super();
        this.kind = kind;
        this.drawable = animatable;
    }

    @Override // transition.AnimationBase
    public final void start() {
        switch (this.kind) {
            case 0:
                this.drawable.start();
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.drawable).start();
                return;
        }
    }

    @Override // transition.AnimationBase
    public final void stop() {
        switch (this.kind) {
            case 0:
                this.drawable.stop();
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.drawable).stop();
                return;
        }
    }
}
