package app.kotlin.builtins

import O7.A_2
import O7.T_2
import R7.L_2

class CloneMethodDescriptor(storageManager: D8.m_2, containingClass: O7.e_2) :
    x8.e_2(storageManager, containingClass) {

    companion object {
        val cloneName = n8.f_2.n("clone")
    }

    /**
     * Each call builds a new clone function declared on b, with OPEN modality and empty lists for
     * the three list arguments. It is returned wrapped by m6.d_2.m.
     */
    override fun h(): List<O7.u_2> {
        return L_2.b1(b, cloneName, O7.b_2.a_2.DECLARATION, T_2.a).apply {
            d1(
                null,
                this@CloneMethodDescriptor.b.K0(),
                emptyList(),
                emptyList(),
                emptyList(),
                u8.c_2.e(this@CloneMethodDescriptor.b).e(),
                A_2.OPEN,
                O7.q_2.c
            )
        }.let { m6.d_2.m(it) }
    }
}
