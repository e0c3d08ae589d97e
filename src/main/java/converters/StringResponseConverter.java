/*
 * Returns the response body decoded as a String, unchanged, so an empty body yields an empty
 * string.
 */
package converters;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

final class StringResponseConverter implements Converter<ResponseBody, String> {
  static final StringResponseConverter INSTANCE = new StringResponseConverter();

  @Override public String convert(ResponseBody value) throws IOException {
    return value.string();
  }
}
