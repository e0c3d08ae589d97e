/*
 * Wraps a mutable float state in a callback; each time it is invoked with an animatable, it passes
 * that animatable's current value and the state to updateSpinnerOffset.
 */
package app.lottery.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

internal class AnimateValueLambda : Function1<Animatable<Float,AnimationVector1D>,Unit>{
    private val animatedFloat : MutableState<Float>
    constructor(animatedFloat : MutableState<Float>){
        this.animatedFloat = animatedFloat
    }

    override fun invoke(animateTo : Animatable<Float,AnimationVector1D>){
        return updateSpinnerOffset(state = animatedFloat, to = animateTo.value)
    }

}
