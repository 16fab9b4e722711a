package app.scheduling

import E8.k_2

/**
 * Singleton of k_2 with an empty body, so all behaviour is inherited.
 */
internal object DefaultScheduler : k_2() {

}
