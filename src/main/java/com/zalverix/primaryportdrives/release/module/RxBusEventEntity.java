package com.zalverix.primaryportdrives.release.module;

import java.util.List;

/**
 * EventBus event carrying a list (the voucher pictures of a node after one was replaced or
 * deleted).
 *
 * @param <T> element type
 */
public class RxBusEventEntity<T> {

    private List<T> list;

    public RxBusEventEntity(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
