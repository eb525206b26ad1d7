/*
 * Serializable value object describing one log event: the product version, the environment, app
 * and device details, and an arbitrary event map. Each field is bound to a JSON key. equals,
 * hashCode and toString cover all nine fields in declaration order, and the instance is nested as
 * the data field of LoggingCloudEventDto.
 */
package app.logging.dto;

import java.util.Map;

import jvmsupport.Intrinsics;

import serialization.SerializedKey;

public final class LogEventDto {

    @SerializedKey("productVersion")
    public final String productVersion;

    @SerializedKey("environment")
    public final String environment;

    @SerializedKey("appPackageName")
    public final String appPackageName;

    @SerializedKey("appPackageVersion")
    public final String appPackageVersion;

    /**
     * The JSON key and the toString label are spelled "appInstallID", which differs from the field
     * name.
     */
    @SerializedKey("appInstallID")
    public final String appInstallId;

    @SerializedKey("deviceName")
    public final String deviceName;

    @SerializedKey("platform")
    public final String platform;

    @SerializedKey("osVersion")
    public final String osVersion;

    /**
     * Keeps the caller's map by reference, so later changes to that map show through equals,
     * hashCode and serialization.
     */
    @SerializedKey("event")
    public final Map<String, Object> event;

    public LogEventDto(String productVersion, String environment, String appPackageName, String appPackageVersion,
                       String appInstallId, String deviceName, String platform, String osVersion, Map<String, ?> event) {
        // Only event goes through Intrinsics.g; the eight string fields are stored even when null.
        Intrinsics.g(event, "event");
        this.productVersion = productVersion;
        this.environment = environment;
        this.appPackageName = appPackageName;
        this.appPackageVersion = appPackageVersion;
        this.appInstallId = appInstallId;
        this.deviceName = deviceName;
        this.platform = platform;
        this.osVersion = osVersion;
        // Unchecked cast that widens the value type; no entries are copied or converted.
        this.event = (Map<String, Object>) event;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LogEventDto) {
                LogEventDto other = (LogEventDto) obj;
                // Fields are compared in declaration order, and the first mismatch ends the check.
                // The event maps are compared through the map's own equals.
                if (Intrinsics.areEqual(this.productVersion, other.productVersion)
                        && Intrinsics.areEqual(this.environment, other.environment)
                        && Intrinsics.areEqual(this.appPackageName, other.appPackageName)
                        && Intrinsics.areEqual(this.appPackageVersion, other.appPackageVersion)
                        && Intrinsics.areEqual(this.appInstallId, other.appInstallId)
                        && Intrinsics.areEqual(this.deviceName, other.deviceName)
                        && Intrinsics.areEqual(this.platform, other.platform)
                        && Intrinsics.areEqual(this.osVersion, other.osVersion)
                        && Intrinsics.areEqual(this.event, other.event)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "LogEventDTO(productVersion=" + this.productVersion + ", environment=" + this.environment + ", appPackageName=" + this.appPackageName + ", appPackageVersion=" + this.appPackageVersion + ", appInstallID=" + this.appInstallId + ", deviceName=" + this.deviceName + ", platform=" + this.platform + ", osVersion=" + this.osVersion + ", event=" + this.event + ")";
    }

    @Override
    public final int hashCode() {
        String productVersion = this.productVersion;
        int eventHash = 0;
        // Horner-style hash: each step adds a field's hash (null counts as 0) and multiplies the
        // running total by 31, and event is added last without a multiply. With only
        // productVersion (hash p) and event (hash e) set, the result is p * 31^8 + e, wrapping on
        // int overflow.
        int hash1 = 31 * (productVersion != null ? productVersion.hashCode() : 0);
        String environment = this.environment;
        int hash2 = 31 * (hash1 + (environment != null ? environment.hashCode() : 0));
        String appPackageName = this.appPackageName;
        int hash3 = 31 * (hash2 + (appPackageName != null ? appPackageName.hashCode() : 0));
        String appPackageVersion = this.appPackageVersion;
        int hash4 = 31 * (hash3 + (appPackageVersion != null ? appPackageVersion.hashCode() : 0));
        String appInstallId = this.appInstallId;
        int hash5 = 31 * (hash4 + (appInstallId != null ? appInstallId.hashCode() : 0));
        String deviceName = this.deviceName;
        int hash6 = 31 * (hash5 + (deviceName != null ? deviceName.hashCode() : 0));
        String platform = this.platform;
        int hash7 = 31 * (hash6 + (platform != null ? platform.hashCode() : 0));
        String osVersion = this.osVersion;
        int hash8 = 31 * (hash7 + (osVersion != null ? osVersion.hashCode() : 0));
        Map<String, Object> event = this.event;
        if (event != null) {
            eventHash = event.hashCode();
        }
        return hash8 + eventHash;
    }
}
