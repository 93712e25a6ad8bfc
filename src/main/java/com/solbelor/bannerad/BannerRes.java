/*
 * Holds one fixed layout identifier as a compile-time constant.
 */
package com.solbelor.bannerad;

public final class BannerRes {
    public final static int layoutId = 0x7f050000;
}
