/*
 * One page of T items with totals and an extra payload of type E.
 */
package com.valvitor.kjg.shared.bean.api;

import java.util.List;

public class PaginationEntity<T, E> {
    public List<T> list;
    public int total;
    public int totalPage;
    public E ex;
}
