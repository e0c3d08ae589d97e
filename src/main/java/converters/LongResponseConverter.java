/*
 * Parses the response body text with Long.valueOf; text with whitespace, decimals or values beyond
 * long range throws NumberFormatException.
 */
package converters;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

final class LongResponseConverter implements Converter<ResponseBody, Long> {
  static final LongResponseConverter INSTANCE = new LongResponseConverter();

  @Override public Long convert(ResponseBody value) throws IOException {
    return Long.valueOf(value.string());
  }
}
