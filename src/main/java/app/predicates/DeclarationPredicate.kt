package app.predicates

import E8.u0_2

import O7.X_2
import O7.Y_2

object DeclarationPredicate : (u0_2) -> Boolean {
    /**
     * Matches only a Y_2 classifier whose d_5() is an X_2; null is false.
     */
    override fun invoke(it: u0_2): Boolean {
        val classifier = it.M0().p()
        return classifier is Y_2 && classifier.d_5() is X_2
    }
}
