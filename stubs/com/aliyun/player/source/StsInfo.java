// Stand-in for the Aliyun player's StsInfo: temporary credentials for VOD playback.
package com.aliyun.player.source;

/**
 * This stub has setters only; the real StsInfo also has getters.
 */
public class StsInfo {
    private String accessKeyId, accessKeySecret, securityToken, region;

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
