// Stand-in for the device-security service's token (net.security.device.api.SecurityToken).
package net.security.device.api;

public class SecurityToken {
    /** 10000 when the token is valid. */
    public int code;
    /** Null unless code is 10000. */
    public String token;

    public SecurityToken(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
