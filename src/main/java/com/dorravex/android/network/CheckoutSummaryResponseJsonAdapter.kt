/*
 * Reads and writes CheckoutSummaryResponse as a JSON object with the keys success and userErrors,
 * and both keys are optional in the input. While reading, a bit mask records which keys appeared.
 * The class's default-argument constructor, looked up by reflection and then cached, applies the
 * declared defaults for the keys that did not appear. Writing passes both fields to the child
 * adapters in declaration order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutSummaryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutSummaryResponse>() {
  /**
   * The constructor is cached on first use. Concurrent first reads may each look it up, and the
   * volatile field makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<CheckoutSummaryResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("success", "userErrors")

  private val nullableCheckoutSummaryAdapter: JsonAdapter<CheckoutSummary?> =
      moshi.adapter(CheckoutSummary::class.java, emptySet(), "success")

  private val listOfCheckoutUserErrorAdapter: JsonAdapter<List<CheckoutUserError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckoutUserError::class.java), emptySet(), "userErrors")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CheckoutSummaryResponse").append(')') }

  override fun fromJson(reader: JsonReader): CheckoutSummaryResponse {
    var success: CheckoutSummary? = null
    var userErrors: List<CheckoutUserError>? = null
    // With all bits set, every parameter takes its default, and each key that is seen clears its
    // own bit. If only success is present, the mask becomes -2, so userErrors still defaults to an
    // empty list.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is accepted here and passed on as null, which matches the
          // default.
          success = nullableCheckoutSummaryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Unlike success, an explicit null for userErrors is an error and does not fall back to
          // the default.
          userErrors = listOfCheckoutUserErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userErrors", "userErrors",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST", "RemoveRedundantSpreadOperator")
    val localConstructor: Constructor<CheckoutSummaryResponse> = this.constructorRef ?:
        CheckoutSummaryResponse::class.java.getDeclaredConstructor(CheckoutSummary::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        success,
        userErrors,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckoutSummaryResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableCheckoutSummaryAdapter.toJson(writer, value.success)
    writer.name("userErrors")
    listOfCheckoutUserErrorAdapter.toJson(writer, value.userErrors)
    writer.endObject()
  }
}
