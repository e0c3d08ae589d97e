/*
 * Checks whether a function descriptor's return type is one specific Kotlin built-in type. Each
 * nested object supplies a display name and a function that picks that type from the built-ins.
 * The description turns the display name into a message.
 */
package app.types.check

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.builtIns
import kotlin.reflect.jvm.internal.impl.types.KotlinType

sealed class ReturnTypeChecker(
    private val name: String,
    private val typeProvider: (KotlinBuiltIns) -> KotlinType
) : CheckinStatesRepository {

    /**
     * For IntReturnType this reads "must return Int".
     */
    override val description = "must return $name"

    /**
     * The expected type comes from the descriptor's own built-ins and is compared by equality, so
     * any other return type fails.
     */
    override fun isValidReturnType(functionDescriptor: FunctionDescriptor): Boolean =
        functionDescriptor.returnType == typeProvider(functionDescriptor.builtIns)

    object IntReturnType : ReturnTypeChecker("Int", KotlinBuiltIns::intType)
    object BooleanReturnType : ReturnTypeChecker("Boolean", KotlinBuiltIns::booleanType)
    object UnitReturnType : ReturnTypeChecker("Unit", KotlinBuiltIns::unitType)
}
