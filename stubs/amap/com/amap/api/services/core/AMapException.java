// Stand-in for AMap's search SDK (com.amap.api.services), which no registry here serves:
// a plain stand-in (remote service) written from this app's callers. Only the success code is used.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
