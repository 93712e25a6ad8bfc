/*
 * Empty marker interface in the ad package; it declares no methods.
 */
package com.solbelor.bannerad;

public interface AdCallback {
}
