/*
 * Parses the response body text with Integer.valueOf; "42" yields 42, while whitespace, decimals
 * or values beyond int range throw NumberFormatException.
 */
package converters;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

final class IntegerResponseConverter implements Converter<ResponseBody, Integer> {
  static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

  @Override public Integer convert(ResponseBody value) throws IOException {
    return Integer.valueOf(value.string());
  }
}
