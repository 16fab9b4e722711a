package types.context

import O7.e_2

interface ClassDescriptorProvider : ReceiverContext {
    /**
     * ClassDescriptorHolder implements this and fixes its descriptor at construction.
     */
    val classDescriptor: e_2
}
