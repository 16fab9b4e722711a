package app.predicates

import E8.u0_2

import O7.X_2
import O7.Y_2

object ClassOrInterfacePredicate : (u0_2) -> Boolean {
    override fun invoke(it: u0_2): Boolean {
        val classifier = it.M0().p()
        // A null classifier or any other type yields false.
        return classifier is X_2 || classifier is Y_2
    }
}
