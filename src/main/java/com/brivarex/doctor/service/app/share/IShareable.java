/*
 * Implemented by objects that can supply their own ShareContent for sharing.
 */
package com.brivarex.doctor.service.app.share;

public interface IShareable {
    ShareContent getShareContent();
}
