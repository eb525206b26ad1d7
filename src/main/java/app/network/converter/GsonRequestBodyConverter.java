/*
 * Turns a value into a JSON request body: it writes through an OutputStreamWriter into buffer e_2,
 * passes the JSON writer and value to adapter.c, and closes the writer. It then creates the body
 * from buffer.m() with MEDIA_TYPE.
 */
package app.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.net.body.d0_2;
import app.net.body.v_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import jz.f_2;

import sy.e_2;
import sy.e_2$c;

public final class GsonRequestBodyConverter<T> implements f_2 {
   /**
    * The writer encodes with UTF-8, matching the charset named in MEDIA_TYPE.
    */
   public static final Charset UTF_8 = Charset.forName("UTF-8");
   public static final v_2 MEDIA_TYPE;
   public final TypeAdapter<T> adapter;
   public final Gson gson;

   static {
      Pattern pattern = v_2.e;
      MEDIA_TYPE = v_2.a_2.a("application/json; charset=UTF-8");
   }

   public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   @Override
   public final Object convert(Object value) throws IOException {
      e_2 buffer = new e_2();
      OutputStreamWriter writer = new OutputStreamWriter(new e_2$c(buffer), UTF_8);
      yi.b jsonWriter = this.gson.g(writer);
      this.adapter.c(jsonWriter, (T) value);
      jsonWriter.close();
      return d0_2.create(MEDIA_TYPE, buffer.m());
   }
}
