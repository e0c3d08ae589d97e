package app.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import ga1.e_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import og1.f_2;

import p91.c0_2;
import p91.x_2;

/**
 * Serialises a value to a JSON request body, always declared and encoded as UTF-8.
 */
final class GsonRequestBodyConverter<T> implements f_2<T, c0_2> {
  private static final x_2 MEDIA_TYPE = x_2.e("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public c0_2 a(T value) throws IOException {
    e_2 buffer = new e_2();
    // The writer's charset must stay UTF-8 to match the charset named in MEDIA_TYPE.
    Writer writer = new OutputStreamWriter(buffer.c0(), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing the JsonWriter also closes and flushes the OutputStreamWriter. Without that,
    // characters still held in the writer would be missing from the buffer read below.
    jsonWriter.close();
    return c0_2.c(MEDIA_TYPE, buffer.X0());
  }
}
