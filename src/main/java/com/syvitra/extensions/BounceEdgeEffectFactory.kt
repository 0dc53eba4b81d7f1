package com.syvitra.extensions

import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

/** Share of the list height the list moves per unit of pull. */
private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 0.2f

/** Share of a fling's velocity the list keeps when it hits an edge. */
private const val FLING_TRANSLATION_MAGNITUDE = 0.5f

/**
 * Replaces the overscroll glow of a vertical list with a bounce: pulling past an edge moves the
 * whole list, and on release (or when a fling hits the edge) a spring brings it back.
 */
class BounceEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
        // Pulling down at the top moves the list down; pulling up at the bottom moves it up.
        val sign = if (direction == DIRECTION_BOTTOM) -1 else 1

        return object : EdgeEffect(recyclerView.context) {

            private var translationAnim: SpringAnimation? = null

            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                handlePull(deltaDistance)
            }

            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                handlePull(deltaDistance)
            }

            private fun handlePull(deltaDistance: Float) {
                recyclerView.translationY +=
                    sign * recyclerView.height * deltaDistance * OVERSCROLL_TRANSLATION_MAGNITUDE
                translationAnim?.cancel()
            }

            override fun onRelease() {
                super.onRelease()
                if (recyclerView.translationY != 0f) {
                    translationAnim = createAnim().also { it.start() }
                }
            }

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                translationAnim?.cancel()
                translationAnim = createAnim()
                    .setStartVelocity(sign * velocity * FLING_TRANSLATION_MAGNITUDE)
                    .also { it.start() }
            }

            /**
             * Nothing is drawn: the moving list is the only overscroll feedback.
             */
            override fun draw(canvas: Canvas): Boolean = false

            override fun isFinished(): Boolean = translationAnim?.isRunning != true

            private fun createAnim() =
                SpringAnimation(recyclerView, SpringAnimation.TRANSLATION_Y).setSpring(
                    SpringForce().setFinalPosition(0f)
                        .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
                        .setStiffness(SpringForce.STIFFNESS_LOW)
                )
        }
    }
}
