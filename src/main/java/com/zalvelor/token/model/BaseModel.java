/*
 * Common reply fields (code, message and a success flag), inherited by response classes such as
 * ModLogin and ModAddress that add their own data field.
 */
package com.zalvelor.token.model;

import java.io.Serializable;

/**
 * The envelope of every server answer. Serializable, because some answers are cached whole.
 */
public class BaseModel implements Serializable {
    /**
     * Held as a string, so any check against it has to compare strings.
     */
    private String code;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
