/*
 * Lets an object produce a java.io.Serializable form of itself, suspending while it does.
 */
package auction2

import java.io.Serializable

interface SerializableMapper {
    suspend fun toSerializable(): Serializable
}
