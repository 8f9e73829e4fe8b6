package com.valvitor.kjg.shared.bean;

public class Store {
    public String id;
    public String name;
    public String avatar;
    public String address;
    public double distance;
}
