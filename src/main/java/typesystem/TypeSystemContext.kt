/*
 * Declares the queries and conversions a type checker needs over the marker types. These cover
 * nullability tests, flexible lower and upper bounds, type arguments and parameters by index,
 * constructor properties, and captured and literal types. It extends TypeEqualityChecker, so every
 * implementation must also supply areIdentical. No method has a body here, and every answer comes
 * from the implementing class.
 */
package typesystem

import descriptors.TypeScope
import inference.CapturedTypeData
import inference.SubtypeCapture
import types.FlexibleType
import types.NotNullType
import types.SimpleType
import types.TypeConstructorHolder
import types.TypeList
import types.TypeSubstitution
import types.UnwrappedType

interface TypeSystemContext : TypeEqualityChecker {
    fun isMarkedNullable(type: TypeReference): Boolean

    /**
     * Takes an ArrayList<*>, so the compiler does not check the element type of the list being
     * intersected.
     */
    fun intersectTypes(types: ArrayList<*>): UnwrappedType

    fun isStubType(type: TypeReference): Boolean

    /**
     * Index-based argument access; it pairs with listSize, which reports the size of the same
     * TypeArgumentList.
     */
    fun getArgument(list: TypeArgumentList, index: Int): TypeArgument

    fun asFlexibleType(type: TypeElement): FlexibleType

    fun areEqualConstructors(first: TypeConstructor, second: TypeConstructor): Boolean

    fun toTypeList(type: TypeElement): TypeList

    fun isNullableType(type: TypeElement): Boolean

    fun isError(type: TypeElement): Boolean

    fun captureData(type: TypeReference): CapturedTypeData

    fun upperBoundCount(parameter: TypeParameter): Int

    fun isPrimitive(type: TypeReference): Boolean

    fun isDynamic(type: TypeElement): Boolean

    fun isClassType(type: TypeReference): Boolean

    /**
     * lowerBoundOf and upperBoundOf accept any TypeElement and return a TypeReference. lowerBound
     * and upperBound, by contrast, take a BoundedType and return a SimpleType.
     */
    fun lowerBoundOf(type: TypeElement): TypeReference

    fun supertypes(constructor: TypeConstructor): Collection<TypeElement>

    fun isClassConstructor(constructor: TypeConstructor): Boolean

    fun hasFlexibleNullability(type: TypeElement): Boolean

    fun isDenotable(constructor: TypeConstructor): Boolean

    /**
     * The return type is a non-null enum, so the answer is always FOR_SUBTYPING, FOR_INCORPORATION
     * or FROM_EXPRESSION.
     */
    fun boundKind(type: CapturedType): BoundKind

    fun upperBoundOf(type: TypeElement): TypeReference

    fun lowerBound(type: BoundedType): SimpleType

    fun isSingleClassifierType(type: TypeReference): Boolean

    fun asSimpleType(type: TypeReference): SimpleType

    fun withNullability(type: TypeReference, nullable: Boolean): SimpleType

    fun asArgumentList(type: TypeReference): TypeArgumentList

    fun upperBound(type: BoundedType): SimpleType

    fun argumentsCount(type: TypeElement): Int

    fun lowerBoundIfFlexible(type: TypeElement): SimpleType

    fun isStarProjection(argument: TypeArgument): Boolean

    fun asCapturedType(type: TypeReference): CapturedType

    fun unwrapType(type: TypeElement): UnwrappedType

    fun typeConstructor(type: TypeReference): TypeConstructorHolder

    fun hasRecursiveBounds(parameter: TypeParameter, constructor: TypeConstructor): Boolean

    fun getTypeArgument(type: TypeElement, index: Int): TypeArgument

    fun getParameter(constructor: TypeConstructor, index: Int): TypeParameter

    /**
     * Returns a NotNullType, whereas makeNotNull returns a plain TypeElement.
     */
    fun asNotNullType(type: TypeReference): NotNullType

    fun typeConstructorOf(type: TypeElement): TypeConstructor

    fun isLiteralType(type: TypeElement): Boolean

    fun literalSupertypes(type: TypeReference): Set<*>

    fun substitutionOf(constructor: ClassifierType): TypeSubstitution

    fun listSize(list: TypeArgumentList): Int

    fun isIntersection(constructor: TypeConstructor): Boolean

    /**
     * Variance comes back as a plain Int, and this interface defines no mapping of its values.
     */
    fun varianceOf(argument: TypeArgument): Int

    /**
     * Returns nothing, so its outcome can only show through side effects or a thrown exception.
     */
    fun verifyConstructor(type: TypeReference, constructor: TypeConstructor)

    fun typeOf(argument: TypeArgument): UnwrappedType

    fun isNothing(type: TypeReference): Boolean

    fun isMarkedNotNull(type: TypeReference): Boolean

    fun isNothingConstructor(constructor: TypeConstructor): Boolean

    fun originalOf(type: ExpandedType): SimpleType

    fun isFinalClass(constructor: TypeConstructor): Boolean

    fun scopeOf(constructor: DescriptorTypeConstructor): TypeScope

    fun getArgumentOrNull(type: TypeReference, index: Int): TypeArgument

    fun isAnyConstructor(constructor: TypeConstructor): Boolean

    fun lowerTypeOf(type: CapturedType): UnwrappedType

    fun parametersCount(constructor: TypeConstructor): Int

    fun isLiteralConstructor(constructor: TypeConstructor): Boolean

    fun makeNotNull(type: TypeElement): TypeElement

    fun isProjectionNotNull(type: CapturedType): Boolean

    fun subtypeCapture(type: CapturedType): SubtypeCapture

    fun isLegacyCapture(type: CapturedType): Boolean
}
