/*
 * Supplies Gson-based converters: a builds a GsonRequestBodyConverter and b builds a
 * GsonResponseBodyConverter. Each is paired with this factory's Gson and the TypeAdapter that
 * gson.e yields for the requested type.
 */
package app.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.net.body.d0_2;
import app.net.body.f0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jz.b0;
import jz.f_2;

public final class GsonConverterFactory extends f_2.a_2 {
   public final Gson gson;

   public GsonConverterFactory(Gson gson) {
      this.gson = gson;
   }

   /**
    * Rejects a null Gson with a NullPointerException whose message is "gson == null".
    */
   public static GsonConverterFactory create(Gson gson) {
      if (gson != null) {
         return new GsonConverterFactory(gson);
      } else {
         throw new NullPointerException("gson == null");
      }
   }

   @Override
   public final f_2<?, d0_2> a(Type type, Annotation[] annotations, Annotation[] otherAnnotations, b0 owner) {
      // Annotations and owner are ignored; only the type decides the adapter.
      TypeAdapter adapter = this.gson.e(xi.a_2.get(type));
      Gson converterGson = this.gson;
      return new GsonRequestBodyConverter(converterGson, adapter);
   }

   @Override
   public final f_2<f0_2, ?> b(Type type, Annotation[] annotations, b0 owner) {
      TypeAdapter adapter = this.gson.e(xi.a_2.get(type));
      Gson converterGson = this.gson;
      return new GsonResponseBodyConverter(converterGson, adapter);
   }
}
