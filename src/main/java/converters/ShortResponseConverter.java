/*
 * Parses the response body text with Short.valueOf; non-numeric text or values outside
 * -32768..32767 throw NumberFormatException.
 */
package converters;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

final class ShortResponseConverter implements Converter<ResponseBody, Short> {
  static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

  @Override public Short convert(ResponseBody value) throws IOException {
    return Short.valueOf(value.string());
  }
}
