// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout), which no registry here serves:
// a small working replacement written from this app's callers (module.TabBean only carries a title).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
