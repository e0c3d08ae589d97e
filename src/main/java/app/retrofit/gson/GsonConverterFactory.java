package app.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import og1.f_2;
import og1.u;

import p91.c0_2;
import p91.e0_2;

/**
 * Factory for Gson-backed converters. Every converter it creates shares the one Gson instance, so
 * that instance's settings apply to both request and response bodies.
 */
public final class GsonConverterFactory extends f_2.a_2 {

  /**
   * Creates a new instance backed by a default {@link Gson}.
   *
   * @return the GsonConverterFactory
   */
  public static GsonConverterFactory f() {
    return create(new Gson());
  }

  /**
   * Creates an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
   *
   * @param gson the Gson instance to use
   * @return the GsonConverterFactory
   */
  public static GsonConverterFactory create(Gson gson) {
    // Null is rejected here, so a missing Gson fails when the factory is created rather than at
    // the first conversion.
    if (gson == null) throw new NullPointerException("gson == null");
    return new GsonConverterFactory(gson);
  }

  private final Gson gson;

  private GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public f_2<?, c0_2> c(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, u retrofit) {
    // The annotations and the last argument are never consulted; the adapter depends only on the
    // declared type and is reused for every value this converter handles.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public f_2<e0_2, ?> d(Type type, Annotation[] annotations,
      u retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }

}
