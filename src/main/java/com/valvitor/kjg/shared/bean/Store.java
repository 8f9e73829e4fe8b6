package com.valvitor.kjg.shared.bean;

import java.util.Locale;

public class Store {
    public String id;
    public String name;
    public String avatar;
    public String address;
    public double distance;

    /** The store's line in the near store list. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%s  %.1fkm\n%s", name, distance, address);
    }
}
