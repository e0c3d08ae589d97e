/*
 * Parses the whole response body as text into a Boolean; Boolean.valueOf yields true only for
 * "true" in any case, and false for anything else.
 */
package converters;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

final class BooleanResponseConverter implements Converter<ResponseBody, Boolean> {
  static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

  @Override public Boolean convert(ResponseBody value) throws IOException {
    return Boolean.valueOf(value.string());
  }
}
