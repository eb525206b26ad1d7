/*
 * Each overload here ends in one of two calls: request bodies go to
 * OperationRequestBodyComposer.compose, and parsing goes to SimpleOperationResponseParser.parse
 * with the query passed as the operation. The no-adapter overloads fill in
 * ScalarTypeAdapters.DEFAULT, and the byte-string overloads wrap their bytes in an okio Buffer and
 * reuse the source-based path.
 */
package app.eltator

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The members every recommendations query shares: an answer is parsed by the query's own field
 * mapper, a request body carries the query document and its variables.
 */
abstract class EltatorQuery<D : Operation.Data> : Query<D, D, Operation.Variables> {
  /**
   * The two Booleans are autoPersistQueries then withQueryDocument, so this body never asks for a
   * persisted query and always includes the query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<D> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so that parsing runs through the BufferedSource overload
   * above; the two default-adapter overloads below route to these two.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<D> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<D> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<D> = parse(byteString, ScalarTypeAdapters.DEFAULT)
}
