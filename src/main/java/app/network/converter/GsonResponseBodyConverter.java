/*
 * Reads a response body into a value through its TypeAdapter, caching a reader on the body,
 * requiring the whole document to be consumed, and closing the body once reading starts, even on
 * failure.
 */
package app.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.i_2;

import app.net.body.f0_2;
import app.net.body.v_2;

import java.io.IOException;
import java.nio.charset.Charset;

import jz.f_2;

public final class GsonResponseBodyConverter<T> implements f_2 {
   public final TypeAdapter<T> adapter;
   public final Gson gson;

   public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   @Override
   public final Object convert(Object value) throws IOException {
      f0_2 body = (f0_2) value;
      Gson currentGson = this.gson;
      f0_2.a_2 reader = body.a;
      // Builds a reader only when the body has none and stores it in body.a, so a later call
      // reuses it.
      if (reader == null) {
         v_2 mediaType = body.c();
         Charset charset;
         if (mediaType == null) {
            charset = null;
         } else {
            charset = mediaType.a(hx.a_2.b);
         }

         // A missing media type, or one for which mediaType.a returns null, falls back to
         // hx.a_2.b.
         if (charset == null) {
            charset = hx.a_2.b;
         }

         f0_2.a_2 newReader = new f0_2.a_2(body.g(), charset);
         body.a = newReader;
         reader = newReader;
      }

      currentGson.getClass();
      yi.a_2 jsonReader = new yi.a_2(reader);
      jsonReader.b = currentGson.k;

      Object result;
      try {
         result = this.adapter.b(jsonReader);
         // Unless R() returns 10 after the value is read, the call fails with "JSON document was
         // not fully consumed."
         if (jsonReader.R() != 10) {
            i_2 error = new i_2("JSON document was not fully consumed.");
            throw error;
         }
      } finally {
         body.close();
      }

      return result;
   }
}
