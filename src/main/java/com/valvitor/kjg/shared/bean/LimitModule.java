/*
 * A selectable option with id, name and whether it is selected.
 */
package com.valvitor.kjg.shared.bean;

public class LimitModule {
    public String id;
    public String name;
    public boolean isSelect;
}
