/*
 * Builds a text/plain UTF-8 request body from String.valueOf of any value, so 42 is sent as "42"
 * and null as "null".
 */
package converters;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class ToStringRequestBodyConverter<T> implements Converter<T, RequestBody> {
  /**
   * A single Object-typed instance serves every type, since convert relies only on String.valueOf.
   */
  static final ToStringRequestBodyConverter<Object> INSTANCE = new ToStringRequestBodyConverter<>();

  private static final MediaType PLAIN_TEXT =
      MediaType.get("text/plain; charset=UTF-8");

  private ToStringRequestBodyConverter() {
  }

  @Override public RequestBody convert(T value) throws IOException {
    return RequestBody.create(PLAIN_TEXT, String.valueOf(value));
  }
}
