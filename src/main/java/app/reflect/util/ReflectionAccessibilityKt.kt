/*
 * Checks and changes Java reflection accessibility for a Kotlin callable. It resolves the callable
 * to its Java members (backing field, getter, setter, method, constructor and the default caller's
 * member) and applies the check or the update to each one it finds. Both functions branch on the
 * callable's kind in the same order. Members that resolve to null are skipped, and unrecognised
 * callable kinds throw UnsupportedOperationException.
 */
package app.reflect.util

import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import reflect.KCallableSupport

/**
 * Returns false at the first resolved Java member that is not accessible. Null members are
 * skipped, so a callable with no Java members at all counts as accessible.
 */
public val KCallable<*>.isAccessible: Boolean
  get() {
    // Branch order matters. KMutableProperty is tested before KProperty because it is a subtype,
    // and the getter and setter cases come before KFunction because accessors are functions too.
    // Reordering would send them to a less specific branch that checks fewer members.
    when {
      this is KMutableProperty<*> -> {
        val field: Field? = this.javaField
        if (field != null) {
          // Property not accessible if backing field is not accessible
          if (!field.isAccessible) return false
        }

        val get: Method? = this.javaGetter
        if (get != null) {
          if (!get.isAccessible) return false
        }
        val set: Method? = this.javaSetter
        if (set != null) {
          if (!set.isAccessible) return false
        }
      }
      this is KProperty<*> -> {
        // Property not accessible if backing field is not accessible
        val field: Field? = this.javaField
        if (field != null) {
          if (!field.isAccessible) return false
        }
        val get: Method? = this.javaGetter
        if (get != null) {
          if (!get.isAccessible) return false
        }
      }
      this is KProperty.Getter<*> -> {
        // Checks the owning property's backing field and the getter's own method
        val field: Field? = property.javaField
        if (field != null) {
          if (!field.isAccessible) return false
        }
        val get: Method? = this.javaMethod
        if (get != null) {
          if (!get.isAccessible) return false
        }
      }
      this is KMutableProperty.Setter<*> -> {
        // Checks the owning property's backing field and the setter's own method
        val field: Field? = property.javaField
        if (field != null) {
          if (!field.isAccessible) return false
        }
        val set: Method? = this.javaMethod
        if (set != null) {
          if (!set.isAccessible) return false
        }
      }
      // A plain function may resolve to a method, a constructor or neither. The default caller's
      // member is checked as well, so the function counts as accessible only if that member is
      // too.
      this is KFunction<*> -> {
        val function: Method? = this.javaMethod
        if (function != null) {
          if (!function.isAccessible) return false
        }
        // Member behind the callable's default caller
        val callerMember = KCallableSupport.callableImpl(this)?.defaultCaller?.member as? AccessibleObject
        if (callerMember != null) {
          if (!callerMember.isAccessible) return false
        }
        val construct: Constructor<*>? = this.javaConstructor
        if (construct != null) {
          if (!construct.isAccessible) return false
        }
      }
      else -> throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
    }
    return true
  }

/**
 * Mirrors isAccessible branch for branch, touching the same Java members in the same order, so a
 * change to one function's handling of a callable kind needs the matching change in the other.
 */
public fun KCallable<*>.setAccessible(value: Boolean): Unit {
  when {
    // As in the check, mutable properties must match before read-only ones so that the setter is
    // included along with the field and getter.
    this is KMutableProperty<*> -> {
      val field: Field? = this.javaField
      if (field != null) {
        field.isAccessible = value
      }
      val get: Method? = this.javaGetter
      if (get != null) {
        get.isAccessible = value
      }
      val set: Method? = this.javaSetter
      if (set != null) {
        set.isAccessible = value
      }
    }
    this is KProperty<*> -> {
      val field: Field? = this.javaField
      if (field != null) {
        field.isAccessible = value
      }
      val get: Method? = this.javaGetter
      if (get != null) {
        get.isAccessible = value
      }
    }
    this is KProperty.Getter<*> -> {
      // Updates the owning property's backing field and the getter's own method
      val field: Field? = property.javaField
      if (field != null) {
        field.isAccessible = value
      }
      val get: Method? = this.javaMethod
      if (get != null) {
        get.isAccessible = value
      }
    }
    this is KMutableProperty.Setter<*> -> {
      // Updates the owning property's backing field and the setter's own method
      val field: Field? = property.javaField
      if (field != null) {
        field.isAccessible = value
      }
      val set: Method? = this.javaMethod
      if (set != null) {
        set.isAccessible = value
      }
    }
    this is KFunction<*> -> {
      val function: Method? = this.javaMethod
      if (function != null) {
        function.isAccessible = value
      }
      // The default caller's member is always made accessible
      val callerMember = KCallableSupport.callableImpl(this)?.defaultCaller?.member as? AccessibleObject
      if (callerMember != null) {
        callerMember.isAccessible = true
      }
      val construct: Constructor<*>? = this.javaConstructor
      if (construct != null) {
        construct.isAccessible = value
      }
    }
    else -> throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
  }
}
