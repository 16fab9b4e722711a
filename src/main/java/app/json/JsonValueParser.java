package app.json;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value at the reader's position, multiplying coordinates by scale.
 */
public interface JsonValueParser {
  Object parse(JsonReader reader, float scale) throws IOException;
}
