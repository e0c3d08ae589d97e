/*
 * Parses the whole response body text with Float.valueOf; malformed text throws
 * NumberFormatException, while leading and trailing whitespace is tolerated.
 */
package converters;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

final class FloatResponseConverter implements Converter<ResponseBody, Float> {
  static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

  @Override public Float convert(ResponseBody value) throws IOException {
    return Float.valueOf(value.string());
  }
}
