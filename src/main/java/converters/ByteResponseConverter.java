/*
 * Reads the response body as text and parses it with Byte.valueOf, which throws
 * NumberFormatException for non-numeric text or values outside -128..127.
 */
package converters;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

final class ByteResponseConverter implements Converter<ResponseBody, Byte> {
  static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

  @Override public Byte convert(ResponseBody value) throws IOException {
    return Byte.valueOf(value.string());
  }
}
