/*
 * Turns a response body of exactly one character into a Character; a body of any other length,
 * including an empty one, raises an IOException that names the actual length.
 */
package converters;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

final class CharacterResponseConverter implements Converter<ResponseBody, Character> {
  static final CharacterResponseConverter INSTANCE = new CharacterResponseConverter();

  @Override public Character convert(ResponseBody value) throws IOException {
    String body = value.string();
    if (body.length() != 1) {
      throw new IOException("Expected body of length 1 for Character conversion but was "
          + body.length());
    }
    return body.charAt(0);
  }
}
