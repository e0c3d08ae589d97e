/*
 * Parses the whole response body text with Double.valueOf; malformed text throws
 * NumberFormatException, while leading and trailing whitespace is tolerated.
 */
package converters;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

final class DoubleResponseConverter implements Converter<ResponseBody, Double> {
  static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

  @Override public Double convert(ResponseBody value) throws IOException {
    return Double.valueOf(value.string());
  }
}
