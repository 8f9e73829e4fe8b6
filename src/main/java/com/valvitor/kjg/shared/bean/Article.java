/*
 * Article with a title and its content text, kept as plain strings.
 */
package com.valvitor.kjg.shared.bean;

public class Article {
    public String title;
    public String content;
}
