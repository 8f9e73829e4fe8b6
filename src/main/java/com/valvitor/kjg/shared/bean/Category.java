/*
 * A product category, known by its id and shown by its name.
 */
package com.valvitor.kjg.shared.bean;

public class Category {
    public String id;
    public String name;
}
