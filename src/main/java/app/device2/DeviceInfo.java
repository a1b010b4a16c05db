package app.device2;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the ZennonixDeviceInfo table: the device and app facts sent to the analytics server
 * and the ids it hands back. The first twenty columns are set through the constructor; the flags,
 * the numeric ids and rowId are assigned afterwards (see DeviceInfoDao_Impl).
 */
@Entity(tableName = "ZennonixDeviceInfo")
public class DeviceInfo {
    public String uuid;
    public String model;
    public String deviceType;
    public String appVersionName;
    public String appVersionCode;
    public String serviceProvider;
    public String timeZone;
    public String ram;
    public String rom;
    public String osVersion;
    public String screenWidth;
    public String screenHeight;
    public String zennonixAppVersionId;
    public String zennonixAppReleaseVersionId;
    public String zennonixPlatformId;
    public String zennonixFrameworkId;
    public String zennonixAaid;
    public String zennonixApid;
    public String zennonixMapId;
    public String zennonixRsaKey;

    public boolean isDirty;
    public boolean isAnonDirty;
    public boolean isValid;
    public long deviceTypeId;
    public long timeZoneId;
    public long modelId;
    public String deviceId;
    public String anonymousId;
    public long osVersionId;
    public long flagTime;
    public String os;

    @PrimaryKey(autoGenerate = true)
    public int rowId;

    public DeviceInfo(String uuid, String model, String deviceType, String appVersionName, String appVersionCode, String serviceProvider, String timeZone, String ram, String rom, String osVersion, String screenWidth, String screenHeight, String zennonixAppVersionId, String zennonixAppReleaseVersionId, String zennonixPlatformId, String zennonixFrameworkId, String zennonixAaid, String zennonixApid, String zennonixMapId, String zennonixRsaKey) {
        this.uuid = uuid;
        this.model = model;
        this.deviceType = deviceType;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.serviceProvider = serviceProvider;
        this.timeZone = timeZone;
        this.ram = ram;
        this.rom = rom;
        this.osVersion = osVersion;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.zennonixAppVersionId = zennonixAppVersionId;
        this.zennonixAppReleaseVersionId = zennonixAppReleaseVersionId;
        this.zennonixPlatformId = zennonixPlatformId;
        this.zennonixFrameworkId = zennonixFrameworkId;
        this.zennonixAaid = zennonixAaid;
        this.zennonixApid = zennonixApid;
        this.zennonixMapId = zennonixMapId;
        this.zennonixRsaKey = zennonixRsaKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAnonymousId(String anonymousId) {
        this.anonymousId = anonymousId;
    }

    public void setOs(String os) {
        this.os = os;
    }

    /**
     * The device facts sent as "meta" with each batch of data; the ids and flags of the row stay
     * out of it.
     */
    public JSONObject toJson() {
        JSONObject meta = new JSONObject();
        try {
            meta.put("model", model);
            meta.put("devicetype", deviceType);
            meta.put("os", os);
            meta.put("osversion", osVersion);
            meta.put("appversionname", appVersionName);
            meta.put("appversioncode", appVersionCode);
            meta.put("serviceprovider", serviceProvider);
            meta.put("timezone", timeZone);
            meta.put("ram", ram);
            meta.put("rom", rom);
            meta.put("screenwidth", screenWidth);
            meta.put("screenheight", screenHeight);
        } catch (JSONException e) {
            // put only throws for a non-finite number, and every value here is text
        }
        return meta;
    }
}
