/*
 * Serializable envelope for a log event, with specversion, id, type, source, time and data keys
 * matching CloudEvents attribute names, plus a cko key. The envelope carries a LogEventDto as data
 * and CkoMetadataDto metadata. equals, hashCode and toString cover all seven fields and defer to
 * the nested DTOs' own implementations.
 */
package app.logging.dto;

import jvmsupport.Intrinsics;

import serialization.SerializedKey;

public final class LoggingCloudEventDto {

    @SerializedKey("specversion")
    public final String specVersion;

    @SerializedKey("id")
    public final String id;

    @SerializedKey("type")
    public final String type;

    @SerializedKey("source")
    public final String source;

    @SerializedKey("time")
    public final String time;

    @SerializedKey("data")
    public final LogEventDto data;

    @SerializedKey("cko")
    public final CkoMetadataDto cko;

    public LoggingCloudEventDto(String specVersion, String id, String type, String source, String time, LogEventDto data, CkoMetadataDto cko) {
        // Every constructor argument goes through Intrinsics.g with its own name. This differs
        // from the nested DTOs, which let most of their fields stay null.
        Intrinsics.g(specVersion, "specVersion");
        Intrinsics.g(id, "id");
        Intrinsics.g(type, "type");
        Intrinsics.g(source, "source");
        Intrinsics.g(time, "time");
        Intrinsics.g(data, "data");
        Intrinsics.g(cko, "cko");
        this.specVersion = specVersion;
        this.id = id;
        this.type = type;
        this.source = source;
        this.time = time;
        this.data = data;
        this.cko = cko;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoggingCloudEventDto) {
                LoggingCloudEventDto other = (LoggingCloudEventDto) obj;
                // data and cko are compared with the nested DTOs' equals, so two envelopes are
                // equal when their nested contents match field by field, even if they are distinct
                // objects.
                if (Intrinsics.areEqual(this.specVersion, other.specVersion)
                        && Intrinsics.areEqual(this.id, other.id)
                        && Intrinsics.areEqual(this.type, other.type)
                        && Intrinsics.areEqual(this.source, other.source)
                        && Intrinsics.areEqual(this.time, other.time)
                        && Intrinsics.areEqual(this.data, other.data)
                        && Intrinsics.areEqual(this.cko, other.cko)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // data and cko are printed through their own toString, so the output nests the LogEventDTO
        // and CkoMetadataDTO text.
        return "LoggingCloudEventDTO(specVersion=" + this.specVersion + ", id=" + this.id + ", type=" + this.type + ", source=" + this.source + ", time=" + this.time + ", data=" + this.data + ", cko=" + this.cko + ")";
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier chain as LogEventDto across the seven fields, with cko added last
        // unmultiplied. If only time (hash t) and cko (hash c) contribute, the result is t * 31^2
        // + c.
        String specVersion = this.specVersion;
        int ckoHash = 0;
        int hash1 = 31 * (specVersion != null ? specVersion.hashCode() : 0);
        String id = this.id;
        int hash2 = 31 * (hash1 + (id != null ? id.hashCode() : 0));
        String type = this.type;
        int hash3 = 31 * (hash2 + (type != null ? type.hashCode() : 0));
        String source = this.source;
        int hash4 = 31 * (hash3 + (source != null ? source.hashCode() : 0));
        String time = this.time;
        int hash5 = 31 * (hash4 + (time != null ? time.hashCode() : 0));
        LogEventDto data = this.data;
        int hash6 = 31 * (hash5 + (data != null ? data.hashCode() : 0));
        CkoMetadataDto cko = this.cko;
        if (cko != null) {
            ckoHash = cko.hashCode();
        }
        return hash6 + ckoHash;
    }
}
