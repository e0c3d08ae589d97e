/*
 * Retrofit converter factory that handles String and the eight primitive types, boxed or unboxed.
 * Request values of these types become plain-text bodies through one shared
 * ToStringRequestBodyConverter, while response bodies are parsed by a per-type singleton
 * converter. For any other type both methods return null, which tells Retrofit to ask the next
 * registered factory.
 */
package converters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class PrimitiveConverterFactory extends Converter.Factory {
  public static PrimitiveConverterFactory create() {
    return new PrimitiveConverterFactory();
  }

  /**
   * Private, so instances come only from create(); each call returns a new factory, which has no
   * state.
   */
  private PrimitiveConverterFactory() {
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // Types are compared by identity against Class objects, so a parameterized, array or wildcard
    // Type never matches and falls through to null.
    if (type == String.class
        || type == Boolean.class
        || type == Byte.class
        || type == Character.class
        || type == Double.class
        || type == Float.class
        || type == Integer.class
        || type == Long.class
        || type == Short.class
        || type == boolean.class
        || type == byte.class
        || type == char.class
        || type == double.class
        || type == float.class
        || type == int.class
        || type == long.class
        || type == short.class) {
      return ToStringRequestBodyConverter.INSTANCE;
    }
    return null;
  }

  @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    // Each branch accepts both the boxed class and its primitive counterpart and returns a shared
    // converter; for char the body must be exactly one character long.
    if (type == String.class) {
      return StringResponseConverter.INSTANCE;
    }
    if (type == Boolean.class || type == boolean.class) {
      return BooleanResponseConverter.INSTANCE;
    }
    if (type == Byte.class || type == byte.class) {
      return ByteResponseConverter.INSTANCE;
    }
    if (type == Character.class || type == char.class) {
      return CharacterResponseConverter.INSTANCE;
    }
    if (type == Double.class || type == double.class) {
      return DoubleResponseConverter.INSTANCE;
    }
    if (type == Float.class || type == float.class) {
      return FloatResponseConverter.INSTANCE;
    }
    if (type == Integer.class || type == int.class) {
      return IntegerResponseConverter.INSTANCE;
    }
    if (type == Long.class || type == long.class) {
      return LongResponseConverter.INSTANCE;
    }
    if (type == Short.class || type == short.class) {
      return ShortResponseConverter.INSTANCE;
    }
    return null;
  }
}
