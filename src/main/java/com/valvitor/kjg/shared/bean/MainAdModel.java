/*
 * Carries the single backUrl string of a main ad.
 */
package com.valvitor.kjg.shared.bean;

public class MainAdModel {
    public String backUrl;
}
