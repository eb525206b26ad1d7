/*
 * Serializable value object with two string fields for a correlation id and a log level, each
 * bound to a JSON key. equals, hashCode and toString all use both fields, so two instances with
 * equal field values behave as one key in hash-based collections.
 */
package app.logging.dto;

import app.core.TextHelpers;

import jvmsupport.Intrinsics;

import serialization.SerializedKey;

import text.BuilderHelpers;

public final class CkoMetadataDto {

    @SerializedKey("correlationId")
    public final String correlationId;

    @SerializedKey("loglevel")
    public final String logLevel;

    public CkoMetadataDto(String correlationId, String logLevel) {
        Intrinsics.g(logLevel, "logLevel");
        this.correlationId = correlationId;
        this.logLevel = logLevel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CkoMetadataDto) {
                CkoMetadataDto other = (CkoMetadataDto) obj;
                // Both fields must match through Intrinsics.areEqual; the type check above rejects
                // null and other classes.
                if (Intrinsics.areEqual(this.correlationId, other.correlationId)
                        && Intrinsics.areEqual(this.logLevel, other.logLevel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // The label reads "CkoMetadataDTO", so log output differs in case from the class name.
        return BuilderHelpers.appendAndBuild(TextHelpers.builderOf("CkoMetadataDTO(correlationId=").append(this.correlationId).append(", logLevel="), this.logLevel, ")");
    }

    @Override
    public final int hashCode() {
        String correlationId = this.correlationId;
        int logLevelHash = 0;
        // Result is 31 * hash(correlationId) + hash(logLevel), with null counted as 0. For
        // example, a null id and a logLevel of "A" (hash 65) give 65.
        int hash1 = 31 * (correlationId != null ? correlationId.hashCode() : 0);
        String logLevel = this.logLevel;
        if (logLevel != null) {
            logLevelHash = logLevel.hashCode();
        }
        return hash1 + logLevelHash;
    }
}
