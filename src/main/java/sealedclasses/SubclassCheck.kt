package sealedclasses

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.resolve.DescriptorUtils

/**
 * True when this class names [superclass] among its direct supertypes.
 */
internal fun ClassDescriptor.isSubclass(superclass: ClassDescriptor): Boolean =
    DescriptorUtils.isDirectSubclass(this, superclass)
