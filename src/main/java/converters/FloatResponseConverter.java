package converters;

import java.io.IOException;

import og1.Converter;

import p91.ResponseBody;

final class FloatResponseConverter implements Converter<ResponseBody, Float> {
  static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

  @Override public Float convert(ResponseBody value) throws IOException {
    // Unparseable text throws NumberFormatException rather than IOException.
    return Float.valueOf(value.string());
  }
}
