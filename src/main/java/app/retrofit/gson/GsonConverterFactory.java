package app.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Factory for Gson-backed converters. Every converter it creates shares the one Gson instance, so
 * that instance's settings apply to both request and response bodies.
 */
public final class GsonConverterFactory extends Converter.Factory {

  /**
   * Creates a new instance backed by a default {@link Gson}.
   *
   * @return the GsonConverterFactory
   */
  public static GsonConverterFactory create() {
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
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    // The annotations and the last argument are never consulted; the adapter depends only on the
    // declared type and is reused for every value this converter handles.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }

}
