/*
 * Reads a point from JSON under the JsonValueParser contract and scales its coordinates. An array
 * or object goes to Lottie's own PointFParser, while a bare number starts a pair read as x then y.
 */
package app.json;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class PointFParser implements JsonValueParser {
  /**
   * Shared instance; the parser keeps no state between calls.
   */
  public static final PointFParser INSTANCE = new PointFParser();

  @Override
  public Object parse(JsonReader reader, float scale) throws IOException {
    PointF point;
    JsonReader.Token token = reader.peek();
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      point = com.airbnb.lottie.parser.PointFParser.INSTANCE.parse(reader, scale);
    } else if (token == JsonReader.Token.BEGIN_OBJECT) {
      point = com.airbnb.lottie.parser.PointFParser.INSTANCE.parse(reader, scale);
    } else if (token == JsonReader.Token.NUMBER) {
      // Reads two numbers in a row as x and y, each multiplied by scale: 3 and 4 with scale 2 give
      // (6, 8). Any values left in the enclosing container are then skipped, so the reader stops
      // at its end.
      point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
    } else {
      // Any other token, such as a string or null, is rejected, and the token is named in the
      // message.
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
    return point;
  }
}
